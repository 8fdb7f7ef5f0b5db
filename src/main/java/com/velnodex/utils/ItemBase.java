/*
 * Base for simple mod items: the constructor names the item velnodex:<id> in the registry and
 * velnodex.<id> as its key and sets its creative tab, and registerModels points metadata 0 at the
 * item's inventory model.
 */
package com.velnodex.utils;

import com.velnodex.VelnoDex;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

public class ItemBase extends Item implements IItemModel {

    public ItemBase(String id) {
        setRegistryName(new ResourceLocation(VelnoDex.MODID, id));
        func_77655_b(VelnoDex.MODID + "." + id);
        func_77637_a(CreativeTabs.field_78040_i);
    }

    @Override
    public void registerModels() {
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }
}
