/*
 * Runs an admin mode that the /admin command toggles per player. The admin list of UUID strings is
 * the state shared by the command, join, quit and interact handlers. Entering clears the
 * inventory, puts the configured named item in the configured slot, sets creative mode and hides
 * the player from anyone without admin.see. Leaving reverses the visibility and game mode. While
 * in admin mode, right-clicking another player with an item whose display name contains the
 * configured name opens that player's inventory.
 */
package me.zendevia.main;

import java.util.ArrayList;

import me.zendevia.config.Admin;
import me.zendevia.config.MyConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
public static MyConfigManager manager;
	
	public void onEnable() {
		// The manager must exist before LoadAdmin, since LoadAdmin reads Main.manager.
		manager = new MyConfigManager(this);
		Admin.LoadAdmin();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		// Every online player is made visible to all others and set to survival, not only those in
		// the admin list.
		for(Player pl : Bukkit.getOnlinePlayers()) {
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.showPlayer(pl);
			}
			admin.remove(pl.getUniqueId().toString());
			pl.setGameMode(GameMode.SURVIVAL);
		}
	}
	
	// UUIDs of the players currently in admin mode
	public ArrayList<String> admin = new ArrayList<String>();
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and other non-player senders get false.
		if(!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		if (command.getName().equalsIgnoreCase("admin")) {
			if(p.hasPermission("admin.use")) {
				if(admin.contains(p.getUniqueId().toString())) {
					p.sendMessage(Admin.getAdminOff());
					admin.remove(p.getUniqueId().toString());
					p.getInventory().clear();
					p.setGameMode(GameMode.SURVIVAL);
					for(Player pl : Bukkit.getOnlinePlayers()) {
						pl.showPlayer(p);
					}
					return true;
				}else {
					// A key with no matching material fails here. The default id 102 is read
					// through the same getter.
					ItemStack item = new ItemStack(Material.getMaterial(Admin.getOpenInvItem()));
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(Admin.getOpenInvItemName());
					item.setItemMeta(meta);
					admin.add(p.getUniqueId().toString());
					p.sendMessage(Admin.getAdminOn());
					p.getInventory().clear();
					p.getInventory().setItem(Admin.getOpenInvItemSlot(), item);
					p.setGameMode(GameMode.CREATIVE);
					// hidden from everyone except players with admin.see
					for(Player pl : Bukkit.getOnlinePlayers()) {
						pl.hidePlayer(p);
						if(pl.hasPermission("admin.see")) {
							pl.showPlayer(p);
						}
					}
					return true;
				}
			}else {
				p.sendMessage(Admin.getAdminNoPerm());
			}
		}
		// This is also reached on missing permission, after the message has been sent.
		return false;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Hiding at toggle time covers only players online then, so a joining player without
		// admin.see has current admins hidden here.
		for(Player pl : Bukkit.getOnlinePlayers()) {
			if(admin.contains(pl.getUniqueId().toString()) && !p.hasPermission("admin.see")) {
				p.hidePlayer(pl);
			}
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// A quitting admin is taken off the list, so rejoining starts outside admin mode.
		if(admin.contains(p.getUniqueId().toString())) {
			admin.remove(p.getUniqueId().toString());
			p.setGameMode(GameMode.SURVIVAL);
			for(Player pl : Bukkit.getOnlinePlayers()) {
				pl.showPlayer(p);
			}
		}
	}
	
	@EventHandler
	public void OpenInv(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		if(e.getRightClicked() instanceof Player) {
			Player target = (Player) e.getRightClicked();
			// The message is built before the checks and is sent only when the inventory actually
			// opens.
			String message = Admin.getOpenPlayerInvMsg();
			message = message.replace("%player%", target.getName());
			ItemStack hand = p.getItemInHand();
			// Items without a display name cannot be the admin item, so they leave early.
			if(hand == null || !hand.hasItemMeta() || !hand.getItemMeta().hasDisplayName()) {
				return;
			}
			if(!admin.contains(p.getUniqueId().toString())) {
				return;
			}
			// The match uses contains, so any name that includes the configured, color-converted
			// text also works.
			if(hand.getItemMeta().getDisplayName().contains(Admin.getOpenInvItemName())) {
				p.openInventory(target.getInventory());
				p.sendMessage(message);
			}
		}
	}
	
}
