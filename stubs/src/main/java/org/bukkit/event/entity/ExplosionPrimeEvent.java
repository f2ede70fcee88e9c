// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class ExplosionPrimeEvent extends Event
{
	private float radius;
	private boolean fire;

	/**
	 * Bukkit's constructor also takes the exploding entity.
	 */
	public ExplosionPrimeEvent(float radius, boolean fire)
	{
		this.radius = radius;
		this.fire = fire;
	}

	public float getRadius()
	{
		return radius;
	}

	public void setRadius(float radius)
	{
		this.radius = radius;
	}

	public boolean getFire()
	{
		return fire;
	}

	public void setFire(boolean fire)
	{
		this.fire = fire;
	}
}
