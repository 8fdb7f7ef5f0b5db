/*
 * Does the registration both sides share: preInit registers, in this order, the party laser block,
 * an ItemBlock for it, the copy wand and the laser's tile entity class under
 * PartyLaserTileEntity.ID; init adds the peripheral provider; postInit does nothing. ClientProxy
 * runs this preInit first and only then sets models, so the items exist before their models are
 * set.
 */
package com.velnodex.proxy;

import com.velnodex.tileentity.PartyLaserTileEntity;
import com.velnodex.utils.BlockList;
import com.velnodex.utils.ItemList;

import dan200.computercraft.api.ComputerCraftAPI;

import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * What both sides need: the blocks, items and tile entity, and the ComputerCraft peripheral provider.
 */
public class ServerProxy implements IProxy
{
	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
		ForgeRegistries.BLOCKS.register(BlockList.PARTY_LASER_BLOCK);
		// The ItemBlock reuses the block's registry name, so block and item share the id
		// velnodex:party_laser, which LoadingTest looks up in both registries.
		ForgeRegistries.ITEMS.register(new ItemBlock(BlockList.PARTY_LASER_BLOCK).setRegistryName(BlockList.PARTY_LASER_BLOCK.getRegistryName()));
		ForgeRegistries.ITEMS.register(ItemList.COPY_WAND);
		GameRegistry.registerTileEntity(PartyLaserTileEntity.class, PartyLaserTileEntity.ID);
	}

	@Override
	public void init(FMLInitializationEvent event)
	{
		// ComputerCraft only finds its own peripherals unless a provider hands it the party laser.
		ComputerCraftAPI.registerPeripheralProvider((world, pos, side) -> {
			TileEntity te = world.func_175625_s(pos);
			return te instanceof PartyLaserTileEntity ? (PartyLaserTileEntity) te : null;
		});
	}

	@Override
	public void postInit(FMLPostInitializationEvent event)
	{
	}
}
