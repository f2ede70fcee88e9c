// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World
{
	public final Map<String, Block> blocks = new LinkedHashMap<>();

	public Block getBlockAt(int x, int y, int z)
	{
		Location location = new Location(x, y, z);
		return blocks.computeIfAbsent(location.toString(), key -> new Block(this, location));
	}

	/**
	 * Prints the sound instead of playing it, unlike Bukkit.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		System.out.println("Tick " + Bukkit.server.tick + ": " + sound + " at " + location);
	}
}
