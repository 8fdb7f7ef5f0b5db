// Stand-in for Minecraft 1.12.2's RayTraceResult: what a look along the crosshair hit.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public Type field_72313_a;
    public EnumFacing field_178784_b;
    private final BlockPos field_178783_e;

    /**
     * No hit vector here, unlike the game.
     */
    public RayTraceResult(Type type, EnumFacing side, BlockPos pos) {
        field_72313_a = type;
        field_178784_b = side;
        field_178783_e = pos;
    }

    public BlockPos func_178782_a() {
        return field_178783_e;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
