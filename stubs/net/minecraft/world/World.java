// Stand-in for Minecraft 1.12.2's World: block states by position (air elsewhere) with their tile
// entities, heights 0 to 255 loaded, and the dropped items and particles kept where tests can see.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    public final List<ItemStack> drops = new ArrayList<>();
    public int particles;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    public World(boolean remote) {
        field_72995_K = remote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        // Stored states show even outside heights 0 to 255 here, where Minecraft gives air.
        return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        TileEntity te = tileEntities.get(pos);
        if (te != null && te.shouldRefresh(this, pos, func_180495_p(pos), state)) {
            tileEntities.remove(pos);
        }
        states.put(pos, state);
        Block block = state.func_177230_c();
        if (block.hasTileEntity(state) && !tileEntities.containsKey(pos)) {
            te = block.createTileEntity(this, state);
            te.func_145834_a(this);
            te.func_174878_a(pos);
            tileEntities.put(pos, te);
        }
        // Always true here; Minecraft gives false when the state is unchanged or y is outside 0 to
        // 255.
        return true;
    }

    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public boolean func_175707_a(BlockPos from, BlockPos to) {
        return Math.min(from.func_177956_o(), to.func_177956_o()) >= 0 && Math.max(from.func_177956_o(), to.func_177956_o()) < 256;
    }

    /** Block updates, re-renders and scheduled ticks reach no client or neighbour here. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    public void func_180497_b(BlockPos pos, Block block, int delay, int priority) {
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
            int... parameters) {
        particles++;
    }
}
