package com.alveza.helios.common.entity.projectile;

import com.alveza.helios.common.entity.base.Projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * An orb that steers toward the middle of its target. Each tick a tenth of the gap between its
 * motion and a full-speed heading at the target is closed, so it starts from rest, speeds up to
 * SPEED and turns gradually. It has no gravity and the same 30-block range as the champion's other
 * orbs; once the target is dead it flies straight on.
 */
public class ProjectileTrackingOrb extends Projectile {

    private static final double SPEED = 0.6D;
    /**
     * From rest, each tick closes a tenth of the gap, so after 10 straight ticks the speed is 0.6
     * * (1 - 0.9^10), about 0.39.
     */
    private static final double STEERING = 0.1D;

    /**
     * Null when built from the world alone; such an orb never steers.
     */
    private EntityLivingBase target;

    public ProjectileTrackingOrb(World worldIn, EntityLivingBase shooter, float damage, EntityLivingBase target) {
        super(worldIn, shooter, damage);
        this.target = target;
        this.func_189654_d(true);
        // Only this constructor sets the 30-block range.
        this.setTravelRange(30);
    }

    public ProjectileTrackingOrb(World worldIn) {
        super(worldIn);
        this.func_189654_d(true);
    }

    @Override
    public void func_70071_h_() {
        // Once the target is gone or dead, steering stops and the last motion carries on.
        if (this.target != null && this.target.func_70089_S()) {
            // Aims at half the target's height above its feet, not at its feet.
            Vec3d heading = new Vec3d(target.field_70165_t - this.field_70165_t, target.field_70163_u + target.field_70131_O / 2.0F - this.field_70163_u, target.field_70161_v - this.field_70161_v).func_72432_b().func_186678_a(SPEED);
            this.field_70159_w += (heading.field_72450_a - this.field_70159_w) * STEERING;
            this.field_70181_x += (heading.field_72448_b - this.field_70181_x) * STEERING;
            this.field_70179_y += (heading.field_72449_c - this.field_70179_y) * STEERING;
        }
        super.func_70071_h_();
    }
}
