/*
 * Implements a copy-and-paste wand. Left-clicking a block stores one corner, and right-clicking
 * stores the other corner and at once copies every block state in the box into the wand's NBT
 * under "wand"/"area", keyed by offset from the first corner. Sneak-right-clicking pastes that
 * clipboard at the clicked block. A paste is refused if the target box holds very hard blocks or
 * the player lacks matching block items, which are taken from the inventory or from item
 * containers inside it. A client render hook outlines the clipboard at the looked-at block while
 * sneaking, and the tooltip lists the corners and block counts.
 */
package com.velnodex.items.wands;

import com.velnodex.utils.ItemBase;
import com.velnodex.utils.ItemList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.PlayerInvWrapper;

import org.lwjgl.opengl.GL11;

public class CopyWand extends ItemBase {

    // Can be at most 30x30x30
    private static int maxAreaSize = (int) Math.pow(30d, 3d);
    /**
     * Tool stack handed to each replaced block during a paste. It is static and shared, so every
     * constructor call applies the enchant call to this same stack.
     */
    private static ItemStack blockBreakerItem = new ItemStack(Items.field_151046_w);

    public CopyWand(String id) {
        super(id);
        blockBreakerItem.func_77966_a(Enchantments.field_185306_r, 1);
        // Registering the instance lets the annotated handlers below receive Forge events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Rebuilds the clipboard from the box between the two corners. On either refusal it returns
     * before "area" is touched, so an earlier clipboard stays in place.
     */
    private void saveArea(NBTTagCompound data, EntityPlayer player, World world, BlockPos pos1, BlockPos pos2) {
        // Only the first factor is cast, which carries the rest of the product in long arithmetic.
        // For example, corners (0,0,0) and (29,29,29) give 30*30*30 = 27000, which passes, while
        // (30,30,30) gives 31^3 = 29791 and is refused.
        if ((long) (Math.abs(pos1.func_177958_n() - pos2.func_177958_n()) + 1)
                * (Math.abs(pos1.func_177956_o() - pos2.func_177956_o()) + 1)
                * (Math.abs(pos1.func_177952_p() - pos2.func_177952_p()) + 1) > maxAreaSize) {
            player.func_145747_a(new TextComponentString("Selected area is too large!"));
            return;
        }
        if (!world.func_175707_a(pos1, pos2)) {
            player.func_145747_a(new TextComponentString("Part of the selection is in unloaded chunks..."));
            return;
        }

        // A fresh compound replaces any old "area", so blocks from a previous, larger selection do
        // not linger.
        data.func_74782_a("area", new NBTTagCompound());
        NBTTagCompound area = data.func_74775_l("area");

        for (BlockPos pos : BlockPos.func_177980_a(pos1, pos2)) {
            BlockPos relativeP = pos.func_177973_b(pos1);
            IBlockState bs = world.func_180495_p(pos);
            NBTTagCompound blockData = new NBTTagCompound();
            blockData.func_74768_a("id", Block.func_149682_b(bs.func_177230_c()));
            blockData.func_74768_a("meta", bs.func_177230_c().func_176201_c(bs));

            // The key is the offset from pos1, packed into a long and written as a decimal string;
            // pasteArea and drawPreview parse it back. Offsets can be negative when pos1 is not
            // the lowest corner.
            area.func_74782_a(Long.toString(relativeP.func_177986_g()), blockData);
        }

    }

    /**
     * Pastes the clipboard so that offset zero lands on root. Edge is root plus the corner
     * difference, so the checked box matches the area written. The hardness scan runs before
     * checkInventory, so a refused paste costs the player nothing.
     */
    private void pasteArea(NBTTagCompound data, EntityPlayer player, World world, BlockPos root, BlockPos edge) {
        NBTTagCompound area = data.func_74775_l("area");

        // Check for unbreakables
        for (BlockPos pos : BlockPos.func_177980_a(root, edge)) {
            IBlockState state = world.func_180495_p(pos);
            float hardness = state.func_185887_b(world, pos);
            // Hardness of 1000 or more, or below zero, aborts the whole paste, naming the first
            // such block found.
            if (hardness >= 1000 || hardness < 0) {
                player.func_145747_a(new TextComponentString(
                        TextFormatting.RED + "This block is too hard to move: " + TextFormatting.RESET + state.func_177230_c()
                                .func_149732_F()));
                return;
            }
        }

        // checkInventory has already removed the items when it returns true, so from here on the
        // paste always writes every stored entry.
        if (!checkInventory(area, player)) {
            return;
        }

        for (String posS : area.func_150296_c()) {
            // Adds the stored offset back onto root. For example, offset (1,0,2) with root
            // (5,64,5) gives (6,64,7).
            BlockPos position = root.func_177971_a(BlockPos.func_177969_a(Long.parseLong(posS)));
            NBTTagCompound blockData = area.func_74775_l(posS);
            int blockId = blockData.func_74762_e("id");
            int meta = blockData.func_74762_e("meta");

            IBlockState newState = Block.field_149771_c.func_148754_a(blockId).func_176203_a(meta);
            IBlockState oldState = world.func_180495_p(position);
            Block oldBlock = oldState.func_177230_c();

            // Non-air blocks in the way are first passed to their block's method with the player
            // and the shared tool stack, before being overwritten.
            if (oldBlock != Blocks.field_150350_a) {
                oldBlock.func_180657_a(world, player, position, oldState, world.func_175625_s(position),
                        blockBreakerItem);
            }

            world.func_180501_a(position, newState, 3);
            world.func_184138_a(position, newState, newState, 3);
        }

        player.func_145747_a(new TextComponentString("Pasted clipboard"));
    }

    /**
     * Pools what the player holds of one block state. Count is the total available, and each
     * grabber removes items from one source.
     */
    private static class InventoryItemData {
        public int count = 0;
        public ArrayList<IItemGrabber> grabbers = new ArrayList<>();

        public interface IItemGrabber {
            /**
             * Grabs items from the inventory
             * @param count The amount of items to grab
             */
            int grab(int count);
        }
    }

    /**
     * Uses the default state when the stack's display name equals the block's own name, and
     * otherwise the state picked by the stack's damage value.
     */
    private IBlockState getBlockState(ItemStack item) {
        Block block = Block.field_149771_c.func_82594_a(item.func_77973_b().getRegistryName());
        return item.func_82833_r().equals(block.func_149732_F()) ? block.func_176223_P() : block.func_176203_a(
                item.func_77952_i());
    }

    /**
     * Returns true only if every needed state is covered, and only then removes the items. When it
     * returns false, each shortfall has been reported and nothing is taken.
     */
    private boolean checkInventory(NBTTagCompound data, EntityPlayer player) {
        HashMap<IBlockState, Integer> blocksNeeded = getSelectedBlockCount(data);
        HashMap<IBlockState, InventoryItemData> blocksHas = new HashMap<>();

        // Each top-level slot is tried as a block first. Only slots that match no needed state are
        // opened as item containers.
        PlayerInvWrapper inventory = new PlayerInvWrapper(player.field_71071_by);
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack item = inventory.getStackInSlot(i);
            IBlockState b = getBlockState(item);
            IBlockState testBlock = b;

            // There has to be an easier way to do this
            Predicate<IBlockState> sameBlock = new Predicate<IBlockState>() {
                @Override
                public boolean test(IBlockState testState) {
                    return testState.func_177230_c().func_149732_F().equals(testBlock.func_177230_c().func_149732_F());
                }
            };
            // A slot matches either by exact state or because some needed state's block has the
            // same name as the slot block's name. In both cases the entry is stored under the
            // slot's own state b.
            if (blocksNeeded.containsKey(b) || blocksNeeded.keySet().stream().anyMatch(sameBlock)) {
                InventoryItemData itemData = blocksHas.containsKey(b) ? blocksHas.get(b) : new InventoryItemData();
                itemData.count += item.func_190916_E();
                itemData.grabbers.add(new InventoryItemData.IItemGrabber() {
                    @Override
                    public int grab(int count) {
                        // Example: need 10 from a stack of 64 gives remainder -54, so the stack
                        // drops to 54 and 0 is returned. Need 70 gives remainder 6, so the stack
                        // is emptied and 6 is returned.
                        int remainder = count - item.func_190916_E();
                        item.func_190920_e(remainder >= 0 ? 0 : item.func_190916_E() - count);
                        return Math.max(remainder, 0);
                    }
                });

                blocksHas.put(b, itemData);
            } else {
                IItemHandler handler = item.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
                if (handler != null) {
                    for (int j = 0; j < handler.getSlots(); j++) {
                        ItemStack containerItem = handler.getStackInSlot(j);
                        // Items inside a container must match a needed state exactly, with no name
                        // fallback.
                        b = Block.field_149771_c.func_82594_a(containerItem.func_77973_b().getRegistryName())
                                .func_176203_a(containerItem.func_77952_i());
                        if (blocksNeeded.containsKey(b)) {
                            InventoryItemData itemData = blocksHas.containsKey(b) ? blocksHas.get(b) : new InventoryItemData();
                            itemData.count += containerItem.func_190916_E();

                            // The loop index changes, so the slot is captured for the anonymous class
                            final int slot = j;

                            itemData.grabbers.add(new InventoryItemData.IItemGrabber() {
                                @Override
                                public int grab(int count) {
                                    int remainder = count - containerItem.func_190916_E();
                                    // The item handler removes from the slot, and the shortfall is
                                    // worked out from the stack size beside it.
                                    handler.extractItem(slot, count, false);
                                    return Math.max(remainder, 0);
                                }
                            });

                            blocksHas.put(b, itemData);
                        }
                    }
                }
            }
        }

        // Every needed state is checked, even after a failure, so the player sees all shortfalls
        // at once.
        boolean hasEnough = true;
        for (IBlockState b : blocksNeeded.keySet()) {
            if (!blocksHas.containsKey(b)) {
                player.func_145747_a(new TextComponentString(
                        TextFormatting.RED + "Missing " + blocksNeeded.get(b) + " " + getNameFromBlockState(b)));
                hasEnough = false;
            } else if (blocksHas.get(b).count < blocksNeeded.get(b)) {
                player.func_145747_a(new TextComponentString(
                        TextFormatting.RED + "Missing " + (blocksNeeded.get(b) - blocksHas.get(b).count) + " "
                                + getNameFromBlockState(b)));
                hasEnough = false;
            }
        }
        // Grabbers run in slot order until the need reaches zero. Each one returns the remaining
        // need, which is passed on to the next grabber.
        if (hasEnough) {
            for (IBlockState b : blocksNeeded.keySet()) {
                int count = blocksNeeded.get(b);
                for (InventoryItemData.IItemGrabber grabber : blocksHas.get(b).grabbers) {
                    if (count <= 0) {
                        break;
                    }
                    count = grabber.grab(count);
                }
            }
        }

        return hasEnough;
    }

