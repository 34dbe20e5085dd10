/*
 * Declares the mod's menu type register in the "strelalky" namespace with four menu types. Each is
 * made with IForgeMenuType.create, so its constructor receives the window id, the player inventory
 * and the extra data buffer sent when the menu opens. StrelalkyModScreens pairs each of these
 * registry objects with a screen, so a new menu type here also needs an entry there.
 */
package ralmelor.strelalky.init;

import ralmelor.strelalky.world.inventory.ChandgeteamMenu;
import ralmelor.strelalky.world.inventory.ChangeMapMenu;
import ralmelor.strelalky.world.inventory.ShopTMenu;
import ralmelor.strelalky.world.inventory.ShopctMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class StrelalkyModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "strelalky");
	public static final RegistryObject<MenuType<ShopctMenu>> SHOPCT = REGISTRY.register("shopct", () -> IForgeMenuType.create(ShopctMenu::new));
	public static final RegistryObject<MenuType<ShopTMenu>> SHOP_T = REGISTRY.register("shop_t", () -> IForgeMenuType.create(ShopTMenu::new));
	public static final RegistryObject<MenuType<ChandgeteamMenu>> CHANDGETEAM = REGISTRY.register("chandgeteam", () -> IForgeMenuType.create(ChandgeteamMenu::new));
	public static final RegistryObject<MenuType<ChangeMapMenu>> CHANGE_MAP = REGISTRY.register("change_map", () -> IForgeMenuType.create(ChangeMapMenu::new));
}
