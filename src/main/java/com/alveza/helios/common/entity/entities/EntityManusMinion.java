package com.alveza.helios.common.entity.entities;

import com.alveza.helios.common.entity.base.EntityHeliosMobBase;

import net.minecraft.world.World;

/**
 * A plain Helios mob; the apostle hand buffs every one near it.
 */
public class EntityManusMinion extends EntityHeliosMobBase {

    /**
     * Only the world constructor; the base's position constructor is not offered here.
     */
    public EntityManusMinion(World worldIn) {
        super(worldIn);
    }
}
