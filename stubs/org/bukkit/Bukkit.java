// Bukkit stand-in: the server, and the start
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final Bukkit server = new Bukkit();
	private Listener listener;

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin, unlike Bukkit, which registers every
	 * listener passed to it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin.dataFolder = new File("plugins", (String) description.get("name"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		for (String line : args) {
			String[] words = line.split(" ");
			String action = line.split(" ", 4)[3];
			Player player = new Player(words[0], new InetSocketAddress(words[1], 25565), words[2].equals("op"));
			PlayerEvent event = action.equals("join") ? new PlayerJoinEvent() : action.equals("break") ? new BlockBreakEvent() : action.equals("place") ? new BlockPlaceEvent() : action.startsWith("/") ? new PlayerCommandPreprocessEvent() : new AsyncPlayerChatEvent();
			event.player = player;
			event.message = action;
			for (Method method : server.listener.getClass().getMethods()) {
				// Calls every public method that takes exactly this event type, annotated or not;
				// Bukkit calls only @EventHandler methods.
				if (Arrays.equals(method.getParameterTypes(), new Class<?>[] { event.getClass() })) {
					method.invoke(server.listener, event);
				}
			}
			System.out.println(words[0] + (event.cancelled ? " may not " : " did ") + action);
			if (event instanceof PlayerCommandPreprocessEvent && !event.cancelled && commands.containsKey(words[3].substring(1))) {
				plugin.onCommand(player, new Command(), words[3].substring(1), Arrays.copyOfRange(words, 4, words.length));
			}
		}
		plugin.onDisable();
	}
}
