/*
 * Holds the one party laser block that the proxies register.
 */
package com.velnodex.utils;

import com.velnodex.blocks.PartyLaserBlock;

public class BlockList {
    public static final PartyLaserBlock PARTY_LASER_BLOCK = new PartyLaserBlock("party_laser");
}
