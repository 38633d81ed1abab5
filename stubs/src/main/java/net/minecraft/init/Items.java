package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemShears;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft 1.12.2's Items: air, the vanilla blocks' items and a few vanilla items. */
public class Items {
    public static final Item field_190931_a = register("air", new Item());
    public static final Item SHEARS = register("shears", new ItemShears());
    public static final Item DYE = register("dye", new ItemDye());
    public static final Item STICK = register("stick", new Item());
    public static final Item BONE = register("bone", new Item());
    /**
     * Rotten flesh, ender pearl and ender eye are plain items here, not vanilla's food and
     * throwable classes.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item());
    public static final Item IRON_INGOT = register("iron_ingot", new Item());
    public static final Item GOLD_INGOT = register("gold_ingot", new Item());
    public static final Item DIAMOND = register("diamond", new Item());
    public static final Item EMERALD = register("emerald", new Item());
    public static final Item ENDER_PEARL = register("ender_pearl", new Item().func_77625_d(16));
    public static final Item ENDER_EYE = register("ender_eye", new Item());

    static {
        for (Block block : new Block[]{Blocks.STONE, Blocks.GRASS, Blocks.DIRT, Blocks.BEDROCK, Blocks.IRON_BLOCK, Blocks.GOLD_BLOCK, Blocks.DIAMOND_BLOCK, Blocks.REDSTONE_BLOCK}) {
            ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
    }

    private static Item register(String name, Item item) {
        item.setRegistryName("minecraft", name);
        // The translation key is the registry name; vanilla uses keys such as ingotIron and
        // enderPearl.
        item.func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
