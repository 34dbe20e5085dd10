/*
 * Declares the mod's block deferred register in the "strelalky" namespace with one entry, "c_4",
 * whose C4Block is built only when the register fires.
 */
package ralmelor.strelalky.init;

import ralmelor.strelalky.block.C4Block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class StrelalkyModBlocks {
  public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "strelalky");
  public static final RegistryObject<Block> C_4 = REGISTRY.register("c_4", () -> new C4Block());
}
