package com.alveza.helios.events;

import com.alveza.helios.common.entity.base.IScreenShake;

import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client handler that shakes the camera while the viewer is near a mob that shakes the screen.
 * Registered by ClientProxy.
 */
@SideOnly(Side.CLIENT)
public class EventScreenShake {

    /**
     * Every getShakeIntensity falls to zero by 24 blocks, so only mobs that close are asked.
     */
    private static final double SHAKE_RANGE = 24.0D;

    @SubscribeEvent
    public void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {
        Entity viewer = event.getEntity();
        float partialTicks = (float) event.getRenderPartialTicks();

        // The strongest shake nearby wins.
        float intensity = 0.0F;
        // The box grows by SHAKE_RANGE on every side, and only IScreenShake mobs pass the filter.
        for (Entity entity : viewer.field_70170_p.func_175647_a(Entity.class, viewer.func_174813_aQ().func_186662_g(SHAKE_RANGE), e -> e instanceof IScreenShake)) {
            float shake = ((IScreenShake) entity).getShakeIntensity(viewer, partialTicks);
            // Starting from zero means negative values never shake the camera.
            if (shake > intensity) {
                intensity = shake;
            }
        }

        // Example: an intensity of 0.5 swings each axis by at most 1 degree.
        if (intensity > 0.0F) {
            // Three waves of different speed, so pitch, yaw and roll move out of step; an intensity
            // of 1 swings each up to 2 degrees.
            float time = viewer.field_70173_aa + partialTicks;
            // Ticks plus partial ticks keep the waves smooth between ticks.
            event.setPitch(event.getPitch() + intensity * (float) Math.cos(time * 3.0F + 2.0F) * 2.0F);
            event.setYaw(event.getYaw() + intensity * (float) Math.cos(time * 2.5F + 1.0F) * 2.0F);
            event.setRoll(event.getRoll() + intensity * (float) Math.cos(time * 4.0F) * 2.0F);
        }
    }
}
