/*
 * Applies the settings to explosions. Every handler cancels the explosion when explosions are
 * disallowed. When an explosion is primed, its fire can be removed and its radius clamped. For
 * block and entity explosions, each destroyed block is cleared and then scheduled to be put back.
 * Both explode handlers run the same logic against one Settings instance, which is read when the
 * listener is created.
 */
package me.dalsario.WorldRegeneration.Events;

import java.util.List;

import me.dalsario.WorldRegeneration.Data.Settings;
import me.dalsario.WorldRegeneration.WorldRegeneration;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class ExplosionEvents implements Listener
{
	Settings settings = new Settings();

	@EventHandler
	public void onExplosionPrime(ExplosionPrimeEvent event)
	{
		if(!settings.allowExplosions())
		{
			event.setCancelled(true);
			return;
		}

		if(!settings.explosionFire())
			event.setFire(false);

		// Example: a radius of 8 with MaxExplosionRadius 5 becomes 5; smaller radii are left
		// alone.
		if(event.getRadius() > settings.maxExplosionRadius())
			event.setRadius(settings.maxExplosionRadius());
	}

	@EventHandler
	public void onEntityExplode(EntityExplodeEvent event)
	{
		if(!settings.allowExplosions())
		{
			event.setCancelled(true);
			return;
		}

		List<Block> blocks = event.blockList();
		int i = 1;
		int delay = settings.rebuildDelay();

		for(Block block : blocks)
		{
			// The snapshot is taken before the block becomes air, so the scheduled task can
			// restore the original type and data.
			final BlockState state = block.getState();

			block.setType(Material.AIR);

			// Stagger the restoration of the blocks by BlockDelay ticks
			if(!state.getType().equals(Material.SAND) && !state.getType().equals(Material.GRAVEL))
				delay += settings.blockDelay() - (i / blocks.size() * settings.blockDelay());

			// The delay grows by BlockDelay for each non-sand, non-gravel block except the last,
			// since i / size stays 0 until i equals the size. Example: 3 blocks, RebuildDelay 80
			// and BlockDelay 3 give 83, 86, 86.
			Bukkit.getScheduler().scheduleSyncDelayedTask(WorldRegeneration.getInstance(),  new Runnable()
			{
				public void run()
				{
					// Force the snapshot back without physics updates, then play a dig sound at
					// the block.
					state.update(true, false);
					state.getBlock().getWorld().playSound(state.getLocation(), Sound.DIG_WOOL, 3f, 1f);
				}
			}, delay);

			i++;
		}
	}

	@EventHandler
	public void onBlockExplode(BlockExplodeEvent event)
	{
		if(!settings.allowExplosions())
		{
			event.setCancelled(true);
			return;
		}

		List<Block> blocks = event.blockList();
		int i = 1;
		int delay = settings.rebuildDelay();

		for(Block block : blocks)
		{
			final BlockState state = block.getState();

			block.setType(Material.AIR);

			// Stagger the restoration of the blocks by BlockDelay ticks
			if(!state.getType().equals(Material.SAND) && !state.getType().equals(Material.GRAVEL))
				delay += settings.blockDelay() - (i / blocks.size() * settings.blockDelay());

			Bukkit.getScheduler().scheduleSyncDelayedTask(WorldRegeneration.getInstance(),  new Runnable()
			{
				public void run()
				{
					state.update(true, false);
					state.getBlock().getWorld().playSound(state.getLocation(), Sound.DIG_WOOL, 3f, 1f);
				}
			}, delay);

			i++;
		}
	}
}
