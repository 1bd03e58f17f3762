/*
 * Builds MyConfig objects for files named relative to the plugin's data folder; each one reads its
 * file at once if it exists.
 */
package me.zendevia.config;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class MyConfigManager {

	private JavaPlugin plugin;
	
	public MyConfigManager(JavaPlugin plugin) {
		this.plugin = plugin;
	}
	
	public MyConfig getNewConfig(String name) {
		return new MyConfig(new File(plugin.getDataFolder(), name));
	}
}
