// Stand-in for the Bukkit API, which no registry here serves: the colours the plugin uses.
package org.bukkit;

/**
 * Only two colours here; Bukkit's ChatColor has many more.
 */
public enum ChatColor
{
	GRAY('7'),
	WHITE('f');
	
	private final char code;
	
	// Constructor taking the colour's code
	ChatColor(char code)
	{
		// Assign the code
		this.code = code;
	}
	
	// Returns the text that chat reads as this colour
	@Override
	public String toString()
	{
		// Return the section sign followed by the code
		return "\u00A7" + this.code;
	}
}
