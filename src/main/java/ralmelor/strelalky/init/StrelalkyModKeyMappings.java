/*
 * Defines three client key bindings, by default B, M and F, and each press sends a message to the
 * server and also runs that message's pressAction on the client. The bindings are registered on
 * the mod bus. KeyEventListener, on the game bus, calls m_90859_ on each binding every client tick
 * while Minecraft.m_91087_().f_91080_ is null.
 */
package ralmelor.strelalky.init;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.ChangeteamButtonMessage;
import ralmelor.strelalky.network.LookingMessage;
import ralmelor.strelalky.network.ShopbuttonMessage;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StrelalkyModKeyMappings {
  public static final KeyMapping SHOPBUTTON = new KeyMapping("key.strelalky.shopbutton", GLFW.GLFW_KEY_B,
      "key.categories.strelalky") {
    // Each binding keeps its own previous state, and the action fires only on a change from up to
    // down, so holding the key repeats nothing; states true, true, false, true fire on the first
    // and fourth.
    private boolean isDownOld = false;

    @Override
    public void m_7249_(boolean isDown) {
      super.m_7249_(isDown);
      if (isDownOld != isDown && isDown) {
        // Each press both sends a message to the server and runs pressAction locally with
        // Minecraft.m_91087_().f_91074_ and zeros for both numbers.
        StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopbuttonMessage(0, 0));
        ShopbuttonMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
      }
      isDownOld = isDown;
    }
  };
  public static final KeyMapping CHANGETEAM_BUTTON = new KeyMapping("key.strelalky.changeteam_button",
      GLFW.GLFW_KEY_M, "key.categories.strelalky") {
    private boolean isDownOld = false;

    @Override
    public void m_7249_(boolean isDown) {
      super.m_7249_(isDown);
      if (isDownOld != isDown && isDown) {
        StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeteamButtonMessage(0, 0));
        ChangeteamButtonMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
      }
      isDownOld = isDown;
    }
  };
  public static final KeyMapping LOOKING = new KeyMapping("key.strelalky.looking", GLFW.GLFW_KEY_F,
      "key.categories.strelalky") {
    private boolean isDownOld = false;

    @Override
    public void m_7249_(boolean isDown) {
      super.m_7249_(isDown);
      if (isDownOld != isDown && isDown) {
        StrelalkyMod.PACKET_HANDLER.sendToServer(new LookingMessage(0, 0));
        LookingMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
      }
      isDownOld = isDown;
    }
  };

  @SubscribeEvent
  public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
    event.register(SHOPBUTTON);
    event.register(CHANGETEAM_BUTTON);
    event.register(LOOKING);
  }

  @Mod.EventBusSubscriber(Dist.CLIENT)
  public static class KeyEventListener {
    /**
     * ClientTickEvent fires at both the start and the end of a tick, and the phase is not checked,
     * so this runs twice per tick.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
      if (Minecraft.m_91087_().f_91080_ == null) {
        SHOPBUTTON.m_90859_();
        CHANGETEAM_BUTTON.m_90859_();
        LOOKING.m_90859_();
      }
    }
  }
}
