// Stand-in (stubs/): the console that plays the game's part. It loads the mod as Forge does, runs
// one server and one client a player in this process, and turns one typed action a line into
// what the game would call, printing what the game would show. See the README for the actions.
package net.minecraft.client.main;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Main {
	private static StringBuilder captured;
	private final MinecraftServer server;
	private final Map<String, Minecraft> clients = new LinkedHashMap<>();
	private Minecraft current;

	/**
	 * Reads actions from standard input until it ends, where the game's main parses launch options
	 * and starts the client.
	 */
	public static void main(String[] args) throws Exception {
		Main game = new Main(false);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			game.perform(line);
	}

	/** Loads the mod and starts the server; with capture, what is printed is kept for run(). */
	public Main(boolean capture) {
		captured = capture ? new StringBuilder() : null;
		ModLoader.loadMods();
		server = new MinecraftServer();
		printLoaded();
	}

	/** Performs the lines and returns what was printed since the last call. */
	public String run(String... lines) {
		for (String line : lines)
			perform(line);
		String out = captured.toString();
		captured.setLength(0);
		return out;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public static void print(String line) {
		if (captured != null)
			captured.append(line).append('\n');
		else
			System.out.println(line);
	}

	public static String num(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	private void printLoaded() {
		String modid = ModLoader.MOD_IDS.get(0);
		print("[loader] mod " + modid + " loaded");
		print("[loader] blocks: " + ids(ForgeRegistries.BLOCKS, modid));
		print("[loader] items: " + ids(ForgeRegistries.ITEMS, modid));
		print("[loader] sounds: " + ids(ForgeRegistries.SOUND_EVENTS, modid));
		print("[loader] menus: " + ids(ForgeRegistries.MENU_TYPES, modid));
		for (ResourceLocation id : ForgeRegistries.CREATIVE_MODE_TABS.getKeys()) {
			CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id);
			print("[loader] tab " + id + " \"" + tab.m_40786_().getString() + "\", icon " + tab.m_40787_() + ": " + tab.m_260957_().stream().map(ItemStack::toString).collect(Collectors.joining(", ")));
		}
		print("[loader] game rules: " + String.join(", ", GameRules.REGISTERED.keySet()));
		print("[loader] key mappings: " + RegisterKeyMappingsEvent.REGISTERED.stream().map(k -> k.m_90860_() + "=" + (char) k.getKeyCode() + " (" + k.m_90858_() + ")").collect(Collectors.joining(", ")));
		print("[loader] screens for menus: " + MenuScreens.SCREENS.keySet().stream().map(type -> String.valueOf(ForgeRegistries.MENU_TYPES.getKey(type))).collect(Collectors.joining(", ")));
		print("[loader] model layers: " + String.join(", ", EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.keySet()));
		print("[loader] messages: " + SimpleChannel.CHANNELS.stream().flatMap(c -> c.getRegistrations().keySet().stream()).map(Class::getSimpleName).collect(Collectors.joining(", ")));
		print("[loader] commands: " + String.join(", ", server.m_129892_().m_82094_().getRootNames()));
	}

	private static <T> String ids(IForgeRegistry<T> registry, String modid) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals(modid)).map(ResourceLocation::toString).collect(Collectors.joining(", "));
	}

	public void perform(String line) {
		String[] words = line.trim().split("\\s+");
		if (line.isBlank())
			return;
		print("> " + line.trim());
		try {
			if (!words[0].equals("join") && !words[0].equals("tick") && !words[0].equals("players") && !words[0].equals("block") && current == null)
				print("[error] nobody has joined");
			else
				act(words, line.trim());
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			print("[error] bad action: " + line.trim());
		}
		for (Minecraft client : clients.values())
			client.drawScreen();
	}

	private void act(String[] words, String line) {
		ServerLevel level = server.m_129783_();
		ServerPlayer player = current == null ? null : current.serverPlayer;
		switch (words[0]) {
			case "join" -> {
				ServerPlayer joined = new ServerPlayer(level, words[1], words.length > 4 ? Double.parseDouble(words[2]) : 0, words.length > 4 ? Double.parseDouble(words[3]) : 64,
						words.length > 4 ? Double.parseDouble(words[4]) : 0);
				server.m_6846_().m_11314_().add(joined);
				current = new Minecraft(joined);
				clients.put(words[1], current);
				print("[join] " + words[1] + " at " + position(joined));
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joined));
			}
			case "as" -> {
				if (clients.containsKey(words[1]))
					current = clients.get(words[1]);
				else
					print("[error] no player " + words[1]);
			}
			case "key" -> {
				int code = words[1].toUpperCase().charAt(0);
				KeyMapping mapping = RegisterKeyMappingsEvent.REGISTERED.stream().filter(k -> k.getKeyCode() == code).findFirst().orElse(null);
				if (mapping == null) {
					print("[error] no key mapping on " + words[1]);
					return;
				}
				onClient(() -> {
					mapping.m_7249_(true);
					mapping.m_7249_(false);
				});
			}
			case "click", "esc" -> {
				if (current.f_91080_ == null) {
					print("[error] no screen open");
					return;
				}
				List<Button> buttons = current.f_91080_.getButtons();
				onClient(() -> {
					if (words[0].equals("esc"))
						current.f_91080_.m_7933_(256, 0, 0);
					else
						buttons.get(Integer.parseInt(words[1])).m_5691_();
				});
			}
			case "hold" -> {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
				int slot = words.length > 2 ? Integer.parseInt(words[2]) : 0;
				if (item == null) {
					print("[error] no item " + words[1]);
					return;
				}
				player.m_150109_().m_6836_(slot, new ItemStack(item));
				player.m_150109_().f_35977_ = slot;
				current.f_91074_.m_150109_().f_35977_ = slot;
				print("[hold] " + current.name + " holds " + words[1] + " in slot " + slot);
			}
			case "use" -> {
				if (player.m_21205_().m_41619_()) {
					print("[error] " + current.name + " holds nothing");
					return;
				}
				onClient(() -> current.f_91074_.m_21205_().m_41720_().m_7203_(current.f_91073_, current.f_91074_, InteractionHand.MAIN_HAND));
				player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
				int remaining = player.m_6117_() ? player.getUseItemRemainingTicks() : 0;
				int held = words.length > 1 ? Math.min(Integer.parseInt(words[1]), remaining) : remaining;
				tick(held);
				if (held < remaining) {
					onClient(() -> current.f_91074_.m_21253_());
					player.m_21253_();
				}
			}
			case "hit", "kill" -> {
				Minecraft target = clients.get(words[1]);
				if (target == null) {
					print("[error] no player " + words[1]);
				} else if (words[0].equals("hit")) {
					print("[hit] " + current.name + " hits " + words[1]);
					ItemStack stack = player.m_21205_();
					if (!stack.m_41619_())
						stack.m_41720_().m_7579_(stack, target.serverPlayer, player);
				} else {
					boolean nobody = words.length > 2 && words[2].equals("nobody");
					print("[death] " + words[1] + (nobody ? " dies" : " is killed by " + current.name));
					MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(target.serverPlayer, new DamageSource(nobody ? null : player)));
				}
			}
			case "break" -> {
				BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				BlockState state = level.m_8055_(pos);
				Block block = state.m_60734_();
				print("[break] " + current.name + " breaks " + ForgeRegistries.BLOCKS.getKey(block) + " at " + pos);
				block.m_6256_(state, level, pos, player);
				block.m_5707_(level, pos, state, player);
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
			}
			case "tick" -> tick(Integer.parseInt(words[1]));
			case "hud" -> {
				GuiGraphics graphics = new GuiGraphics();
				onClient(() -> MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics)));
				for (String drawn : graphics.lines)
					print("[hud " + current.name + "] " + drawn.replaceFirst("^label: ", ""));
			}
			case "players" -> {
				for (ServerPlayer each : server.m_6846_().m_11314_())
					print("[player] " + each.m_5446_().getString() + " at " + position(each) + ", " + each.getGameType().m_46405_() + ", health " + num(each.m_21223_()) + ", holding "
							+ each.m_21205_());
			}
			case "block" -> {
				BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				print("[block] " + pos + " is " + ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_()));
			}
			default -> {
				if (line.startsWith("/"))
					server.m_129892_().m_230957_(player.m_20203_(), line);
				else
					print("[error] unknown action " + words[0]);
			}
		}
	}

	private void onClient(Runnable action) {
		Minecraft previous = Minecraft.switchTo(current);
		try {
			action.run();
		} finally {
			Minecraft.switchTo(previous);
		}
	}

	private void tick(int ticks) {
		Collection<Minecraft> all = new ArrayList<>(clients.values());
		for (int i = 0; i < ticks; i++) {
			server.tick();
			all.forEach(Minecraft::tick);
		}
	}

	private static String position(ServerPlayer player) {
		return num(player.m_20185_()) + " " + num(player.m_20186_()) + " " + num(player.m_20189_());
	}
}
