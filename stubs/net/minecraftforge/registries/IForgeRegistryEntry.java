// Stand-in for Forge 1.12.2's IForgeRegistryEntry: a thing with a registry name.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @Override
        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            // A second name overwrites the first here; Forge throws instead.
            registryName = name;
            return (T) this;
        }

        @Nullable
        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
