/*
 * Holds the mod's game state in three scopes and keeps clients' copies in line with the server's.
 * Player values live in a capability attached to each non-fake Player and saved with it;
 * WorldVariables and MapVariables are SavedData kept in level storage. Every change travels as
 * NBT: syncPlayerVariables sends one player their own values, syncData sends level or server data
 * to a dimension or to everyone, and the handlers overwrite the client's copies in place. Login
 * resends all three so a new client starts in step.
 */
package ralmelor.strelalky.network;

import ralmelor.strelalky.StrelalkyMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The mod's state: per player (a capability), per level (WorldVariables) and one for the server
 * (MapVariables). The server's values reach a client only through the sync messages below.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StrelalkyModVariables {
	/**
	 * Handle compared by identity in getCapability; callers read it with orElse(new
	 * PlayerVariables()), so a missing capability looks like a player with 0 money and team 0.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync messages are registered with the same encoder, decoder and handler trio as the
		// button messages.
		StrelalkyMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		StrelalkyMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * No bus is named, so these handlers sit on the default Forge bus, where player events fire,
	 * unlike the mod-bus class above.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The player's own values go first, then map data as type 0 and the current level's
			// world data as type 1, each only to this player.
			variables(event.getEntity()).syncPlayerVariables(event.getEntity());
			if (event.getEntity() instanceof ServerPlayer player) {
				StrelalkyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(0, MapVariables.get(player.m_9236_())));
				StrelalkyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(1, WorldVariables.get(player.m_9236_())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// The new player object already holds copied values from clonePlayer; resending keeps
			// the client's copy in step with it.
			variables(event.getEntity()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			variables(event.getEntity()).syncPlayerVariables(event.getEntity());
		}

		/** The new player object after death or return from the End keeps the old one's values. */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Snapshot of the old player's values; if the old player has no capability, the clone
			// receives defaults, and if the new one lacks it nothing is copied.
			CompoundTag saved = variables(event.getOriginal()).writeNBT();
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> clone.readNBT(saved));
		}

		/**
		 * Falls back to a fresh default object, so a value written to that fallback is kept
		 * nowhere; only reads and syncs through it are meaningful.
		 */
		private static PlayerVariables variables(Entity entity) {
			return entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
		}
	}

	/**
	 * One instance per ServerLevel, stored under DATA_NAME. read and m_7176_ must use the same key
	 * for each field, so a new field needs an entry in both.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "strelalky_worldvars";
		public boolean plainting = false;
		public boolean isBobmbplanting = false;
		public boolean isRoundStart = false;
		public boolean seeCool = false;
		public boolean seeWin = false;
		public boolean seeDefeat = false;
		public boolean isGameStarted = false;
		public double t = 0;
		public double ct = 0;
		public double AliveT = 0;
		public double bestMurdersRound = 0;
		public String whatWay = "none";
		public String bestMurdersRoundPlayer = "";
		public String map = "";

		/**
		 * Used by level storage when saved data exists; the constructor reference in get covers
		 * the case where it does not.
		 */
		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Overwrites every field; the sync handler also calls it on clientSide, which is how a
		 * client copy changes.
		 */
		public void read(CompoundTag nbt) {
			plainting = nbt.m_128471_("plainting");
			isBobmbplanting = nbt.m_128471_("isBobmbplanting");
			isRoundStart = nbt.m_128471_("isRoundStart");
			seeCool = nbt.m_128471_("seeCool");
			seeWin = nbt.m_128471_("seeWin");
			seeDefeat = nbt.m_128471_("seeDefeat");
			isGameStarted = nbt.m_128471_("isGameStarted");
			t = nbt.m_128459_("t");
			ct = nbt.m_128459_("ct");
			AliveT = nbt.m_128459_("AliveT");
			bestMurdersRound = nbt.m_128459_("bestMurdersRound");
			whatWay = nbt.m_128461_("whatWay");
			bestMurdersRoundPlayer = nbt.m_128461_("bestMurdersRoundPlayer");
			map = nbt.m_128461_("map");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("plainting", plainting);
			nbt.m_128379_("isBobmbplanting", isBobmbplanting);
			nbt.m_128379_("isRoundStart", isRoundStart);
			nbt.m_128379_("seeCool", seeCool);
			nbt.m_128379_("seeWin", seeWin);
			nbt.m_128379_("seeDefeat", seeDefeat);
			nbt.m_128379_("isGameStarted", isGameStarted);
			nbt.m_128347_("t", t);
			nbt.m_128347_("ct", ct);
			nbt.m_128347_("AliveT", AliveT);
			nbt.m_128347_("bestMurdersRound", bestMurdersRound);
			nbt.m_128359_("whatWay", whatWay);
			nbt.m_128359_("bestMurdersRoundPlayer", bestMurdersRoundPlayer);
			nbt.m_128359_("map", map);
			return nbt;
		}

		/** Marks the data to be saved and sends it to the clients in this level. */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// The send happens only for a Level whose m_5776_() is false; it reaches players in
			// that level's dimension as type 1.
			if (world instanceof Level level && !level.m_5776_())
				StrelalkyMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * The one client copy that get returns for any non-server world; updates rewrite it in
		 * place, so references already held to it see new values.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * Each dimension's storage returns its existing or loaded instance, or a new one made with
		 * the constructor.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_8895_().m_164861_(WorldVariables::load, WorldVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * A single server-wide instance with the same save, load and sync pattern as WorldVariables.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "strelalky_mapvars";
		public double AliveCT = 0;
		public double second = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			AliveCT = nbt.m_128459_("AliveCT");
			second = nbt.m_128459_("second");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("AliveCT", AliveCT);
			nbt.m_128347_("second", second);
			return nbt;
		}

		/** Marks the data to be saved and sends it to every client. */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				StrelalkyMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		static MapVariables clientSide = new MapVariables();

		/** The server's copy is kept with the overworld. */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/** Type 0 carries MapVariables, type 1 WorldVariables. */
	public static class SavedDataSyncMessage {
		private final int type;
		private final CompoundTag data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			// Reads the int and then the tag, the order buffer writes them.
			this.data = buffer.m_130260_();
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			// The tag is taken when the message is built, so later changes to the data are not in
			// this message.
			this.data = data.m_7176_(new CompoundTag());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.m_130079_(message.data);
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only a client takes the server's values.
				if (context.getSender() != null)
					return;
				// Any type other than 0 is treated as WorldVariables.
				if (message.type == 0)
					MapVariables.clientSide.read(message.data);
				else
					WorldVariables.clientSide.read(message.data);
			});
			context.setPacketHandled(true);
		}
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players get no capability, so every reader sees the default values for them.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("strelalky", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always yields the same object, so every getCapability caller shares it
		 * and sees each other's changes.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			// The cast holds for tags produced by serializeNBT, which always returns a
			// CompoundTag.
			playerVariables.readNBT((CompoundTag) nbt);
		}
	}

	/**
	 * money and myTeam are doubles; the shop code treats team 1 and 2 as the two sides and
	 * compares money against whole prices.
	 */
	public static class PlayerVariables {
		public double money = 0;
		public double myTeam = 0;
		public double murders = 0;
		public double murdersRound = 0;
		public String seeMyTeam = "";

		/** On the server, sends these values to the player's own client. */
		public void syncPlayerVariables(Entity entity) {
			// On any other entity, such as a client's own copy, nothing is sent.
			if (entity instanceof ServerPlayer serverPlayer)
				StrelalkyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Returns a new tag each call; it serves saving, cloning and syncing alike.
		 */
		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("money", money);
			nbt.m_128347_("myTeam", myTeam);
			nbt.m_128347_("murders", murders);
			nbt.m_128347_("murdersRound", murdersRound);
			nbt.m_128359_("seeMyTeam", seeMyTeam);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			money = nbt.m_128459_("money");
			myTeam = nbt.m_128459_("myTeam");
			murders = nbt.m_128459_("murders");
			murdersRound = nbt.m_128459_("murdersRound");
			seeMyTeam = nbt.m_128461_("seeMyTeam");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final CompoundTag data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public PlayerVariablesSyncMessage(PlayerVariables message) {
			this.data = message.writeNBT();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only a packet arriving at a client is applied; it carries no entity id, so it
				// always overwrites that client's own player values.
				if (context.getSender() == null)
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data));
			});
			context.setPacketHandled(true);
		}
	}
}
