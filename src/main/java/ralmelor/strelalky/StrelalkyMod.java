/*
 * Starts the mod and holds state shared across it. The constructor hooks this instance onto the
 * game event bus and hands the sound, block, item, tab and menu registries to the mod event bus.
 * The class also owns the mod's single network channel, where addNetworkMessage gives each message
 * class the next numeric id. A server-side delay queue rounds it out: queueServerWork stores an
 * action with a tick count, and tick counts each entry down at the end of every server tick,
 * running it when it reaches zero.
 */
package ralmelor.strelalky;

import ralmelor.strelalky.init.StrelalkyModBlocks;
import ralmelor.strelalky.init.StrelalkyModItems;
import ralmelor.strelalky.init.StrelalkyModMenus;
import ralmelor.strelalky.init.StrelalkyModSounds;
import ralmelor.strelalky.init.StrelalkyModTabs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("strelalky")
public class StrelalkyMod {
	public static final String MODID = "strelalky";

	public StrelalkyMod() {
		// Registering the instance is what lets the non-static tick method receive server tick
		// events from the game bus.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		StrelalkyModSounds.REGISTRY.register(bus);
		StrelalkyModBlocks.REGISTRY.register(bus);
		StrelalkyModItems.REGISTRY.register(bus);
		StrelalkyModTabs.REGISTRY.register(bus);
		StrelalkyModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server accept each other only when both report this same protocol string.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);
	/**
	 * Ids follow the order of addNetworkMessage calls, so both sides must register the same
	 * messages in the same order.
	 */
	private static int messageID = 0;

	/** Gives each message the next id on the mod's channel. */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/** Each entry is the work and the ticks it still has to wait. */
	private static final List<Object[]> workQueue = new ArrayList<>();

	/**
	 * A count of 1 runs at the end of the next server tick. A count of 0 or less is lowered to -1
	 * on the first pass and never equals 0, so that entry stays queued and never runs.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new Object[] { action, tick });
	}

	/** At the end of each server tick, every waiting entry loses a tick; those at 0 run. */
	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Due entries are gathered first and run only after removal, so an action that queues
			// more work does not change workQueue while it is being iterated.
			List<Object[]> actions = new ArrayList<>();
			for (Object[] work : workQueue) {
				// The count is boxed inside the array, so it is unboxed, lowered by one and stored
				// back.
				work[1] = (int) work[1] - 1;
				if ((int) work[1] == 0)
					actions.add(work);
			}
			// Array equality is identity, so removeAll drops exactly the gathered entries.
			workQueue.removeAll(actions);
			// Work queued by these actions waits for the next tick's countdown.
			actions.forEach(work -> ((Runnable) work[0]).run());
		}
	}
}
