// Stand-in for Minecraft 1.12.2's BlockPos: block coordinates, packed into a long as the game packs
// them (26 bits of x, 12 of y, 26 of z, each two's complement).
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
    private static final int NUM_X_BITS = 26;
    private static final int NUM_Y_BITS = 12;
    private static final int NUM_Z_BITS = 26;
    private static final int Y_SHIFT = NUM_Z_BITS;
    private static final int X_SHIFT = Y_SHIFT + NUM_Y_BITS;

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos func_177971_a(Vec3i v) {
        return new BlockPos(func_177958_n() + v.func_177958_n(), func_177956_o() + v.func_177956_o(), func_177952_p() + v.func_177952_p());
    }

    public BlockPos func_177973_b(Vec3i v) {
        return new BlockPos(func_177958_n() - v.func_177958_n(), func_177956_o() - v.func_177956_o(), func_177952_p() - v.func_177952_p());
    }

    public BlockPos func_177984_a() {
        return new BlockPos(func_177958_n(), func_177956_o() + 1, func_177952_p());
    }

    public long func_177986_g() {
        return ((long) func_177958_n() & (1L << NUM_X_BITS) - 1) << X_SHIFT | ((long) func_177956_o() & (1L << NUM_Y_BITS) - 1) << Y_SHIFT
                | (long) func_177952_p() & (1L << NUM_Z_BITS) - 1;
    }

    public static BlockPos func_177969_a(long packed) {
        // Shifting each field to the top of the long and back fills in its sign.
        return new BlockPos((int) (packed << 64 - X_SHIFT - NUM_X_BITS >> 64 - NUM_X_BITS),
                (int) (packed << 64 - Y_SHIFT - NUM_Y_BITS >> 64 - NUM_Y_BITS), (int) (packed << 64 - NUM_Z_BITS >> 64 - NUM_Z_BITS));
    }

    /** Every position in the box between two corners, whichever way round they are given. */
    public static Iterable<BlockPos> func_177980_a(BlockPos from, BlockPos to) {
        List<BlockPos> box = new ArrayList<>();
        // This list varies z fastest and is built up front; the game's iterator is lazy and varies
        // x fastest, then y, then z.
        for (int x = Math.min(from.func_177958_n(), to.func_177958_n()); x <= Math.max(from.func_177958_n(), to.func_177958_n()); x++) {
            for (int y = Math.min(from.func_177956_o(), to.func_177956_o()); y <= Math.max(from.func_177956_o(), to.func_177956_o()); y++) {
                for (int z = Math.min(from.func_177952_p(), to.func_177952_p()); z <= Math.max(from.func_177952_p(), to.func_177952_p()); z++) {
                    box.add(new BlockPos(x, y, z));
                }
            }
        }
        return box;
    }
}
