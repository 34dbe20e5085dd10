/*
 * Draws the mod's HUD text on the client before the vanilla GUI each frame. Each line's text, or
 * whether it shows at all, comes from a procedure class given the local player or its level. The
 * best player's name is read straight from the world variables. What appears therefore depends on
 * those client-side copies being kept in sync.
 */
package ralmelor.strelalky.client.screens;

import ralmelor.strelalky.network.StrelalkyModVariables;
import ralmelor.strelalky.procedures.NoSeeDefProcedure;
import ralmelor.strelalky.procedures.NoSeeWinAndDefeatProcedure;
import ralmelor.strelalky.procedures.SeeCoolPlayerProcedure;
import ralmelor.strelalky.procedures.SeectProcedure;
import ralmelor.strelalky.procedures.SeemymoneyProcedure;
import ralmelor.strelalky.procedures.SeetProcedure;
import ralmelor.strelalky.procedures.SeetimeProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The HUD, drawn each frame from the client's copies: money, the score (t : ct), the time, and
 * while their flags are up the win line, the defeat line and the round's best player.
 */
@Mod.EventBusSubscriber({ Dist.CLIENT })
public class HudOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Player entity = Minecraft.m_91087_().f_91074_;
		// There is no local player before joining a world, so nothing is drawn then.
		if (entity == null)
			return;
		Level world = entity.m_9236_();
		GuiGraphics graphics = event.getGuiGraphics();
		Font font = Minecraft.m_91087_().f_91062_;
		// Lines start at (6, 6) and step 10 pixels down. -1 is opaque white, and false turns the
		// text shadow off.
		graphics.m_280056_(font, SeemymoneyProcedure.execute(entity), 6, 6, -1, false);
		graphics.m_280056_(font, SeetProcedure.execute(world) + " : " + SeectProcedure.execute(world), 6, 16, -1, false);
		graphics.m_280056_(font, SeetimeProcedure.execute(world), 6, 26, -1, false);
		// The win and defeat lines each have their own flag, so both can show together; their
		// colours are opaque green and red in ARGB.
		if (NoSeeWinAndDefeatProcedure.execute(world))
			graphics.m_280614_(font, Component.m_237115_("gui.strelalky.hud.label_win"), 6, 36, -16711936, false);
		if (NoSeeDefProcedure.execute(world))
			graphics.m_280614_(font, Component.m_237115_("gui.strelalky.hud.label_defeat"), 6, 46, -65536, false);
		// The best-player line is yellow, and the name fills the translation's placeholder.
		if (SeeCoolPlayerProcedure.execute(world))
			graphics.m_280614_(font, Component.m_237110_("gui.strelalky.hud.label_best_player", StrelalkyModVariables.WorldVariables.get(world).bestMurdersRoundPlayer), 6, 56, -256,
					false);
	}
}
