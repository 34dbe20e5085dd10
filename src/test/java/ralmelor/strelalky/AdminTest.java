/*
 * Drives admin commands through a fresh Game console per test, feeding it lines and asserting on
 * the printed text and on WorldVariables fields read back from the server.
 */
package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The admin's commands and the map choice. */
class AdminTest {
	@Test
	void startgameNeedsAMapThenStartsOnTheChosenOne() {
		Game game = new Game();
		// Without a chosen map, /startgame only prints the error chat line.
		String noMap = game.run("join Alice", "/teamt", "/startgame", "tick 20");
		assertTrue(noMap.contains("[chat] \u00A7c \u041E\u0448\u0438\u0431\u043A\u0430. \u041D\u0435 \u0432\u044B\u0431\u0440\u0430\u043D\u0430 \u043A\u0430\u0440\u0442\u0430."), noMap);
		String map = game.run("/changemap");
		// Counts the image buttons: a text with 8 occurrences splits into 9 pieces, so subtracting
		// one gives 8.
		assertEquals(8, map.split("image button: strelalky:textures/screens/atlas/imagebutton_").length - 1, map);
		assertTrue(map.contains("label: Nuke") && map.contains("label: Choose a map"), map);
		String round = game.run("click 7", "/startgame", "tick 20", "players", "hud");
		assertTrue(round.contains("[player] Alice at -943 65 -1042") && round.contains("[hud Alice] $800"), round);
	}

	@Test
	void scoresAreLoweredAndABadNumberIsRefused() {
		Game game = new Game();
		// /delt two fails DoubleArgumentType parsing and changes nothing, while the words after
		// the number do not stop /delct, so the HUD shows -2 : -1.
		String out = game.run("join Alice", "/delt 2", "/delct 1 spare words", "/delt two", "hud");
		assertTrue(out.contains("[error to Alice] Invalid double 'two'") && out.contains("[hud Alice] -2 : -1"), out);
		assertEquals(-2.0, game.variable("WorldVariables", "t"));
	}

	@Test
	void deletemoneyAndStopgame() {
		Game game = new Game();
		// The starting $800 less 300 leaves $500.
		assertTrue(game.run("join Alice", "/startgame", "/deletemoney 300", "hud").contains("[hud Alice] $500"));
		assertEquals(true, game.variable("WorldVariables", "isGameStarted"));
		game.run("/stopgame");
		assertFalse((Boolean) game.variable("WorldVariables", "isGameStarted"));
	}
}
