/*
 * On the client mod bus, registers the c4 model's layer under Modelc4.LAYER_LOCATION, built by
 * Modelc4.createBodyLayer when layer definitions are collected.
 */
package ralmelor.strelalky.init;

import ralmelor.strelalky.client.model.Modelc4;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StrelalkyModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelc4.LAYER_LOCATION, Modelc4::createBodyLayer);
	}
}
