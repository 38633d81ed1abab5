/*
 * Counts ear-animation ticks while the block at this position is powered and gives the renderer
 * that count. Losing power pauses the counter without resetting it, so the animation resumes where
 * it stopped.
 */
package com.alveza.helios.common.entity.tileEntities;

import net.minecraft.tileentity.TileEntitySkull;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Handles the tile entity logic for the Champion Head.
 */
public class TileEntityChampionHead extends TileEntitySkull {
    private int earsAnimatedTicks;
    private boolean earsAnimated;

    public void func_73660_a() {
        if (this.field_145850_b.func_175640_z(this.field_174879_c)) {
            this.earsAnimated = true;
            ++this.earsAnimatedTicks;
        } else {
            this.earsAnimated = false;
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public float func_184295_a(float partialTicks) {
        // While powered, the partial tick is added for smooth motion, so 10 ticks at partialTicks
        // 0.5 gives 10.5; while unpowered, the frozen whole count is returned.
        return this.earsAnimated ? this.earsAnimatedTicks + partialTicks : (float) this.earsAnimatedTicks;
    }
}
