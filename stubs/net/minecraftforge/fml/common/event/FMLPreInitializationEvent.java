// Stand-in for Forge 1.12.2's FMLPreInitializationEvent: a loading phase.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
