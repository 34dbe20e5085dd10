/*
 * Points GeckoLib at the syringe animation, geometry and texture in the strelalky namespace for
 * SyringeItem. SyringeItemRenderer builds its model from this class, and every instance shares the
 * same three files.
 */
package ralmelor.strelalky.item.model;

import ralmelor.strelalky.item.SyringeItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SyringeItemModel extends GeoModel<SyringeItem> {
	@Override
	public ResourceLocation getAnimationResource(SyringeItem animatable) {
		return new ResourceLocation("strelalky", "animations/syringe.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SyringeItem animatable) {
		return new ResourceLocation("strelalky", "geo/syringe.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SyringeItem animatable) {
		return new ResourceLocation("strelalky", "textures/item/syringe.png");
	}
}
