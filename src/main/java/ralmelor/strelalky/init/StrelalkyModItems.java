/*
 * Declares the mod's item deferred register in the "strelalky" namespace. It holds a block item
 * for the c_4 block plus seven standalone items, and each supplier builds its item only when the
 * register fires. The block helper ties a BlockItem to a block entry under the block's own
 * registry name, so the two names stay in step.
 */
package ralmelor.strelalky.init;

import ralmelor.strelalky.item.C4item2Item;
import ralmelor.strelalky.item.CkknifeItem;
import ralmelor.strelalky.item.DefuseItem;
import ralmelor.strelalky.item.DefusesusItem;
import ralmelor.strelalky.item.StrelalkyLogoItem;
import ralmelor.strelalky.item.SyringeItem;
import ralmelor.strelalky.item.TknifeItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class StrelalkyModItems {
  public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "strelalky");
  /**
   * Reading StrelalkyModBlocks.C_4 loads that class first, so the block entry exists before this
   * item entry is added.
   */
  public static final RegistryObject<Item> C_4 = block(StrelalkyModBlocks.C_4);
  public static final RegistryObject<Item> DEFUSE = REGISTRY.register("defuse", () -> new DefuseItem());
  public static final RegistryObject<Item> C_4ITEM_2 = REGISTRY.register("c_4item_2", () -> new C4item2Item());
  public static final RegistryObject<Item> STRELALKY_LOGO = REGISTRY.register("strelalky_logo", () -> new StrelalkyLogoItem());
  public static final RegistryObject<Item> CKKNIFE = REGISTRY.register("ckknife", () -> new CkknifeItem());
  public static final RegistryObject<Item> TKNIFE = REGISTRY.register("tknife", () -> new TknifeItem());
  public static final RegistryObject<Item> SYRINGE = REGISTRY.register("syringe", () -> new SyringeItem());
  public static final RegistryObject<Item> DEFUSESUS = REGISTRY.register("defusesus", () -> new DefusesusItem());
  
  
  /**
   * block.getId() is available before registration, but block.get() waits inside the supplier,
   * because a RegistryObject holds its value only once the block registry has been filled.
   */
  private static RegistryObject<Item> block(RegistryObject<Block> block) {
    return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
  }
}
