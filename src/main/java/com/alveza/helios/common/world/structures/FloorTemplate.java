package com.alveza.helios.common.world.structures;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * A structure piece of a square floor with one thing on its middle; the floor's north-west corner
 * is what it saves.
 */
public abstract class FloorTemplate extends StructureComponent {

    /**
     * North-west corner of the floor.
     */
    protected BlockPos corner;

    /**
     * Used when loading; corner is then set from the saved CornerX, CornerY and CornerZ.
     */
    protected FloorTemplate() {
    }

    protected FloorTemplate(BlockPos corner, int size) {
        // Component type 0 for every floor.
        super(0);
        this.corner = corner;
        // The floor and the layer above it, where its middle piece stands
        this.field_74887_e = new StructureBoundingBox(corner.func_177958_n(), corner.func_177956_o(), corner.func_177952_p(), corner.func_177958_n() + size - 1, corner.func_177956_o() + 1, corner.func_177952_p() + size - 1);
    }

    protected abstract IBlockState floor();

    /**
     * Places the middle piece at spot, the block above the floor's middle, inside the box.
     */
    protected abstract void placeOnTop(World world, BlockPos spot);

    @Override
    public boolean func_74875_a(World world, Random random, StructureBoundingBox box) {
        // The width comes back from the box: a corner at x 10 with size 5 gives a box to x 14, and
        // 14 - 10 + 1 = 5.
        int size = field_74887_e.field_78893_d - field_74887_e.field_78897_a + 1;
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                BlockPos pos = corner.func_177982_a(i, 0, j);
                if (box.func_175898_b(pos)) {
                    // Only blocks inside this pass's box are set, so a floor spread over several
                    // boxes is laid down piece by piece.
                    world.func_180501_a(pos, floor(), 2);
                }
            }
        }

        // Only the box holding the middle spot places the piece there, so it is placed once
        BlockPos spot = corner.func_177982_a(size / 2, 1, size / 2);
        if (box.func_175898_b(spot)) {
            placeOnTop(world, spot);
        }
        // Always reports success, even when this box held no block of the piece.
        return true;
    }

    @Override
    protected void func_143012_a(NBTTagCompound nbt) {
        // Only the corner is saved; size is recovered from the bounding box.
        nbt.func_74768_a("CornerX", corner.func_177958_n());
        nbt.func_74768_a("CornerY", corner.func_177956_o());
        nbt.func_74768_a("CornerZ", corner.func_177952_p());
    }

    @Override
    protected void func_143011_b(NBTTagCompound nbt, TemplateManager templateManager) {
        corner = new BlockPos(nbt.func_74762_e("CornerX"), nbt.func_74762_e("CornerY"), nbt.func_74762_e("CornerZ"));
    }
}
