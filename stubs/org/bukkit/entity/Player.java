// Stand-in for the Bukkit API, which no registry here serves: the members the plugin calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

/**
 * No maximum-health getter here, unlike Bukkit's Player.
 */
public interface Player extends CommandSender
{
	String getName();
	
	UUID getUniqueId();
	
	boolean hasPermission(String permission);
	
	double getHealth();
	
	void setHealth(double health);
}
