/*
 * Keeps a flat YAML file in memory as an ordered key-value map, plus the block of # lines found
 * just above each top-level key. The constructor fills both from the file when it exists.
 * contains, set and the getters touch only memory, and nothing reaches disk until saveConfig
 * rewrites the whole file with each key under its stored comment.
 */
package me.zendevia.config;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.*;

import org.yaml.snakeyaml.DumperOptions.FlowStyle;
import org.yaml.snakeyaml.Yaml;

public class MyConfig {

	private File file;
	private Map<String, Object> values = new LinkedHashMap<>();
	private Map<String, String> comments = new HashMap<>();
	
	public MyConfig(File file) {
		this.file = file;
		if(!file.exists())
			return;
		try {
			String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
			values.putAll(new Yaml().load(text));
			// Each match takes the unbroken run of # lines right before an unindented key, so "#
			// Admin Itens\nOpenInvItem: 102" stores "# Admin Itens\n" for OpenInvItem.
			Matcher m = Pattern.compile("(?m)^((?:#.*\n)*)(\\w+):").matcher(text);
			while(m.find())
				comments.put(m.group(2), m.group(1));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public boolean contains(String key) {
		return values.containsKey(key);
	}
	
	public void set(String key, Object value) {
		values.put(key, value);
	}
	
	public void set(String key, Object value, String comment) {
		set(key, value);
		comments.put(key, "# " + comment + "\n");
	}
	
	public String getString(String key) {
		return String.valueOf(values.get(key));
	}
	
	public int getInt(String key) {
		return Integer.parseInt(getString(key));
	}
	
	public void saveConfig() {
		Yaml yaml = new Yaml();
		String text = "";
		// Each key is dumped alone so its comment can be written above it; order is file order
		// first, then keys first set later.
		for(String key : values.keySet())
			text += comments.getOrDefault(key, "") + yaml.dumpAs(Collections.singletonMap(key, values.get(key)), null, FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), text.getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