    /**
     * Counts each non-air block state in a clipboard compound. It is used for both the inventory
     * check and the tooltip, so air in a selection is never charged for.
     */
    private HashMap<IBlockState, Integer> getSelectedBlockCount(NBTTagCompound area) {
        HashMap<IBlockState, Integer> data = new HashMap<>();
        for (String posS : area.func_150296_c()) {
            NBTTagCompound blockData = area.func_74775_l(posS);
            int blockId = blockData.func_74762_e("id");
            int meta = blockData.func_74762_e("meta");
            Block block = Block.field_149771_c.func_148754_a(blockId);
            IBlockState b = block.func_176203_a(meta);

            // States whose item name matches the default state's are merged into the default, so
            // meta that only changes orientation or similar does not split the count.
            if (getNameFromBlockState(b).equals(getNameFromBlockState(block.func_176223_P()))) {
                b = block.func_176223_P();
            }

            // Air is checked after merging, so air entries are never counted.
            if (b.func_177230_c() != Blocks.field_150350_a) {
                int count = data.containsKey(b) ? data.get(b) : 0;
                data.put(b, count + 1);
            }
        }
        return data;
    }

    /**
     * Builds a one-item stack of the block with the state's meta and returns its display name.
     * This name is used for messages and for merging states.
     */
    private String getNameFromBlockState(IBlockState state) {
        Block b = state.func_177230_c();
        return new ItemStack(b, 1, b.func_176201_c(state)).func_82833_r();
    }

