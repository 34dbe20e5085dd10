/*
 * Plants the C4. It plays the planting sound at the planter, announces the plant, sets
 * isBobmbplanting and places the C_4 block at the planter's position, then starts a chain of
 * delayed tasks. If isBobmbplanting is still true at the check after the two waits and again at
 * the final check, the bomb detonates. Detonation records a "boom" outcome, explodes at x, y, z,
 * scores the t counter, pays each team, removes the block at x, y, z and starts the next round 100
 * ticks later. C4defusedProcedure clears isBobmbplanting, which is the only thing in these files
 * that stops the chain.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.init.StrelalkyModBlocks;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class C4isplantingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The sound is placed at the entity's own position, not at x, y, z, at volume 1000 so it
		// carries far.
		if (world instanceof Level) {
			if (!((Level) world).m_5776_()) {
				((Level) world).m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:isplanting")), SoundSource.VOICE, 1000, 1);
			} else {
				((Level) world).m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:isplanting")), SoundSource.VOICE, 1000, 1, false);
			}
		}
		if (!world.m_5776_() && world.m_7654_() != null)
			world.m_7654_().m_6846_().m_240416_(Component.m_237113_("\u00A7c \u0411\u043E\u043C\u0431\u0430 \u0443\u0441\u0442\u0430\u043D\u043E\u0432\u043B\u0435\u043D\u0430!"), false);
		{
			// The flag is raised before any delay. Both later checks read it fresh from
			// WorldVariables.get(world), so a change made in the meantime by another procedure is
			// seen.
			StrelalkyModVariables.WorldVariables.get(world).isBobmbplanting = true;
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		}
		// The block goes at the entity's block position with flag 3, which updates neighbours and
		// clients. Removal later uses x, y, z, so the same block is cleared only when the caller
		// passes the planter's position.
		world.m_7731_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), StrelalkyModBlocks.C_4.get().m_49966_(), 3);
		// Bomb timer: two 450-tick waits, then a final check 15 ticks later before detonating
		StrelalkyMod.queueServerWork(450, () -> {
			StrelalkyMod.queueServerWork(450, () -> {
				// The first check skips the last 15-tick wait when the bomb was already defused.
				// The second check catches a defusal that lands during that wait.
				if ((StrelalkyModVariables.WorldVariables.get(world).isBobmbplanting)) {
					StrelalkyMod.queueServerWork(15, () -> {
						if ((StrelalkyModVariables.WorldVariables.get(world).isBobmbplanting)) {
							{
								// "boom" is the outcome value here, and "defused" is the one on
								// the other path.
								StrelalkyModVariables.WorldVariables.get(world).whatWay = "boom";
								StrelalkyModVariables.WorldVariables.get(world).syncData(world);
							}
							{
								// The planter's name is recorded, using the same field the defuse
								// path fills.
								StrelalkyModVariables.WorldVariables.get(world).bestMurdersRoundPlayer = entity.m_5446_().getString();
								StrelalkyModVariables.WorldVariables.get(world).syncData(world);
							}
							// Explosion of power 20 centred on x, y, z with no source entity, only
							// on the server side.
							if (world instanceof Level _level && !_level.m_5776_())
								_level.m_254849_(null, x, y, z, 20, Level.ExplosionInteraction.MOB);
							{
								// Each detonation raises t by one, while a defusal raises ct.
								StrelalkyModVariables.WorldVariables.get(world).t = (StrelalkyModVariables.WorldVariables.get(world).t) + 1;
								StrelalkyModVariables.WorldVariables.get(world).syncData(world);
							}
							if (!world.m_5776_() && world.m_7654_() != null)
								world.m_7654_().m_6846_().m_240416_(Component.m_237113_("\u0422\u0435\u0440\u0440\u043E\u0440\u0438\u0441\u0442\u044B \u043F\u043E\u0431\u0435\u0434\u0438\u043B\u0438!"), false);
							{
								StrelalkyModVariables.WorldVariables.get(world).seeCool = true;
								StrelalkyModVariables.WorldVariables.get(world).syncData(world);
							}
							{
								StrelalkyModVariables.WorldVariables.get(world).isRoundStart = false;
								StrelalkyModVariables.WorldVariables.get(world).syncData(world);
							}
							if (world instanceof Level) {
								if (!((Level) world).m_5776_()) {
									((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:terroristwin")), SoundSource.VOICE, 100, 1);
								} else {
									((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:terroristwin")), SoundSource.VOICE, 100,
											1, false);
								}
							}
							// The roundend sound plays 40 ticks after detonation, which is 955
							// ticks after the plant.
							StrelalkyMod.queueServerWork(40, () -> {
								if (world instanceof Level) {
									if (!((Level) world).m_5776_()) {
										((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:roundend")), SoundSource.VOICE, 100, 1);
									} else {
										((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("strelalky:roundend")), SoundSource.VOICE, 100,
												1, false);
									}
								}
							});
							{
								// The payouts are the reverse of the defuse path. Team 1 gets the
								// 2500 win bonus and team 2 the 1500 loss bonus. For example, a
								// team 1 player holding 0 ends with 2500.
								final List<Entity> _entfound = new ArrayList<Entity>(world.m_6907_());
								for (final Entity entityiterator : _entfound) {
									SeeCoolPlayerProcedure.execute(world);
									if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
										double _setval = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 2500;
										entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.money = _setval;
											capability.syncPlayerVariables(entityiterator);
										});
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_("\u00A72+2500$ \u00A7f\u0437\u0430 \u043F\u043E\u0431\u0435\u0434\u0443."), false);
										SeeWinProcedure.execute(world);
									}
									if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
										double _setval = (entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money + 1500;
										entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.money = _setval;
											capability.syncPlayerVariables(entityiterator);
										});
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_("\u00A72+1500$ \u00A7f\u0437\u0430 \u043F\u0440\u043E\u0438\u0433\u0440\u044B\u0448."), false);
										SeeDefeatProcedure.execute(world);
									}
								}
							}
							// Sets the block at x, y, z to the Blocks.f_50016_ state with flag 3,
							// after the explosion has run.
							world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
							// The next round starts 100 ticks after detonation, 1015 ticks after
							// the plant, with the planter as its entity.
							StrelalkyMod.queueServerWork(100, () -> {
								StartRoundPProcedure.execute(world, x, y, z, entity);
							});
							// Stops any strelalky:defusing sound still playing for every player,
							// since the round is over.
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(), ("stopsound @a * strelalky:defusing"));
						}
					});
				}
			});
		});
	}
}
