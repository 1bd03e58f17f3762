/*
 * Loads Admin.yml through the shared config manager, fills in default values for any missing keys,
 * and exposes typed getters over it. The string getters turn each '&' into '§', so "&aYou
 * entered..." comes back as "§aYou entered..." with Bukkit color codes. LoadAdmin must run before
 * any getter, because the static field stays null until then.
 */
package me.zendevia.config;

import me.zendevia.main.Main;

public class Admin {

	public static MyConfig Admin;
	
	public static void LoadAdmin() {
		Admin = Main.manager.getNewConfig("Admin.yml");
		CreateAdmin();
	}
	
	/**
	 * Each default is written only when its key is absent, so values an admin has edited in the
	 * file survive every load.
	 */
	public static void CreateAdmin() {
		if(!Admin.contains("AdminOn"))
			Admin.set("AdminOn", "&aYou entered on the admin mode!", "When activating the admin / Ao ativar o admin");
		if(!Admin.contains("AdminOff"))
			Admin.set("AdminOff", "&cYou left the admin mode!", "When deactivate the admin / Ao desativar o admin");
		if(!Admin.contains("AdminNoPerm"))
			Admin.set("AdminNoPerm", "&cYou do not have this permission!", "Without permission / Sem permissão");
		if(!Admin.contains("OpenInvItem"))
			Admin.set("OpenInvItem", 102, "Admin Itens");
		if(!Admin.contains("OpenInvItemSlot"))
			Admin.set("OpenInvItemSlot", 0);
		if(!Admin.contains("OpenInvItemName"))
			Admin.set("OpenInvItemName", "&cOpen Inv!");
		if(!Admin.contains("OpenPlayerInvMsg"))
			Admin.set("OpenPlayerInvMsg", "&6You opened %player% inventory", "%player% its the player name / %player% é o nome do player");
		
		// Saving after the checks puts newly added defaults on disk.
		Admin.saveConfig();
	}
	
	public static String getAdminOn() {
		String text = Admin.getString("AdminOn");
		text = text.replaceAll("&", "§");
		return text;
	}
	public static String getAdminOff() {
		String text = Admin.getString("AdminOff");
		text = text.replaceAll("&", "§");
		return text;
	}
	public static String getAdminNoPerm() {
		String text = Admin.getString("AdminNoPerm");
		text = text.replaceAll("&", "§");
		return text;
	}
	/**
	 * The item is kept as a numeric id and passed to Material.getMaterial(int) by the command
	 * handler.
	 */
	public static int getOpenInvItem() {
		return Admin.getInt("OpenInvItem");
	}
	public static int getOpenInvItemSlot() {
		return Admin.getInt("OpenInvItemSlot");
	}
	public static String getOpenInvItemName() {
		String text = Admin.getString("OpenInvItemName");
		text = text.replaceAll("&", "§");
		return text;
	}
	public static String getOpenPlayerInvMsg() {
		String text = Admin.getString("OpenPlayerInvMsg");
		text = text.replaceAll("&", "§");
		return text;
	}


}