    /**
     * Tooltip text depends on the keys held. The first check is tested first, so holding both keys
     * shows the details.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        if (GuiScreen.func_146272_n()) {
            if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b(
                    "wand") || !stack.func_77978_p().func_74775_l("wand").func_74764_b("area")) {
                tooltip.add(TextFormatting.RED + "No selection");
                return;
            }

            NBTTagCompound data = stack.func_77978_p().func_74775_l("wand");

            BlockPos p1 = BlockPos.func_177969_a(data.func_74763_f("pos1"));
            tooltip.add(String.format("Position 1: " + TextFormatting.GREEN + "X:%d, Y:%d, Z:%d", p1.func_177958_n(),
                    p1.func_177956_o(), p1.func_177952_p()));
            BlockPos p2 = BlockPos.func_177969_a(data.func_74763_f("pos2"));
            tooltip.add(String.format("Position 2: " + TextFormatting.GREEN + "X:%d, Y:%d, Z:%d", p2.func_177958_n(),
                    p2.func_177956_o(), p2.func_177952_p()));
            tooltip.add(TextFormatting.GOLD + "Clipboard:");
            // Counts come from the same helper the paste uses, so the list matches what a paste
            // would charge.
            HashMap<IBlockState, Integer> areaData = getSelectedBlockCount(data.func_74775_l("area"));
            for (IBlockState b : areaData.keySet()) {
                tooltip.add(
                        "    " + TextFormatting.UNDERLINE + getNameFromBlockState(b) + TextFormatting.RESET + ": " + areaData.get(
                                b));
            }
        } else if (GuiScreen.func_146271_m()) {
            tooltip.add(TextFormatting.UNDERLINE + "Left click" + TextFormatting.GRAY + ": " + TextFormatting.GREEN
                    + "Set Position 1");
            tooltip.add(TextFormatting.UNDERLINE + "Right click" + TextFormatting.GRAY + ": " + TextFormatting.GREEN
                    + "Set Position 2");
            tooltip.add(TextFormatting.UNDERLINE + "Sneak + Right click" + TextFormatting.GRAY + ": "
                    + TextFormatting.GREEN + "Paste Selection");
        } else {
            tooltip.add(TextFormatting.YELLOW + "Hold shift for details");
            tooltip.add(TextFormatting.LIGHT_PURPLE + "Hold ctrl for instructions");
        }
    }

    /**
     * Draws the clipboard outline each frame, but only while the player sneaks with a wand in the
     * main hand and looks at a block within reach 5.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void renderWorldLastEvent(RenderWorldLastEvent event) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (!player.func_70093_af()) {
            return;
        }

        ItemStack wand = player.func_184614_ca();
        if (!(wand.func_77973_b() instanceof CopyWand)) {
            return;
        }

        RayTraceResult hit = player.func_174822_a(5, event.getPartialTicks());
        if (hit.field_72313_a == RayTraceResult.Type.MISS) {
            return;
        }

        Vec3d pos = new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        Vec3d pre = new Vec3d(player.field_70169_q, player.field_70167_r, player.field_70166_s);
        // Interpolates between last tick and this tick by the partial tick, so the outline does
        // not jitter as the player moves.
        double xPos = pre.field_72450_a + (pos.field_72450_a - pre.field_72450_a) * event.getPartialTicks();
        double yPos = pre.field_72448_b + (pos.field_72448_b - pre.field_72448_b) * event.getPartialTicks();
        double zPos = pre.field_72449_c + (pos.field_72449_c - pre.field_72449_c) * event.getPartialTicks();

        // Texturing is off while plain lines are drawn and turned back on afterwards. The matrix
        // push and pop keep the translation from leaking into later rendering.
        GlStateManager.func_179090_x();
        GL11.glPushMatrix();
        // Translating by minus the camera position lets renderCube use plain world coordinates.
        GL11.glTranslated(-xPos, -yPos, -zPos);
        GL11.glColor3ub((byte) 255, (byte) 255, (byte) 255);

        GL11.glBegin(GL11.GL_LINES);
        // Render from the top of the target block if the player is looking at it from above

        drawPreview(wand, hit.func_178782_a().func_177958_n(),
                hit.func_178782_a().func_177956_o() + (hit.field_178784_b == EnumFacing.UP ? 1 : 0),
                hit.func_178782_a().func_177952_p()
        );

        GL11.glEnd();
        GL11.glPopMatrix();
        GlStateManager.func_179098_w();
    }

    /**
     * Does nothing without a stored "area". Otherwise it draws one cube per stored entry, placed
     * at the given base plus its offset, the same anchor the paste uses.
     */
    private void drawPreview(ItemStack wand, double x, double y, double z) {
        if (!wand.func_77942_o() || !wand.func_77978_p().func_74764_b("wand") || !wand.func_77978_p().func_74775_l("wand").func_74764_b(
                "area")) {
            return;
        }

        NBTTagCompound area = wand.func_77978_p().func_74775_l("wand").func_74775_l("area");

        for (String posS : area.func_150296_c()) {
            // Entries with block id 0 are skipped, so empty space in the selection is not
            // outlined.
            if (area.func_74775_l(posS).func_74762_e("id") == 0) {
                continue;
            }
            BlockPos pos = BlockPos.func_177969_a(Long.parseLong(posS));
            renderCube(x + pos.func_177958_n(), pos.func_177956_o() + y, z + pos.func_177952_p());
        }
    }

