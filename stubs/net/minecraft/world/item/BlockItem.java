// Stand-in (stubs/) for Minecraft's block item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	public BlockItem(Block block, Properties properties) {
		// The block is dropped, while Minecraft's BlockItem keeps it.
		super(properties);
	}
}
