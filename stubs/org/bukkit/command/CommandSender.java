// Stand-in for the Bukkit API, which no registry here serves: the members the plugin calls.
package org.bukkit.command;

/**
 * Only sendMessage here, unlike Bukkit's, so a lambda fits.
 */
public interface CommandSender
{
	// Send the sender a message
	void sendMessage(String message);
}
