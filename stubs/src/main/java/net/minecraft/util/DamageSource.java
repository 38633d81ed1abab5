package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;

/**
 * Stand-in for Minecraft 1.12.2's DamageSource: a damage type with the flags the damage code
 * honours. isUnblockable (field_76374_o) is public here; in the game the mod's access transformer
 * (META-INF/helios_at.cfg) opens it.
 */
public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    public final String field_76373_n;
    public boolean field_76374_o;
    private boolean damageIsAbsolute;
    private boolean fireDamage;
    private boolean projectile;
    private boolean magicDamage;
    private boolean explosion;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_94539_a(@Nullable EntityLivingBase placer) {
        // No difficulty scaling is set here, unlike the game's explosion damage sources.
        return (placer != null ? new EntityDamageSource("explosion.player", placer) : new DamageSource("explosion")).func_94540_d();
    }

    public DamageSource func_76348_h() {
        field_76374_o = true;
        return this;
    }

    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    public DamageSource func_82726_p() {
        magicDamage = true;
        return this;
    }

    public DamageSource func_76361_j() {
        fireDamage = true;
        return this;
    }

    public DamageSource func_94540_d() {
        explosion = true;
        return this;
    }

    public boolean func_76363_c() { return field_76374_o; }
    public boolean func_151517_h() { return damageIsAbsolute; }
    public boolean func_76352_a() { return projectile; }
    public boolean func_76347_k() { return fireDamage; }

    /** The entity that dealt the hit directly (an arrow, a mob); none for plain sources. */
    @Nullable
    public Entity func_76364_f() { return null; }

    /** The entity responsible for the hit (the archer for an arrow). */
    @Nullable
    public Entity func_76346_g() { return null; }

    /** Where the hit came from, if anywhere. */
    @Nullable
    public Vec3d func_188404_v() { return null; }
}
