/*
 * Runs a toggle menu of per-player abilities and applies each ability while it is switched on.
 * Each toggle is a boolean in the plugin config at "Players.<uuid>.Hacks.<Category>.<Name>".
 * Joining resets the listed toggles to false, menu clicks flip them and save, and the damage,
 * interact and scheduled handlers read them back. An effect applies only when its flag is true and
 * the player has "hack.all", the ability's own permission, or is op. Menus are told apart by
 * inventory title, and noBlind has to be called once to start its repeating potion check.
 */
package com.pririnex.hack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

/**
 * Registered as a Bukkit listener; the two feed overloads, clickHack, setAllFalse, getMap and
 * noBlind are helpers called from the handlers or from outside rather than by the event system.
 */
public class Events implements Listener {
	
	// Classes
	private Hack plugin = null;
	/**
	 * Collaborators are supplied by the constructor and only read afterwards: inventories opens
	 * the menus, hList names the toggles reset on join, items builds button stacks and prefixes
	 * supplies the chat prefix.
	 */
	private Inventories inventories = null;
	private HackList hList = null;
	private Items items = null;
	private Prefixes prefixes = null;
	
	// Constructor
	public Events(Hack pluginInstance, Inventories inventories, HackList hList, Items items, Prefixes prefixes) {
		// The plugin instance is the scheduler owner and gives access to the shared config that
		// holds every toggle.
		plugin = pluginInstance;
		this.inventories = inventories;
		this.hList = hList;
		this.items = items;
		this.prefixes = prefixes;
	}
	
