/*
 * Registers one creative tab, id csuivkl in the strelalky namespace, through REGISTRY. Its icon is
 * the STRELALKY_LOGO item, and its contents are six mod items added in a fixed order.
 */
package ralmelor.strelalky.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class StrelalkyModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "strelalky");
	/**
	 * Each item is fetched with get() inside a lambda. The items are therefore looked up only when
	 * the tab is built or filled, not when this class loads.
	 */
	public static final RegistryObject<CreativeModeTab> CSUIVKL = REGISTRY.register("csuivkl", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.strelalky.csuivkl")).m_257737_(() -> new ItemStack(StrelalkyModItems.STRELALKY_LOGO.get())).m_257501_((parameters, tabData) -> {
		tabData.m_246326_(StrelalkyModItems.C_4ITEM_2.get());
		tabData.m_246326_(StrelalkyModItems.DEFUSE.get());
		tabData.m_246326_(StrelalkyModItems.DEFUSESUS.get());
		tabData.m_246326_(StrelalkyModItems.CKKNIFE.get());
		tabData.m_246326_(StrelalkyModItems.TKNIFE.get());
		tabData.m_246326_(StrelalkyModItems.SYRINGE.get());
	}).m_257652_());
}
