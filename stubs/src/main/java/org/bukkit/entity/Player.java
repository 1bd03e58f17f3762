// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	final String name;
	final List<String> permissions;
	final Inventory inventory = new Inventory();
	final Set<String> hidden = new TreeSet<>();
	GameMode gameMode = GameMode.SURVIVAL;
	public int heldSlot;

	public Player(String name, List<String> permissions) { this.name = name; this.permissions = permissions; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
	public String getName() { return name; }
	/**
	 * Only permissions named on the join line count; there are no ops or plugin.yml defaults as in
	 * Bukkit.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItem(heldSlot); }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void hidePlayer(Player player) { if(player != this) hidden.add(player.name); }
	public void showPlayer(Player player) { hidden.remove(player.name); }
	public void openInventory(Inventory inventory) { System.out.println(name + " opens an inventory: " + inventory); }
	public String toString() { return name + " " + gameMode + " " + inventory + (hidden.isEmpty() ? "" : " can't see " + hidden); }
}
