// Stand-in for Forge 1.12.2's PlayerInvWrapper: a player's main inventory as slots, live.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.items.ItemStackHandler;

public class PlayerInvWrapper extends ItemStackHandler {
    public PlayerInvWrapper(InventoryPlayer inv) {
        // Forge's also covers armor and offhand.
        super(inv.field_70462_a);
    }
}
