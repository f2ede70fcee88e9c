// Stand-in for the Bukkit API.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;

/**
 * Unlike Bukkit, every event here has blockList and cancellation.
 */
public class Event
{
	private final List<Block> blocks = new ArrayList<>();
	private boolean cancelled;

	public List<Block> blockList()
	{
		return blocks;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
