/*
 * Carries a key press to the server, which may open one of two shop menus for the sender. buffer()
 * and the buffer constructor move the two ints in the same order, and handler() queues pressAction
 * on the main thread with the sending player.
 */
package ralmelor.strelalky.network;

import io.netty.buffer.Unpooled;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.init.StrelalkyModGameRules;
import ralmelor.strelalky.world.inventory.ShopTMenu;
import ralmelor.strelalky.world.inventory.ShopctMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Key B: while the buytime rule is on, the server opens the T shop for team 1 and the CT shop for
 * team 2.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShopbuttonMessage {
	/**
	 * type selects the action and only 0 is acted on; pressedms travels with it.
	 */
	private final int type, pressedms;

	public ShopbuttonMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public ShopbuttonMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ShopbuttonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ShopbuttonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/** Menus open on the server only, so the client's own call does nothing. */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(entity.m_20183_()))
			return;
		// All three must hold: type 0, a ServerPlayer and the BUYTIME rule set; otherwise the
		// press does nothing.
		if (type == 0 && entity instanceof ServerPlayer _ent && world.m_6106_().m_5470_().m_46207_(StrelalkyModGameRules.BUYTIME)) {
			// myTeam is a double and only exactly 1 or 2 opens a menu; the fallback
			// PlayerVariables used when the capability is absent has 0, so such a player gets
			// nothing.
			double team = entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables()).myTeam;
			// The block position goes both into the menu's own buffer and to openScreen, which
			// sends it on to the client, so both sides build the menu for the same spot.
			BlockPos _bpos = _ent.m_20183_();
			if (team == 1)
				NetworkHooks.openScreen(_ent, new SimpleMenuProvider((id, inventory, player) -> new ShopTMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)),
						Component.m_237113_("ShopT")), _bpos);
			// A separate if, but team cannot equal both 1 and 2, so at most one menu opens per
			// press.
			if (team == 2)
				NetworkHooks.openScreen(_ent, new SimpleMenuProvider((id, inventory, player) -> new ShopctMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)),
						Component.m_237113_("Shopct")), _bpos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		StrelalkyMod.addNetworkMessage(ShopbuttonMessage.class, ShopbuttonMessage::buffer, ShopbuttonMessage::new, ShopbuttonMessage::handler);
	}
}
