// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	private final World world;
	private final Location location;
	private Material type = Material.AIR;

	public Block(World world, Location location)
	{
		this.world = world;
		this.location = location;
	}

	public BlockState getState()
	{
		return new BlockState(this);
	}

	public Material getType()
	{
		return type;
	}

	/**
	 * Only stores the type, while Bukkit's setType also applies physics.
	 */
	public void setType(Material type)
	{
		this.type = type;
	}

	public World getWorld()
	{
		return world;
	}

	public Location getLocation()
	{
		return location;
	}
}
