/*
 * Ends a round by defusal. It plays a defuse sound at x, y, z, and 25 ticks later records the
 * outcome and the defuser, announces it, stops the planting sound, scores the ct counter, clears
 * the bomb and round flags, pays each team and schedules the next round. The delays chain through
 * queueServerWork: the roundend sound plays 65 ticks after this call and StartRoundPProcedure runs
 * after 125 ticks. Clearing isBobmbplanting here is what the detonation chain in
 * C4isplantingProcedure checks for before exploding.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.StrelalkyModVariables;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class C4defusedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both branches play the same sound. The server passes a null player so nearby players
		// hear it, while a client plays it only locally.
		if (world instanceof Level) {
			if (!((Level) world).m_5776_()) {
				((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:defused")), SoundSource.VOICE, 100, 1);
			} else {
				((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:defused")), SoundSource.VOICE, 100, 1, false);
			}
		}
		// All round-state changes wait for this task, so isBobmbplanting stays true for 25 more
		// ticks. A planted bomb whose 900- or 915-tick check falls inside that gap still
		// detonates.
		StrelalkyMod.queueServerWork(25, () -> {
			{
				StrelalkyModVariables.WorldVariables.get(world).whatWay = "defused";
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
			{
				// The defuser's name goes into bestMurdersRoundPlayer, the same field the
				// detonation path fills with the planter's name.
				StrelalkyModVariables.WorldVariables.get(world).bestMurdersRoundPlayer = entity.m_5446_().getString();
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
			if (!world.m_5776_() && world.m_7654_() != null)
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_("\u0411\u043E\u043C\u0431\u0430 \u043E\u0431\u0435\u0437\u0432\u0440\u0435\u0436\u0430\u043D\u0430. \u0421\u043F\u0435\u0446\u043D\u0430\u0437 \u043F\u043E\u0431\u0435\u0434\u0438\u043B."), false);
			// Nested delay: the roundend sound plays 40 ticks after this task, 65 ticks after the
			// defusal call.
			StrelalkyMod.queueServerWork(40, () -> {
				if (world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:roundend")), SoundSource.VOICE, 1000, 1);
					} else {
						((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:roundend")), SoundSource.VOICE, 1000, 1, false);
					}
				}
			});
			// The command source has no entity, so @a stops the isplanting sound for every player
			// on the server.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("stopsound @a * strelalky:isplanting"));
			{
				// Each defusal raises ct by one, while a detonation raises t instead.
				StrelalkyModVariables.WorldVariables.get(world).ct = (StrelalkyModVariables.WorldVariables.get(world).ct) + 1;
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
			{
				StrelalkyModVariables.WorldVariables.get(world).isBobmbplanting = false;
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
			{
				StrelalkyModVariables.WorldVariables.get(world).isRoundStart = false;
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
			{
				// seeCool is set before the loop below, which calls SeeCoolPlayerProcedure.
				StrelalkyModVariables.WorldVariables.get(world).seeCool = true;
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
			{
				// The loop walks a copy of the list returned by m_6907_. SeeCoolPlayerProcedure
				// runs once per listed entity, whatever its team.
				final List<Entity> _entfound = new ArrayList<Entity>(world.m_6907_());
				for (final Entity entityiterator : _entfound) {
					SeeCoolPlayerProcedure.execute(world);
					// Team 1 gets the 1500 loss bonus and team 2 the 2500 win bonus. Entities with
					// any other myTeam value get nothing. For example, a team 2 player holding 800
					// ends with 3300.
					if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
						double _setval = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 1500;
						entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.money = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
						if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A72+1500$ \u00A7f\u0437\u0430 \u043F\u0440\u043E\u0438\u0433\u0440\u044B\u0448."), false);
						SeeDefeatProcedure.execute(world);
					}
					if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
						double _setval = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 2500;
						entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.money = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
						if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A72+2500$ \u00A7f\u0437\u0430 \u043F\u043E\u0431\u0435\u0434\u0443."), false);
						SeeWinProcedure.execute(world);
					}
				}
			}
			// This delay counts from the 25-tick task, so the next round starts 125 ticks after
			// the defusal, with the same coordinates and the defuser as its entity.
			StrelalkyMod.queueServerWork(100, () -> {
				StartRoundPProcedure.execute(world, x, y, z, entity);
			});
		});
	}
}
