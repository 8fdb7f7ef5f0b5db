/*
 * Loads the mod as a client through Game and checks what the proxies left behind: ClientProxy in
 * proxy, the wand, the laser block and its ItemBlock under their velnodex ids, the tile entity id,
 * the peripheral provider finding a placed laser, and two inventory models whose JSON files, like
 * the laser's blockstate file, are on the classpath.
 */
package com.velnodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.velnodex.proxy.ClientProxy;
import com.velnodex.tileentity.PartyLaserTileEntity;
import com.velnodex.utils.BlockList;
import com.velnodex.utils.ItemList;

import dan200.computercraft.api.ComputerCraftAPI;

import game.Game;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void loadingRegistersBlocksItemsTileEntityProviderAndModels() throws Exception {
        // Game.loadMod loads each mod class at most once per JVM, so every test class in the run
        // shares this one load.
        Game.loadMod(VelnoDex.class, Side.CLIENT);

        assertInstanceOf(ClientProxy.class, VelnoDex.proxy);
        assertSame(ItemList.COPY_WAND, ForgeRegistries.ITEMS.getValue(new ResourceLocation("velnodex:copy_wand")));
        assertSame(BlockList.PARTY_LASER_BLOCK, Block.field_149771_c.func_82594_a(new ResourceLocation("velnodex:party_laser")));
        Item laserItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("velnodex:party_laser"));
        assertSame(BlockList.PARTY_LASER_BLOCK, ((ItemBlock) laserItem).func_179223_d());
        assertEquals(new ResourceLocation("velnodex:party_laser_tile_entity"), TileEntity.func_190559_a(PartyLaserTileEntity.class));

        World world = new World(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_180501_a(pos, BlockList.PARTY_LASER_BLOCK.func_176223_P(), 3);
        // The provider hands back the very tile entity the world holds at pos; it ignores the
        // side, so EnumFacing.UP is just one choice.
        assertSame(world.func_175625_s(pos), ComputerCraftAPI.getPeripheral(world, pos, EnumFacing.UP));

        // Two: one from each registerModels call in ClientProxy.preInit.
        assertEquals(2, ModelLoader.models.size());
        for (Item item : new Item[]{ItemList.COPY_WAND, laserItem}) {
            ModelResourceLocation model = ModelLoader.models.get(item);
            // A ModelResourceLocation prints as name#variant, e.g. velnodex:copy_wand#inventory.
            assertEquals(item.getRegistryName() + "#inventory", model.toString());
            // The leading slash makes Class.getResource look from the classpath root, not from the
            // package of VelnoDex.
            assertNotNull(VelnoDex.class.getResource("/assets/" + model.func_110624_b() + "/models/item/" + model.func_110623_a() + ".json"));
        }
        assertNotNull(VelnoDex.class.getResource("/assets/velnodex/blockstates/party_laser.json"));
    }
}
