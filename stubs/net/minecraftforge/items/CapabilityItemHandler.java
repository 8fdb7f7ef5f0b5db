// Stand-in for Forge 1.12.2's CapabilityItemHandler: the capability of holding items.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler {
    public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>();
}
