// Stand-in for Minecraft 1.12.2's NBTBase: any value of a saved tag.
package net.minecraft.nbt;

public abstract class NBTBase {
}
