/*
 * Plays the copy wand through Game's clicks on a World built with false and a player holding the
 * wand in slot 0, both rebuilt for each test. A left click saves point 1 as a long under
 * wand/pos1; a right click saves point 2 and copies the box between the points into wand/area, one
 * id-and-meta compound per block keyed by its offset from point 1. Once func_70095_a(true) has
 * been called on the player, a right click pastes that area instead, paying with blocks from the
 * inventory and from containers that offer an item handler.
 */
package com.velnodex.items.wands;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velnodex.VelnoDex;
import com.velnodex.utils.ItemList;

import game.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CopyWandTest {
    private static final Block STONE = Blocks.field_150348_b;
    private static final Block DIRT = Blocks.field_150346_d;

    private World world;
    private EntityPlayer player;
    private List<ItemStack> inventory;
    /**
     * The stack put in slot 0; clipboard() reads this stack's tag even after a test puts a fresh
     * wand in the slot.
     */
    private ItemStack wand;

    @BeforeAll
    static void load() throws Exception {
        Game.loadMod(VelnoDex.class, Side.CLIENT);
    }

    @BeforeEach
    void setUp() {
        world = new World(false);
        player = new EntityPlayer(world);
        inventory = player.field_71071_by.field_70462_a;
        wand = new ItemStack(ItemList.COPY_WAND);
        inventory.set(0, wand);
    }

    private static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    private void place(BlockPos pos, Block block, int meta) {
        world.func_180501_a(pos, block.func_176203_a(meta), 3);
    }

    private Block blockAt(int x, int y, int z) {
        return world.func_180495_p(pos(x, y, z)).func_177230_c();
    }

    private List<String> messages() {
        return player.messages.stream().map(m -> m.func_150260_c()).collect(Collectors.toList());
    }

    private String lastMessage() {
        return player.messages.get(player.messages.size() - 1).func_150260_c();
    }

    private NBTTagCompound clipboard() {
        return wand.func_77978_p().func_74775_l("wand").func_74775_l("area");
    }

    /** Stone at (0,10,0) and, turned (meta 1), at (1,10,0), dirt at (0,11,0), air at (1,11,0), copied with point 1 at (0,10,0). */
    private void copySmallArea() {
        place(pos(0, 10, 0), STONE, 0);
        place(pos(1, 10, 0), STONE, 1);
        place(pos(0, 11, 0), DIRT, 0);
        Game.leftClick(player, pos(0, 10, 0));
        Game.rightClick(player, pos(1, 11, 0), EnumFacing.NORTH);
        // Clears the two save messages and makes the next right click paste; the copied 2x2x1 box
        // holds four entries, air at (1,11,0) included.
        player.messages.clear();
        player.func_70095_a(true);
    }

    /**
     * Makes a throwaway item whose stacks offer one ItemStackHandler over the given stacks through
     * the item-handler capability, and null for any other capability, so the paste can draw blocks
     * from inside it.
     */
    private static ItemStack bagHolding(ItemStack... stacks) {
        ItemStackHandler handler = new ItemStackHandler(asList(stacks));
        Item bag = new Item() {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
                return new ICapabilityProvider() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? (T) handler : null;
                    }
                };
            }
        };
        return new ItemStack(bag);
    }

    @Test
    void leftClickSavesPoint1OnTheServerWithTheWandOnly() {
        Game.leftClick(player, pos(3, -4, 5));
        assertEquals(asList("Saved Point 1"), messages());
        assertEquals(pos(3, -4, 5), BlockPos.func_177969_a(wand.func_77978_p().func_74775_l("wand").func_74763_f("pos1")));

        // With a World built with true, and then with stone in hand, a left click saves nothing,
        // so the message count stays 1.
        player.field_70170_p = new World(true);
        Game.leftClick(player, pos(1, 1, 1));
        player.field_70170_p = world;
        inventory.set(0, new ItemStack(STONE, 1, 0));
        Game.leftClick(player, pos(1, 1, 1));
        assertEquals(1, player.messages.size());
    }

    @Test
    void rightClickSavesPoint2AndCopiesEachBlockUnderItsOffsetFromPoint1() {
        place(pos(2, 10, 2), STONE, 1);
        place(pos(1, 11, 2), DIRT, 0);
        // Point 1 is (2,11,2) and point 2 (1,10,2); offsets are position minus point 1, so stone
        // at (2,10,2) goes under (0,-1,0) and dirt at (1,11,2) under (-1,0,0), each key the
        // decimal text of the offset's func_177986_g() value.
        Game.leftClick(player, pos(2, 11, 2));
        Game.rightClick(player, pos(1, 10, 2), EnumFacing.NORTH);

        assertEquals(asList("Saved Point 1", "Saved Point 2"), messages());
        NBTTagCompound area = clipboard();
        assertEquals(4, area.func_150296_c().size());
        NBTTagCompound stone = area.func_74775_l(Long.toString(pos(0, -1, 0).func_177986_g()));
        assertEquals(Block.func_149682_b(STONE), stone.func_74762_e("id"));
        assertEquals(1, stone.func_74762_e("meta"));
        assertEquals(Block.func_149682_b(DIRT), area.func_74775_l(Long.toString(pos(-1, 0, 0).func_177986_g())).func_74762_e("id"));
        // Nothing was placed at point 1, so its entry holds id 0; such blocks are still copied,
        // which is why the box has all four entries.
        assertEquals(0, area.func_74775_l(Long.toString(pos(0, 0, 0).func_177986_g())).func_74762_e("id"));
    }

    @Test
    void selectionsOverThirtyCubedOrOutsideLoadedHeightsKeepTheOldClipboard() {
        Game.leftClick(player, pos(0, 10, 0));
        // From (0,10,0) to (29,39,29) spans 30 blocks on each axis: 30*30*30 = 27000 entries, the
        // largest box accepted.
        Game.rightClick(player, pos(29, 39, 29), EnumFacing.NORTH);
        NBTTagCompound largest = clipboard();
        assertEquals(27000, largest.func_150296_c().size());

        // x 30 makes the box 31 wide; it is refused, and assertSame shows the old area compound
        // was not even replaced.
        Game.rightClick(player, pos(30, 39, 29), EnumFacing.NORTH);
        assertEquals("Selected area is too large!", lastMessage());
        assertSame(largest, clipboard());

        // A box reaching down to y -1 is refused with the unloaded-chunks message, again keeping
        // the old clipboard.
        Game.rightClick(player, pos(0, -1, 0), EnumFacing.NORTH);
        assertEquals("Part of the selection is in unloaded chunks...", lastMessage());
        assertSame(largest, clipboard());
    }

    @Test
    void pasteBuildsFromTheClickedBlockPayingFromInventoryAndContainers() {
        copySmallArea();
        // Both are replaced by the paste and come back as drops keeping their own meta, 2 and 3.
        place(pos(20, 11, 0), DIRT, 2);
        place(pos(21, 12, 0), STONE, 3);
        // The paste needs two stone and one dirt; slot 1 gives one stone and the bag the rest,
        // leaving 4 of its 5 stone, and the turned (meta 1) stone is still paid for with meta 0
        // stone.
        inventory.set(1, new ItemStack(STONE, 1, 0));
        ItemStack bagged = new ItemStack(STONE, 5, 0);
        inventory.set(2, bagHolding(new ItemStack(DIRT, 1, 0), bagged));

        // With face UP, point 1's block lands one above the clicked block, at (20,11,0), so the
        // box fills x 20 to 21, y 11 to 12.
        Game.rightClick(player, pos(20, 10, 0), EnumFacing.UP);

        assertEquals(asList("Pasted clipboard"), messages());
        // The copied air at offset (1,1,0) clears (21,12,0) as well, dropping the stone placed
        // there.
        assertEquals(asList(STONE, STONE, DIRT, Blocks.field_150350_a), asList(blockAt(20, 11, 0), blockAt(21, 11, 0), blockAt(20, 12, 0), blockAt(21, 12, 0)));
        assertEquals(0, inventory.get(1).func_190916_E());
        assertEquals(4, bagged.func_190916_E());
        assertEquals(asList("Dirt:2", "Stone:3"), world.drops.stream().map(d -> d.func_82833_r() + ":" + d.func_77952_i()).sorted().collect(Collectors.toList()));

        inventory.set(3, new ItemStack(STONE, 2, 0));
        inventory.set(4, new ItemStack(DIRT, 1, 0));
        // With face NORTH, point 1's block lands on the clicked position itself: stone at
        // (30,10,0), dirt above; slot 4 restocks the dirt the bag no longer has.
        Game.rightClick(player, pos(30, 10, 0), EnumFacing.NORTH);
        assertEquals(asList(STONE, DIRT), asList(blockAt(30, 10, 0), blockAt(30, 11, 0)));
    }

    @Test
    void pasteRefusesUnbreakableTargetsAndShortagesTakingNothing() {
        copySmallArea();
        inventory.set(1, new ItemStack(STONE, 1, 0));
        // Bedrock where the copied air at offset (1,1,0) would go makes the paste fail with a
        // message naming the block.
        place(pos(21, 12, 0), Blocks.field_150357_h, 0);
        Game.rightClick(player, pos(20, 10, 0), EnumFacing.UP);
        assertEquals("\u00a7cThis block is too hard to move: \u00a7rBedrock", lastMessage());

        place(pos(21, 12, 0), Blocks.field_150350_a, 0);
        player.messages.clear();
        // Only one stone is on hand for two needed, and no dirt for one, so each block type
        // reports its shortfall; the test sorts the messages before comparing.
        Game.rightClick(player, pos(20, 10, 0), EnumFacing.UP);
        List<String> missing = messages();
        missing.sort(null);
        assertEquals(asList("\u00a7cMissing 1 Dirt", "\u00a7cMissing 1 Stone"), missing);
        // Nothing is taken or built when short: slot 1 keeps its stone and (20,11,0) stays air.
        assertEquals(1, inventory.get(1).func_190916_E());
        assertSame(Blocks.field_150350_a, blockAt(20, 11, 0));

        // A fresh wand has no saved area, so the sneaking paste reports that instead.
        inventory.set(0, new ItemStack(ItemList.COPY_WAND));
        Game.rightClick(player, pos(20, 10, 0), EnumFacing.UP);
        assertEquals("\u00a7cNo selection in clipboard", lastMessage());
    }

    @Test
    void rightClickEventLetsTheWandActInsteadOfTheBlock() {
        // Holding the wand, the event comes back with the item allowed and the block denied; any
        // other stack leaves both at DEFAULT.
        for (ItemStack held : new ItemStack[]{wand, new ItemStack(STONE, 1, 0)}) {
            inventory.set(0, held);
            PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos(0, 0, 0));
            MinecraftForge.EVENT_BUS.post(event);
            boolean isWand = held == wand;
            assertEquals(isWand ? Event.Result.ALLOW : Event.Result.DEFAULT, event.getUseItem());
            assertEquals(isWand ? Event.Result.DENY : Event.Result.DEFAULT, event.getUseBlock());
        }
    }

    /**
     * Sets both static key flags on every call, so no call depends on the one before.
     */
    private List<String> tooltip(boolean shift, boolean ctrl) {
        GuiScreen.shiftDown = shift;
        GuiScreen.ctrlDown = ctrl;
        List<String> tooltip = new ArrayList<>();
        ItemList.COPY_WAND.func_77624_a(wand, world, tooltip, null);
        return tooltip;
    }

    @Test
    void tooltipShowsTheSelectionTheControlsOrHints() {
        assertEquals(asList("\u00a7cNo selection"), tooltip(true, false));
        copySmallArea();
        List<String> details = tooltip(true, false);
        // Positions come first, then the clipboard heading; the counts after it are sorted before
        // comparing, with meta 0 and 1 stone joined as Stone: 2 and the copied air not listed.
        assertEquals(asList("Position 1: \u00a7aX:0, Y:10, Z:0", "Position 2: \u00a7aX:1, Y:11, Z:0", "\u00a76Clipboard:"), details.subList(0, 3));
        details.subList(0, 3).clear();
        details.sort(null);
        assertEquals(asList("    \u00a7nDirt\u00a7r: 1", "    \u00a7nStone\u00a7r: 2"), details);

        // Ctrl alone gives three instruction lines, the third for pasting; neither key gives the
        // two hints.
        List<String> controls = tooltip(false, true);
        assertEquals(3, controls.size());
        assertTrue(controls.get(2).startsWith("\u00a7nSneak + Right click") && controls.get(2).endsWith("Paste Selection"));
        assertEquals(asList("\u00a7eHold shift for details", "\u00a7dHold ctrl for instructions"), tooltip(false, false));
    }
}
