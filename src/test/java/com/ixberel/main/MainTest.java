/*
 * Checks the plugin's /heal replies by calling Main.onCommand directly with StandInPlayer senders
 * and a console sender that keeps its messages in a list, then comparing health and the exact
 * coloured text. One test instead runs StandInServer.main on scripted standard input and captured
 * standard output, so the class named in plugin.yml is created, enabled and disabled around the
 * replies. All tests share Bukkit's static online-player list, which noPlayersOnline empties
 * before each one. The expected replies fix the permission rules: a player needs ixberel.heal and
 * ixberel.heal.self to heal themself, and ixberel.heal and ixberel.heal.other to name anyone,
 * while the console needs no node.
 */
package com.ixberel.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class MainTest
{
	private static final String GRAY = "\u00A77";
	private static final String WHITE = "\u00A7f";
	/**
	 * Reply to a player who holds ixberel.heal but not the node for the form of /heal used; a
	 * player lacking ixberel.heal itself gets the 'access' reply instead.
	 */
	private static final String EXECUTE = GRAY + "You do not have permission to execute this command.";
	
	/**
	 * JUnit builds a new test instance for each test method, so each test gets a fresh plugin and
	 * an empty console list.
	 */
	private final Main plugin = new Main();
	private final List<String> console = new ArrayList<>();
	/**
	 * CommandSender declares only sendMessage, so a method reference makes a console whose replies
	 * collect in order.
	 */
	private final CommandSender consoleSender = console::add;
	
	// Each test starts with nobody online
	@BeforeEach
	void noPlayersOnline()
	{
		// The list is static, so players joined by earlier tests, Alice from StandInServer
		// included, would otherwise stay online and could change prefix lookups.
		Bukkit.getOnlinePlayers().clear();
	}
	
	// A player comes online with that health and those permission nodes
	private StandInPlayer join(String name, double health, String... permissions)
	{
		// Set.of throws IllegalArgumentException if the same node is given twice.
		StandInPlayer player = new StandInPlayer(name, health, Set.of(permissions));
		Bukkit.getOnlinePlayers().add(player);
		return player;
	}
	
	// The sender types /heal with those arguments
	private void heal(CommandSender sender, String... args)
	{
		// Every /heal answer, refusals included, must return true, because StandInServer sends the
		// plugin.yml usage line after a false.
		assertTrue(plugin.onCommand(sender, new Command("heal"), "heal", args));
	}
	
	@Test
	void serverLoadsThePluginThroughPluginYmlAndLogsEnableAndDisable() throws Exception
	{
		// Feed the stand-in server a player, their /heal and an undeclared command
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Alice joins with 12 health and both self-heal nodes and types heal with no argument;
		// then the console types spawn, which plugin.yml does not declare, so it never reaches the
		// plugin.
		System.setIn(new ByteArrayInputStream("join Alice 12 ixberel.heal ixberel.heal.self\nAlice heal\nconsole spawn\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try
		{
			StandInServer.main(new String[0]);
		}
		finally
		{
			// Restored in finally, so a failing run leaves later tests neither reading this input
			// nor writing into the buffer.
			System.setIn(in);
			System.setOut(out);
		}
		// The log lines of enabling and disabling frame the answers
		assertEquals("[INFO] [IxbeRel] is now enabled.\n[Alice] " + GRAY + "You have been healed.\n[console] Unknown command.\n[INFO] [IxbeRel] is now disabled.\n", printed.toString().replace("\r", ""));
	}
	
	@Test
	void consoleHealsThePlayerBukkitResolves()
	{
		// Bukkit resolves the typed name to Alice, who is healed and told so
		StandInPlayer alice = join("Alice", 5);
		// 'ali' matches no name exactly, so Bukkit.getPlayer returns Alice as the first online
		// name beginning with it.
		heal(consoleSender, "ali");
		assertEquals(20.0, alice.getHealth());
		assertEquals(List.of(GRAY + "You have been healed."), alice.getMessages());
		assertEquals(List.of(GRAY + "You healed " + WHITE + "Alice" + GRAY + "."), console);
	}
	
	@Test
	void consoleIsAnsweredWithoutAHeal()
	{
		StandInPlayer dead = join("Dead", 0);
		StandInPlayer full = join("Full", 20);
		// No argument, an offline name, a dead player, a healthy one and too many arguments
		heal(consoleSender);
		heal(consoleSender, "Nobody");
		// Typed in lower case, yet the reply names Dead as joined, so replies use the resolved
		// player's name, not the typed text.
		heal(consoleSender, "dead");
		heal(consoleSender, "Full");
		heal(consoleSender, "Full", "Dead");
		assertEquals(List.of(GRAY + "Usage: " + WHITE + "/heal <player>" + GRAY + ".",
				WHITE + "Nobody" + GRAY + " is not online.",
				WHITE + "Dead" + GRAY + " is not alive, thus they cannot be healed.",
				WHITE + "Full" + GRAY + " is already at full health.",
				GRAY + "Too many arguments."), console);
		assertEquals(0.0, dead.getHealth());
		assertEquals(List.of(), full.getMessages());
	}
	
	@Test
	void playerHealsThemself()
	{
		StandInPlayer alice = join("Alice", 10, "ixberel.heal", "ixberel.heal.self");
		// With both nodes an injured player heals themself
		heal(alice);
		assertEquals(20.0, alice.getHealth());
		assertEquals(List.of(GRAY + "You have been healed."), alice.getMessages());
	}
	
	@Test
	void playerSelfHealNeedsBothNodesAndAnInjury()
	{
		StandInPlayer none = join("None", 10, "ixberel.heal.self", "ixberel.heal.other");
		StandInPlayer base = join("Base", 10, "ixberel.heal");
		StandInPlayer full = join("Full", 20, "ixberel.heal", "ixberel.heal.self");
		// Without ixberel.heal, then without ixberel.heal.self, then at full health
		heal(none, "Base");
		// With two arguments None still gets the access reply rather than 'Too many arguments.',
		// so the ixberel.heal check comes before the argument count.
		heal(none, "Base", "Full");
		heal(base);
		heal(full);
		assertEquals(List.of(GRAY + "You do not have permission to access this command.", GRAY + "You do not have permission to access this command."), none.getMessages());
		assertEquals(List.of(EXECUTE), base.getMessages());
		assertEquals(List.of(GRAY + "You are already at full health."), full.getMessages());
		assertEquals(10.0, base.getHealth());
	}
	
	@Test
	void playerHealsAnother()
	{
		StandInPlayer alice = join("Alice", 12, "ixberel.heal", "ixberel.heal.other");
		StandInPlayer bob = join("Bob", 3);
		// The target is healed and told, the sender is told whom they healed
		heal(alice, "bob");
		assertEquals(20.0, bob.getHealth());
		assertEquals(List.of(GRAY + "You have been healed."), bob.getMessages());
		assertEquals(List.of(GRAY + "You healed " + WHITE + "Bob" + GRAY + "."), alice.getMessages());
	}
	
	@Test
	void playerHealOfAnotherIsAnsweredToTheSender()
	{
		StandInPlayer self = join("Self", 12, "ixberel.heal", "ixberel.heal.self");
		StandInPlayer alice = join("Alice", 12, "ixberel.heal", "ixberel.heal.other");
		StandInPlayer dead = join("Dead", 0);
		StandInPlayer full = join("Full", 20);
		// Without ixberel.heal.other even on themself, then each answer to a sender with it
		heal(self, "Self");
		heal(alice, "Nobody");
		heal(alice, "Dead");
		heal(alice, "Full");
		heal(alice, "Dead", "Full");
		assertEquals(List.of(EXECUTE), self.getMessages());
		assertEquals(12.0, self.getHealth());
		assertEquals(List.of(WHITE + "Nobody" + GRAY + " is not online.",
				WHITE + "Dead" + GRAY + " is not alive, thus they cannot be healed.",
				WHITE + "Full" + GRAY + " is already at full health.",
				GRAY + "Too many arguments."), alice.getMessages());
		assertEquals(List.of(), dead.getMessages());
		assertEquals(List.of(), full.getMessages());
	}
	
	@Test
	void otherCommandsAreLeftToTheServer()
	{
		StandInPlayer alice = join("Alice", 5, "ixberel.heal", "ixberel.heal.self");
		// Any other command returns false and does nothing
		assertFalse(plugin.onCommand(alice, new Command("spawn"), "spawn", new String[0]));
		assertFalse(plugin.onCommand(consoleSender, new Command("spawn"), "spawn", new String[] {"Alice"}));
		assertEquals(5.0, alice.getHealth());
		assertEquals(List.of(), alice.getMessages());
		assertEquals(List.of(), console);
	}
}
