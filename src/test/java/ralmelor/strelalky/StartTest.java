/*
 * Starts one Game, joins two players and checks the loader's startup lines: registered blocks,
 * items, sounds, menus, key mappings, the game rule and the commands.
 */
package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The mod loads through the stand-in loader and players join. */
class StartTest {
	@Test
	void modLoadsAndPlayersJoin() {
		String out = new Game().run("join Alice", "join Bob 4 64 0", "players");
		// Each expected string is matched as a substring, so ids checked together must appear in
		// exactly that order and spacing. A join without coordinates puts the player at 0 64 0, in
		// survival with health 20.
		for (String expected : new String[] { "[loader] mod strelalky loaded", "[loader] blocks: strelalky:c_4", "strelalky:c_4item_2, strelalky:strelalky_logo, strelalky:ckknife",
				"strelalky:planting", "strelalky:roundend", "strelalky:shopct, strelalky:shop_t, strelalky:chandgeteam, strelalky:change_map", "tab strelalky:csuivkl \"Strelalky\"",
				"game rules: buytime", "key.strelalky.shopbutton=B", "key.strelalky.changeteam_button=M", "key.strelalky.looking=F",
				"screens for menus: strelalky:shopct, strelalky:shop_t, strelalky:chandgeteam, strelalky:change_map", "changemap, delct, deletemoney, delt", "startgame, stopgame",
				"teamct, teamt", "[player] Alice at 0 64 0, survival, health 20", "[player] Bob at 4 64 0" })
			assertTrue(out.contains(expected), expected + " in\n" + out);
	}
}
