/*
 * Runs the plug-in that plugin.yml names on the stub server and checks only the captured console
 * output. Each test starts with no ban database and with Mod and Bob online.
 */
package com.ixvetix.bans;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.*;

public class MainTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void enable() throws Exception {
		new File("plugins/Bans/Bans.db").delete();
		System.setOut(new PrintStream(out));
		server = new Server();
		server.join("Mod");
		server.join("Bob");
	}

	@Test
	public void banKicksNowAndOnEveryJoin() throws Exception {
		server.type(server.getPlayer("Mod"), "Ban Bob griefing at spawn");
		server.join("Bob");
		// Two kick lines split the output into three pieces: one kick at the ban, and one more
		// when Bob rejoins.
		assertEquals(3, out.toString().split("Bob was kicked: griefing at spawn").length);
	}

	@Test
	public void consoleAndMistakesBanNobody() throws Exception {
		server.type(new CommandSender(), "Ban Bob spam");
		server.type(server.getPlayer("Mod"), "Ban Bob");
		server.type(server.getPlayer("Mod"), "Ban Ann spam");
		server.join("Bob");
		assertTrue(out.toString().contains("[Bans] You Must Be A Player To Use Commands!"));
		assertFalse(out.toString().contains("kicked"));
	}
}
