// Stand-in for Bukkit's YamlConfiguration: keeps a file's YAML and writes it back.
package org.bukkit.configuration.file;

import java.io.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	/**
	 * Holds SnakeYAML's raw parse result, unlike Bukkit, which builds configuration sections.
	 */
	Object data;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			config.data = new Yaml().load(reader);
		} catch (IOException e) {
		}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			if (data != null) {
				new Yaml().dump(data, writer);
			}
		}
	}
}
