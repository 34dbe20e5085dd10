// Stand-in (stubs/) for Minecraft's food data.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;

	public void m_38705_(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
