/*
 * Points GeckoLib at the assets for CkknifeItem, which are the ctknife animation, geometry and
 * texture files in the strelalky namespace. The argument is never read, so every instance shares
 * one set.
 */
package ralmelor.strelalky.item.model;

import ralmelor.strelalky.item.CkknifeItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CkknifeItemModel extends GeoModel<CkknifeItem> {
	@Override
	public ResourceLocation getAnimationResource(CkknifeItem animatable) {
		return new ResourceLocation("strelalky", "animations/ctknife.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CkknifeItem animatable) {
		return new ResourceLocation("strelalky", "geo/ctknife.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CkknifeItem animatable) {
		return new ResourceLocation("strelalky", "textures/item/ctknife.png");
	}
}
