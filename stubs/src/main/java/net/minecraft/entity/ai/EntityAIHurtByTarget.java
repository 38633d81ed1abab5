package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Stand-in for Minecraft 1.12.2's EntityAIHurtByTarget: targets whatever last hurt the mob. */
public class EntityAIHurtByTarget extends EntityAITarget {
    private int revengeTimerOld;

    /**
     * Both call-for-help arguments are ignored here; the game's task also alerts nearby mobs of
     * the same kind.
     */
    public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excludedReinforcementTypes) {
        super(creature, true);
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        return field_75299_d.func_142015_aE() != revengeTimerOld && func_75296_a(field_75299_d.func_70643_av(), false);
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        field_188509_g = field_75299_d.func_70638_az();
        revengeTimerOld = field_75299_d.func_142015_aE();
        super.func_75249_e();
    }
}
