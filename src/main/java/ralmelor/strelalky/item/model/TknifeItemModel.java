/*
 * Points GeckoLib at the tknife animation, geometry and texture in the strelalky namespace for
 * TknifeItem. The animatable argument is never read, so every instance gets the same three
 * resources.
 */
package ralmelor.strelalky.item.model;

import ralmelor.strelalky.item.TknifeItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TknifeItemModel extends GeoModel<TknifeItem> {
	@Override
	public ResourceLocation getAnimationResource(TknifeItem animatable) {
		return new ResourceLocation("strelalky", "animations/tknife.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TknifeItem animatable) {
		return new ResourceLocation("strelalky", "geo/tknife.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TknifeItem animatable) {
		return new ResourceLocation("strelalky", "textures/item/tknife.png");
	}
}
