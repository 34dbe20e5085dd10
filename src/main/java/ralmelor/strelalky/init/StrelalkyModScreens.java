/*
 * On client setup, hands each of the four menu types from StrelalkyModMenus to MenuScreens
 * together with its screen constructor.
 */
package ralmelor.strelalky.init;

import ralmelor.strelalky.client.gui.ChandgeteamScreen;
import ralmelor.strelalky.client.gui.ChangeMapScreen;
import ralmelor.strelalky.client.gui.ShopTScreen;
import ralmelor.strelalky.client.gui.ShopctScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StrelalkyModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup events run in parallel, so the work is queued for the main thread, and registries
		// are filled before this event, so each get() finds its menu type.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(StrelalkyModMenus.SHOPCT.get(), ShopctScreen::new);
			MenuScreens.m_96206_(StrelalkyModMenus.SHOP_T.get(), ShopTScreen::new);
			MenuScreens.m_96206_(StrelalkyModMenus.CHANDGETEAM.get(), ChandgeteamScreen::new);
			MenuScreens.m_96206_(StrelalkyModMenus.CHANGE_MAP.get(), ChangeMapScreen::new);
		});
	}
}
