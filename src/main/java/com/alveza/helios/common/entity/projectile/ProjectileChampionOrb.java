package com.alveza.helios.common.entity.projectile;

import com.alveza.helios.common.entity.base.Projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The champion's orb: a plain Projectile, aimed and ranged by whoever fires it.
 */
public class ProjectileChampionOrb extends Projectile {

    /**
     * Damage goes to Projectile unchanged; this class sets no range or gravity of its own.
     */
    public ProjectileChampionOrb(World worldIn, EntityLivingBase shooter, float damage) {
        super(worldIn, shooter, damage);
    }

    public ProjectileChampionOrb(World worldIn) {
        super(worldIn);
    }
}
