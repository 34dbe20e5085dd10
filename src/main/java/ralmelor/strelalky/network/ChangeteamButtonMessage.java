/*
 * Key-press message that asks the server to open the team screen. It carries a key-event type and
 * a press time as two ints. The handler queues pressAction on the server thread; that method skips
 * players standing in unloaded positions and, for type 0 only, opens ChandgeteamMenu with the
 * player's block position as extra data. The team choice itself then arrives as
 * ChandgeteamButtonMessage.
 */
package ralmelor.strelalky.network;

import io.netty.buffer.Unpooled;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.world.inventory.ChandgeteamMenu;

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
 * Key M: the server opens the team screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChangeteamButtonMessage {
	private final int type, pressedms;

	public ChangeteamButtonMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads the two ints in the order buffer writes them.
	 */
	public ChangeteamButtonMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ChangeteamButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ChangeteamButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// On the server the sender is the pressing player.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/** Menus open on the server only, so the client's own call does nothing. */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(entity.m_20183_()))
			return;
		// Type values other than 0 do nothing.
		if (type == 0 && entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = _ent.m_20183_();
			// The menu's title is a literal string, not a translation key.
			NetworkHooks.openScreen(_ent, new SimpleMenuProvider((id, inventory, player) -> new ChandgeteamMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)),
					Component.m_237113_("Chandgeteam")), _bpos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered in common setup, taking the next id from the shared counter.
		StrelalkyMod.addNetworkMessage(ChangeteamButtonMessage.class, ChangeteamButtonMessage::buffer, ChangeteamButtonMessage::new, ChangeteamButtonMessage::handler);
	}
}
