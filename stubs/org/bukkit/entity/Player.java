/*
 * Keeps a player's state in fields that the plug-in and console lines read and set, and no setter
 * checks its value.
 */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for a Bukkit player. What it is sent or hears is printed, and kept in messages and
 * sounds.
 */
public class Player extends Entity implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
	private final PlayerInventory inventory = new PlayerInventory();
	private final Location location = new Location();
	private boolean op = false;
	private double health = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private int fireTicks = 0;
	private boolean allowFlight = false;
	private float walkSpeed = 0.2f;
	private float flySpeed = 0.1f;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory = null;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String node) {
		// Only nodes added by addPermission count, and op grants nothing here, whereas Bukkit by
		// default gives operators any node not defined otherwise.
		return permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[" + name + "] hears " + sound);
	}

	public Location getLocation() {
		return location;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[" + name + "] sees the menu " + ChatColor.stripColor(inventory.getTitle()));
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** The menu in front of the player, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Deals the damage unless an EntityDamageEvent of cause CUSTOM is cancelled. */
	public void damage(double amount) {
		Bukkit.getServer().deal(new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount));
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// No range check, unlike Bukkit, which throws for health outside 0 to the maximum.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	public void setFlySpeed(float flySpeed) {
		this.flySpeed = flySpeed;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/** Survival and adventure take flight away, creative and spectator give it. */
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		allowFlight = gameMode == GameMode.CREATIVE || gameMode == GameMode.SPECTATOR;
	}

	public Set<PotionEffectType> getActivePotionEffects() {
		return effects;
	}

	public void addPotionEffect(PotionEffectType type) {
		effects.add(type);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
}
