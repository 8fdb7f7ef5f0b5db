// Stand-in for Minecraft 1.12.2's EntityPlayer: where it is, what it holds, whether it sneaks, and
// the chat messages it was sent.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Messages sent to the player only pile up in a list, where the game would show them or send them
 * on.
 */
public class EntityPlayer {
    public final List<ITextComponent> messages = new ArrayList<>();
    public World field_70170_p;
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    private boolean sneaking;

    public EntityPlayer(World world) {
        field_70170_p = world;
    }

    public void func_145747_a(ITextComponent component) {
        messages.add(component);
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.field_70462_a.get(field_71071_by.field_70461_c) : field_71071_by.field_184439_c.get(0);
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u + 0.5D), (int) Math.floor(field_70161_v));
    }

    /** The engine's ray trace is not rebuilt: this stand-in's look hits nothing. */
    public RayTraceResult func_174822_a(double blockReachDistance, float partialTicks) {
        return new RayTraceResult(RayTraceResult.Type.MISS, EnumFacing.UP, func_180425_c());
    }
}
