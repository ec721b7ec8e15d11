package org.bukkit.entity;

/** Stand-in for Bukkit's Entity: what damage events carry. */
public class Entity {
}
