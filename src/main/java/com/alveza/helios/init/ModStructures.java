/*
 * Binds each structure's start class and template piece class to string ids in MapGenStructureIO,
 * the finger structure first and the champion structure second. handleStructureRegistries must run
 * before any world holding these structures is saved or loaded.
 */
package com.alveza.helios.init;

import com.alveza.helios.common.world.structures.champion_structure.ChampionStructureTemplate;
import com.alveza.helios.common.world.structures.champion_structure.WorldGenChampionStructure;
import com.alveza.helios.common.world.structures.finger_structure.FingerStructureTemplate;
import com.alveza.helios.common.world.structures.finger_structure.WorldGenFingerStructure;

import net.minecraft.world.gen.structure.MapGenStructureIO;

public class ModStructures {

    public static void handleStructureRegistries() {
        //Register each structure's start, then its template pieces
        MapGenStructureIO.func_143034_b(WorldGenFingerStructure.Start.class, "ManusStructure");
        MapGenStructureIO.func_143031_a(FingerStructureTemplate.class, "FSP");

        MapGenStructureIO.func_143034_b(WorldGenChampionStructure.Start.class, "ChampionStructure");
        MapGenStructureIO.func_143031_a(ChampionStructureTemplate.class, "CSP");
    }
}
