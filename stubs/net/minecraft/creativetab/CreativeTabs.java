// Stand-in for Minecraft 1.12.2's CreativeTabs: the creative inventory tabs the mod puts things in.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs();
    public static final CreativeTabs field_78040_i = new CreativeTabs();
}
