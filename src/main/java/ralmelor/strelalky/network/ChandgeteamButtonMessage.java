/*
 * Network message sent when a team-screen button is pressed, carrying the button id and a position
 * as four ints. On arrival the handler queues the work on the server thread. There
 * handleButtonAction checks that the position is loaded and that the sender still has
 * ChandgeteamMenu open. It then runs TProcedure, CtProcedure or SpectoactorProcedure, or closes
 * the menu.
 */
package ralmelor.strelalky.network;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.procedures.CtProcedure;
import ralmelor.strelalky.procedures.SpectoactorProcedure;
import ralmelor.strelalky.procedures.TProcedure;
import ralmelor.strelalky.world.inventory.ChandgeteamMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChandgeteamButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads in the same order buffer writes; reordering either side breaks decoding.
	 */
	public ChandgeteamButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ChandgeteamButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ChandgeteamButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The context supplies the sending server player.
	 */
	public static void handler(ChandgeteamButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is moved off the network thread onto the main server thread, where changing the
		// world is allowed.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		// The packet is marked handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	/**
	 * 0 terrorists, 1 special forces, 2 spectator, 3 closes the screen; any other id does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The player's own level is used; the sent position only gates the action.
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// team actions only apply while the team menu is open
		if (!(entity.f_36096_ instanceof ChandgeteamMenu))
			return;
		// These are separate ifs, but a single id can match only one of them.
		if (buttonID == 0) {
			TProcedure.execute(entity);
		}
		if (buttonID == 1) {
			CtProcedure.execute(entity);
		}
		if (buttonID == 2) {
			SpectoactorProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			// Closing the container also makes the open-menu check fail for any later presses.
			entity.m_6915_();
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered in common setup on both sides, taking the next id from the shared counter.
		StrelalkyMod.addNetworkMessage(ChandgeteamButtonMessage.class, ChandgeteamButtonMessage::buffer, ChandgeteamButtonMessage::new, ChandgeteamButtonMessage::handler);
	}
}
