/*
 * Checks the side label on the team screen after /teamt, /teamct and each button, and checks the
 * alive count after repeated spectator picks, by reading console output and MapVariables.
 */
package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Joining a side by command or from the team screen (key M). */
class TeamsTest {
	/**
	 * Each label is the one the screen shows for a side: T after /teamt or button 0, CT after
	 * /teamct or button 1, and SPECTATOR after button 2.
	 */
	private static final String T = "label: \u0412\u044B \u0442\u0435\u0440\u0440\u043E\u0440\u0438\u0441\u0442.";
	private static final String CT = "label: \u0412\u044B \u0441\u043F\u0435\u0446\u043D\u0430\u0437\u043E\u0432\u0435\u0446.";
	private static final String SPECTATOR = "label: \u0412\u044B \u043D\u0430\u0431\u043B\u044E\u0434\u0430\u0442\u0435\u043B\u044C.";

	@Test
	void teamScreenShowsTheSideAfterEachChoice() {
		Game game = new Game();
		game.run("join Alice", "join Bob 4 64 0", "as Alice", "/teamt");
		String screen = game.run("key M");
		assertTrue(screen.contains("opened ChandgeteamScreen") && screen.contains("label: Choose a side") && screen.contains("3 button: Cancel") && screen.contains(T), screen);
		assertTrue(game.run("click 1").contains(CT));
		assertTrue(game.run("click 2").contains(SPECTATOR));
		assertTrue(game.run("click 0").contains(T));
		// Button 3 closes the screen, and esc does the same further down.
		assertTrue(game.run("click 3").contains("[screen Alice] closed"));
		String bob = game.run("as Bob", "/teamct", "key M", "esc");
		assertTrue(bob.contains(CT) && bob.contains("[screen Bob] closed"), bob);
	}

	@Test
	void spectatorTwiceLeavesTheAliveCountOnce() {
		Game game = new Game();
		game.run("join Bob", "/teamct", "key M", "click 2", "click 2");
		// Picking spectator again while already a spectator must not lower AliveCT a second time.
		assertEquals(-1.0, game.variable("MapVariables", "AliveCT"));
	}
}