	// Handler
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onGmChange (PlayerGameModeChangeEvent event) {
		Player player = event.getPlayer();
		
		// Only switches into survival are handled, because that change clears the ability to fly
		// even when the Flight toggle is on.
		if (event.getNewGameMode() == GameMode.SURVIVAL) {
			
			if (player.hasPermission("hack.all") || player.hasPermission("hack.movement.flight") || player.isOp()) {
				
				if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Movement.Flight")) {
					
					// The event fires before the new mode is applied, so setting flight now would
					// be undone; one tick later the change is done and flight can be granted
					// again.
					Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
			            @Override
			            public void run() {
			                player.setAllowFlight(true);
			            }
			        }, 1);
				}
			}
		}
	}
	
	// Handler (when a player joins)
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
        // The UUID string forms the config path, so toggles follow the account rather than its
        // name.
        UUID uuid = player.getUniqueId();

        // Set combat hacks false 
        for (String s : hList.getCombat()) {
    		// The names from hList become the last key, for example
    		// "Players.<uuid>.Hacks.Combat.No Fire", and must match the exact keys the handlers
    		// below read.
    		plugin.getConfig().set("Players." + uuid + ".Hacks.Combat." + s, false);
		}

        // Set movement hacks false
        for (String s : hList.getMovement()) {
    		plugin.getConfig().set("Players." + uuid + ".Hacks.Movement." + s, false);
		}

        // Set visual hacks false
        for (String s : hList.getVisual()) {
    		plugin.getConfig().set("Players." + uuid + ".Hacks.Visual." + s, false);
		}

        // Set other hacks false
        for (String s : hList.getOther()) {
    		plugin.getConfig().set("Players." + uuid + ".Hacks.Other." + s, false);
		}
		
		// Saved once after all four categories are written, not per key.
		plugin.saveConfig();

		// The player keeps a boosted speed between sessions, so it goes back with Speed.
		player.setWalkSpeed(0.2f);
		// 0.2 and 0.1 are the game's default walk and fly speeds, the same values the Speed toggle
		// restores when turned off.
		player.setFlySpeed(0.1f);
	}
	
	// Handler (when player clicks on an iventory)
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The cast assumes whoever clicked is a Player.
		Player player = (Player) event.getWhoClicked();
		Inventory inv = event.getClickedInventory();

		// The clicked inventory is null when the click lands outside any inventory window, and
		// each title check below would fail on it.
		if (inv == null) {
			return;
		}
		
		// If the item clicked was null or had no meta then return
		if (event.getCurrentItem() == null || event.getCurrentItem().hasItemMeta() == false) {
			// Menu buttons carry meta, so plain items stop here before any title or type test.
			return;
		}
		
		// Return to main inventory button, which only the category menus hold
		if (event.getCurrentItem().getType() == Material.BED && inv.getTitle().startsWith(ChatColor.DARK_GRAY.toString()) && inv.getTitle().endsWith(" Hacks")) {
			// Cancelling keeps the bed in the menu. A title such as dark gray "Combat Hacks"
			// matches the prefix and suffix test, while "Hack Menu" does not.
			event.setCancelled(true);
			player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
			inventories.openMainInventory(player);
		}
		
		// Main inventory
		if (inv.getTitle().equals(ChatColor.DARK_GRAY + "Hack Menu")) {
			event.setCancelled(true); // Cancel the event

			// Combat button
			if (event.getCurrentItem().getType() == Material.IRON_SWORD) {

				// Every button follows the same rule: permission opens the menu with a click
				// sound, otherwise an anvil sound signals the refusal.
				if (player.hasPermission("hack.all") || player.hasPermission("hack.combat") || player.isOp()) {
					inventories.openCombatInventory(player);
					player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
				} else {
					player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
				}

			}

			// Movement button
			if (event.getCurrentItem().getType() == Material.LEATHER_BOOTS) {

				if (player.hasPermission("hack.all") || player.hasPermission("hack.movement") || player.isOp()) {
					inventories.openMovementInventory(player);
					player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
				} else {
					player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
				}

			}

			// Visual button
			if (event.getCurrentItem().getType() == Material.EYE_OF_ENDER) {

				if (player.hasPermission("hack.all") || player.hasPermission("hack.visual") || player.isOp()) {
					inventories.openVisualInventory(player);
					player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
				} else {
					player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
				}

			}

			// Other button
			if (event.getCurrentItem().getType() == Material.BOOK) {

				if (player.hasPermission("hack.all") || player.hasPermission("hack.other") || player.isOp()) {
					inventories.openOtherInventory(player);
					player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
				} else {
					player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
				}

			}
			
			// Disable All button
			if (event.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {

				if (player.hasPermission("hack.all") || player.hasPermission("hack.disableall") || player.isOp()) {
					// setAllFalse writes false to every stored toggle, including ones not listed
					// by hList, but does not save; the save follows it.
					setAllFalse(player.getUniqueId());
					plugin.saveConfig();

					// As the Flight and Speed toggles do when turned off.
					player.setAllowFlight(false);
					player.setWalkSpeed(0.2f);
					player.setFlySpeed(0.1f);

					player.sendMessage(prefixes.plugin() + "All hacks are disabled.");
					player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
				} else {
					player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
				}

			}

		}
		
		
		// Combat inventory
		if (inv.getTitle().equals(ChatColor.DARK_GRAY + "Combat Hacks")) {
			
			// Fire button
			clickHack(event, Material.BLAZE_POWDER, player, "hack.combat.nofire", ".Hacks.Combat.No Fire", items.hack(Material.BLAZE_POWDER, "No Fire", "You cannot take fire damage.", true), items.hack(Material.BLAZE_POWDER, "No Fire", "You cannot take fire damage.", false), 10);
			
			// Knock back button
			clickHack(event, Material.IRON_CHESTPLATE, player, "hack.combat.nokb", ".Hacks.Combat.No Kb", items.hack(Material.IRON_CHESTPLATE, "No Kb", "You cannot take knockback.", true), items.hack(Material.IRON_CHESTPLATE, "No Kb", "You cannot take knockback.", false), 11);
			
		}
		
        
		// Movement inventory
		if (inv.getTitle().equals(ChatColor.DARK_GRAY + "Movement Hacks")) {
			
			// Flight button
			if (event.getCurrentItem().getType() == Material.FEATHER) {
				// Flight is handled inline rather than by clickHack because toggling it must also
				// change whether the player may fly.
				event.setCancelled(true);
	
				if (player.hasPermission("hack.all") || player.hasPermission("hack.movement.flight") || player.isOp()) {
	
					// Check if the hack is currently enabled
					if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Movement.Flight")) {
	
						// Disable flight
						plugin.getConfig().set("Players." + player.getUniqueId() + ".Hacks.Movement.Flight", false);
						plugin.saveConfig();
	
						player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
						player.getOpenInventory().setItem(10, items.hack(Material.FEATHER, "Flight", "Allows you to fly.", false));
	
						// Turning the toggle off removes the ability to fly at once.
						player.setAllowFlight(false);
	
					} else {
	
						// Enable flight
						plugin.getConfig().set("Players." + player.getUniqueId() + ".Hacks.Movement.Flight", true);
						plugin.saveConfig();
	
						player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
						player.getOpenInventory().setItem(10, items.hack(Material.FEATHER, "Flight", "Allows you to fly.", true));
	
						player.setAllowFlight(true);
					}
					
				} else {
					player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
				}
	
			}
	
			// Speed button
			if (event.getCurrentItem().getType() == Material.SUGAR) {
				// Speed is also inline because it changes the player's movement speeds along with
				// the flag.
				event.setCancelled(true);
	
				if (player.hasPermission("hack.all") || player.hasPermission("hack.movement.speed") || player.isOp()) {
	
					// Check if the hack is currently enabled
					if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Movement.Speed")) {
	
						// Disable speed
						plugin.getConfig().set("Players." + player.getUniqueId() + ".Hacks.Movement.Speed", false);
						plugin.saveConfig();
	
						player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
						player.getOpenInventory().setItem(11, items.hack(Material.SUGAR, "Speed", "You walk and fly faster.", false));
	
						player.setWalkSpeed(0.2f);
						player.setFlySpeed(0.1f);
	
					} else {
	
						// Enable speed
						plugin.getConfig().set("Players." + player.getUniqueId() + ".Hacks.Movement.Speed", true);
						plugin.saveConfig();
	
						player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
						player.getOpenInventory().setItem(11, items.hack(Material.SUGAR, "Speed", "You walk and fly faster.", true));
	
						// While on, walk speed goes from the default 0.2 to 0.5 and fly speed from
						// 0.1 to 0.25.
						player.setWalkSpeed(0.5f);
						player.setFlySpeed(0.25f);
					}
					
				} else {
					player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
				}
	
			}
			
		}
        
        
		// Visual inventory
		if (inv.getTitle().equals(ChatColor.DARK_GRAY + "Visual Hacks")) {
			
			// No blindness
			clickHack(event, Material.INK_SACK, player, "hack.visual.noblind", ".Hacks.Visual.No Blind", items.hack(Material.INK_SACK, "No Blind", "You can't be blinded.", true), items.hack(Material.INK_SACK, "No Blind", "You can't be blinded.", false), 10);

			// No Nausea
			clickHack(event, Material.CHORUS_PLANT, player, "hack.visual.nonausea", ".Hacks.Visual.No Nausea", items.hack(Material.CHORUS_PLANT, "No Nausea", "You can't be nausea.", true), items.hack(Material.CHORUS_PLANT, "No Nausea", "You can't be bausea.", false), 11);
			
		}

		
		
		// Other inventory
		if (inv.getTitle().equals(ChatColor.DARK_GRAY + "Other Hacks")) {
			
			// Fast eat
			clickHack(event, Material.APPLE, player, "hack.other.fasteat", ".Hacks.Other.Fast Eat", items.hack(Material.APPLE, "Fast Eat", "You can eat fast.\nDoes not work with items\nthat give you effects.", true), items.hack(Material.APPLE, "Fast Eat", "You can eat fast.\nDoes not work with items\nthat give you effects.", false), 10);

			// No fall
			clickHack(event, Material.IRON_BOOTS, player, "hack.other.nofall", ".Hacks.Other.No Fall", items.hack(Material.IRON_BOOTS, "No Fall", "You cannot take fall damage", true), items.hack(Material.IRON_BOOTS, "No Fall", "You cannot take fall damage", false), 11);
			
		}
		
	}
	
	// Click Hack
    public void clickHack(InventoryClickEvent event, Material material, Player player, String perm, String configPath, ItemStack enabledItem, ItemStack disabledItem, int slot) {
		// Generic toggle for abilities that need no side effect beyond the flag. With configPath
		// ".Hacks.Combat.No Fire" the key read and written is "Players.<uuid>.Hacks.Combat.No
		// Fire".
		if (event.getCurrentItem().getType() == material) {
			// The click is cancelled only for the matching button, so the button cannot be taken
			// out of the menu.
			event.setCancelled(true);

			if (player.hasPermission("hack.all") || player.hasPermission(perm) || player.isOp()) {

				// Check if the hack is currently enabled
				if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + configPath)) {

					// Disable command
					plugin.getConfig().set("Players." + player.getUniqueId() + configPath, false);
					plugin.saveConfig();

					player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
					// The button is replaced by the stack for the new state so the menu reflects
					// it; both stacks are built by the caller before this method runs.
					player.getOpenInventory().setItem(slot, disabledItem);

				} else {

					// Enable command
					plugin.getConfig().set("Players." + player.getUniqueId() + configPath, true);
					plugin.saveConfig();

					player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_OFF, 1, 1);
					player.getOpenInventory().setItem(slot, enabledItem);
				}
				
			} else {
				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
			}

		}
	}
	
	// Handler (when player interacts with a Material)
    @EventHandler
    public void fastEat(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Only the main-hand item is checked, whichever hand the event is for.
        ItemStack item = player.getInventory().getItemInMainHand();
        
        // If the player right clicked either the block or air, counted once: the event fires for each hand
        if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && event.getHand() == EquipmentSlot.HAND) {
        	
        	// Each feed call compares against its own material, so at most one of the calls below
        	// acts; the numbers are the hunger points and saturation added.
        	feed(Material.APPLE, player, item, event, 4, 2.4);
        	feed(Material.BAKED_POTATO, player, item, event, 5, 6.0);
        	feed(Material.BEETROOT, player, item, event, 1, 1.2);
        	// The bowl overload also hands back an empty bowl after eating.
        	feed(Material.BEETROOT_SOUP, Material.BOWL, player, item, event, 6, 7.2);
        	feed(Material.BREAD, player, item, event, 5, 6.0);
        	feed(Material.CAKE, player, item, event, 2, 0.4);
        	feed(Material.CARROT_ITEM, player, item, event, 3, 3.6);
        	feed(Material.COOKED_CHICKEN, player, item, event, 6, 7.2);
        	feed(Material.COOKED_FISH, player, item, event, 5, 6.0);
        	feed(Material.COOKED_MUTTON, player, item, event, 6, 9.6);
        	feed(Material.GRILLED_PORK, player, item, event, 8, 12.8);
        	feed(Material.COOKED_RABBIT, player, item, event, 6, 11);
        	feed(Material.COOKIE, player, item, event, 2, 0.4);
        	feed(Material.GOLDEN_CARROT, player, item, event, 6, 14.4);
        	feed(Material.MELON, player, item, event, 2, 1.2);
        	feed(Material.MUSHROOM_SOUP, Material.BOWL, player, item, event, 6, 4.2);
        	feed(Material.POTATO_ITEM, player, item, event, 1, 0.6);
        	feed(Material.PUMPKIN_PIE, player, item, event, 8, 4.8);
        	feed(Material.RABBIT_STEW, Material.BOWL, player, item, event, 10, 12);
        	feed(Material.RAW_BEEF, player, item, event, 3, 1.8);
        	feed(Material.RAW_CHICKEN, player, item, event, 2, 1.2);
        	feed(Material.RAW_FISH, player, item, event, 2, 0.4);
        	feed(Material.MUTTON, player, item, event, 2, 1.2);
        	feed(Material.PORK, player, item, event, 3, 1.8);
        	feed(Material.RABBIT, player, item, event, 3, 1.8);
        	feed(Material.COOKED_BEEF, player, item, event, 8, 12.8);

        }
    }
    
	// No knock back
	@EventHandler (priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onKnockBack(EntityDamageByEntityEvent event) {
	    
		// Only players are affected; damage to other entities passes through.
		if(event.getEntity() instanceof Player) {
	        Player player = (Player) event.getEntity();
	        
	    	if (player.hasPermission("hack.all") || player.hasPermission("hack.combat.nokb") || player.isOp()) {

		        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Combat.No Kb")) {
		        	// Cancelling removes both the damage and the knockback from the hit.
		        	event.setCancelled(true);
					// The final damage is dealt again without an attacker, so the hit still hurts
					// with no push. This call raises a plain damage event, not one by an entity,
					// so this handler does not fire again.
					player.damage(event.getFinalDamage());
	            }
		        
	    	}
	        
	    }
	    
	}
	
	// No Fall
    @EventHandler
    public void onFallDamage(EntityDamageEvent event) {
        
    	if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            
            // Only fall damage is handled; other causes reach the fire handler or pass through.
            if ((event.getCause() == EntityDamageEvent.DamageCause.FALL)) {
            	
    	    	if (player.hasPermission("hack.all") || player.hasPermission("hack.other.nofall") || player.isOp()) {

    		        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Other.No Fall")) {
    		        	// The whole fall is cancelled, so no fall damage is taken however far the
    		        	// player falls.
    		        	event.setCancelled(true);
    	            }
    		        
    	    	}
            }
            
        }
        
    }
	
    // No Fire
    @EventHandler
    public void onFireDamage(EntityDamageEvent event) {

    	if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            
            // All four fire-related causes are covered, including burning after leaving the fire
            // and standing on a magma block.
            if ((event.getCause() == EntityDamageEvent.DamageCause.FIRE) || (event.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK) || (event.getCause() == EntityDamageEvent.DamageCause.HOT_FLOOR) || (event.getCause() == EntityDamageEvent.DamageCause.LAVA)) {
            	
    	    	if (player.hasPermission("hack.all") || player.hasPermission("hack.combat.nofire") || player.isOp()) {

    		        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Combat.No Fire")) {
    		        	// Clearing the fire ticks stops the burn, so the player stops glowing and
    		        	// no further fire tick damage is raised.
    		        	player.setFireTicks(0);
    		        	event.setCancelled(true);
    		        }
    		        
    	    	}
            }
            
        }
	
    }
    
    // Feed
    public void feed(Material material, Player player, ItemStack item, PlayerInteractEvent event, int points, double saturation) {
    	
        // Instant eating: the item is used up and the hunger is applied at once, with no eating
        // animation.
        if (item.getType() == material) {
        		
		    if (player.isOp() || player.hasPermission("hack.all") || player.hasPermission("hack.other.fasteat")) {
		    	
			    if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Other.Fast Eat")) {

			    	// Cancelled even when the player is full, so a full player with the toggle on
			    	// cannot eat the item at all.
			    	event.setCancelled(true); // Stops the item in hand from being eaten (expended)
			    	
			        if (player.getFoodLevel() < 20) { // If the player is not full
			        	
			        	// Either one item leaves the stack or the last item becomes air.
			        	if (item.getAmount() > 1) {
			        		item.setAmount(item.getAmount() - 1); // Reduce stack size by one
			        	} else {
			        		item.setType(Material.AIR); // Reduce stack size by one (removes item from hand)
			        	}
			        	
			            // The changed stack is written back to the main hand so the inventory
			            // shows the new amount.
			            player.getInventory().setItemInMainHand(item);

			        	player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_BURP, 1, 1);
			        	
			            // Example with points 4: food 16 passes (16 <= 16) and becomes 20 with 2.4
			            // saturation added; food 17 fails and is set straight to 20 without adding
			            // saturation.
			            if (player.getFoodLevel() <= 20 - points) {

			            	player.setFoodLevel(player.getFoodLevel() + points); // Setting your hunger points
			                player.setSaturation((float) (player.getSaturation() + saturation)); // Setting your saturation points
			                
			            } else { // If saturation and hunger won't add up, set the foodlevel to the max.
			            	player.setFoodLevel(20);
			            }
			            
			        }
			        
			    }
			    
		    }
		    
        }
        
    }
    
     // Feed (empty items are returned to inventory)
    public void feed(Material material, Material returnItem, Player player, ItemStack item, PlayerInteractEvent event, int points, double saturation) {
    	
        // Same steps as the other overload, plus an item added to the inventory once the food is
        // eaten.
        if (item.getType() == material) { // If player is holding the food item
        		
		    if (player.isOp() || player.hasPermission("hack.all") || player.hasPermission("hack.other.fasteat")) {
		    	
			    if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Other.Fast Eat")) { 

			    	event.setCancelled(true); // Stops the item in hand from being eaten (expended)
			    	
			        if (player.getFoodLevel() < 20) { // If the player is not full
			        	
			        	if (item.getAmount() > 1) {
			        		item.setAmount(item.getAmount() - 1); // Reduce stack size by one
			        	} else {
			        		item.setType(Material.AIR); // Reduce stack size by one (removes item from hand)
			        	}
			        	
			            player.getInventory().setItemInMainHand(item);

			        	player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_BURP, 1, 1);
			        	
			            // Example for mushroom soup with points 6: food 14 becomes 20 and 4.2
			            // saturation is added; food 15 is set to 20 with no saturation added.
			            if (player.getFoodLevel() <= 20 - points) {
			            	
			        		player.setFoodLevel(player.getFoodLevel() + points); // Setting your hunger points
			            	player.setSaturation((float) (player.getSaturation() + saturation)); // Setting your saturation points

			            	// The return item goes to the inventory, not the hand, because the
			            	// hand now holds the reduced stack or air.
			            	player.getInventory().addItem(new ItemStack(returnItem)); // Give them the empty item
			            	
			            } else { // If saturation and hunger won't add up, set the foodlevel to the max.
			            	player.setFoodLevel(20);
			            	player.getInventory().addItem(new ItemStack(returnItem)); // Give them the empty item
			            }
			            
			        }
			        
			    }
			    
            }
            
        }
        
    }
    
    // Disable blind & confusion
    public void noBlind() {
    	
    	// Runs every 5 ticks after a first delay of 5, about four times a second at 20 ticks per
    	// second, across all online players.
    	Bukkit.getServer().getScheduler().runTaskTimer(plugin, new Runnable() {
            @Override
            public void run() {
            	for (Player player : Bukkit.getOnlinePlayers()) {
            		
                    // The effect is checked first, so permissions and config are only read for
                    // players who have the effect.
                    if (player.hasPotionEffect(PotionEffectType.BLINDNESS)) {
                    	if (player.isOp() || player.hasPermission("hack.all") || player.hasPermission("hack.visual.noblind")) {
                            if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Visual.No Blind")) {
                            	player.removePotionEffect(PotionEffectType.BLINDNESS);
                            }
						}
                    }
                    
                    if (player.hasPotionEffect(PotionEffectType.CONFUSION)) {
                    	if (player.isOp() || player.hasPermission("hack.all") || player.hasPermission("hack.visual.nonausea")) {
                            if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Visual.No Nausea")) {
                            	// Nausea is the effect called CONFUSION here.
                            	player.removePotionEffect(PotionEffectType.CONFUSION);
                            }
						}
                    }
                    
                }
            }
        }, 5, 5);
    	
    }

    // Clean up
    public void setAllFalse(UUID playerUUID) {
        // Unlike the join handler, this walks the keys actually stored for the player rather than
        // the names from hList.
        String strPlayerUUID = playerUUID.toString();

        // getMap turns a missing section into an empty map, so a player with nothing stored
        // changes nothing.
        Map<String, Object> hacksMap = getMap(plugin.getConfig().get("Players." + strPlayerUUID + ".Hacks"));

        for (Map.Entry<String, Object> hacksEntry : hacksMap.entrySet()) {
        	// Each entry is a category such as "Combat"; its children are the toggles in that
        	// category.
        	Map<String, Object> hackMap = getMap(hacksEntry.getValue());
        	
        	for (Map.Entry<String, Object> hackEntry : hackMap.entrySet()) {
        		// True values and anything that is not a Boolean are set to false; values already
        		// false are left as they are.
        		if (!(hackEntry.getValue() instanceof Boolean) || (Boolean) hackEntry.getValue()) {
        			plugin.getConfig().set("Players." + strPlayerUUID + ".Hacks." + hacksEntry.getKey() + "." + hackEntry.getKey(), false);
        		}
        	}
        }
    }

    /**
     * Reads config values stored either as a loaded section or as a raw map. getValues(false)
     * returns only the direct children, which is why setAllFalse calls this at each level.
     */
    public Map<String, Object> getMap(Object anObject) {
        if (anObject instanceof ConfigurationSection) {
            return ((ConfigurationSection) anObject).getValues(false);
        } else if (anObject instanceof Map) {
            // The cast assumes the map has String keys.
            return (Map<String, Object>) anObject;
        }
        // Anything else, including null, yields an empty map so callers can loop over it without a
        // null check.
        return new HashMap<String, Object>();
    }
		
}
