// Minecraft server stand-in. Lines: join NAME [PERMISSION...], quit NAME, cmd NAME LABEL [ARG...], click NAME
// TARGET, hold NAME SLOT, list, reload, stop. args[0]: plugins folder.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager manager = new PluginManager();

	public PluginManager getPluginManager() { return manager; }

	Player player(String name) { return Objects.requireNonNull(players.get(name), "no player " + name); }

	public static void main(String[] args) throws Exception {
		Server s = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) yml.get("name"));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] w = line.split(" ");
			try {
				switch(w[0]) {
				case "join" -> {
					s.players.put(w[1], new Player(w[1], Arrays.asList(w).subList(2, w.length)));
					s.manager.callEvent(new PlayerJoinEvent(s.player(w[1])));
				}
				case "quit" -> {
					s.manager.callEvent(new PlayerQuitEvent(s.player(w[1])));
					s.players.remove(w[1]);
				}
				case "cmd" -> {
					if(((Map<?, ?>) yml.get("commands")).containsKey(w[2]))
						plugin.onCommand(s.player(w[1]), new Command(w[2]), w[2], Arrays.copyOfRange(w, 3, w.length));
					else
						System.out.println("Unknown command /" + w[2]);
				}
				case "click" -> s.manager.callEvent(new PlayerInteractEntityEvent(s.player(w[1]), s.player(w[2])));
				case "hold" -> s.player(w[1]).heldSlot = Integer.parseInt(w[2]);
				case "list" -> s.players.values().forEach(System.out::println);
				// Reload reuses the same plugin object, unlike Bukkit's reload, which loads the
				// plugin anew.
				case "reload" -> {
					plugin.onDisable();
					s.manager.listeners.clear();
					plugin.onEnable();
				}
				default -> System.out.println("Unknown word: " + line);
				}
			} catch(Exception e) {
				System.out.println(line + ": " + e);
			}
		}
		plugin.onDisable();
	}
}
