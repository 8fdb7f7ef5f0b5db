// Stand-in for Minecraft 1.12.2's EnumParticleTypes: the particle the party laser spawns.
package net.minecraft.util;

public enum EnumParticleTypes {
    CLOUD
}
