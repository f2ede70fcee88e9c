// Stand-in for the Minecraft server: enables the jars in ./plugins, then runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final World world = new World();
	public long tick;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();

	/**
	 * The plugin argument is ignored here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	/**
	 * Bukkit returns a task id here, while this stub returns nothing and ignores the plugin.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay)
	{
		tasks.computeIfAbsent(tick + Math.max(delay, 1), due -> new ArrayList<>()).add(task);
	}

	public void tick(long ticks)
	{
		while(ticks-- > 0)
			for(Runnable task : tasks.getOrDefault(++tick, new ArrayList<>()))
				task.run();
	}

	/**
	 * Bukkit's callEvent returns nothing and honours handler priority and ignoreCancelled. This
	 * stub invokes every annotated method that matches the event type, prints cancellations and
	 * returns the cancel flag.
	 */
	public boolean callEvent(Event event) throws Exception
	{
		for(Listener listener : listeners)
			for(Method method : listener.getClass().getMethods())
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
		if(event.isCancelled())
			System.out.println(event.getClass().getSimpleName() + " cancelled");
		return event.isCancelled();
	}

	public static void main(String[] args) throws Exception
	{
		for(File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar")))
		{
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			((JavaPlugin) loader.loadClass((String) description.get("main")).newInstance()).onEnable();
			System.out.println("Enabled " + description.get("name"));
		}
		Server server = Bukkit.server;
		Scanner console = new Scanner(System.in);
		while(console.hasNext())
			switch(console.next())
			{
				case "set":
					server.world.getBlockAt(console.nextInt(), console.nextInt(), console.nextInt()).setType(Material.valueOf(console.next()));
					break;
				case "explode":
					server.explode(console.next().equals("entity"), console.nextInt(), console.nextInt(), console.nextInt(), console.nextFloat(), console.nextLine().contains("fire"));
					break;
				case "tick":
					server.tick(console.nextLong());
					break;
				case "list":
					for(Block block : server.world.blocks.values())
						if(block.getType() != Material.AIR)
							System.out.println(block.getLocation() + " " + block.getType());
			}
	}

	private void explode(boolean entity, int x, int y, int z, float radius, boolean fire) throws Exception
	{
		Event event = new BlockExplodeEvent();
		if(entity)
		{
			ExplosionPrimeEvent prime = new ExplosionPrimeEvent(radius, fire);
			if(callEvent(prime))
				return;
			radius = prime.getRadius();
			fire = prime.getFire();
			event = new EntityExplodeEvent();
		}
		for(Block block : world.blocks.values())
		{
			Location at = block.getLocation();
			if(block.getType() != Material.AIR && Math.pow(at.x - x, 2) + Math.pow(at.y - y, 2) + Math.pow(at.z - z, 2) <= radius * radius)
				event.blockList().add(block);
		}
		if(callEvent(event))
			return;
		for(Block block : event.blockList())
			block.setType(Material.AIR);
		System.out.println("Explosion: radius " + radius + ", fire " + fire + ", " + event.blockList().size() + " blocks broke");
	}
}
