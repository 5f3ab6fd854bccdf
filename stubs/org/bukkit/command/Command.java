// Stand-in for the Bukkit API, which no registry here serves: the members the plugin calls.
package org.bukkit.command;

/**
 * Concrete here; Bukkit's Command is abstract.
 */
public class Command
{
	private final String name;
	
	// Constructor taking the command's name
	public Command(String name)
	{
		// Assign the name
		this.name = name;
	}
	
	// Returns the command's name
	public String getName()
	{
		// Return the name
		return this.name;
	}
}
