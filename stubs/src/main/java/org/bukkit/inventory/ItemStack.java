// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this.type = type; }
	public boolean hasItemMeta() { return meta.hasDisplayName(); }
	/**
	 * Returns the live meta rather than a copy as Bukkit does.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return type + " " + meta.getDisplayName(); }
}
