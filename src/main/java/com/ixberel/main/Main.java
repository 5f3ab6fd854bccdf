package com.ixberel.main;

import com.ixberel.player.MyPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin entry point. It handles only /heal and returns true on every /heal path, so Bukkit
 * never prints the plugin.yml usage text for it. Every other command returns false.
 */
public class Main extends JavaPlugin
{
	// When the plugin enables
	public void onEnable()
	{
		// The [IxbeRel] tag is written by hand because the server-wide logger adds no plugin
		// prefix.
		Bukkit.getLogger().info("[IxbeRel] is now enabled.");
	}
	
	// When the plugin disables
	public void onDisable()
	{
		Bukkit.getLogger().info("[IxbeRel] is now disabled.");
	}
	
	// When a command is sent to the server
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// One builder is shared by every branch, so a branch that sends two messages must empty it
		// between them.
		StringBuilder sb;			// Build the message string
		MyPlayer player;	// MyPlayer
		// This is set only when a player sender names a target. The console path resolves its
		// single argument into player instead.
		MyPlayer target;	// MyPlayer to be healed by a player sender
		
		// If the command is /heal
		if (cmd.getName().equalsIgnoreCase("heal"))
		{
			// Initialize the building string
			sb = new StringBuilder();
			
			// If the sender is the console
			if (!(sender instanceof Player))
			{
				// If no arguments were added
				if (args.length == 0)
				{
					// Build the usage message
					sb.append(ChatColor.GRAY);		// Append the color
					// Console usage always names a target because the console branch has no
					// self-heal case.
					sb.append("Usage: ");			// Append the message
					sb.append(ChatColor.WHITE);		// Append the color
					sb.append("/heal <player>");	// Append the syntax
					sb.append(ChatColor.GRAY);		// Append the color
					sb.append(".");					// Append the period
					
					// Sent the message to the sender
					sender.sendMessage(sb.toString());
				}
				// If one argument was added
				else if (args.length == 1)
				{
					// Initialize the player object with the speicified player
					player = new MyPlayer(args[0]);
					
					// If the player is not online
					if (!player.isOnline())
					{
						// Build the message
						sb.append(ChatColor.WHITE);		// Append the color
						// The typed argument is echoed here because a name that matched no online
						// player leaves getName() null.
						sb.append(args[0]);				// Append the player name argument
						sb.append(ChatColor.GRAY);		// Append the color
						sb.append(" is not online.");	// Append the message
						
						// Send the message to the sender
						sender.sendMessage(sb.toString());
					}
					// If the player is not alive
					else if (!player.isAlive())
					{
						// Build the message
						sb.append(ChatColor.WHITE);																	// Append the color
						// getName() gives the name Bukkit resolved, which can differ from the
						// typed argument.
						sb.append(player.getName());																// Appends the player name
						sb.append(ChatColor.GRAY);																	// Append the color
						sb.append(" is not alive, thus they cannot be healed.");									// Append the message
						
						// Send the message to the sender
						sender.sendMessage(sb.toString());
					}
					// If the player is at full health
					else if (player.isHealthy())
					{
						// Build the message
						sb.append(ChatColor.WHITE);																	// Append the color
						sb.append(player.getName());																// Appends the player name
						sb.append(ChatColor.GRAY);																	// Append the color
						sb.append(" is already at full health.");													// Append the message
						
						// Send the message to the sender
						sender.sendMessage(sb.toString());
					}
					// Allow the heal
					else
					{
						// Heal the player
						player.heal();
						
						// Build the message
						sb.append(ChatColor.GRAY);						// Append the color
						// The healed player is told first. The sender's confirmation follows once
						// the builder has been cleared.
						sb.append("You have been healed.");				// Append the message
						
						// Send the message to the healed player
						player.sendMessage(sb.toString());
						
						// Clear the string
						sb.delete(0, sb.length());
						
						// Build the message
						sb.append(ChatColor.GRAY);						// Append the color
						// This builds "You healed <name>." with the name in white between gray
						// text.
						sb.append("You healed ");						// Append the message
						sb.append(ChatColor.WHITE);						// Append the color
						sb.append(player.getName());					// Append the healed player's name
						sb.append(ChatColor.GRAY);						// Append the color
						sb.append(".");									// Append the period
						
						// Send the message to the sender
						sender.sendMessage(sb.toString());
					}
					
					// Nullify the MyPlayer
					player = null;
				}
				// If too many args were set
				else
				{
					// Build the usage message
					sb.append(ChatColor.GRAY);		// Append the color
					// Two or more arguments end here, and no usage line is sent, unlike the empty
					// case.
					sb.append("Too many arguments.");
					
					// Send the message to the sender
					sender.sendMessage(sb.toString());
				}
			}
			// If the sender is a player
			else
			{
				// Initialize the player object
				player = new MyPlayer(sender);
				
				// If the player does not have permission to use the command
				if (!player.hasPermission("ixberel.heal"))
				{
					// Build the error message
					sb.append(ChatColor.GRAY);		// Append the color
					// This is checked before the argument count, so a sender without
					// ixberel.heal gets this message whatever arguments were given.
					sb.append("You do not have permission to access this command.");
					
					// Send the message
					player.sendMessage(sb.toString());
				}
				// If no arguments were passed
				else if (args.length == 0)
				{
					// If the player does not have permission to heal themself
					if (!player.hasPermission("ixberel.heal.self"))
					{
						// Build the error message
						sb.append(ChatColor.GRAY);		// Append the color
						// Self-heal needs ixberel.heal.self on top of ixberel.heal.
						sb.append("You do not have permission to execute this command.");
						
						// Send the error message
						player.sendMessage(sb.toString());
					}
					// If the player in question is at full health
					else if (player.isHealthy())
					{
						// Build the usage message
						sb.append(ChatColor.GRAY);						// Append the color;
						sb.append("You are already at full health.");	// Append the message
						
						// Send the message to the sender
						player.sendMessage(sb.toString());
					}
					// Allow the heal
					else
					{
						// Heal the player
						player.heal();
						
						// Build the message
						sb.append(ChatColor.GRAY);						// Append the color
						sb.append("You have been healed.");				// Append the message
						
						// Send the message to the sender
						player.sendMessage(sb.toString());
					}
				}
				// If only one arugment was passed
				else if (args.length == 1)
				{
					// If the player does not have permission to heal someone else
					if (!player.hasPermission("ixberel.heal.other"))
					{
						// Set the usage message
						sb.append(ChatColor.GRAY);		// Append the color
						// Healing by name needs ixberel.heal.other on top of ixberel.heal,
						// even when the name is the sender's own.
						sb.append("You do not have permission to execute this command.");
					
						// Send the message
						player.sendMessage(sb.toString());
					}
					// Allow the heal
					else
					{
						// Initialize the target object with the speicified player
						target = new MyPlayer(args[0]);
						
						// If the target is not online
						if (!target.isOnline())
						{
							// Build the message
							sb.append(ChatColor.WHITE);		// Append the color
							// The typed argument is used because getName() on the target is null
							// when it is offline.
							sb.append(args[0]);				// Append the player name argument
							sb.append(ChatColor.GRAY);		// Append the color
							sb.append(" is not online.");	// Append the message
							
							// Send the message to the sender
							player.sendMessage(sb.toString());
						}
						// If the target is not alive
						else if (!target.isAlive())
						{
							// Build the message
							sb.append(ChatColor.WHITE);																	// Append the color
							sb.append(target.getName());																// Appends the target name
							sb.append(ChatColor.GRAY);																	// Append the color
							sb.append(" is not alive, thus they cannot be healed.");									// Append the message
							
							// Send the message to the sender
							player.sendMessage(sb.toString());
						}
						// If the target is at full health
						else if (target.isHealthy())
						{
							// Build the message
							sb.append(ChatColor.WHITE);																	// Append the color
							sb.append(target.getName());																// Appends the target name
							sb.append(ChatColor.GRAY);																	// Append the color
							sb.append(" is already at full health.");													// Append the message
							
							// Send the message to the sender
							player.sendMessage(sb.toString());
						}
						// Allow the heal
						else
						{
							// Heal the target
							target.heal();
							
							// Build the message
							sb.append(ChatColor.GRAY);						// Append the color
							// If the target is the sender, both this message and the confirmation
							// below reach the same player.
							sb.append("You have been healed.");				// Append the message
							
							// Send the message to the healed player
							target.sendMessage(sb.toString());
							
							// Clear the string
							sb.delete(0, sb.length());
							
							// Build the message
							sb.append(ChatColor.GRAY);						// Append the color
							sb.append("You healed ");						// Append the message
							sb.append(ChatColor.WHITE);						// Append the color
							sb.append(target.getName());					// Append the healed player's name
							sb.append(ChatColor.GRAY);						// Append the color
							sb.append(".");									// Append the period
							
							// Send the message to the sender
							player.sendMessage(sb.toString());
						}
						
						// Nullify the target MyPlayer
						target = null;
					}
				}
				// If too many arguments were passed
				else
				{
					// Build the usage message
					sb.append(ChatColor.GRAY);		// Append the color
					// Extra permissions such as ixberel.heal.other are not checked for this
					// case, only ixberel.heal.
					sb.append("Too many arguments.");
					
					// Send the message
					player.sendMessage(sb.toString());
				}
				
				// Nullify the MyPlayer
				player = null;
			}
			
			// Nullify the message object
			sb = null;
			
			// Return success
			return true;
		}
		
		// Return failure
		return false;
	}
}
