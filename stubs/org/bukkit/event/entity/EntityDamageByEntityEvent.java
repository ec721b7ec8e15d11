package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's EntityDamageByEntityEvent: an attack by another entity. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {

	public EntityDamageByEntityEvent(Entity entity, double damage) {
		super(entity, DamageCause.ENTITY_ATTACK, damage);
	}
}
