/*
 * Holds two GeckoLib rendering helpers. One draws a vanilla ModelPart at a bone's place with the
 * bone's rotation. The other is a controller callback that plays, exactly once, the animation name
 * kept in an item stack's geckoAnim tag, then clears the tag. Procedures set the tag and the
 * controller consumes it on its next pass.
 */
package ralmelor.strelalky.utils;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class AnimUtils {
	/**
	 * Draws a vanilla model part where the pose stack stands (at the bone), turned as the bone is
	 * turned, with the given alpha.
	 */
	public static void renderPartOverBone(ModelPart model, GeoBone bone, PoseStack stack, VertexConsumer buffer, int packedLightIn, int packedOverlayIn, float alpha) {
		// The part's own offsets are zeroed so the pose stack alone places it. A leftover offset
		// would shift the part away from the bone.
		model.f_104200_ = 0;
		model.f_104201_ = 0;
		model.f_104202_ = 0;
		// X and Y rotations are negated and Z is copied unchanged; changing a sign here mirrors
		// the part around that axis.
		model.f_104203_ = -bone.getRotX();
		model.f_104204_ = -bone.getRotY();
		model.f_104205_ = bone.getRotZ();
		// The colour multipliers 1, 1, 1 keep the texture's colours, so only alpha changes how it
		// looks.
		model.m_104306_(stack, buffer, packedLightIn, packedOverlayIn, 1, 1, 1, alpha);
	}

	/**
	 * The items' controller: plays once the animation the procedures wrote to the stack's
	 * "geckoAnim" tag, then clears the tag.
	 */
	public static <T extends GeoAnimatable> PlayState playTaggedAnimation(AnimationState<T> state) {
		ItemStack stack = state.getData(DataTickets.ITEMSTACK);
		// With no stack the name is "", which fails the check below and leaves the controller
		// alone.
		String animation = stack == null ? "" : stack.m_41784_().m_128461_("geckoAnim");
		// Both "" and the literal "empty" mean no request.
		if (!animation.isEmpty() && !animation.equals("empty")) {
			// The reset comes first so that a name equal to the running animation still restarts
			// from its beginning.
			state.getController().forceAnimationReset();
			state.getController().setAnimation(RawAnimation.begin().thenPlay(animation));
			// Clearing the tag makes the request one-shot. Without it, every controller pass would
			// reset and restart the same animation. For example, "reload" plays once and the tag
			// becomes "".
			stack.m_41784_().m_128359_("geckoAnim", "");
		}
		// CONTINUE is returned in every case, so the controller keeps running whatever animation
		// it last set.
		return PlayState.CONTINUE;
	}
}
