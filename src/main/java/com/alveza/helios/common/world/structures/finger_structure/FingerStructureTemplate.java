package com.alveza.helios.common.world.structures.finger_structure;

import com.alveza.helios.init.ModBlocks;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * The Manus structure, saved as "FSP": a 3 by 3 floor of manus goop with a Manus altar on its
 * middle.
 */
public class FingerStructureTemplate extends StructureComponent {

    /**
     * North-west corner of the floor.
     */
    private BlockPos corner;

    public FingerStructureTemplate() {
    }

    public FingerStructureTemplate(BlockPos corner) {
        super(0);
        this.corner = corner;
        // The floor and the layer above it, where the altar stands
        this.field_74887_e = new StructureBoundingBox(corner.func_177958_n(), corner.func_177956_o(), corner.func_177952_p(), corner.func_177958_n() + 2, corner.func_177956_o() + 1, corner.func_177952_p() + 2);
    }

    @Override
    public boolean func_74875_a(World world, Random random, StructureBoundingBox box) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                BlockPos pos = corner.func_177982_a(i, 0, j);
                if (box.func_175898_b(pos)) {
                    world.func_180501_a(pos, ModBlocks.MANUS_BLOCk.func_176223_P(), 2);
                }
            }
        }

        // Placing the altar runs its onBlockAdded, which spawns the Manus Avaritia hand on top
        BlockPos altar = corner.func_177982_a(1, 1, 1);
        if (box.func_175898_b(altar)) {
            world.func_180501_a(altar, ModBlocks.MANUS_ALTAR.func_176223_P(), 2);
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