    /**
     * Emits the 12 edges of the unit cube from (x,y,z) to (x+1,y+1,z+1) as 24 vertices, which
     * GL_LINES reads in pairs. It must be called between glBegin(GL11.GL_LINES) and glEnd.
     */
    private void renderCube(double x, double y, double z) {
        // Bottom face
        GL11.glVertex3d(x - 0, y - 0, z + 1);
        GL11.glVertex3d(x - 0, y - 0, z - 0);

        GL11.glVertex3d(x + 1, y - 0, z + 1);
        GL11.glVertex3d(x + 1, y - 0, z - 0);

        GL11.glVertex3d(x - 0, y - 0, z + 1);
        GL11.glVertex3d(x + 1, y - 0, z + 1);

        GL11.glVertex3d(x - 0, y - 0, z - 0);
        GL11.glVertex3d(x + 1, y - 0, z - 0);

        // Top face
        GL11.glVertex3d(x - 0, y + 1, z + 1);
        GL11.glVertex3d(x - 0, y + 1, z - 0);

        GL11.glVertex3d(x + 1, y + 1, z + 1);
        GL11.glVertex3d(x + 1, y + 1, z - 0);

        GL11.glVertex3d(x - 0, y + 1, z + 1);
        GL11.glVertex3d(x + 1, y + 1, z + 1);

        GL11.glVertex3d(x - 0, y + 1, z - 0);
        GL11.glVertex3d(x + 1, y + 1, z - 0);

        // Vertical edges
        GL11.glVertex3d(x - 0, y - 0, z + 1);
        GL11.glVertex3d(x - 0, y + 1, z + 1);

        GL11.glVertex3d(x + 1, y - 0, z + 1);
        GL11.glVertex3d(x + 1, y + 1, z + 1);

        GL11.glVertex3d(x - 0, y - 0, z - 0);
        GL11.glVertex3d(x - 0, y + 1, z - 0);

        GL11.glVertex3d(x + 1, y - 0, z - 0);
        GL11.glVertex3d(x + 1, y + 1, z - 0);
    }

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // The world-side check makes the point be stored on one side only.
        if (event.getWorld().field_72995_K) {
            return;
        }
        EntityPlayer player = event.getEntityPlayer();

