/*
 * Plugin entry point that exposes the running instance for task scheduling and registers the
 * explosion listener.
 */
package me.dalsario.WorldRegeneration;

import me.dalsario.WorldRegeneration.Data.Settings;
import me.dalsario.WorldRegeneration.Events.ExplosionEvents;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldRegeneration extends JavaPlugin
{
	private static WorldRegeneration instance;

	public static WorldRegeneration getInstance()
	{
		return instance;
	}

	@Override
	public void onEnable()
	{
		instance = this;

		// The default settings are written first, so the listener's own Settings loads the
		// finished file.
		new Settings();

		Bukkit.getPluginManager().registerEvents(new ExplosionEvents(), this);
	}
}
