// Stand-in for Forge 1.12.2's ForgeRegistries: blocks, which also get the next id in the game's
// block registry, and items, which also become the item of their block.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<Block>() {
        private int nextId;

        @Override
        public void register(Block block) {
            super.register(block);
            Block.field_149771_c.func_177775_a(nextId++, block.getRegistryName(), block);
        }
    };

    public static final IForgeRegistry<Item> ITEMS = new Registry<Item>() {
        @Override
        public void register(Item item) {
            super.register(item);
            if (item instanceof ItemBlock) {
                Item.field_179220_a.put(((ItemBlock) item).func_179223_d(), item);
            }
        }
    };

    private static class Registry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new HashMap<>();

        @Override
        public void register(V value) {
            entries.put(value.getRegistryName(), value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            // An unknown name gives null here, unlike Forge, whose block and item registries give
            // air.
            return entries.get(key);
        }
    }
}
