// Stand-in (stubs/) for Forge's simple channel: each message is encoded to bytes, decoded again and
// handled at once on the other side (the server for sendToServer, each target's client for send).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
	private record Registration<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	public static final List<SimpleChannel> CHANNELS = new ArrayList<>();
	private final ResourceLocation name;
	private final Map<Class<?>, Registration<?>> registrations = new LinkedHashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
		CHANNELS.add(this);
	}

	public Map<Class<?>, ?> getRegistrations() {
		return registrations;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		for (Registration<?> other : registrations.values())
			if (other.index() == index)
				throw new IllegalStateException("message id " + index + " used twice on " + name);
		registrations.put(type, new Registration<>(index, encoder, decoder, handler));
	}

	public <M> void sendToServer(M message) {
		deliver(message, Minecraft.m_91087_().serverPlayer, null);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		for (ServerPlayer player : target.getPlayers())
			if (player.client != null)
				deliver(message, null, player.client);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, ServerPlayer sender, Minecraft receiver) {
		Registration<M> registration = (Registration<M>) registrations.get(message.getClass());
		if (registration == null)
			throw new IllegalStateException("message " + message.getClass().getName() + " is not registered on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		registration.encoder().accept(message, buffer);
		M received = registration.decoder().apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		Minecraft previous = receiver == null ? Minecraft.m_91087_() : Minecraft.switchTo(receiver);
		// The handler runs on the calling thread before send returns; in Forge it runs later, on
		// the network thread.
		registration.handler().accept(received, () -> context);
		Minecraft.switchTo(previous);
	}
}
