/*
 * Sells the CZ75 for 500 money. If the buyer's money covers it, the new balance is stored and
 * synced to their client, three server commands run as the buyer to put the pistol and ammo into
 * the inventory, and a chat message confirms; otherwise only a different message is sent.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class BuyCZProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A missing capability reads as money 0, so the purchase fails. Example: 800 passes and
		// leaves 300; 499 goes to the else branch with nothing changed.
		if ((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money >= 500) {
			double _setval = (entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money - 500;
			// The new balance is stored only if the capability is present, and the sync right
			// after updates the client's copy.
			entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.money = _setval;
				capability.syncPlayerVariables(entity);
			});
			// Each command runs at permission level 4 with the buyer as executor, so @s names the
			// buyer; the pistol goes into hotbar.1, leaving a gun in hotbar.0 untouched.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entity).m_81324_(),
						("item replace entity @s hotbar.1 with tacz:modern_kinetic_gun{HasBulletInBarrel:1b,GunCurrentAmmoCount:12,GunFireMode:\"SEMI\",GunId:\"tacz:cz75\"}"));
			// hotbar.7 is overwritten by every gun purchase, so buying this after a rifle replaces
			// the rifle's ammo; with the give below the buyer holds 24 + 12 = 36 spare rounds
			// besides the 12 loaded.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entity).m_81324_(),
						("item replace entity @s hotbar.7 with tacz:ammo{AmmoId:\"tacz:9mm\"} 24"));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entity).m_81324_(),
						("give @s tacz:ammo{AmmoId:\"tacz:9mm\"} 12"));
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u041A\u0443\u043F\u043B\u0435\u043D CZ75 \u0437\u0430 500$."), false);
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7c \u041D\u0435\u0434\u043E\u0441\u0442\u0430\u0442\u043E\u0447\u043D\u043E \u0434\u0435\u043D\u0435\u0433!"), false);
		}
	}
}
