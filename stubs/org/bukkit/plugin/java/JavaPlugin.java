// Stand-in for the Bukkit API, which no registry here serves: the calls a server makes on a plugin.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Plain construction works here; Bukkit's requires its plugin class loader.
 */
public abstract class JavaPlugin
{
	// When the server enables the plugin
	public void onEnable()
	{
		
	}
	
	// When the server disables the plugin
	public void onDisable()
	{
		
	}
	
	// When a command of the plugin is sent; false makes the server send its usage
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Return failure
		return false;
	}
}
