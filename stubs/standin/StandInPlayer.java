// Stand-in for the server's Player implementation, which no Bukkit server here provides.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public class StandInPlayer implements Player
{
	private final String name;
	private final UUID uuid = UUID.randomUUID();
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<>();
	private double health;
	
	// Constructor taking the name, the health and the permission nodes granted
	public StandInPlayer(String name, double health, Set<String> permissions)
	{
		// Assign the information
		this.name = name;
		this.health = health;
		this.permissions = permissions;
	}
	
	// Returns the player's name
	public String getName()
	{
		return this.name;
	}
	
	// Returns the player's UUID
	public UUID getUniqueId()
	{
		return this.uuid;
	}
	
	// True for the granted nodes alone
	public boolean hasPermission(String permission)
	{
		return this.permissions.contains(permission);
	}
	
	// Returns the player's health
	public double getHealth()
	{
		return this.health;
	}
	
	// Sets the player's health
	public void setHealth(double health)
	{
		// No range check here; Bukkit's setHealth throws for health below zero or above the
		// maximum.
		this.health = health;
	}
	
	// Keep the message and show it on the server console
	public void sendMessage(String message)
	{
		this.messages.add(message);
		System.out.println("[" + this.name + "] " + message);
	}
	
	// Returns the messages the player was sent
	public List<String> getMessages()
	{
		return this.messages;
	}
}
