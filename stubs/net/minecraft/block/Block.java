// Stand-in for Minecraft 1.12.2's Block: one state object per meta value, a registry by id and name
// in which air is the default, names from the lang files, and harvesting that drops into the world.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Each meta value here has its own state and maps back from it, whereas the game's Block returns
 * its default state for any meta.
 */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c =
            new RegistryNamespacedDefaultedByKey<>(new ResourceLocation("minecraft", "air"));

    protected final Material field_149764_J;
    protected float field_149782_v;
    private String field_149770_b;
    private CreativeTabs field_149772_a;
    private final IBlockState[] states = new IBlockState[16];

    public Block(Material material) {
        field_149764_J = material;
        for (int meta = 0; meta < states.length; meta++) {
            states[meta] = new State(meta);
        }
    }

    public static int func_149682_b(Block block) {
        return field_149771_c.func_148757_b(block);
    }

    public IBlockState func_176223_P() {
        return states[0];
    }

    public IBlockState func_176203_a(int meta) {
        return states[meta];
    }

    public int func_176201_c(IBlockState state) {
        return ((State) state).meta;
    }

    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        return this;
    }

    public Block func_149663_c(String name) {
        field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    public String func_149732_F() {
        return I18n.func_74838_a(func_149739_a() + ".name");
    }

    public Block func_149647_a(CreativeTabs tab) {
        field_149772_a = tab;
        return this;
    }

    public boolean hasTileEntity(IBlockState state) {
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }

    /** A player's harvest: with silk touch the block itself, meta and all, else its plain item. */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        // Adds the drop to the world's list rather than spawning it, with no stats, exhaustion or
        // silk-harvest check as in the game.
        boolean silk = stack.enchantments.getOrDefault(Enchantments.field_185306_r, 0) > 0;
        world.drops.add(new ItemStack(this, 1, silk ? func_176201_c(state) : 0));
    }

    private class State implements IBlockState {
        private final int meta;

        State(int meta) {
            this.meta = meta;
        }

        @Override
        public Block func_177230_c() {
            return Block.this;
        }

        @Override
        public float func_185887_b(World world, BlockPos pos) {
            return field_149782_v;
        }
    }
}
