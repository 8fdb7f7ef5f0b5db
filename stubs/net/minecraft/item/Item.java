// Stand-in for Minecraft 1.12.2's Item, with Forge's capabilities: names from the lang files, and
// the item of each block.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Only a name, a creative tab and do-nothing hooks are kept; the game's stack size, damage and
 * subtypes are absent.
 */
public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Filled as item blocks are registered. */
    public static final Map<Block, Item> field_179220_a = new HashMap<>();

    private String field_77774_bZ;
    private CreativeTabs field_77701_a;

    public static Item func_150898_a(Block block) {
        return field_179220_a.getOrDefault(block, Items.field_190931_a);
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + field_77774_bZ;
    }

    /** A new String on each call, as the game builds it. */
    public String func_77653_i(ItemStack stack) {
        return new String(I18n.func_74838_a(func_77667_c(stack) + ".name").trim());
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return null;
    }
}
