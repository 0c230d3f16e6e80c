// Stand-in for the Minecraft server: enables the plug-in that plugin.yml names,
// then reads console lines "join NAME", "NAME /COMMAND ARGS" or a console command.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public Map<String, Player> players = new HashMap<>();
	Map<String, Command> commands = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();
	JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			String[] words = line.split(" ", 2);
			Player player = server.getPlayer(words[0]);
			if (words[0].equals("join") && words.length > 1) {
				server.join(words[1]);
			} else if (player != null && words.length > 1 && words[1].startsWith("/")) {
				server.type(player, words[1].substring(1));
			} else {
				server.type(new CommandSender(), line);
			}
		}
		server.plugin.onDisable();
	}

	public void join(String name) throws Exception {
		Player player = new Player(name);
		players.put(name.toLowerCase(), player);
		System.out.println(name + " joined the game");
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					// Every handler gets a PlayerJoinEvent whatever it declares, unlike Bukkit,
					// which dispatches by event type.
					method.invoke(listener, new PlayerJoinEvent(player));
				}
			}
		}
	}

	public void type(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = getPluginCommand(words[0]);
		// Without setExecutor the command counts as unknown here, whereas Bukkit defaults it to
		// the owning plugin.
		if (command == null || command.executor == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			// A false result from onCommand is ignored here, whereas Bukkit sends the usage
			// message, if one is set.
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
}
