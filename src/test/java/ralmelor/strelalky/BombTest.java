/*
 * Plays the C4 through the console. planted() sets up a round on map 1 with Alice as T and Bob as
 * CT and has Alice plant, and each test then advances ticks and reads sounds, chat, blocks and the
 * HUD. The side that ends the round gets 2500 and the other side 1500.
 */
package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The terrorist plants the C4; it is defused or it explodes. Letting go early plants nothing. */
class BombTest {
	private static Game planted() {
		Game game = new Game();
		game.run("join Alice", "join Bob 4 64 0", "as Alice", "/teamt", "as Bob", "/teamct", "/changemap", "click 1", "/startgame", "tick 200");
		// The T spawn on map 1 is -648 72 -1510, as RoundsTest shows, so the bomb lands where
		// Alice stands.
		String plant = game.run("as Alice", "hold strelalky:c_4item_2 6", "use", "block -648 72 -1510");
		for (String expected : new String[] { "[sound] strelalky:planting", "[sound] strelalky:isplanting at -648 72 -1510", "[chat] \u00A7c \u0411\u043E\u043C\u0431\u0430",
				"[block] -648 72 -1510 is strelalky:c_4" })
			assertTrue(plant.contains(expected), expected + " in\n" + plant);
		return game;
	}

	@Test
	void defusedBombWinsTheRoundForTheSpecialForces() {
		Game game = planted();
		// 24 ticks after the break the defuse has finished, yet the planted sound is still
		// playing.
		String defuse = game.run("as Bob", "break -648 72 -1510", "tick 24");
		assertTrue(defuse.contains("[sound] strelalky:defusing") && defuse.contains("[sound] strelalky:defused") && !defuse.contains("stopsound"), defuse);
		// The round end comes one tick later, on the 25th tick after the break.
		String win = game.run("tick 1", "hud");
		for (String expected : new String[] { "[chat to Bob] \u00A72+2500$", "[chat to Alice] \u00A72+1500$", "stopsound @a * strelalky:isplanting", "[hud Bob] 0 : 1" })
			assertTrue(win.contains(expected), expected + " in\n" + win);
		assertTrue(game.run("tick 100").contains("[gamerule] buytime = true"));
		assertFalse(game.run("tick 1000").contains("[explosion]"));
	}

	@Test
	void bombExplodesAfterItsFuse() {
		Game game = planted();
		// There is no explosion in 913 ticks; the 914th tick after the plant sets it off and
		// clears the block.
		assertFalse(game.run("tick 913").contains("[explosion]"));
		String boom = game.run("tick 1", "block -648 72 -1510", "hud");
		for (String expected : new String[] { "[explosion] power 20 at -648 72 -1510", "[chat to Alice] \u00A72+2500$", "[chat to Bob] \u00A72+1500$", "[block] -648 72 -1510 is minecraft:air",
				"stopsound @a * strelalky:defusing", "[hud Alice] 1 : 0" })
			assertTrue(boom.contains(expected), expected + " in\n" + boom);
	}

	@Test
	void lettingGoBeforeTheUseTimePlantsNothing() {
		Game game = new Game();
		// use 20 lets go after 20 ticks, which is too soon: only the planting sound and the idle
		// animation follow, and no block appears.
		String early = game.run("join Ivy", "/teamt", "hold strelalky:c_4item_2 6", "use 20", "tick 2", "block 0 64 0");
		for (String expected : new String[] { "[sound] strelalky:planting", "[animation Ivy] animation.c4items2.idle", "[block] 0 64 0 is minecraft:air" })
			assertTrue(early.contains(expected), expected + " in\n" + early);
		assertFalse(early.contains("[chat]") || early.contains("[sound] strelalky:isplanting"), early);
		// A full use plants at Ivy's spot even though no game was started.
		assertTrue(game.run("use", "block 0 64 0").contains("[block] 0 64 0 is strelalky:c_4"));
	}
}
