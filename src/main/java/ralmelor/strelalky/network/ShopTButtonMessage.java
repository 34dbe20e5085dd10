/*
 * Carries a shop button press to the server and runs the matching purchase there while the player
 * has ShopTMenu open. The buffer constructor and buffer() move four ints in the same order.
 * handler() queues handleButtonAction on the main game thread with the sending player.
 * handleButtonAction checks the position and the open menu, then picks one Buy procedure by ID.
 * registerMessage ties encoder, decoder and handler together at common setup, so all three must
 * stay in step.
 */
package ralmelor.strelalky.network;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.procedures.BuyAUGProcedure;
import ralmelor.strelalky.procedures.BuyAWPProcedure;
import ralmelor.strelalky.procedures.BuyCZProcedure;
import ralmelor.strelalky.procedures.BuyDeagleProcedure;
import ralmelor.strelalky.procedures.BuyFlashProcedure;
import ralmelor.strelalky.procedures.BuyGranateProcedure;
import ralmelor.strelalky.procedures.BuyHelnetCtProcedure;
import ralmelor.strelalky.procedures.BuyM249Procedure;
import ralmelor.strelalky.procedures.BuySmokeProcedure;
import ralmelor.strelalky.procedures.BuyVectorProcedure;
import ralmelor.strelalky.procedures.BuyYrsusProcedure;
import ralmelor.strelalky.procedures.BuyYziProcedure;
import ralmelor.strelalky.procedures.BuyglockProcedure;
import ralmelor.strelalky.procedures.ByuAK47Procedure;
import ralmelor.strelalky.procedures.ByuBodyCtProcedure;
import ralmelor.strelalky.world.inventory.ShopTMenu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Subscribing on the mod bus is what lets registerMessage receive FMLCommonSetupEvent; without it
 * the message is never registered.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShopTButtonMessage {
	/**
	 * buttonID selects the purchase; x, y and z are a block position that is checked and then
	 * handed to the procedure as the origin of its commands.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in exactly the order buffer() writes them. Changing one order without
	 * the other scrambles every field.
	 */
	public ShopTButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	/**
	 * Builds a message from plain values, which buffer() then writes unchanged.
	 */
	public ShopTButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Writes exactly 16 bytes, four ints, so the reading constructor must consume the same four in
	 * the same order.
	 */
	public static void buffer(ShopTButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ShopTButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work runs on the main thread because the procedures change world and player state.
		// The packet is marked handled right away, before that work runs.
		context.enqueueWork(() -> {
			// The sender becomes the buyer whose money and inventory the chosen procedure changes.
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * IDs 0 to 14, in ShopTScreen's button order, each trigger one purchase procedure, and any
	 * other ID does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// world is the sender's own level, not one named by the message, so the position is
		// checked only against that level.
		Level world = entity.m_9236_();
		HashMap guistate = ShopTMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// shop actions only apply while the shop menu is open
		if (!(entity.f_36096_ instanceof ShopTMenu))
			return;
		// Separate ifs rather than else-if, but the IDs are distinct, so at most one procedure
		// runs per message.
		if (buttonID == 0) {

			// Example: buttonID 0 runs BuyglockProcedure with the sent position; an ID of 15 or -1
			// matches no branch, and the method returns with no effect.
			BuyglockProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			BuyDeagleProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			BuyCZProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			BuyVectorProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			BuyYziProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			ByuAK47Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			BuyAWPProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			BuyFlashProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			BuyYrsusProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			BuyAUGProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			BuyGranateProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			BuySmokeProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			BuyHelnetCtProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			ByuBodyCtProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			// 14 is the highest ID handled; a new shop button needs its own branch here with the
			// next free ID.
			BuyM249Procedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs at common setup on the mod bus. It registers the encoder, the decoding constructor and
	 * the handler together.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		StrelalkyMod.addNetworkMessage(ShopTButtonMessage.class, ShopTButtonMessage::buffer, ShopTButtonMessage::new, ShopTButtonMessage::handler);
	}
}
