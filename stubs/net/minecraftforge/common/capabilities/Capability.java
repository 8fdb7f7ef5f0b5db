// Stand-in for Forge 1.12.2's Capability: a kind of thing an object can hand out.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
