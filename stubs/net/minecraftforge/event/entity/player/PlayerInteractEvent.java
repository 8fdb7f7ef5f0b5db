// Stand-in for Forge 1.12.2's PlayerInteractEvent: a player's clicks on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    private final EntityPlayer entityPlayer;
    private final EnumHand hand;
    private final BlockPos pos;

    protected PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos) {
        this.entityPlayer = player;
        this.hand = hand;
        this.pos = pos;
    }

    public EntityPlayer getEntityPlayer() {
        return entityPlayer;
    }

    public World getWorld() {
        return entityPlayer.field_70170_p;
    }

    public EnumHand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * LeftClickBlock here keeps no use-block or use-item result, unlike Forge's, which has both as
     * RightClickBlock does.
     */
    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(EntityPlayer player, BlockPos pos) {
            super(player, EnumHand.MAIN_HAND, pos);
        }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        private Result useBlock = Result.DEFAULT;
        private Result useItem = Result.DEFAULT;

        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos) {
            super(player, hand, pos);
        }

        public Result getUseBlock() {
            return useBlock;
        }

        public Result getUseItem() {
            return useItem;
        }

        public void setUseBlock(Result useBlock) {
            this.useBlock = useBlock;
        }

        public void setUseItem(Result useItem) {
            this.useItem = useItem;
        }
    }
}
