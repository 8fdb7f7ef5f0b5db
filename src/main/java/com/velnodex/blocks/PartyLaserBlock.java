/*
 * Defines the party laser block: hasTileEntity is true for every state, so Forge gives each placed
 * block its own new PartyLaserTileEntity from createTileEntity. The constructor derives both names
 * from one id, so "party_laser" gives registry name velnodex:party_laser and key
 * velnodex.party_laser. registerModels runs only on the client, from ClientProxy, after the shared
 * preInit has registered the block and its ItemBlock.
 */
package com.velnodex.blocks;

import com.velnodex.VelnoDex;
import com.velnodex.tileentity.PartyLaserTileEntity;
import com.velnodex.utils.IItemModel;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;

public class PartyLaserBlock extends Block implements IItemModel {

    public PartyLaserBlock(String id) {
        super(Material.field_151576_e);
        setRegistryName(new ResourceLocation(VelnoDex.MODID, id));
        func_149663_c(VelnoDex.MODID + "." + id);
        func_149647_a(CreativeTabs.field_78026_f);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new PartyLaserTileEntity();
    }

    @Override
    public void registerModels() {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }
}
