/*
 * Knife item drawn by GeckoLib with CkknifeItemModel. Hitting a living target keeps the vanilla
 * hurt result, then calls KnifeAttacProcedure with the attacker. Right-clicking keeps the vanilla
 * use result, then calls KnifeAttac2Procedure with the player. Neither callback checks the side,
 * so both procedures run wherever the callback fires, and the one controller's animation comes
 * from AnimUtils.playTaggedAnimation.
 */
package ralmelor.strelalky.item;

import ralmelor.strelalky.item.model.CkknifeItemModel;
import ralmelor.strelalky.procedures.KnifeAttac2Procedure;
import ralmelor.strelalky.procedures.KnifeAttacProcedure;
import ralmelor.strelalky.utils.AnimUtils;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Animated knife: a hit plays the first attack, a right-click the second.
 */
public class CkknifeItem extends Item implements GeoItem {
	/**
	 * GeckoLib's animation state for this item, owned by the item.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public CkknifeItem() {
		// At most one knife per slot, with common rarity.
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// The client renderer wraps CkknifeItemModel and is built once per client-extension
			// object.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new CkknifeItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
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

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The super result is saved first, so the procedure cannot change what is returned.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// Only the attacker is passed; the target and the stack are not used.
		KnifeAttacProcedure.execute(sourceentity);
		return retval;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The vanilla result is taken before the procedure runs and is returned unchanged.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		KnifeAttac2Procedure.execute(entity);
		return ar;
	}
}
