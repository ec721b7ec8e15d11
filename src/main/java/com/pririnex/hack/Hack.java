/*
 * Sets up the plugin: it builds the shared helpers, fills the hack catalogue, wires the /hack
 * command and the event listener, then greets online operators. Every helper gets the same
 * HackList and Prefixes instances, so the category icons built by Items list whatever listAdd put
 * there. The order in onEnable matters, because the helpers must exist before the list is filled
 * and before the command executor and the listener receive them.
 */
package com.pririnex.hack;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Hack extends JavaPlugin {

  	/**
  	 * These shared helpers are all null until registerClasses runs in onEnable.
  	 */
  	public HackList hList = null;
  	public Prefixes prefixes = null;
  	public Events events = null;
  	public Items items = null;
  	public Inventories invs = null;
  	public Cmd cmd = null;

    
    public void onEnable() {
        registerClasses();   
        listAdd();
        registerCommands();
        // The listener is built here, after registerClasses, so it receives the helper instances
        // created there.
        Bukkit.getPluginManager().registerEvents(new Events(this, invs, hList, items, prefixes), this); 
        enableText();
        runnables();
    }
    
    public void onDisable() {
        listClear();
    }

    public void registerClasses() {
        hList = new HackList();
		events = new Events(this, invs, hList, items, prefixes);
		prefixes = new Prefixes();
		items = new Items(prefixes, hList);
		invs = new Inventories(this, items);
		cmd = new Cmd(prefixes, invs);
    }

    public void registerCommands() {
        // The executor gets its own Cmd, built from the same prefixes and menus.
        getCommand("hack").setExecutor(new Cmd(prefixes, invs));
    }
    
    public void loadConfig() {
        getConfig().options().copyDefaults();
        saveConfig();
    }

    /**
     * These names only feed the lore of the category icons. Each call appends, so calling this
     * twice would list every hack twice.
     */
    public void listAdd() {
        hList.addOther("Fast Eat");
        
        hList.addMovement("Flight");
        hList.addMovement("Speed");
        
        hList.addOther("No Fall");

        hList.addCombat("No Fire");
        hList.addCombat("No Kb");

        hList.addVisual("No Blind");
        hList.addVisual("No Nausea");
    }

    /**
     * Empties the four category lists through the getters, which return the live lists rather than
     * copies.
     */
    public void listClear() {
        hList.getCombat().clear();
        hList.getMovement().clear();
        hList.getVisual().clear();
        hList.getOther().clear();
    }

    public void enableText() {
    	// Only operators online at enable time get the banner, and blank lines frame it.
    	for (Player operator : Bukkit.getOnlinePlayers()) {
        	if (operator.isOp()) {
            	operator.sendMessage(prefixes.blank());
            	operator.sendMessage(ChatColor.WHITE + "Thank you for using " + ChatColor.GREEN + ChatColor.BOLD.toString() + "Hack" + ChatColor.WHITE + ".");
            	operator.sendMessage(ChatColor.WHITE + "Made by " + ChatColor.GREEN + ChatColor.BOLD.toString() + "Devon" + ChatColor.WHITE + ".");
            	operator.sendMessage(prefixes.blank());
        	}
        }
    }

    public void runnables() {
    	events.noBlind();
    }
    
}
