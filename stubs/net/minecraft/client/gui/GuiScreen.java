// Stand-in for Minecraft 1.12.2's GuiScreen: whether shift or ctrl is held, which the game reads
// from the keyboard and whoever uses this stand-in sets.
package net.minecraft.client.gui;

public class GuiScreen {
    public static boolean shiftDown;
    public static boolean ctrlDown;

    public static boolean func_146272_n() {
        return shiftDown;
    }

    public static boolean func_146271_m() {
        return ctrlDown;
    }
}
