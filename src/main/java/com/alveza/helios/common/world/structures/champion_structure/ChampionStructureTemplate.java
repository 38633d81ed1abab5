package com.alveza.helios.common.world.structures.champion_structure;

import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;
import com.alveza.helios.common.world.structures.FloorTemplate;
import com.alveza.helios.init.ModBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The champion grave, saved as "CSP": a 5 by 5 floor of ferment stone with the Nameless Champion
 * asleep on its middle.
 */
public class ChampionStructureTemplate extends FloorTemplate {

    /**
     * Needed to rebuild a saved "CSP" piece; its fields then come from the saved data.
     */
    public ChampionStructureTemplate() {
    }

    public ChampionStructureTemplate(BlockPos corner) {
        // An odd size gives the floor a single middle block for the boss.
        super(corner, 5);
    }

    @Override
    protected IBlockState floor() {
        return ModBlocks.FERMENT_STONE.func_176223_P();
    }

    /**
     * The boss starts asleep.
     */
    @Override
    protected void placeOnTop(World world, BlockPos spot) {
        EntityNamelessChampion boss = new EntityNamelessChampion(world);
        // Adding 0.5 centres the boss on the block rather than on its corner.
        boss.func_70107_b(spot.func_177958_n() + 0.5D, spot.func_177956_o(), spot.func_177952_p() + 0.5D);
        world.func_72838_d(boss);
    }
}
