/*
 * Syringe item animated through GeckoLib but, unlike the knives, rendered by its own
 * SyringeItemRenderer rather than a plain GeoItemRenderer. The item stores the last display
 * context it was given in the public transformType field for later reads. It has no use or hit
 * behaviour of its own, and its one controller gets its animation from
 * AnimUtils.playTaggedAnimation.
 */
package ralmelor.strelalky.item;

import ralmelor.strelalky.item.renderer.SyringeItemRenderer;
import ralmelor.strelalky.utils.AnimUtils;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Animated syringe, drawn by SyringeItemRenderer with the player's arms over its arm bones.
 */
public class SyringeItem extends Item implements GeoItem {
	/**
	 * GeckoLib's animation state for this item, owned by the item.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Items are single shared instances, so this field holds one context for all stacks: whichever
	 * was written last, and null before the first write.
	 */
	public ItemDisplayContext transformType;

	public SyringeItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// One custom renderer per client-extension object, built when the extensions are first
			// handed over.
			private final BlockEntityWithoutLevelRenderer renderer = new SyringeItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	/** The renderer hands on the display context it draws in. */
	public void getTransformType(ItemDisplayContext type) {
		// Despite its name this is a setter: it returns nothing and overwrites the field.
		this.transformType = type;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// A transition length of 0 switches animations instantly.
		controllers.add(new AnimationController<>(this, "procedureController", 0, AnimUtils::playTaggedAnimation));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
