// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.TreeMap;

public class Inventory extends TreeMap<Integer, ItemStack> {
	/**
	 * Setting null keeps the slot listed as null, while Bukkit empties the slot.
	 */
	public void setItem(int slot, ItemStack item) { put(slot, item); }
	public ItemStack getItem(int slot) { return get(slot); }
}
