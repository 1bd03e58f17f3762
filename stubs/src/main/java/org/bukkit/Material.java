// Bukkit stand-in.
package org.bukkit;

public enum Material {
	STONE, CHEST, THIN_GLASS;

	/**
	 * Any other id gives null in this stub, unlike Bukkit, which maps every legacy id.
	 */
	public static Material getMaterial(int id) { return id == 1 ? STONE : id == 54 ? CHEST : id == 102 ? THIN_GLASS : null; }
}
