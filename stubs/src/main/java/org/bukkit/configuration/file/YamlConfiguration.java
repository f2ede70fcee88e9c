// Stand-in for the Bukkit API: a missing file or key reads as empty, false or 0.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	private Map<?, ?> values = new HashMap<>();

	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration configuration = new YamlConfiguration();
		try(InputStream in = new FileInputStream(file))
		{
			Map<?, ?> values = new Yaml().load(in);
			if(values != null)
				configuration.values = values;
		}
		catch(IOException e)
		{
			// No file yet: no keys
		}
		return configuration;
	}

	public boolean contains(String path)
	{
		return values.containsKey(path);
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(values.get(path));
	}

	public int getInt(String path)
	{
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
