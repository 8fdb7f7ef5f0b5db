// Stand-in for Minecraft 1.12.2's SPacketUpdateTileEntity: a tile entity's data sent to clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
    private final NBTTagCompound field_148860_e;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound compound) {
        // Position and type are dropped here.
        field_148860_e = compound;
    }

    public NBTTagCompound func_148857_g() {
        return field_148860_e;
    }
}
