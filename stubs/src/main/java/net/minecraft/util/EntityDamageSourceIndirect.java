package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft 1.12.2's EntityDamageSourceIndirect: a hit through another entity. */
public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String damageType, Entity source, @Nullable Entity indirect) {
        super(damageType, source);
        this.indirectEntity = indirect;
    }

    @Nullable
    @Override
    public Entity func_76346_g() { return indirectEntity; }
}
