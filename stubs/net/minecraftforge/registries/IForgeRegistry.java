// Stand-in for Forge 1.12.2's IForgeRegistry: registered things by name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    V getValue(ResourceLocation key);
}
