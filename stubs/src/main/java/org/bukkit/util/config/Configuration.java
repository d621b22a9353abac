/*
 * Stand-in for the Minecraft server API, not the real one: a YAML file of top-level keys, read and
 * written with SnakeYAML.
 */
package org.bukkit.util.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration {

	private final File file;
	private Map<String, Object> root = new LinkedHashMap<>();

	public Configuration(File file) {
		this.file = file;
	}

	/**
	 * A missing or empty file loads as no keys.
	 */
	public void load() throws IOException {
		root = new LinkedHashMap<>();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<String, Object> map = new Yaml().load(reader);
				if (map != null) {
					root.putAll(map);
				}
			}
		}
	}

	public boolean save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The whole path is one top-level key here; Bukkit splits it on dots.
	 */
	public void setProperty(String path, Object value) {
		root.put(path, value);
	}

	/**
	 * A missing key only returns def here; Bukkit also stores def under that key.
	 */
	public double getDouble(String path, double def) {
		Object value = root.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}
}
