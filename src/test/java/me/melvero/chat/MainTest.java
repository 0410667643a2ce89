/*
 * Exercises Main's chat mute, chat clearing and bukkit-command blocking by calling its handlers
 * directly with Mockito mocks. JUnit builds a fresh Main for each test. The admin mock grants
 * every permission and is named Steve, while the user mock's permission checks return false by
 * default.
 */
package me.melvero.chat;

import static org.mockito.Mockito.*;

import java.io.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.*;

public class MainTest {
	Main plugin = new Main();
	Player admin = mock(Player.class), user = mock(Player.class);

	@Before
	public void permitAdmin() {
		when(admin.hasPermission(any())).thenReturn(true);
		when(admin.getName()).thenReturn("Steve");
	}

	void command(Player sender, String label) {
		// The stubbed Command has a single method, so a lambda returning the label stands in for
		// it.
		plugin.onCommand(sender, () -> label, label, new String[0]);
	}

	AsyncPlayerChatEvent chat(Player p) {
		AsyncPlayerChatEvent e = mock(AsyncPlayerChatEvent.class);
		when(e.getPlayer()).thenReturn(p);
		plugin.onChat(e);
		return e;
	}

	@Test
	public void muteAndUnmute() {
		plugin.onEnable();
		command(admin, "cmute");
		verify(chat(user)).setCancelled(true);
		verify(chat(admin), never()).setCancelled(true);
		command(admin, "cunmute");
		verify(chat(user), never()).setCancelled(true);
	}

	@Test
	public void clearChat() {
		command(user, "clearchat");
		verify(user).sendMessage("§cYou don't have access to this command.");
		PrintStream console = System.out, out = mock(PrintStream.class);
		// Stub broadcasts print to System.out, so swapping the stream captures them; the console
		// stream is restored before verifying.
		System.setOut(out);
		command(admin, "clearchat");
		System.setOut(console);
		verify(out, times(200)).println(" ");
		verify(out).println("§b§7>> Chat has been cleared by§b Steve§7!");
	}

	@Test
	public void blocksBukkit() {
		PlayerCommandPreprocessEvent e = mock(PlayerCommandPreprocessEvent.class);
		when(e.getPlayer()).thenReturn(user);
		// Uppercase input expects the block to ignore case.
		when(e.getMessage()).thenReturn("/BUKKIT");
		plugin.BukkitCMD(e);
		verify(e).setCancelled(true);
		verify(user).sendMessage("§cSorry, that command is blocked!");
	}
}
