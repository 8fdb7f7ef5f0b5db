// Stand-in for Forge 1.12.2's ModelLoader: the model each item is drawn with, which the game loads
// from the model's JSON file.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static final Map<Item, ModelResourceLocation> models = new HashMap<>();

    /**
     * Ignores metadata, unlike Forge.
     */
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        models.put(item, model);
    }
}
