// Stand-in for Minecraft 1.12.2's ItemStack, with Forge's capabilities: an item, its count, meta,
// tag and enchantments. A stack without an item or count is empty and shows as air.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * The display name always comes from the item, whereas the game's stack first reads a name set in
 * the tag's display compound.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    /** Kept here rather than in the tag, which the game uses. */
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();

    private final Item field_151002_e;
    private final int field_77991_e;
    private final ICapabilityProvider capabilities;
    private int field_77994_a;
    private NBTTagCompound field_77990_d;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item, int count, int meta) {
        field_151002_e = item;
        field_77994_a = count;
        field_77991_e = meta;
        capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    public boolean func_190926_b() {
        return field_151002_e == null || field_151002_e == Items.field_190931_a || field_77994_a <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : field_151002_e;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        field_77994_a = count;
    }

    public int func_77952_i() {
        return field_77991_e;
    }

    public String func_82833_r() {
        return func_77973_b().func_77653_i(this);
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (field_77990_d == null) {
            field_77990_d = new NBTTagCompound();
        }
        field_77990_d.func_74782_a(key, value);
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return func_190926_b() || capabilities == null ? null : capabilities.getCapability(capability, facing);
    }
}
