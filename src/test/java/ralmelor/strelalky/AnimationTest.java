/*
 * Holds each item through the console, presses F or attacks, and after two ticks matches the
 * printed animation and render lines.
 */
package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Key F and the knives' attacks play the GeckoLib items' animations. */
class AnimationTest {
	@Test
	void heldItemsPlayTheirAnimations() {
		Game game = new Game();
		// With nothing held, key F prints no animation line.
		assertFalse(game.run("join Alice", "join Bob 4 64 0", "as Alice", "key F", "tick 2").contains("[animation"));
		assertTrue(game.run("hold strelalky:ckknife", "key F", "tick 2").contains("[animation Alice] animation.ctknife.looking"));
		assertTrue(game.run("hit Bob", "tick 2").contains("[animation Alice] animation.ctknife.attac1"));
		String use = game.run("use", "tick 2");
		// Using the knife both swings the main hand and plays the second attack.
		assertTrue(use.contains("[swing] Alice swings main_hand") && use.contains("[animation Alice] animation.ctknife.attac2"), use);
		String syringe = game.run("hold strelalky:syringe 1", "key F", "tick 2");
		// The syringe hides both model arms and draws the player's right arm and left sleeve
		// instead.
		for (String expected : new String[] { "[animation Alice] animation.syringe.looking", "RightArm hidden", "LeftArm hidden", "right_arm drawn (alpha 1)", "left_sleeve drawn" })
			assertTrue(syringe.contains(expected), expected + " in\n" + syringe);
		assertTrue(game.run("hold strelalky:c_4item_2 6", "key F", "tick 2").contains("[animation Alice] animation.c4items2.looking"));
	}
}
