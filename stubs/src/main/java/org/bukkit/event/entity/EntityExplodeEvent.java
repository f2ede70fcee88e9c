// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event
{
}
