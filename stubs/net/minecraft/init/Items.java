// Stand-in for Minecraft 1.12.2's Items: the items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_190931_a = Item.func_150898_a(Blocks.field_150350_a);
    public static final Item field_151046_w = new Item().func_77655_b("pickaxeDiamond");
}
