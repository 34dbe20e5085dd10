/*
 * Ends a round once one side has no living players left. It records the result in the shared world
 * data, announces and plays the win, pays every player on both teams, updates the round kill
 * record and schedules the next round. AliveCT is read from MapVariables and AliveT from
 * WorldVariables, the same stores KillPlayerProcedure lowers. Only an exact zero ends the round.
 * The two branches mirror each other with teams 1 and 2 swapped, so any change to payouts or
 * effects has to be made in both.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.StrelalkyModVariables;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class CheckAlivePlayersProcedure {
	/**
	 * The entity plays no part in the check itself; it is only passed on to StartRoundPProcedure,
	 * so a null one skips the whole check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// AliveCT is tested first, so if both counts are zero at the same check, the branch
		// announcing the terrorist win runs and the else-if never does. Team 2 is the side whose
		// deaths lower AliveCT.
		if (StrelalkyModVariables.MapVariables.get(world).AliveCT == 0) {
			// whatWay is set to "kill" and seeCool to true before the loop below calls the See
			// procedures, which take only the world as input.
			StrelalkyModVariables.WorldVariables.get(world).whatWay = "kill";
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			StrelalkyModVariables.WorldVariables.get(world).seeCool = true;
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			if (!world.m_5776_() && world.m_7654_() != null)
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_("Террористы победили!"), (false));
			// The t score counts this win. DeltpProcedure subtracts from the same counter.
			StrelalkyModVariables.WorldVariables.get(world).t = StrelalkyModVariables.WorldVariables.get(world).t + 1;
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// The win sound plays at the coordinates passed in, at volume 100 and pitch 1.
					// When KillPlayerProcedure is the caller, those coordinates are where the last
					// victim died.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:terroristwin")), SoundSource.VOICE, 100, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:terroristwin")), SoundSource.VOICE, 100, 1, false);
				}
			}
			// The round-end sound is queued with delay 40 and the next round with delay 100, so
			// the sound comes before the restart. Both lambdas capture world and the coordinates
			// from this call.
			StrelalkyMod.queueServerWork(40, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:roundend")), SoundSource.VOICE, 100, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:roundend")), SoundSource.VOICE, 100, 1, false);
					}
				}
			});
			// Iterating a new ArrayList copy keeps the loop independent of changes to the world's
			// list during the sync and callback work inside it.
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				// Team 2 lost in this branch, and each member gets 1500: money 800 becomes 2300.
				if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
					{
						// When the capability is absent, the sum is built from a default
						// PlayerVariables, but ifPresent then writes nothing, so such an entity
						// keeps its money.
						double _setval = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 1500;
						entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.money = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("§2+1500$ §fза проигрыш."), (false));
					// SeeDefeatProcedure and SeeWinProcedure take only the world and run once for
					// each matching player, not once per round.
					SeeDefeatProcedure.execute(world);
				}
				if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
					{
						// Each winner gets 2500: money 800 becomes 3300.
						double _setval = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 2500;
						entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.money = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					// Only players on the winning team are compared. Because the test is >=, a tie
					// replaces the holder: with bestMurdersRound 3 and two winners at 3, the later
					// one in the list keeps the name.
					if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).murdersRound >= StrelalkyModVariables.WorldVariables.get(world).bestMurdersRound) {
						StrelalkyModVariables.WorldVariables.get(world).bestMurdersRound = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).murdersRound;
						StrelalkyModVariables.WorldVariables.get(world).syncData(world);
						StrelalkyModVariables.WorldVariables.get(world).bestMurdersRoundPlayer = entityiterator.m_5446_().getString();
						StrelalkyModVariables.WorldVariables.get(world).syncData(world);
					}
					if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("§2+2500$ §fза победу."), (false));
					SeeWinProcedure.execute(world);
				}
				// Runs once for every entity in the list, including any whose team is neither 1
				// nor 2, which receive no money.
				SeeCoolPlayerProcedure.execute(world);
			}
			// After delay 100 the next round starts with the same entity and coordinates this
			// check received.
			StrelalkyMod.queueServerWork(100, () -> {
				StartRoundPProcedure.execute(world, x, y, z, entity);
			});
		} else if (StrelalkyModVariables.WorldVariables.get(world).AliveT == 0) {
			StrelalkyModVariables.WorldVariables.get(world).whatWay = "kill";
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			StrelalkyModVariables.WorldVariables.get(world).seeCool = true;
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			if (!world.m_5776_() && world.m_7654_() != null)
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_("Спецназ победил!"), (false));
			// DelctpProcedure subtracts from this same ct counter.
			StrelalkyModVariables.WorldVariables.get(world).ct = StrelalkyModVariables.WorldVariables.get(world).ct + 1;
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:ctwin")), SoundSource.VOICE,
							100, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:ctwin")), SoundSource.VOICE, 100, 1, false);
				}
			}
			StrelalkyMod.queueServerWork(40, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:roundend")), SoundSource.VOICE, 100, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:roundend")), SoundSource.VOICE, 100, 1, false);
					}
				}
			});
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				// Here team 1 lost and each member gets 1500; team 2 below gets 2500 and is
				// checked for the round kill record.
				if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
					{
						double _setval = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 1500;
						entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.money = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("§2+1500$ §fза проигрыш."), (false));
					SeeDefeatProcedure.execute(world);
				}
				if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
					{
						double _setval = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 2500;
						entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.money = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					// The tie rule is the same as in the other branch: an equal murdersRound
					// overwrites the stored holder.
					if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).murdersRound >= StrelalkyModVariables.WorldVariables.get(world).bestMurdersRound) {
						StrelalkyModVariables.WorldVariables.get(world).bestMurdersRound = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).murdersRound;
						StrelalkyModVariables.WorldVariables.get(world).syncData(world);
						StrelalkyModVariables.WorldVariables.get(world).bestMurdersRoundPlayer = entityiterator.m_5446_().getString();
						StrelalkyModVariables.WorldVariables.get(world).syncData(world);
					}
					if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("§2+2500$ §fза победу."), (false));
					SeeWinProcedure.execute(world);
				}
				SeeCoolPlayerProcedure.execute(world);
			}
			StrelalkyMod.queueServerWork(100, () -> {
				StartRoundPProcedure.execute(world, x, y, z, entity);
			});
		}
	}
}
