/*
 * Declares the mod to Forge and hands each of its three lifecycle events, preInit, init and
 * postInit, straight to proxy. Forge fills proxy from @SidedProxy with ClientProxy or ServerProxy
 * before any handler runs, so all registration happens in those classes, in event order.
 */
package com.velnodex;

import com.velnodex.proxy.IProxy;

import java.util.Random;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * required-after makes Forge load ComputerCraft first and refuse to start without it;
 * ServerProxy.init calls ComputerCraft's API.
 */
@Mod(modid = VelnoDex.MODID, name = "VelnoDex", version = "1.0", dependencies = "required-after:computercraft")
public class VelnoDex {

    public static final String MODID = "velnodex";

    public static Random rand = new Random();
    public static Logger logger = LogManager.getLogger(MODID);

    @SidedProxy(clientSide = "com.velnodex.proxy.ClientProxy", serverSide = "com.velnodex.proxy.ServerProxy")
    public static IProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