        ItemStack wand = player.func_184614_ca();
        BlockPos position = event.getPos();
        // Unlike the other handlers, this compares the held item by identity with the registered
        // wand.
        if (wand.func_77973_b() != ItemList.COPY_WAND) {
            return;
        }

        if (!wand.func_77942_o() || !wand.func_77978_p().func_74764_b("wand")) {
            wand.func_77983_a("wand", new NBTTagCompound());
        }

        NBTTagCompound data = wand.func_77978_p().func_74775_l("wand");
        // Only pos1 changes here. The clipboard stays as it was until the next right click copies
        // again.
        data.func_74772_a("pos1", position.func_177986_g());
        player.func_145747_a(new TextComponentString("Saved Point 1"));
    }

    /**
     * Allowing item use and denying block use means right-clicking a block such as a container
     * with the wand runs the item's use method instead of the block's own action.
     */
    @SubscribeEvent
    public void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player == null) {
            return;
        }
        ItemStack wand = player.func_184586_b(event.getHand());
        if (wand.func_77973_b() instanceof CopyWand) {
            event.setUseItem(Event.Result.ALLOW);
            event.setUseBlock(Event.Result.DENY);
        }
    }

    /**
     * Right click sets point 2 and copies, and sneak-right-click pastes. The superclass result is
     * returned in every case, and on the client side nothing else happens.
     */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        EnumActionResult result = super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
        if (worldIn.field_72995_K) {
            return result;
        }

        ItemStack wand = player.func_184586_b(hand);
        if (!wand.func_77942_o() || !wand.func_77978_p().func_74764_b("wand")) {
            wand.func_77983_a("wand", new NBTTagCompound());
        }
        NBTTagCompound data = wand.func_77978_p().func_74775_l("wand");

        if (player.func_70093_af()) {
            if (data.func_74764_b("area")) {
                BlockPos pos1 = BlockPos.func_177969_a(data.func_74763_f("pos1"));
                BlockPos pos2 = BlockPos.func_177969_a(data.func_74763_f("pos2"));
                // If the face is up, our paste location is going to be a BlockPos above the `pos` variable
                BlockPos root = facing == EnumFacing.UP ? pos.func_177984_a() : pos;
                // The edge of the paste area
                BlockPos edge = root.func_177971_a(pos2.func_177973_b(pos1));

                pasteArea(data, player, worldIn, root, edge);
            } else {
                player.func_145747_a(new TextComponentString(TextFormatting.RED + "No selection in clipboard"));
            }

        } else {
            // Each plain right click stores pos2 and then copies again at once, so the clipboard
            // always reflects the latest pair of corners.
            data.func_74772_a("pos2", pos.func_177986_g());
            player.func_145747_a(new TextComponentString("Saved Point 2"));

            BlockPos pos1 = BlockPos.func_177969_a(data.func_74763_f("pos1"));
            BlockPos pos2 = BlockPos.func_177969_a(data.func_74763_f("pos2"));
            saveArea(data, player, worldIn, pos1, pos2);
        }

        return result;
    }
}
