/*
 * Creates the mod's blocks as static final fields, built one after another in declaration order
 * when the class is first loaded. Stone-like blocks share the ferment hardness and resistance
 * constants, and the plant-like ones share the plant constants. Most blocks are chained into
 * ModCreativeTab.ITEMS. blockReadyForRegister gives a block its names, appends it to BLOCKS and
 * returns the same block, so calls can be chained.
 */
package com.alveza.helios.init;

import com.alveza.helios.common.blocks.BlockBase;
import com.alveza.helios.common.blocks.BlockDescription;
import com.alveza.helios.common.blocks.BlockManusAltar;
import com.alveza.helios.common.blocks.BlockManusGoop;
import com.alveza.helios.common.blocks.BlockManusGrass;
import com.alveza.helios.common.blocks.BlockPillarBase;
import com.alveza.helios.common.blocks.BlockRemnantCycler;
import com.alveza.helios.common.blocks.BlockStairBase;
import com.alveza.helios.common.blocks.BlockVineBaseUP;
import com.alveza.helios.common.blocks.BlockWallBase;
import com.alveza.helios.common.blocks.championHead.BlockChampionHead;
import com.alveza.helios.common.blocks.slab.BlockDoubleSlab;
import com.alveza.helios.common.blocks.slab.BlockHalfSlab;
import com.alveza.helios.handlers.ModSoundTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public class ModBlocks {
    /**
     * Declared before every block field, so the list already exists while their initialisers run.
     * It keeps insertion order and accepts the same block twice.
     */
    public static final List<Block> BLOCKS = new ArrayList<>();

    /**
     * These four are compile-time constants, so their position relative to the block fields does
     * not change the values the blocks receive.
     */
    public static final float PLANTS_HARDNESS = 0.2F;
    public static final float PLANTS_RESISTANCE = 2F;
    public static final float FERMENT_STONE_HARDNESS = 3.0F;
    public static final float FERMENT_STONE_RESISTANCE = 6F;

    public static final Block FERMENT_STONE = (new BlockBase("ferment_stone_brick", Material.field_151576_e, FERMENT_STONE_HARDNESS, FERMENT_STONE_RESISTANCE, SoundType.field_185851_d)).func_149647_a(ModCreativeTab.ITEMS);
    public static final Block FERMENT_STONE_WALL = new BlockWallBase("ferment_stone_wall", Material.field_151576_e, FERMENT_STONE_HARDNESS, FERMENT_STONE_RESISTANCE, SoundType.field_185851_d).func_149647_a(ModCreativeTab.ITEMS);
    /**
     * Takes a state from FERMENT_STONE, so it must stay declared after that field. Moved above it,
     * the initialiser would read null and fail with a NullPointerException at class load.
     */
    public static final Block FERMENT_STONE_STAIRS = new BlockStairBase("ferment_stone_stairs", ModBlocks.FERMENT_STONE.func_176223_P(), FERMENT_STONE_HARDNESS, FERMENT_STONE_RESISTANCE, SoundType.field_185851_d).func_149647_a(ModCreativeTab.ITEMS);

    /**
     * FERMENT_SLAB_HALF is declared below, so it is still null when this double slab is built; the
     * half slab sets itself as this double slab's half when it is built.
     */
    public static final BlockSlab FERMENT_SLAB_DOUBLE = new BlockDoubleSlab("ferment_slab_double", Material.field_151576_e, CreativeTabs.field_78027_g, ModBlocks.FERMENT_SLAB_HALF, FERMENT_STONE_HARDNESS, FERMENT_STONE_RESISTANCE, SoundType.field_185851_d);

    /**
     * Passes itself as the half slab, but the field is still null while its own initialiser runs,
     * so it receives null there too and sets itself; the double slab, built above, is already set.
     */
    public static final BlockSlab FERMENT_SLAB_HALF = new BlockHalfSlab("ferment_slab_half", Material.field_151576_e, ModCreativeTab.ITEMS, ModBlocks.FERMENT_SLAB_HALF, ModBlocks.FERMENT_SLAB_DOUBLE, FERMENT_STONE_HARDNESS, FERMENT_STONE_RESISTANCE, SoundType.field_185851_d);


    public static final Block FERMENT_PILLAR_STONE = new BlockPillarBase("ferment_pillar", Material.field_151576_e, FERMENT_STONE_HARDNESS, FERMENT_STONE_RESISTANCE, SoundType.field_185851_d).func_149647_a(ModCreativeTab.ITEMS);
    public static final Block FERMENT_SMOOTH = new BlockBase("ferment_smooth", Material.field_151576_e, FERMENT_STONE_HARDNESS, FERMENT_STONE_RESISTANCE, SoundType.field_185851_d).func_149647_a(ModCreativeTab.ITEMS);
    /**
     * No hardness, resistance or sound is passed here, unlike the other stone blocks.
     */
    public static final Block MANUS_ALTAR = new BlockManusAltar("manus_altar", Material.field_151576_e).func_149715_a(0.75f).func_149647_a(ModCreativeTab.ITEMS);
    public static final Block MANUS_EXTENSION_ALTAR = new BlockDescription("manus_altar_extension", Material.field_151576_e, FERMENT_STONE_HARDNESS, FERMENT_STONE_RESISTANCE, SoundType.field_185851_d, "manus_altar_extension_desc").func_149647_a(ModCreativeTab.ITEMS);

    /**
     * Reading ModSoundTypes.MANUS_GOOP loads ModSoundTypes if it is not yet loaded, and that class
     * copies the ModSoundHandler events as they are at that moment. ModSoundHandler.registerSounds
     * must therefore have run before ModBlocks is first touched.
     */
    public static final Block MANUS_BLOCK = new BlockManusGoop("manus_block", Material.field_151577_b, PLANTS_HARDNESS, PLANTS_RESISTANCE, ModSoundTypes.MANUS_GOOP).func_149647_a(ModCreativeTab.ITEMS);
    public static final Block REMNANT_RECYCLER = new BlockRemnantCycler("remnant_cycler", "remnant_cycler_desc").func_149715_a(0.75f).func_149647_a(ModCreativeTab.ITEMS);

    public static final Block MANUS_GRASS = new BlockManusGrass("manus_grass").func_149715_a(0.5f).func_149647_a(ModCreativeTab.ITEMS);
    /**
     * Same sound ordering rule as MANUS_BLOCK, through ModSoundTypes.MANUS_GRASS.
     */
    public static final Block MANUS_VINES = new BlockVineBaseUP("manus_vines", Material.field_151582_l, ModSoundTypes.MANUS_GRASS).func_149647_a(ModCreativeTab.ITEMS);
    public static final Block FARM_MANUS_VINES = new BlockVineBaseUP("farm_manus_vines", Material.field_151582_l, ModSoundTypes.MANUS_GRASS).func_149647_a(ModCreativeTab.ITEMS).func_149715_a(1.0f);

    /**
     * Not chained into ModCreativeTab.ITEMS here, unlike the blocks above.
     */
    public static final Block CHAMPION_HEAD = new BlockChampionHead("champion_head", "champion_head_desc");


    /**
     * Shorthand that passes true for addNormalModel.
     */
    public static Block blockReadyForRegister(Block block, String name) {
        return blockReadyForRegister(block, name, true);
    }


    /**
     * Sets both names from the same string, appends the block to BLOCKS and hands back the same
     * instance. A null block fails on the first call, and passing one block twice adds it to the
     * list twice.
     */
    public static Block blockReadyForRegister(Block block, String name, Boolean addNormalModel) {
        block.func_149663_c(name);
        block.setRegistryName(name);
        BLOCKS.add(block);
        return block;
    }
}
