package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.MathHelper;

/** Stand-in for Minecraft 1.12.2's EntityLookHelper: turns the head toward a point, a little each tick. */
public class EntityLookHelper {
    private final EntityLiving entity;
    private float deltaLookYaw;
    private float deltaLookPitch;
    private boolean isLooking;
    private double posX;
    private double posY;
    private double posZ;

    public EntityLookHelper(EntityLiving entity) {
        this.entity = entity;
    }

    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) {
        // Eye height is used for any entity here; the game uses it only for living entities and
        // aims at the middle of the bounding box otherwise.
        func_75650_a(target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v, deltaYaw, deltaPitch);
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        posX = x;
        posY = y;
        posZ = z;
        deltaLookYaw = deltaYaw;
        deltaLookPitch = deltaPitch;
        isLooking = true;
    }

    public void func_75649_a() {
        entity.field_70125_A = 0.0F;
        if (!isLooking) {
            entity.field_70759_as = EntityLiving.updateRotation(entity.field_70759_as, entity.field_70761_aq, 10.0F);
            return;
        }
        isLooking = false;
        double dx = posX - entity.field_70165_t;
        double dy = posY - (entity.field_70163_u + entity.func_70047_e());
        double dz = posZ - entity.field_70161_v;
        double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
        float pitch = (float) -(MathHelper.func_181159_b(dy, horizontal) * (180D / Math.PI));
        entity.field_70125_A = EntityLiving.updateRotation(entity.field_70125_A, pitch, deltaLookPitch);
        // The game then keeps the head within a limited angle of the body; no such clamp is
        // applied here.
        entity.field_70759_as = EntityLiving.updateRotation(entity.field_70759_as, yaw, deltaLookYaw);
    }
}
