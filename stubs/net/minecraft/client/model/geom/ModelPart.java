// Stand-in (stubs/) for the game's model part: drawing it records it in the client's frame.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

public class ModelPart {
	private final String name;
	public float f_104200_, f_104201_, f_104202_;
	public float f_104203_, f_104204_, f_104205_;

	public ModelPart(String name) {
		this.name = name;
	}

	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Ignores position, rotation and pose, which the game applies before drawing.
		Minecraft.m_91087_().frame.add(name + " drawn (alpha " + Main.num(alpha) + ")");
	}
}
