/*
 * Holds the one copy wand, created under the id copy_wand.
 */
package com.velnodex.utils;

import com.velnodex.items.wands.CopyWand;

public class ItemList {
    public static final CopyWand COPY_WAND = new CopyWand("copy_wand");
}
