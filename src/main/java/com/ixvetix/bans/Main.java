/*
 * Bukkit plugin entry point that bans players by UUID through a Ban command and kicks banned
 * players when they join. onEnable must run first, because it publishes the static instance and
 * the database file path that the SQLite helpers read. It then creates the file and table and
 * registers this class as both command executor and event listener. Ban reasons are written by the
 * command and read back by the SQLite class on every join.
 */
package com.ixvetix.bans;

import com.ixvetix.bans.data.SQLite;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class Main extends JavaPlugin implements Listener{
	
	public static Main instance;
	public File SQLFile;
	public YamlConfiguration cfg;

	public void onEnable() {
		instance = this;
		// Bans.db sits in the plugin's data folder; every SQLite method builds its JDBC URL from
		// this path, so it must be set before the database calls below.
		SQLFile = new File(instance.getDataFolder(), "Bans.db");
		System.out.println("[Bans] ====================");
		SQLite.CreateDatabase();
		SQLite.CreateTable();
		System.out.println("[Bans] ====================");
		this.getServer().getPluginCommand("Ban").setExecutor(this);
		this.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		instance = null;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player player = e.getPlayer();
		
		// A null reason means no ban row exists for this player's UUID.
		String reason = SQLite.getBannedReason(player);
		
		if(reason != null){
			player.kickPlayer(reason);
		}
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(label.equalsIgnoreCase("Ban")){
		if(!(sender instanceof Player)){
			sender.sendMessage("[Bans] You Must Be A Player To Use Commands!");
		}else{
			// The first argument is the target name and the rest form the reason, so fewer than
			// two arguments does nothing; for example "Ban Steve griefing spawn" stores the reason
			// "griefing spawn".
			if(args.length >= 2){
				Player player = Bukkit.getServer().getPlayer(args[0]);
				String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
				// getPlayer returns null when no online player matches, in which case no ban is
				// stored and the sender gets no message.
				if(player != null){
					SQLite.BanPlayer(player, reason);
					player.kickPlayer(reason);
				}
			}
		}
	}
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}

}
