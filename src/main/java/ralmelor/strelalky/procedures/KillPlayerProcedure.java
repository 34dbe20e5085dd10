/*
 * Handles the death of a living entity when both the victim and its killer are players. It lowers
 * the alive count of the victim's team, switches the victim to spectator at the killer's position
 * and rewards the killer. The killer gets 300 money, one more on both murders and murdersRound,
 * and a chat line. After a delay of 20 it queues CheckAlivePlayersProcedure with the victim and
 * the death position, which ends the round if a count has reached zero.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.StrelalkyModVariables;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KillPlayerProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	/**
	 * The event parameter is never read in the body, and the public overload passes null for it.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof Player && sourceentity instanceof Player) {
			// A team 1 death lowers AliveT in WorldVariables, and a team 2 death lowers AliveCT in
			// MapVariables. A victim with any other team value, or without the capability, lowers
			// neither count but still goes through every step below.
			if ((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
				StrelalkyModVariables.WorldVariables.get(world).AliveT = StrelalkyModVariables.WorldVariables.get(world).AliveT - 1;
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
			if ((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
				StrelalkyModVariables.MapVariables.get(world).AliveCT = StrelalkyModVariables.MapVariables.get(world).AliveCT - 1;
				StrelalkyModVariables.MapVariables.get(world).syncData(world);
			}
			if (entity instanceof ServerPlayer _player)
				_player.m_143403_(GameType.SPECTATOR);
			{
				// The victim is placed at the killer's coordinates. A ServerPlayer also gets a
				// second teleport call to the same spot, keeping its own rotation.
				entity.m_6021_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_());
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), entity.m_146908_(), entity.m_146909_());
			}
			if (entity instanceof Player _player)
				_player.m_150109_().m_6211_();
			{
				// Each of the three updates reads the stored value afresh: with money 500, the
				// killer ends at 800, and murders and murdersRound each rise by one. If the killer
				// lacks the capability, nothing is written.
				double _setval = (sourceentity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 300;
				sourceentity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.money = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				double _setval = (sourceentity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).murders + 1;
				sourceentity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.murders = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				double _setval = (sourceentity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).murdersRound + 1;
				sourceentity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.murdersRound = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§2+300$ §fза убийство."), (false));
			// The check is queued, not run here, and receives the victim as its entity and the
			// death coordinates, where CheckAlivePlayersProcedure plays its sounds.
			StrelalkyMod.queueServerWork(20, () -> {
				CheckAlivePlayersProcedure.execute(world, x, y, z, entity);
			});
		}
	}
}
