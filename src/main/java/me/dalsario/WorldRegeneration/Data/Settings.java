/*
 * Serves the plugin's configuration from plugins/WorldRegeneration/Settings.yml. The constructor
 * loads the file into a YamlConfiguration. When the file does not exist yet, it writes a commented
 * default file through the addComment, addLine and addEmptyLine helpers, which share the writer
 * field. The getters read the configuration loaded at construction, so later edits to the file
 * reach only a new instance.
 */
package me.dalsario.WorldRegeneration.Data;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.bukkit.configuration.file.YamlConfiguration;

public class Settings
{
	private File file;
	/**
	 * Open only while the constructor writes the defaults; the add helpers need it and fail while
	 * it is null.
	 */
	private BufferedWriter writer;
	private YamlConfiguration configuration;

	public Settings()
	{
		// The folder must exist before createNewFile below, because that call does not create
		// parent directories.
		File f = new File("plugins/WorldRegeneration");
		if(!f.exists())
			f.mkdir();

		file = new File("plugins/WorldRegeneration/Settings.yml");
		// This loads before the file is created, so on a fresh install the configuration is empty,
		// every contains check below is false, and all five keys are written.
		configuration = YamlConfiguration.loadConfiguration(file);

		// Write the default settings file with comments when none exists yet
		if(!file.exists())
		{
			try
			{
				file.createNewFile();

				try
				{
					writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF8"));

					if(!configuration.contains("AllowExplosions"))
					{
						addComment("Set to true to allow explosions");
						addComment("Set to false to cancel all explosions");
						addLine("AllowExplosions", true);

						addEmptyLine();
					}

					if(!configuration.contains("RebuildDelay"))
					{
						addComment("Set the time before the world starts regenerating in ticks (1 second = 20 ticks)");
						addLine("RebuildDelay", 80);

						addEmptyLine();
					}

					if(!configuration.contains("BlockDelay"))
					{
						addComment("Set the time between blocks when he world starts regenerating in ticks (1 second = 20 ticks)");
						addLine("BlockDelay", 3);

						addEmptyLine();
					}

					if(!configuration.contains("ExplosionFire"))
					{
						addComment("Set to true to allow explosion fire");
						addComment("Set to false to stop explosion fire");
						addLine("ExplosionFire", true);

						addEmptyLine();
					}

					if(!configuration.contains("MaxExplosionRadius"))
					{
						addComment("Set to the maximum radius an explosion can be");
						addLine("MaxExplosionRadius", 5);	
					}

					writer.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public boolean allowExplosions()
	{
		// A missing key reads as false here and as 0 in the integer getters, per YamlConfiguration
		// defaults.
		return configuration.getBoolean("AllowExplosions");
	}

	public boolean explosionFire()
	{
		return configuration.getBoolean("ExplosionFire");
	}

	public Integer rebuildDelay()
	{
		return configuration.getInt("RebuildDelay");
	}

	public Integer blockDelay()
	{
		return configuration.getInt("BlockDelay");
	}

	public Integer maxExplosionRadius()
	{
		return configuration.getInt("MaxExplosionRadius");
	}

	public void addComment(String comment)
	{
		try
		{
			writer.write("#" + comment);
			writer.newLine();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void addLine(String key, Object value)
	{
		try
		{
			writer.write(key + ": " + value);
			writer.newLine();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void addEmptyLine()
	{
		try
		{
			writer.newLine();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
