package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

/** Stand-in for Minecraft 1.12.2's ICamera: what the view can see. */
public interface ICamera {
    boolean func_78546_a(AxisAlignedBB box);
}
