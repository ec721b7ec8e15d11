package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's EntityDamageEvent. */
public class EntityDamageEvent extends Event {

	public enum DamageCause {
		CUSTOM, ENTITY_ATTACK, FALL, FIRE, FIRE_TICK, HOT_FLOOR, LAVA
	}

	private final Entity entity;
	private final DamageCause cause;
	private final double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	/** No armour or effects here, so the final damage is the damage dealt. */
	public double getFinalDamage() {
		return damage;
	}
}
