// Stand-in for Minecraft 1.12.2's IBlockState: one state of a block.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockState {
    Block func_177230_c();

    float func_185887_b(World world, BlockPos pos);
}
