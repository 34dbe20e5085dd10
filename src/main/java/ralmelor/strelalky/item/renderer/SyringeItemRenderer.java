/*
 * Draws the syringe with GeckoLib and draws parts of the local player's model, with the player's
 * own skin, over the RightArm and LeftArm bones. m_108829_ stores the display context, and
 * actuallyRender stores the buffer source, render type and animatable. GeckoLib then walks the
 * bones through renderRecursively, which reads those fields. The bone walk therefore relies on the
 * two earlier calls on the same renderer instance, and that state is overwritten on every render.
 */
package ralmelor.strelalky.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import ralmelor.strelalky.item.SyringeItem;
import ralmelor.strelalky.item.model.SyringeItemModel;
import ralmelor.strelalky.utils.AnimUtils;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.RenderUtils;

public class SyringeItemRenderer extends GeoItemRenderer<SyringeItem> {
	/**
	 * One sixteenth, used as an offset unit. The right arm shifts by -0.0625 on x and by 0.125 (2
	 * × 0.0625) on y, and the left arm by +0.0625 and 0.125.
	 */
	private static final float SCALE_RECIPROCAL = 0.0625F;

	public SyringeItemRenderer() {
		super(new SyringeItemModel());
	}

	@Override
	public RenderType getRenderType(SyringeItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Ignores the texture argument and takes the location from getTextureLocation. This is the
		// same render type that is requested again after the arms are drawn.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	protected boolean renderArms = false;
	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;
	public ItemDisplayContext transformType;
	protected SyringeItem animatable;
	private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int packedOverlay) {
		this.transformType = transformType;
		if (this.animatable != null)
			this.animatable.getTransformType(transformType);

		super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlay);
	}

	@Override
	public void actuallyRender(PoseStack matrixStackIn, SyringeItem animatable, BakedGeoModel model, RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks, int packedLightIn, int packedOverlayIn, float red, float green,
							   float blue, float alpha) {
		// These fields carry the buffer source and animatable into renderRecursively, whose arm
		// branch requests its own skin buffers.
		this.currentBuffer = renderTypeBuffer;
		this.renderType = type;
		this.animatable = animatable;
		super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);

		if (this.renderArms) {
			this.renderArms = false;
		}
	}

	@Override
	public void renderRecursively(PoseStack stack, SyringeItem animatable, GeoBone bone, RenderType type, MultiBufferSource buffer, VertexConsumer bufferIn, boolean isReRender, float partialTick, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		Minecraft mc = Minecraft.m_91087_();
		boolean renderingArms = false;

		// Arm bones are always hidden, so the model's own arm cubes are never drawn; other bones
		// are hidden only when their name is in hiddenBones.
		if (!bone.getName().equals("RightArm") && !bone.getName().equals("LeftArm")) {
			bone.setHidden(hiddenBones.contains(bone.getName()));
		} else {
			bone.setHidden(true);
			renderingArms = true;
		}

		// Reads the context stored by m_108829_. Alpha is 0.15 when the player's m_20145_ check
		// holds, otherwise 1.0.
		if (this.transformType.m_269069_() && renderingArms) {
			AbstractClientPlayer player = mc.f_91074_;
			float armsAlpha = player.m_20145_() ? 0.15f : 1.0f;
			// Casts the local player's renderer to PlayerRenderer to reach the PlayerModel whose
			// parts are drawn.
			PlayerRenderer playerRenderer = (PlayerRenderer) mc.m_91290_().m_114382_(player);
			PlayerModel<AbstractClientPlayer> model = (PlayerModel<AbstractClientPlayer>) playerRenderer.m_7200_();

			// The steps repeat the bone's own translate, pivot, rotate and scale, so the parts
			// follow the animated bone. The closing stack call undoes them.
			stack.m_85836_();
			RenderUtils.translateMatrixToBone(stack, bone);
			RenderUtils.translateToPivotPoint(stack, bone);
			RenderUtils.rotateMatrixAroundBone(stack, bone);
			RenderUtils.scaleMatrixForBone(stack, bone);
			RenderUtils.translateAwayFromPivotPoint(stack, bone);

			ResourceLocation loc = player.m_108560_();
			VertexConsumer armBuilder = currentBuffer.m_6299_(RenderType.m_110446_(loc));
			VertexConsumer sleeveBuilder = currentBuffer.m_6299_(RenderType.m_110473_(loc));

			if (bone.getName().equals("RightArm")) {
				stack.m_252880_(-SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0);
				AnimUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
				AnimUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
			} else if (bone.getName().equals("LeftArm")) {
				stack.m_252880_(SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0);
				AnimUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
				AnimUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
			}

			currentBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(this.animatable)));
			stack.m_85849_();
		}

		// Runs for arm bones too, so GeckoLib's handling of every bone still goes on.
		super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender, partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	@Override
	public ResourceLocation getTextureLocation(SyringeItem instance) {
		return super.getTextureLocation(instance);
	}
}
