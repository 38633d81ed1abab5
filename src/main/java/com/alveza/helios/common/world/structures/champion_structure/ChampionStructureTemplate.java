package com.alveza.helios.common.world.structures.champion_structure;

import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;
import com.alveza.helios.init.ModBlocks;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * The champion grave, saved as "CSP": a 5 by 5 floor of ferment stone with the Nameless Champion
 * asleep on its middle.
 */
public class ChampionStructureTemplate extends StructureComponent {

    /**
     * North-west corner of the floor.
     */
    private BlockPos corner;

    public ChampionStructureTemplate() {
    }

    public ChampionStructureTemplate(BlockPos corner) {
        super(0);
        this.corner = corner;
        // The floor and the layer above it, where the boss stands
        this.field_74887_e = new StructureBoundingBox(corner.func_177958_n(), corner.func_177956_o(), corner.func_177952_p(), corner.func_177958_n() + 4, corner.func_177956_o() + 1, corner.func_177952_p() + 4);
    }

    @Override
    public boolean func_74875_a(World world, Random random, StructureBoundingBox box) {
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                BlockPos pos = corner.func_177982_a(i, 0, j);
                if (box.func_175898_b(pos)) {
                    world.func_180501_a(pos, ModBlocks.FERMENT_STONE.func_176223_P(), 2);
                }
            }
        }

        // Only the box holding the boss's spot spawns it, so it is spawned once
        BlockPos spot = corner.func_177982_a(2, 1, 2);
        if (box.func_175898_b(spot)) {
            // The boss starts asleep
            EntityNamelessChampion boss = new EntityNamelessChampion(world);
            boss.func_70107_b(spot.func_177958_n() + 0.5D, spot.func_177956_o(), spot.func_177952_p() + 0.5D);
            world.func_72838_d(boss);
        }
        return true;
    }

    @Override
    protected void func_143012_a(NBTTagCompound nbt) {
        nbt.func_74768_a("CornerX", corner.func_177958_n());
        nbt.func_74768_a("CornerY", corner.func_177956_o());
        nbt.func_74768_a("CornerZ", corner.func_177952_p());
    }

    @Override
    protected void func_143011_b(NBTTagCompound nbt, TemplateManager templateManager) {
        corner = new BlockPos(nbt.func_74762_e("CornerX"), nbt.func_74762_e("CornerY"), nbt.func_74762_e("CornerZ"));
    }
}
