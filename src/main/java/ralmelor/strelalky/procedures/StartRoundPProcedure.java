/*
 * Resets the round flags and counters in the world and map variables, sets the BUYTIME game rule
 * to true, and runs a command that puts all players in adventure mode. The per-player work is
 * deferred through StrelalkyMod.queueServerWork. When it runs, each player is counted into AliveT
 * or AliveCT by team, given team gear through item replace commands, healed and fed, and moved to
 * its team's spawn on the map named by WorldVariables.map. For each player placed on a known map,
 * StartRoundPart2PProcedure is started; it later announces the round and sets BUYTIME back to
 * false, so buying stays open only between these two points.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.init.StrelalkyModGameRules;
import ralmelor.strelalky.init.StrelalkyModItems;
import ralmelor.strelalky.network.StrelalkyModVariables;

import java.util.ArrayList;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static entry point; the round state it changes lives in StrelalkyModVariables,
 * not in this class.
 */
public class StartRoundPProcedure {
	/**
	 * The x, y, z values are where the game mode command runs; each player is equipped at its own
	 * position. A null entity ends the call before any state is touched.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every write below is followed by its own syncData(world) call before the next write.
		// Removing one leaves that change unsynced until a later syncData call on the same
		// variables object.
		StrelalkyModVariables.WorldVariables.get(world).whatWay = "none";
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		StrelalkyModVariables.WorldVariables.get(world).seeCool = false;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		StrelalkyModVariables.WorldVariables.get(world).seeWin = false;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		StrelalkyModVariables.WorldVariables.get(world).seeDefeat = false;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		StrelalkyModVariables.WorldVariables.get(world).isRoundStart = true;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		// Opens buying by setting the BUYTIME boolean rule to true. Only StartRoundPart2PProcedure
		// sets it back to false, so if the delayed loop iterates no player, the rule stays true.
		world.m_6106_().m_5470_().m_46170_(StrelalkyModGameRules.BUYTIME).m_46246_(true, world.m_7654_());
		// AliveT lives in WorldVariables but AliveCT lives in MapVariables, so each count is read,
		// incremented and synced through its own holder. Both restart at zero so the loop below
		// can count players up from scratch.
		StrelalkyModVariables.WorldVariables.get(world).AliveT = 0;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		StrelalkyModVariables.MapVariables.get(world).AliveCT = 0;
		StrelalkyModVariables.MapVariables.get(world).syncData(world);
		StrelalkyModVariables.WorldVariables.get(world).bestMurdersRound = 0;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		// The command runs at permission level 4 from the given x, y, z with no entity attached,
		// so @a targets all players whoever started the round. On a level that is not a
		// ServerLevel, the command is skipped.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("gamemode adventure @a"));
		// The lambda reads world, team values and the map name only when the queued work runs, so
		// a map chosen before then still takes effect. The reset values and the game mode command
		// above are already applied by that time.
		StrelalkyMod.queueServerWork(20, () -> {
			// Iterates a copy of the list, so teleports and commands run inside the loop do not
			// change the list being walked. With an empty list nothing is counted, no gear is
			// given and StartRoundPart2PProcedure is never called.
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				// A player without the capability falls back to a new PlayerVariables, so the
				// lookup does not throw. Players whose myTeam is neither 1 nor 2 get no gear, no
				// count and no move, but are still healed and fed below.
				if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
					// Example: with three team-1 players, AliveT goes 0, 1, 2, 3 over the loop,
					// with a sync after each step.
					StrelalkyModVariables.WorldVariables.get(world).AliveT = (StrelalkyModVariables.WorldVariables.get(world).AliveT + 1);
					StrelalkyModVariables.WorldVariables.get(world).syncData(world);
					// The command source carries this player as its entity and position, so @s
					// resolves to it. Each item replace overwrites whatever is already in that
					// hotbar slot.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entityiterator).m_81324_(),
								("item replace entity @s hotbar.2 with strelalky:tknife"));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entityiterator).m_81324_(),
								("item replace entity @s hotbar.6 with strelalky:c_4item_2 "));
				}
				// myTeam is read again instead of using else-if, but one value cannot equal both 1
				// and 2, so a player never receives both kits.
				if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
					StrelalkyModVariables.MapVariables.get(world).AliveCT = (StrelalkyModVariables.MapVariables.get(world).AliveCT + 1);
					StrelalkyModVariables.MapVariables.get(world).syncData(world);
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entityiterator).m_81324_(),
								("item replace entity @s hotbar.2 with strelalky:ckknife"));
					// Only a Player is checked for an item matching DEFUSE. If it holds one, it
					// gets no new item and its health is set to 20; any team-2 entity that is not
					// a Player goes to the else branch.
					if (entityiterator instanceof Player _player && _player.m_150109_().m_36063_(new ItemStack(StrelalkyModItems.DEFUSE.get()))) {
						{
							if (entityiterator instanceof LivingEntity _entity)
								_entity.m_21153_(20);
						}
					} else {
						// The CanDestroy tag limits the blocks this item may break in adventure
						// mode, the mode the earlier command set for all players.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entityiterator).m_81324_(),
									("item replace entity @s hotbar.6 with strelalky:defusesus{CanDestroy:[\"strelalky:c_4\"]}"));
					}
				}
				// These three procedures take only the world and are called inside the loop, so
				// they run once per iterated player; with four players each one runs four times.
				NoSeeDefProcedure.execute(world);
				NoSeeWinAndDefeatProcedure.execute(world);
				SeeCoolPlayerProcedure.execute(world);
				// Health and food level are both set to 20 for every iterated entity, whatever its
				// team.
				if (entityiterator instanceof LivingEntity _entity)
					_entity.m_21153_(20);
				if (entityiterator instanceof Player _player)
					_player.m_36324_().m_38705_(20);
				// equals is called on WorldVariables.map, so the map name must be non-null here.
				// Each map branch has the same shape: team 1 and team 2 each go to a fixed point,
				// then StartRoundPart2PProcedure is called.
				if ((StrelalkyModVariables.WorldVariables.get(world).map).equals("nuke")) {
					if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
						{
							// Moves the entity to the team spawn. For a ServerPlayer, the
							// connection call also sends the new position with the entity's
							// current yaw and pitch, so the player keeps facing the same way.
							entityiterator.m_6021_((-943), 65, (-1042));
							if (entityiterator instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((-943), 65, (-1042), entityiterator.m_146908_(), entityiterator.m_146909_());
						}
						// The effect is added only when the entity's level is not client side. It
						// lasts 100 ticks (5 seconds) at amplifier 255, with the ambient and
						// visible flags both false, so no particles show.
						if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
					}
					if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
						{
							entityiterator.m_6021_((-961), 67, (-1165));
							if (entityiterator instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((-961), 67, (-1165), entityiterator.m_146908_(), entityiterator.m_146909_());
						}
						if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
					}
					// Called inside the per-player loop, so each player on a known map queues its
					// own announcement and buy-close task; with two players the round start
					// message is broadcast twice.
					StartRoundPart2PProcedure.execute(world);
				} else {
					// The remaining map names are tested in turn with the same team-1 and team-2
					// pattern, and each branch differs only in its coordinates.
					if ((StrelalkyModVariables.WorldVariables.get(world).map).equals("ancite")) {
						if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
							{
								entityiterator.m_6021_((-1410), 81, (-1886));
								if (entityiterator instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_((-1410), 81, (-1886), entityiterator.m_146908_(), entityiterator.m_146909_());
							}
							if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
						}
						if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
							{
								entityiterator.m_6021_((-1322), 85, (-1887));
								if (entityiterator instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_((-1322), 85, (-1887), entityiterator.m_146908_(), entityiterator.m_146909_());
							}
							if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
						}
						StartRoundPart2PProcedure.execute(world);
					} else {
						if ((StrelalkyModVariables.WorldVariables.get(world).map).equals("overpass")) {
							if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
								{
									entityiterator.m_6021_((-2121), 101, (-1794));
									if (entityiterator instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((-2121), 101, (-1794), entityiterator.m_146908_(), entityiterator.m_146909_());
								}
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
							}
							if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
								{
									entityiterator.m_6021_((-2230), 107, (-1759));
									if (entityiterator instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((-2230), 107, (-1759), entityiterator.m_146908_(), entityiterator.m_146909_());
								}
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
							}
							StartRoundPart2PProcedure.execute(world);
						} else {
							if ((StrelalkyModVariables.WorldVariables.get(world).map).equals("mirage")) {
								if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
									{
										entityiterator.m_6021_((-2125), 118, (-423));
										if (entityiterator instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((-2125), 118, (-423), entityiterator.m_146908_(), entityiterator.m_146909_());
									}
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
								}
								if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
									{
										entityiterator.m_6021_((-2080), 116, (-344));
										if (entityiterator instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((-2080), 116, (-344), entityiterator.m_146908_(), entityiterator.m_146909_());
									}
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
								}
								StartRoundPart2PProcedure.execute(world);
							} else {
								if ((StrelalkyModVariables.WorldVariables.get(world).map).equals("inferno")) {
									if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
										{
											entityiterator.m_6021_((-1495), 116, (-206));
											if (entityiterator instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_((-1495), 116, (-206), entityiterator.m_146908_(), entityiterator.m_146909_());
										}
										if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
									}
									if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
										{
											entityiterator.m_6021_((-1545), 120, (-313));
											if (entityiterator instanceof ServerPlayer _serverPlayer)
												_serverPlayer.f_8906_.m_9774_((-1545), 120, (-313), entityiterator.m_146908_(), entityiterator.m_146909_());
										}
										if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
									}
									StartRoundPart2PProcedure.execute(world);
								} else {
									if ((StrelalkyModVariables.WorldVariables.get(world).map).equals("tuskan")) {
										if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
											{
												entityiterator.m_6021_((-1856), 128, (-1167));
												if (entityiterator instanceof ServerPlayer _serverPlayer)
													_serverPlayer.f_8906_.m_9774_((-1856), 128, (-1167), entityiterator.m_146908_(), entityiterator.m_146909_());
											}
											if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
												_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
										}
										if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
											{
												entityiterator.m_6021_((-1754), 131, (-1170));
												if (entityiterator instanceof ServerPlayer _serverPlayer)
													_serverPlayer.f_8906_.m_9774_((-1754), 131, (-1170), entityiterator.m_146908_(), entityiterator.m_146909_());
											}
											if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
												_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
										}
										StartRoundPart2PProcedure.execute(world);
									} else {
										if ((StrelalkyModVariables.WorldVariables.get(world).map).equals("vertigo")) {
											if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
												{
													entityiterator.m_6021_((-1703), 172, (-2617));
													if (entityiterator instanceof ServerPlayer _serverPlayer)
														_serverPlayer.f_8906_.m_9774_((-1703), 172, (-2617), entityiterator.m_146908_(), entityiterator.m_146909_());
												}
												if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
													_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
											}
											if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
												{
													entityiterator.m_6021_((-1646), 181, (-2605));
													if (entityiterator instanceof ServerPlayer _serverPlayer)
														_serverPlayer.f_8906_.m_9774_((-1646), 181, (-2605), entityiterator.m_146908_(), entityiterator.m_146909_());
												}
												if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
													_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
											}
											StartRoundPart2PProcedure.execute(world);
										} else {
											// dust2 is the last name tested. Any other value
											// reaches the error broadcast, which also runs once
											// per iterated player and does not call
											// StartRoundPart2PProcedure, so BUYTIME stays true.
											if ((StrelalkyModVariables.WorldVariables.get(world).map).equals("dust2")) {
												if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
													{
														entityiterator.m_6021_((-648), 72, (-1510));
														if (entityiterator instanceof ServerPlayer _serverPlayer)
															_serverPlayer.f_8906_.m_9774_((-648), 72, (-1510), entityiterator.m_146908_(), entityiterator.m_146909_());
													}
													if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
												}
												if ((entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
													{
														entityiterator.m_6021_((-738), 66, (-1535));
														if (entityiterator instanceof ServerPlayer _serverPlayer)
															_serverPlayer.f_8906_.m_9774_((-738), 66, (-1535), entityiterator.m_146908_(), entityiterator.m_146909_());
													}
													if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 255, false, false));
												}
												StartRoundPart2PProcedure.execute(world);
											} else {
												// No known map is selected: report it to everyone
												if (!world.m_5776_() && world.m_7654_() != null)
													world.m_7654_().m_6846_().m_240416_(Component.m_237113_("§c Ошибка. Не выбрана карта."), false);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		});
	}
}
