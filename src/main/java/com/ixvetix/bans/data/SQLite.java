/*
 * Static helpers that keep bans in an SQLite table named Bans, keyed by the player's UUID text,
 * with each call opening its own JDBC connection to the file path held by Main.instance.
 * CreateDatabase and CreateTable run once during enable, BanPlayer inserts a row, and
 * getBannedReason reads it back when a player joins. Checked failures are caught and printed to
 * the console instead of reaching callers.
 */
package com.ixvetix.bans.data;

import com.ixvetix.bans.Main;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SQLite {
	
	/**
	 * Shared static slot for the latest lookup result; getBannedReason resets it to null at the
	 * start of each call.
	 */
	public static String Reason;
	
	public static void CreateDatabase() {
		// Runs only when the file is missing; saving a freshly loaded YAML configuration to that
		// path is what creates the file.
		if(!Main.instance.SQLFile.exists()){
			try {
				Main.instance.cfg = YamlConfiguration.loadConfiguration(Main.instance.SQLFile);
				Main.instance.cfg.save(Main.instance.SQLFile);
				System.out.println("Successfully Created Database!");
			} catch (IOException e) {
				System.out.println("Failed To Create Database!");
			}	
		}	
	}
	
	public static void CreateTable(){
		Connection c = null;
		Statement stmt = null;
		try {
			// Loading the driver class registers it with DriverManager before the jdbc:sqlite URL
			// is resolved.
			Class.forName("org.sqlite.JDBC");
			c = DriverManager.getConnection("jdbc:sqlite:" + Main.instance.SQLFile.getAbsolutePath());
			stmt = c.createStatement();
			// IF NOT EXISTS lets this run on every enable; the UUID primary key allows one row per
			// player.
			String sql = "CREATE TABLE IF NOT EXISTS Bans " +
					"(UUID TEXT PRIMARY KEY     NOT NULL," +
					" Reason           TEXT    NOT NULL)";
			stmt.executeUpdate(sql);
			stmt.close();
			c.close();
		} catch ( Exception e ) {
			System.out.println("Failed To Create Table");
		}
		System.out.println("Successfully Created Table");
	}	
	
	public static void BanPlayer(Player player, String reason) {
		String pname = player.getDisplayName();
		Connection c = null;
		PreparedStatement stmt = null;
		try {
			Class.forName("org.sqlite.JDBC");
			c = DriverManager.getConnection("jdbc:sqlite:" + Main.instance.SQLFile.getAbsolutePath());
			// With auto-commit off, the insert becomes visible only after the commit below, and an
			// exception before that point skips the commit.
			c.setAutoCommit(false);


			// Banning a UUID that already has a row violates the primary key, so the insert throws
			// and the catch prints the failure message.
			String sql = "INSERT INTO Bans (UUID,Reason) " +
					"VALUES (?, ?);"; 
			stmt = c.prepareStatement(sql);
			stmt.setString(1, String.valueOf(player.getUniqueId()));
			stmt.setString(2, reason);
			stmt.executeUpdate();

			stmt.close();
			c.commit();
			c.close();
		} catch ( Exception e ) {
			System.out.println("Failed To Ban Player");
		}
		System.out.println("Successfully Banned Player: " + pname + "!");
	}
	
	public static String getBannedReason(Player player){
		Connection c = null;
		Statement stmt = null;
		Reason = null;
		try {
			Class.forName("org.sqlite.JDBC");
			c = DriverManager.getConnection("jdbc:sqlite:" + Main.instance.SQLFile.getAbsolutePath());
			c.setAutoCommit(false);
			stmt = c.createStatement();
			ResultSet rs = stmt.executeQuery( "SELECT Reason FROM Bans WHERE UUID='" + player.getUniqueId().toString() + "';" );
			// The UUID primary key allows at most one matching row, so this loop keeps at most one
			// reason.
			while(rs.next())
			{
				String reason = rs.getString("Reason");
				if(reason != null){
					Reason = reason;
				}
			}
			rs.close();
			stmt.close();
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null here means either no row matched or the query failed; the join handler treats both
		// as not banned.
		if(Reason != null){
			return Reason;
		}
		return null;	
	}

}
