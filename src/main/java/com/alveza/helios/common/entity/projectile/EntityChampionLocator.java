package com.alveza.helios.common.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * The eye thrown by the champion locator: it flies toward the found spot as an ender eye does, then
 * vanishes.
 */
public class EntityChampionLocator extends Entity {

    /**
     * The point the eye flies toward, set by moveTowards; it stays at 0, 0, 0 until that is
     * called.
     */
    private double targetX;
    private double targetY;
    private double targetZ;
    /**
     * Ticks since the last moveTowards, counted on the server only.
     */
    private int despawnTimer;

    public EntityChampionLocator(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityChampionLocator(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    /**
     * A target more than 12 blocks away is replaced by a point 12 blocks toward it and 8 blocks up.
     */
    public void moveTowards(BlockPos pos) {
        double dx = pos.func_177958_n() - this.field_70165_t;
        double dz = pos.func_177952_p() - this.field_70161_v;
        // Only horizontal distance counts: a target 30 east and 40 south is 50 away, so the eye
        // heads 7.2 east, 9.6 south and 8 up.
        float distance = MathHelper.func_76133_a(dx * dx + dz * dz);

        if (distance > 12.0F) {
            this.targetX = this.field_70165_t + dx / distance * 12.0D;
            this.targetY = this.field_70163_u + 8.0D;
            this.targetZ = this.field_70161_v + dz / distance * 12.0D;
        } else {
            this.targetX = pos.func_177958_n();
            this.targetY = pos.func_177956_o();
            this.targetZ = pos.func_177952_p();
        }

        // A redirected eye gets a fresh 80 ticks.
        this.despawnTimer = 0;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The position moves by the motion from the previous tick; motion worked out below takes
        // effect next tick.
        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;

        if (!this.field_70170_p.field_72995_K) {
            // The horizontal speed eases toward the remaining distance and slows within a block of
            // the target; the height drifts toward the target's
            double dx = this.targetX - this.field_70165_t;
            double dz = this.targetZ - this.field_70161_v;
            float speed = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            float distance = MathHelper.func_76133_a(dx * dx + dz * dz);
            double angle = MathHelper.func_181159_b(dz, dx);
            // Speed creeps toward the distance: at speed 0.1 and 12 blocks away the new speed is
            // 0.1 + 11.9 * 0.0025, about 0.13.
            double newSpeed = speed + (distance - speed) * 0.0025D;

            if (distance < 1.0F) {
                newSpeed *= 0.8D;
                this.field_70181_x *= 0.8D;
            }

            this.field_70159_w = Math.cos(angle) * newSpeed;
            this.field_70179_y = Math.sin(angle) * newSpeed;
            // Each tick the vertical motion closes 1.5% of its gap to 1 below the target height or
            // -1 above it.
            this.field_70181_x += ((this.field_70163_u < this.targetY ? 1.0D : -1.0D) - this.field_70181_x) * 0.015D;

            // Only the server counts and removes the eye; clients do neither.
            if (++this.despawnTimer > 80) {
                this.func_70106_y();
            }
        }

        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    @Override
    protected void func_70088_a() {
    }

    /**
     * The flight is not saved, as it lasts only 80 ticks.
     */
    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
