package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stand-in for Minecraft 1.12.2's EntityRenderer, for the camera only: orienting the camera fires
 * CameraSetup and applies the angles the handlers leave, which it keeps.
 */
public class EntityRenderer {
    private final Minecraft mc;
    public float cameraYaw;
    public float cameraPitch;
    public float cameraRoll;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
    }

    public void func_78467_g(float partialTicks) {
        Entity viewer = mc.field_71439_g;
        if (viewer == null) return;
        // Uses the viewer's current yaw and pitch, where the game blends them with last tick's by
        // partialTicks, and does not move the view for third person or eye height.
        EntityViewRenderEvent.CameraSetup event = new EntityViewRenderEvent.CameraSetup(this, viewer, viewer.field_70170_p.func_180495_p(viewer.func_180425_c()), partialTicks, viewer.field_70177_z + 180.0F, viewer.field_70125_A, 0.0F);
        MinecraftForge.EVENT_BUS.post(event);
        cameraRoll = event.getRoll();
        cameraPitch = event.getPitch();
        cameraYaw = event.getYaw();
        GlStateManager.func_179114_b(cameraRoll, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179114_b(cameraPitch, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(cameraYaw, 0.0F, 1.0F, 0.0F);
    }
}
