// Stand-in (stubs/) for Forge's network event context: work is done at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;

		public Context(ServerPlayer sender) {
			this.sender = sender;
		}

		public CompletableFuture<Void> enqueueWork(Runnable work) {
			// Runs the work at once on this thread; Forge queues it for the main thread.
			work.run();
			return CompletableFuture.completedFuture(null);
		}

		/** The player who sent it; null for a message from the server. */
		public ServerPlayer getSender() {
			return sender;
		}

		public void setPacketHandled(boolean handled) {
		}
	}
}
