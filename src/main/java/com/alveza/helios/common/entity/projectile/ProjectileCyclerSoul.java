package com.alveza.helios.common.entity.projectile;

import com.alveza.helios.common.entity.base.Projectile;
import com.alveza.helios.common.entity.tileEntities.TileEntityRemnantCycler;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * The soul of a slain mob, flying to a remnant cycler. It heads straight for the centre of the
 * cycler's block at SPEED, passing through living entities, and once within a block of it adds one
 * charge to the cycler and is removed. This is the only place timesUsed is raised.
 */
public class ProjectileCyclerSoul extends Projectile {

    private static final double SPEED = 0.5D;

    /**
     * Null for a soul built from the world alone; such a soul is never steered and never reaches a
     * cycler.
     */
    private BlockPos cyclerPos;

    public ProjectileCyclerSoul(World worldIn, EntityLivingBase shooter, int damage, BlockPos cyclerPos) {
        super(worldIn, shooter, damage);
        this.cyclerPos = cyclerPos;
        // The flag is set in both constructors, so a soul built from the world alone behaves the
        // same.
        this.func_189654_d(true);
    }

    public ProjectileCyclerSoul(World worldIn) {
        super(worldIn);
        this.func_189654_d(true);
    }

    @Override
    public void func_70071_h_() {
        // Only the server knows the cycler; clients follow the server's motion.
        if (!this.field_70170_p.field_72995_K && this.cyclerPos != null) {
            Vec3d centre = new Vec3d(cyclerPos.func_177958_n() + 0.5D, cyclerPos.func_177956_o() + 0.5D, cyclerPos.func_177952_p() + 0.5D);
            // Steps of SPEED are shorter than the arrival distance, so the soul cannot pass by.
            if (this.func_174791_d().func_72438_d(centre) < 1.0D) {
                TileEntity tileEntity = this.field_70170_p.func_175625_s(cyclerPos);
                // If the block is no longer a cycler, the soul still vanishes, adding no charge.
                if (tileEntity instanceof TileEntityRemnantCycler) {
                    ((TileEntityRemnantCycler) tileEntity).timesUsed++;
                    // Saves the new charge and syncs it to clients.
                    tileEntity.func_70296_d();
                }
                this.func_70106_y();
                return;
            }
            // Recomputed every tick toward the exact centre, and set before the super tick runs,
            // so that tick already uses it.
            Vec3d motion = centre.func_178788_d(this.func_174791_d()).func_72432_b().func_186678_a(SPEED);
            this.field_70159_w = motion.field_72450_a;
            this.field_70181_x = motion.field_72448_b;
            this.field_70179_y = motion.field_72449_c;
        }
        super.func_70071_h_();
    }

    /**
     * A soul hurts nothing and flies on through living entities.
     */
    @Override
    protected void onHitEntity(EntityLivingBase entity) {
    }
}
