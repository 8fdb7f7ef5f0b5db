// Stand-in for Forge 1.12.2's ICapabilityProvider: hands out an object's capabilities.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

public interface ICapabilityProvider {
    @Nullable
    <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing);
}
