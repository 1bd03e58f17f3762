/*
 * Runs the stub Server end to end for each scenario. run turns a comma-separated script into stdin
 * lines, captures stdout and returns everything printed. Each test instance gets its own folder
 * under target, so files written by one run call are seen by later calls in the same test but not
 * by other tests.
 */
package me.zendevia.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	/**
	 * nanoTime keeps folders of separate test instances apart, so no test inherits another's
	 * Admin.yml.
	 */
	String folder = "target/" + System.nanoTime();

	String run(String lines) {
		System.setIn(new ByteArrayInputStream(lines.replace(", ", "\n").getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(out, true, "UTF-8"));
			Server.main(new String[] {folder});
			return out.toString("UTF-8");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void adminEntersAndLeavesOnlyWithAdminUse() {
		// A lacks admin.use and is refused; S gets CREATIVE and the item in slot 0. A stops seeing
		// S, while M, holding admin.see, still does; a second toggle restores everyone.
		assertEquals("[A] §cYou do not have this permission!\n[S] §aYou entered on the admin mode!\nS CREATIVE {0=THIN_GLASS §cOpen Inv!}\n"
				+ "A SURVIVAL {} can't see [S]\nM SURVIVAL {}\n[S] §cYou left the admin mode!\nS SURVIVAL {}\nA SURVIVAL {}\nM SURVIVAL {}\n",
				run("join S admin.use, join A, join M admin.see, cmd A admin, cmd S admin, list, cmd S admin, list"));
	}

	@Test
	public void adminOpensInventoryOnlyInAdminMode() {
		// The last click comes after reload and still opens A's inventory, so admin mode outlasts
		// a reload.
		assertTrue(run("join S admin.use, join A, cmd S admin, click S A, reload, click S A").endsWith("S opens an inventory: {}\n[S] §6You opened A inventory\n"));
	}

	@Test
	public void adminYmlKeepsEdits() throws Exception {
		run("");
		Path yml = Paths.get(folder, "Admin/Admin.yml");
		// Edits the message text and deletes the slot key, so the plugin must read the edit back
		// and re-add the missing key.
		String text = new String(Files.readAllBytes(yml), "UTF-8").replace("aYou entered on the", "bHi").replace("OpenInvItemSlot: 0\n", "");
		assertTrue(text.contains("# Admin Itens\nOpenInvItem: 102\n"));
		Files.write(yml, text.getBytes("UTF-8"));
		assertTrue(run("join S admin.use, cmd S admin, list").startsWith("[S] §bHi admin mode!\nS CREATIVE {0=THIN"));
		// The saved file must equal the edited text with only the removed key appended at the end,
		// so comments and order survive the save.
		assertEquals(text + "OpenInvItemSlot: 0\n", new String(Files.readAllBytes(yml), "UTF-8"));
	}

	@Test
	public void joinHidesAdminsButFromAdminSee() {
		assertTrue(run("join S admin.use, cmd S admin, join A, join M admin.see, list").endsWith("A SURVIVAL {} can't see [S]\nM SURVIVAL {}\n"));
	}

	@Test
	public void quitTakesOnlyTheQuitterOutOfAdminMode() {
		// S rejoins in SURVIVAL after quitting, while A quitting later leaves S in CREATIVE.
		assertTrue(run("join A, join S admin.use, cmd S admin, quit S, join S admin.use, list, cmd S admin, quit A, join A, quit A, list")
				.endsWith("A SURVIVAL {}\nS SURVIVAL {}\n[S] §aYou entered on the admin mode!\nS CREATIVE {0=THIN_GLASS §cOpen Inv!}\n"));
	}

	@Test
	public void reloadShowsAdmins() {
		assertTrue(run("join S admin.use, join A, cmd S admin, reload, list").endsWith("A SURVIVAL {}\n"));
	}
}
