// Stand-in for a Bukkit server, which cannot run here: it loads the plugin through plugin.yml,
// passes it the commands read from standard input, and disables it when the input ends.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer
{
	// Start the server
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception
	{
		CommandSender console = message -> System.out.println("[console] " + message);
		
		// Show the log lines on standard output, as a server console does
		Bukkit.getLogger().setUseParentHandlers(false);
		Bukkit.getLogger().addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
			}
			
			public void flush()
			{
				
			}
			
			public void close()
			{
				
			}
		});
		
		// Read plugin.yml, create the class it names and enable it
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		
		// Take each line of standard input until it ends
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			String[] words = line.trim().split("\\s+");
			
			// A player comes online with that health and those permission nodes
			if (words[0].equals("join"))
			{
				Bukkit.getOnlinePlayers().add(new StandInPlayer(words[1], Double.parseDouble(words[2]), Set.of(Arrays.copyOfRange(words, 3, words.length))));
				continue;
			}
			
			// The sender is the console or the online player of exactly that name
			CommandSender sender = words[0].equals("console") ? console : Bukkit.getOnlinePlayers().stream().filter(player -> player.getName().equals(words[0])).findFirst().orElse(null);
			if (sender == null)
			{
				System.out.println(words[0] + " is not online.");
				continue;
			}
			
			// A command that plugin.yml declares goes to the plugin, which may ask for its usage
			String name = words[1].toLowerCase();
			// Only the lowercased name is looked up, and the entry's permission is never tested;
			// Bukkit also registers aliases and checks that permission before calling onCommand.
			Map<String, Object> command = commands.get(name);
			if (command == null)
			{
				sender.sendMessage("Unknown command.");
			}
			else if (!plugin.onCommand(sender, new Command(name), words[1], Arrays.copyOfRange(words, 2, words.length)))
			{
				// Sent as written; Bukkit first replaces <command> in the usage with the typed
				// label.
				sender.sendMessage((String) command.get("usage"));
			}
		}
		
		// Disable the plugin
		plugin.onDisable();
	}
}
