// Stand-in (stubs/) for Minecraft's blocks: only air.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());

	static {
		((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation("air"), f_50016_);
	}
}
