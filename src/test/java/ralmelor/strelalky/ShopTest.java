/*
 * Opens each side's shop with key B during a round on map 1 and clicks its buttons by index,
 * checking the items given, the refusals and the HUD balance. The second test also calls the
 * button handlers directly with Bob's position.
 */
package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Key B opens the side's shop during buy time, and purchases take the price. */
class ShopTest {
	/**
	 * The refusal chat line sent when a player's money is below the price.
	 */
	private static final String NOT_ENOUGH = "\u00A7c \u041D\u0435\u0434\u043E\u0441\u0442\u0430\u0442\u043E\u0447\u043D\u043E \u0434\u0435\u043D\u0435\u0433!";

	private static Game roundOnDust2() {
		Game game = new Game();
		game.run("join Dave", "/teamt", "join Alice", "join Bob 4 64 0", "as Alice", "/teamt", "as Bob", "/teamct", "/changemap", "click 1", "/startgame", "tick 20");
		return game;
	}

	@Test
	void eachSideBuysFromItsOwnShopDuringBuyTime() {
		Game game = roundOnDust2();
		String t = game.run("as Alice", "key B");
		// Rules out any label still shown as a raw gui. key.
		assertTrue(t.contains("opened ShopTScreen") && t.contains("14 image button: strelalky:textures/screens/atlas/imagebutton_m249.png") && !t.contains("label: gui."), t);
		assertTrue(game.run("click 5").contains("[chat to Alice] " + NOT_ENOUGH));
		String deagle = game.run("click 1", "hud");
		// The first button costs 700, so $800 drops to $100.
		assertTrue(deagle.contains("item replace entity @s hotbar.1 with tacz:modern_kinetic_gun") && deagle.contains("GunId:\"tacz:deagle\"} -> Alice") && deagle.contains("[hud Alice] $100"), deagle);
		String ct = game.run("as Bob", "key B", "click 13", "click 6");
		assertTrue(ct.contains("opened ShopctScreen") && ct.contains("15 image button: strelalky:textures/screens/atlas/imagebutton_m249.png") && !ct.contains("label: gui."), ct);
		assertTrue(ct.contains("hotbar.6 with strelalky:defuse{CanDestroy:[\"strelalky:c_4\"]}") && ct.contains("[chat to Bob] " + NOT_ENOUGH), ct);
		// A negative -5000 adds money: Bob's 800, less the first purchase, plus 5000, less button
		// 6, leaves $900.
		assertTrue(game.run("/deletemoney -5000", "click 6", "hud").contains("[hud Bob] $900"));
		// 200 more ticks end buy time, after which key B opens nothing.
		assertFalse(game.run("tick 200", "key B").contains("opened"));
	}

	@Test
	void aPriceIsPaidToTheLastCoinAndNothingIsSoldWithoutTheShopOpen() {
		Game game = roundOnDust2();
		// With exactly $700 the purchase goes through and leaves $0.
		assertTrue(game.run("as Alice", "/deletemoney 100", "key B", "click 1", "hud").contains("[hud Alice] $0"));
		assertTrue(game.run("click 1", "hud").contains(NOT_ENOUGH));
		game.run("as Bob", "/deletemoney -5000");
		// With no shop screen open, the CT handler sells nothing, even though Bob has money.
		game.callStatic("ralmelor.strelalky.network.ShopctButtonMessage", "handleButtonAction", game.player("Bob"), 6, 4, 64, 0);
		game.run("key B");
		// With the CT shop open, the T shop's handler still sells nothing to Bob, so his 800 +
		// 5000 stays at $5800.
		game.callStatic("ralmelor.strelalky.network.ShopTButtonMessage", "handleButtonAction", game.player("Bob"), 6, 4, 64, 0);
		assertTrue(game.run("hud").contains("[hud Bob] $5800"));
	}
}
