package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

/** Stand-in for Minecraft 1.12.2's EntityDamageSource: damage dealt by an entity. */
public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity field_76386_o;

    public EntityDamageSource(String damageType, @Nullable Entity source) {
        super(damageType);
        this.field_76386_o = source;
    }

    @Nullable
    @Override
    public Entity func_76364_f() { return field_76386_o; }

    @Nullable
    @Override
    public Entity func_76346_g() { return field_76386_o; }

    @Nullable
    @Override
    public Vec3d func_188404_v() {
        return field_76386_o == null ? null : new Vec3d(field_76386_o.field_70165_t, field_76386_o.field_70163_u, field_76386_o.field_70161_v);
    }
}
