/*
 * Message for the map screen's buttons, carrying a button id and a position as four ints. After
 * the loaded-position and open-menu checks on the server thread, the handler turns the id into a
 * map name through MAPS. It stores that name in the world variables and then syncs them.
 */
package ralmelor.strelalky.network;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.world.inventory.ChangeMapMenu;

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
public class ChangeMapButtonMessage {
	/** In the order of the map screen's buttons; StartRoundPProcedure compares these names. */
	private static final String[] MAPS = { "ancite", "dust2", "mirage", "overpass", "inferno", "vertigo", "tuskan", "nuke" };
	private final int buttonID, x, y, z;

	/**
	 * Reads in the same order buffer writes.
	 */
	public ChangeMapButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ChangeMapButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ChangeMapButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ChangeMapButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs on the server thread with the sending player.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The world variables used below belong to the sender's level.
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// map actions only apply while the map menu is open
		if (!(entity.f_36096_ instanceof ChangeMapMenu))
			return;
		// Ids outside 0 to 7 are ignored: id 1 stores "dust2", while id 8 or -1 changes nothing.
		if (buttonID >= 0 && buttonID < MAPS.length) {
			StrelalkyModVariables.WorldVariables.get(world).map = MAPS[buttonID];
			// syncData follows the field write so the changed world variables are sent on.
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered in common setup, taking the next id from the shared counter.
		StrelalkyMod.addNetworkMessage(ChangeMapButtonMessage.class, ChangeMapButtonMessage::buffer, ChangeMapButtonMessage::new, ChangeMapButtonMessage::handler);
	}
}
