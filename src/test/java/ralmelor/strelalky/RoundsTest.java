/*
 * Plays whole rounds through the console. game() runs the joins, picks map 1 and starts the game,
 * and each test then advances ticks and matches chat, commands, player positions and HUD lines.
 */
package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Rounds, kills, round ends, rewards and the HUD. */
class RoundsTest {
	/**
	 * The chat line expected once the T side has killed every CT.
	 */
	private static final String T_WIN = "[chat] \u0422\u0435\u0440\u0440\u043E\u0440\u0438\u0441\u0442\u044B \u043F\u043E\u0431\u0435\u0434\u0438\u043B\u0438!";

	private static Game game(String... joins) {
		Game game = new Game();
		// As the expectations show, each team command applies to the player joined just before it.
		game.run(joins);
		game.run("/changemap", "click 1", "/startgame");
		return game;
	}

	@Test
	void aRoundEquipsEveryonePaysKillsAndEndsWhenASideIsDown() {
		Game game = game("join Alice", "/teamt", "join Bob 4 64 0", "/teamct", "join Carol", "/teamct");
		String start = game.run("tick 20", "players");
		// The kit commands run at each player's own position, Bob's being 4 64 0; CT players are
		// then placed at -738 66 -1535.
		for (String expected : new String[] { "[command at 0 64 0] item replace entity @s hotbar.6 with strelalky:c_4item_2  -> Alice", "[command at 4 64 0] item replace entity @s hotbar.2 with strelalky:ckknife -> Bob",
				"[command at 0 64 0] item replace entity @s hotbar.6 with strelalky:defusesus{CanDestroy:[\"strelalky:c_4\"]} -> Carol", "[player] Alice at -648 72 -1510", "[player] Bob at -738 66 -1535", "[player] Carol at -738 66 -1535" })
			assertTrue(start.contains(expected), expected + " in\n" + start);
		assertTrue(game.run("tick 130").contains("[chat] \u0420\u0430\u0443\u043D\u0434 \u043D\u0430\u0447\u0430\u043B\u0441\u044F!"));
		String first = game.run("as Alice", "kill Bob", "tick 20", "players");
		// A kill pays $300 and turns the victim into a spectator; with Carol still alive the round
		// goes on.
		assertTrue(first.contains("[chat to Alice] \u00A72+300$") && first.contains("[player] Bob at -648 72 -1510, spectator") && !first.contains(T_WIN), first);
		String end = game.run("kill Carol", "tick 20", "hud");
		// Alice's $3900 is the 800 she starts with, 300 for each of two kills and 2500 for the
		// win.
		for (String expected : new String[] { T_WIN, "[sound] strelalky:terroristwin", "[chat to Alice] \u00A72+2500$", "[chat to Bob] \u00A72+1500$", "[chat to Carol] \u00A72+1500$", "[hud Alice] $3900",
				"[hud Alice] 1 : 0", "[hud Alice] 0:0", "[hud Alice] Round won!", "[hud Alice] Best player: Alice" })
			assertTrue(end.contains(expected), expected + " in\n" + end);
		// Buy time comes back on exactly the 100th tick from here, not before.
		assertFalse(game.run("kill Alice nobody", "tick 99").contains("[gamerule] buytime = true"));
		assertTrue(game.run("tick 1").contains("[gamerule] buytime = true"));
	}

	@Test
	void specialForcesWinWhenTheLastTerroristFalls() {
		Game game = game("join Alice", "/teamt", "join Bob 4 64 0", "/teamct");
		String end = game.run("tick 20", "as Bob", "kill Alice", "tick 20", "hud");
		// Bob's $3600 is 800 plus 300 for the kill plus 2500 for the win.
		for (String expected : new String[] { "[sound] strelalky:ctwin", "[chat to Alice] \u00A72+1500$", "[chat to Bob] \u00A72+2500$", "[hud Bob] $3600", "[hud Bob] 0 : 1", "Best player: Bob" })
			assertTrue(end.contains(expected), expected + " in\n" + end);
		assertEquals(1.0, game.variable("WorldVariables", "ct"));
	}

	@Test
	void aTieForBestPlayerGoesToTheLastWinnerListed() {
		Game game = game("join Alice", "/teamt", "join Dave", "/teamt", "join Bob 4 64 0", "/teamct", "join Carol", "/teamct");
		game.run("tick 20", "as Alice", "kill Bob", "as Dave", "kill Carol");
		// Alice and Dave each have one kill, and the tie goes to Dave.
		assertTrue(game.run("tick 20", "hud").contains("[hud Dave] Best player: Dave"));
	}
}
