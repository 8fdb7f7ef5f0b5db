// Stand-in for Forge 1.12.2's ItemStackHandler: slots over a list of stacks.
package net.minecraftforge.items;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack stack = stacks.get(slot);
        int taken = Math.min(amount, stack.func_190916_E());
        if (!simulate) {
            stack.func_190920_e(stack.func_190916_E() - taken);
        }
        // Unlike Forge, this copy drops the stack's NBT and takes no cap from the max stack size.
        return taken == 0 ? ItemStack.field_190927_a : new ItemStack(stack.func_77973_b(), taken, stack.func_77952_i());
    }
}
