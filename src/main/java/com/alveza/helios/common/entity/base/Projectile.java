package com.alveza.helios.common.entity.base;

import com.alveza.helios.handlers.damageSource.ModDamageSource;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A projectile fired by a shooter for a given damage. Each tick it falls by GRAVITY unless
 * func_189654_d(true) was called, then moves by its motion. On the server the first living entity
 * it touches other than its shooter is hurt through a projectile damage source and the projectile
 * is removed; a full block also removes it, and so does straying past the travel range from where
 * it was fired. Nothing is saved: a reloaded projectile has no range left and is removed once it
 * moves.
 */
public class Projectile extends Entity {

    /**
     * Taken off the vertical motion each tick before moving.
     */
    private static final double GRAVITY = 0.03D;

    protected EntityLivingBase shooter;
    protected float damage;
    /**
     * Zero until setTravelRange is called; with range 0 the projectile is removed on the first
     * server tick that it moves.
     */
    private float travelRange;
    private Vec3d firedFrom;

    public Projectile(World worldIn) {
        super(worldIn);
        // This 0.5 by 0.5 box is what the hit check searches.
        this.func_70105_a(0.5F, 0.5F);
    }

    /**
     * Starts at the shooter's eyes; callers that fire it from elsewhere place it before spawning.
     */
    public Projectile(World worldIn, EntityLivingBase shooter, float damage) {
        this(worldIn);
        this.shooter = shooter;
        this.damage = damage;
        // Just under the shooter's eye height.
        this.func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
    }

    public void setTravelRange(float travelRange) {
        this.travelRange = travelRange;
    }

    /**
     * Fires along the given direction: normalised, spread by a Gaussian of 0.0075 * inaccuracy,
     * scaled to velocity, with yaw and pitch turned to match.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        x = x / length;
        y = y / length;
        z = z / length;
        // Example: inaccuracy 10 gives each axis a Gaussian with deviation 0.075 on the unit
        // direction, before scaling to velocity.
        x = x + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y = y + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z = z + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        x = x * velocity;
        y = y * velocity;
        z = z * velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float horizontalLength = MathHelper.func_76133_a(x * x + z * z);
        // Yaw from the horizontal parts and pitch from height over horizontal length, both in
        // degrees.
        this.field_70177_z = (float) (MathHelper.func_181159_b(x, z) * (180D / Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(y, horizontalLength) * (180D / Math.PI));
        // Previous angles match the new ones, so the first frame does not turn from the old
        // angles.
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    /**
     * Fires at the given pitch and yaw in degrees, the pitch offset added to the vertical part
     * only. The shooter's own motion is not added, so shots of one volley keep their exact angles.
     */
    public void shoot(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        // Example: pitch 0, yaw 0 fires along +z; pitch -90 fires straight up.
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch + pitchOffset));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        this.func_70186_c(x, y, z, velocity, inaccuracy);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The range counts from where the projectile stood on its first tick, after callers have
        // placed it.
        if (this.firedFrom == null) this.firedFrom = this.func_174791_d();
        // Gravity is applied before the move, so even the first tick's step falls.
        if (!this.func_189652_ae()) this.field_70181_x -= GRAVITY;
        this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

        // The client moves the projectile too, but only the server removes it or hurts anything.
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        // The block checked is the one holding the position after this tick's move.
        if (this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v)).func_185913_b() || this.func_174791_d().func_72438_d(this.firedFrom) > this.travelRange) {
            this.func_70106_y();
            return;
        }
        // The shooter is left out so its own shot cannot hit it; when several overlap, only the
        // first found is hit.
        List<EntityLivingBase> hit = this.field_70170_p.func_175647_a(EntityLivingBase.class, this.func_174813_aQ(), e -> e != shooter);
        if (!hit.isEmpty()) {
            this.onHitEntity(hit.get(0));
        }
    }

    /**
     * Hurts the entity with a projectile source naming the shooter, then removes the projectile.
     */
    protected void onHitEntity(EntityLivingBase entity) {
        // The shooter is the direct entity of the source, not the projectile.
        DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(shooter).build().func_76349_b();
        entity.func_70097_a(source, damage);
        this.func_70106_y();
    }

    @Override
    public void func_70088_a() {
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
    }
}
