package com.ixberel.player;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Wraps the Player found at construction time. Only isOnline() tolerates a missing player; the
 * other checks read the wrapped Player directly, so callers test isOnline() first, as Main does.
 * Full health means exactly 20.0, the value heal() sets.
 */
public class MyPlayer
{
	/**
	 * This is null for the empty constructor, for a non-Player sender, and when a name matches no
	 * online player.
	 */
	private Player player;
	/**
	 * Copied from the Player once, and left null whenever player is null.
	 */
	private String name;
	private UUID uuid;
	
	// Empty constructor
	public MyPlayer()
	{
		
	}
	
	// Alternative constructor
	public MyPlayer(CommandSender sender)
	{
		// If the sender is of type player
		if (sender instanceof Player)
		{
			// Cast the sender to a player
			this.player = (Player) sender;
			
			// If the player is not null
			if (this.player != null)
			{
				// Assign the basic information
				this.name = this.player.getName();
				this.uuid = this.player.getUniqueId();
			}
		}
	}
	
	// Constructor accepting a name
	public MyPlayer(String name)
	{
		// Get the player object based off the name
		this.player = Bukkit.getPlayer(name);
		
		// If the player is not null
		if (this.player != null)
		{
			// Assign the basic information
			this.name = this.player.getName();
			// This sets the same fields as the sender constructor. Without a match both stay null,
			// which is why Main echoes the typed name for offline players.
			this.uuid = this.player.getUniqueId();
		}
	}
	
	// Return a player object
	public Player getPlayer()
	{
		// Return the object
		return this.player;
	}
	
	// Returns the player's name
	public String getName()
	{
		// Return the name
		return this.name;
	}
	
	// Returns the player's UUID
	public UUID getUUID()
	{
		// Return the UUID
		return this.uuid;
	}
	
	// Return the player object as a string
	@Override
	public String toString()
	{
		// Return the converted object
		return this.player.toString();
	}
	
	// Check if a player has a certain permission
	public boolean hasPermission(String permission)
	{
		// If the player has the permission
		if (this.player.hasPermission(permission))
		{
			// Return true
			return true;
		}
		// If the player does not have the permission
		else
		{
			// Return false
			return false;
		}
	}
	
	// Send the player a message
	public void sendMessage(String message)
	{
		// Send the message
		this.player.sendMessage(message);
	}
	
	// Determines if the player is online
	public boolean isOnline()
	{
		// If the player object is not null
		if (this.getPlayer() != null)
		{
			// Return true
			return true;
		}
		// If the player is offline
		else
		{
			// Return false
			return false;
		}
	}
	
	// Determines if a player is alive
	public boolean isAlive()
	{
		// If the player's health status is greater than 0
		if (this.getPlayer().getHealth() > 0)
		{
			// Return true
			return true;
		}
		// If the player's health is at or below 0
		else
		{
			// Return false
			return false;
		}
	}
	
	// Determines if the player is at full health
	public boolean isHealthy()
	{
		// If the player is fully healed
		if (this.getPlayer().getHealth() == 20.0d)
		{
			// Return true
			return true;
		}
		// If the player is injured
		else
		{
			// Return false
			return false;
		}
	}
	
	// Heals a player to full health
	public void heal()
	{
		// Heal the player
		this.player.setHealth(20.0d);
	}
}
