/*
 * Drives the WorldRegeneration plugin through the stub server. enable gives Bukkit a fresh Server,
 * replaces or deletes the settings file and enables a new plugin. prime fires an
 * ExplosionPrimeEvent and reports its radius, fire and cancellation. explode lays STONE SAND DIRT
 * STONE along x 0 to 3 and fires an explode event over those blocks, and after advances the clock
 * and reads that row back. Call explode and after only after enable, since they use the world of
 * the server that enable created.
 */
package me.dalsario.WorldRegeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.junit.Test;

public class WorldRegenerationTest
{
	File file = new File("plugins/WorldRegeneration/Settings.yml");

	void enable(String settings) throws Exception
	{
		// A new Server starts at tick 0 with no listeners, tasks or blocks left from earlier
		// enables.
		Bukkit.server = new Server();
		file.getParentFile().mkdirs();
		file.delete();
		if(settings != null)
			Files.write(file.toPath(), settings.getBytes());
		new WorldRegeneration().onEnable();
	}

	String prime(float radius) throws Exception
	{
		ExplosionPrimeEvent event = new ExplosionPrimeEvent(radius, true);
		Bukkit.getPluginManager().callEvent(event);
		return event.getRadius() + " " + event.getFire() + " " + event.isCancelled();
	}

	boolean explode(boolean entity) throws Exception
	{
		Event event = entity ? new EntityExplodeEvent() : new BlockExplodeEvent();
		String[] types = "STONE SAND DIRT STONE".split(" ");
		for(int x = 0; x < 4; x++)
			Bukkit.server.world.getBlockAt(x, 0, 0).setType(Material.valueOf(types[x]));
		event.blockList().addAll(Bukkit.server.world.blocks.values());
		return Bukkit.getPluginManager().callEvent(event);
	}

	String after(long ticks)
	{
		Bukkit.server.tick(ticks);
		String types = "";
		for(int x = 0; x < 4; x++)
			types += Bukkit.server.world.getBlockAt(x, 0, 0).getType() + " ";
		return types;
	}

	@Test
	public void firstEnableWritesDefaultsAndAnEditedFileIsKept() throws Exception
	{
		enable(null);
		// Each "#Set" line shrinks to one "#", so this checks how many comment lines sit above
		// each key, as well as the default values.
		assertEquals("##AllowExplosions: true\n\n#RebuildDelay: 80\n\n#BlockDelay: 3\n\n##ExplosionFire: true\n\n#MaxExplosionRadius: 5\n", new String(Files.readAllBytes(file.toPath())).replaceAll("#Set .*\n", "#"));
		enable("RebuildDelay: 20");
		assertEquals("RebuildDelay: 20", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void primingIsCappedOrCancelledBySettings() throws Exception
	{
		enable(null);
		assertEquals("5.0 true false", prime(8));
		assertEquals("3.0 true false", prime(3));
		enable("AllowExplosions: true\nExplosionFire: false");
		assertEquals("0.0 false false", prime(0));
		enable("ExplosionFire: true");
		// AllowExplosions is missing from the file, and the stub configuration reads a missing key
		// as false, so the prime is expected to be cancelled.
		assertEquals("3.0 true true", prime(3));
	}

	@Test
	public void entityAndBlockExplosionsComeBackUnlessCancelled() throws Exception
	{
		for(boolean entity : new boolean[] {true, false})
		{
			enable(null);
			// explode never clears blocks itself, so any AIR after the event comes from the
			// plugin's handler.
			explode(entity);
			assertEquals("AIR AIR AIR AIR ", after(82));
			// Sand and the last block add no BlockDelay
			assertEquals("STONE SAND AIR AIR ", after(1));
			assertEquals("STONE SAND AIR AIR ", after(2));
			// DIRT returns at tick 86, one BlockDelay of 3 after the first blocks came back at
			// tick 83.
			assertEquals("STONE SAND DIRT STONE ", after(1));
			enable("AllowExplosions: false");
			assertTrue(explode(entity));
			assertEquals("STONE SAND DIRT STONE ", after(99));
		}
	}
}
