/*
 * Extends the shared preInit: super.preInit registers the blocks and items first, then the two
 * inventory models are set for them.
 */
package com.velnodex.proxy;

import com.velnodex.utils.BlockList;
import com.velnodex.utils.ItemList;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Adds the client-only part: the item models.
 */
public class ClientProxy extends ServerProxy
{
	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
		super.preInit(event);
		ItemList.COPY_WAND.registerModels();
		BlockList.PARTY_LASER_BLOCK.registerModels();
	}
}
