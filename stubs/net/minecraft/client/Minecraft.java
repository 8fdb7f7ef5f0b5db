// Stand-in for Minecraft 1.12.2's client: the player it shows.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;

public class Minecraft {
    private static final Minecraft field_71432_P = new Minecraft();

    public EntityPlayerSP field_71439_g;

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }
}
