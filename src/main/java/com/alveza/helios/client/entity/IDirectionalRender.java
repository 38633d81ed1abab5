package com.alveza.helios.client.entity;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Implemented by entities whose renderer needs a direction vector, set only on the client.
 */
public interface IDirectionalRender {
    @SideOnly(Side.CLIENT)
    void setRenderDirection(Vec3d direction);

    /**
     * The direction the renderer draws toward, or null while none is known.
     */
    Vec3d getRenderDirection();
}
