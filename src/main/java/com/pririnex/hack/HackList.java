/*
 * Holds hack names in four category lists. The getters hand out the live lists, so Items reads the
 * same objects that Hack fills and clears.
 */
package com.pririnex.hack;

import java.util.ArrayList;
import java.util.List;

public class HackList {

   	/**
   	 * Lists are unsorted, insertion order is display order, and duplicates are kept.
   	 */
   	List<String> combat = new ArrayList<String>();
   	List<String> movement = new ArrayList<String>();
   	List<String> visual = new ArrayList<String>();
   	List<String> other = new ArrayList<String>();

   	// Getters
   	public List<String> getCombat() {
      return combat;
   	}

   	public List<String> getMovement() {
      return movement;
   	}

   	public List<String> getVisual() {
      return visual;
   	}

   	public List<String> getOther() {
      return other;
   	}


   	// Adding methods

   	public void addCombat(String hack) {
   		combat.add(hack);
   	}

   	public void addMovement(String hack) {
   		movement.add(hack);
   	}

   	public void addVisual(String hack) {
   		visual.add(hack);
   	}

   	public void addOther(String hack) {
   		other.add(hack);
   	}
    
}
