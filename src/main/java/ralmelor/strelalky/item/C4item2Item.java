/*
 * Bomb item for planting, animated through GeckoLib with one controller whose animation
 * AnimUtils.playTaggedAnimation chooses. Right-clicking starts using the item and plays the
 * planting sound. If use lasts the full 60 ticks, the server calls C4isplantingProcedure at the
 * holder's position and removes the item. Releasing early calls C4IdleAnimProcedure instead. Every
 * inventory tick, on both sides, runs C4InHandProcedure for the holder.
 */
package ralmelor.strelalky.item;

import ralmelor.strelalky.init.StrelalkyModSounds;
import ralmelor.strelalky.item.model.C4item2ItemModel;
import ralmelor.strelalky.procedures.C4IdleAnimProcedure;
import ralmelor.strelalky.procedures.C4InHandProcedure;
import ralmelor.strelalky.procedures.C4isplantingProcedure;
import ralmelor.strelalky.utils.AnimUtils;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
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
 * The bomb: held for its whole use time it is planted where the player stands and used up.
 */
public class C4item2Item extends Item implements GeoItem {
	/** Ticks the use key is held to plant. */
	private static final int PLANTING_TICKS = 60;
	/**
	 * GeckoLib's animation state for this item, created with the item as its owner.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public C4item2Item() {
		// With a stack size of one, the shrink on finishing empties the slot.
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// One renderer per client-extension object, built when the extensions are first handed
			// over.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new C4item2ItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// A transition length of 0 switches animations at once; this is the item's only
		// controller.
		controllers.add(new AnimationController<>(this, "procedureController", 0, AnimUtils::playTaggedAnimation));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// This runs for every slot holding the item, not only the selected one, because the
		// selected flag is not checked.
		C4InHandProcedure.execute(world, entity);
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		// Use must last 60 ticks, three seconds at 20 ticks a second, before the finish callback
		// fires.
		return PLANTING_TICKS;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Starting use is what starts the use timer; without it neither the finish nor the release
		// callback ever comes.
		entity.m_6672_(hand);
		// The sound is played only from the server with no excluded player, so everyone nearby,
		// the planter included, hears a single copy.
		if (!world.m_5776_())
			world.m_5594_(null, entity.m_20183_(), StrelalkyModSounds.PLANTING.get(), SoundSource.PLAYERS, 1, 1);
		// A consume result keeps the stack in hand while the timer runs.
		return InteractionResultHolder.m_19096_(entity.m_21120_(hand));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// Planting and shrinking happen only on the server; the client returns the stack unchanged
		// until the server's inventory update arrives.
		if (!world.m_5776_()) {
			// The holder's exact double position is passed, not its block position.
			C4isplantingProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
			itemstack.m_41774_(1);
		}
		return itemstack;
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
		// On early release nothing is planted and the stack is kept; timeLeft is not used.
		C4IdleAnimProcedure.execute(entity);
	}
}
