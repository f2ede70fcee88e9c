// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState
{
	private final Block block;
	private final Material type;

	public BlockState(Block block)
	{
		this.block = block;
		type = block.getType();
	}

	public Material getType()
	{
		return type;
	}

	public Block getBlock()
	{
		return block;
	}

	public Location getLocation()
	{
		return block.getLocation();
	}

	/**
	 * With force false nothing happens, while Bukkit still updates the block if the types match.
	 */
	public void update(boolean force, boolean applyPhysics)
	{
		if(force)
			block.setType(type);
	}
}
