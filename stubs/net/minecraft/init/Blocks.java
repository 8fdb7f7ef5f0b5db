// Stand-in for Minecraft 1.12.2's Blocks: the few vanilla blocks the example and tests use, each
// registered with its item block. Air comes first, so it has id 0.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new Block(Material.field_151579_a));
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e).func_149711_c(1.5F));
    public static final Block field_150346_d = register("dirt", new Block(Material.field_151578_c).func_149711_c(0.5F));
    public static final Block field_150357_h = register("bedrock", new Block(Material.field_151576_e).func_149711_c(-1.0F));

    private static Block register(String name, Block block) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.BLOCKS.register(block.func_149663_c(name).setRegistryName(id));
        ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(id));
        return block;
    }
}
