package net.minecraft.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

/** Stand-in for Minecraft 1.12.2's EntityAITarget: keeps a suitable attack target while in range and seen. */
public abstract class EntityAITarget extends EntityAIBase {
    protected final EntityCreature field_75299_d;
    protected boolean field_75297_f;
    protected EntityLivingBase field_188509_g;
    private int targetUnseenTicks;

    public EntityAITarget(EntityCreature creature, boolean checkSight) {
        this.field_75299_d = creature;
        this.field_75297_f = checkSight;
    }

    /**
     * Unlike the game's version, a target on the mob's own team is not dropped here.
     */
    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = field_75299_d.func_70638_az();
        if (target == null) target = field_188509_g;
        if (target == null || !target.func_70089_S()) return false;
        double range = func_111175_f();
        if (field_75299_d.func_70068_e(target) > range * range) return false;
        if (field_75297_f) {
            if (field_75299_d.func_70635_at().func_75522_a(target)) targetUnseenTicks = 0;
            else if (++targetUnseenTicks > 60) return false;
        }
        if (target instanceof EntityPlayer && ((EntityPlayer) target).func_184812_l_()) return false;
        field_75299_d.func_70624_b(target);
        return true;
    }

    protected double func_111175_f() {
        return field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
    }

    @Override
    public void func_75249_e() {
        targetUnseenTicks = 0;
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_188509_g = null;
    }

    /**
     * The game's version also rejects teammates, classes the mob cannot attack and targets outside
     * its home area; none of that is checked in this stub.
     */
    protected boolean func_75296_a(@Nullable EntityLivingBase target, boolean includeInvincibles) {
        if (target == null || target == field_75299_d || !target.func_70089_S()) return false;
        if (target instanceof EntityPlayer && !includeInvincibles && (((EntityPlayer) target).func_184812_l_() || ((EntityPlayer) target).func_175149_v())) return false;
        return !field_75297_f || field_75299_d.func_70635_at().func_75522_a(target);
    }
}
