// Stand-in for Bukkit's Player: an online player, with an offline-mode UUID made from the name.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	String name;

	public Player(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public void kickPlayer(String reason) {
		Bukkit.getServer().players.values().remove(this);
		System.out.println(name + " was kicked: " + reason);
	}
}
