// Stand-in for the Bukkit API (stubs/): only what ServerInfo and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML configuration whose keys are dotted paths through nested sections, e.g. "ServerInfo.messages.forum". */
public class FileConfiguration {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private Map<String, Object> values = new LinkedHashMap<>();

	public void addDefault(String path, Object value) {
		this.defaults.put(path, value);
	}

	public FileConfigurationOptions options() {
		return this.options;
	}

	/** The value at path, else its default, else null. */
	public String getString(String path) {
		Object value = get(path);
		if(value == null) {
			value = this.defaults.get(path);
		}
		return value == null ? null : value.toString();
	}

	private Object get(String path) {
		Object section = this.values;
		for(String key : path.split("\\.")) {
			if(!(section instanceof Map)) {
				return null;
			}
			section = ((Map<?, ?>) section).get(key);
		}
		return section;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = this.values;
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	/** Replaces the values with those of file; a missing file leaves none. */
	public void load(File file) throws IOException {
		// A missing file leaves the values empty here, unlike Bukkit, where loading a file that
		// does not exist throws FileNotFoundException.
		this.values = new LinkedHashMap<>();
		if(file.exists()) {
			try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<String, Object> loaded = new Yaml().load(reader);
				if(loaded != null) {
					this.values = loaded;
				}
			}
		}
	}

	public void save(File file) throws IOException {
		if(this.options.copyDefaults()) {
			for(Map.Entry<String, Object> entry : this.defaults.entrySet()) {
				if(get(entry.getKey()) == null) {
					set(entry.getKey(), entry.getValue());
				}
			}
		}
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(dumperOptions).dump(this.values, writer);
		}
	}
}
