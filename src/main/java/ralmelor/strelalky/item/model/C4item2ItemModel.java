/*
 * Points GeckoLib at the assets for C4item2Item: the c4items animation and geometry files and the
 * c4texture image, all in the strelalky namespace. The animatable argument is never read, so every
 * instance shares them.
 */
package ralmelor.strelalky.item.model;

import ralmelor.strelalky.item.C4item2Item;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class C4item2ItemModel extends GeoModel<C4item2Item> {
	@Override
	public ResourceLocation getAnimationResource(C4item2Item animatable) {
		return new ResourceLocation("strelalky", "animations/c4items.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(C4item2Item animatable) {
		return new ResourceLocation("strelalky", "geo/c4items.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(C4item2Item animatable) {
		return new ResourceLocation("strelalky", "textures/item/c4texture.png");
	}
}
