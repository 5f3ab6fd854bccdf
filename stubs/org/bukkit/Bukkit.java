// Stand-in for the Bukkit API, which no registry here serves: the members the plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class Bukkit
{
	private static final Logger logger = Logger.getLogger("Server");
	/**
	 * A mutable list here, which tests and StandInServer add to; Bukkit's returns Collection<?
	 * extends Player>, to which nothing can be added.
	 */
	private static final List<Player> onlinePlayers = new ArrayList<>();
	
	// Returns the server-wide logger
	public static Logger getLogger()
	{
		// Return the logger
		return logger;
	}
	
	// Returns the players online, to which the server joins each player
	public static List<Player> getOnlinePlayers()
	{
		// Return the list
		return onlinePlayers;
	}
	
	// Returns the online player of that name, else the first whose name begins with it, else null
	public static Player getPlayer(String name)
	{
		Player found = null;	// First player whose name begins with the typed text
		
		// Look at every online player
		for (Player player : onlinePlayers)
		{
			// An exact name wins
			if (player.getName().equalsIgnoreCase(name))
			{
				// Return the player
				return player;
			}
			// Remember the first name that begins with the typed text
			else if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase()))
			{
				found = player;
			}
		}
		
		// Return the prefix match, or null
		return found;
	}
}
