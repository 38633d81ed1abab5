package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

/** Stand-in for Forge 1.12.2's ModelLoader: keeps the item models and state mappers mods set. */
public class ModelLoader {
    private static final Map<String, ModelResourceLocation> ITEM_MODELS = new HashMap<>();
    private static final Map<Block, IStateMapper> STATE_MAPPERS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        ITEM_MODELS.put(item.getRegistryName() + "@" + metadata, model);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) {
        STATE_MAPPERS.put(block, mapper);
    }

    /** The model set for an item's metadata, if any. */
    @Nullable
    public static ModelResourceLocation getItemModel(Item item, int metadata) {
        return ITEM_MODELS.get(item.getRegistryName() + "@" + metadata);
    }

    /** The state mapper set for a block, if any. */
    @Nullable
    public static IStateMapper getStateMapper(Block block) {
        return STATE_MAPPERS.get(block);
    }
}
