/*
 * Targeting task that makes an apostle hand target whatever last hurt its owner. func_75250_a
 * reads the owner's attacker and its hurt timestamp, and fires only when that timestamp differs
 * from the one stored at the last start and the attacker passes func_75296_a. func_75249_e then
 * sets the target and records the timestamp, so each hit is answered once.
 */
package com.alveza.helios.common.entity.ai.apostle_hand;

import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITarget;

public class EntityAIApostleHurtByTarget extends EntityAITarget
{
    EntityApostleHand hand;
    EntityLivingBase attacker;
    private int timestamp;

    public EntityAIApostleHurtByTarget(EntityApostleHand hand)
    {
        super(hand, false);
        this.hand = hand;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a()
    {
        EntityLivingBase owner = hand.getOwner();
        if(owner == null){
            return false;
        }else {
            // Cached here for func_75249_e, which runs only after this check returns true.
            this.attacker = owner.func_70643_av();
            int lastHurtTime = owner.func_142015_aE();
            return lastHurtTime != this.timestamp && this.func_75296_a(this.attacker, false);
        }
    }

    @Override
    public void func_75249_e()
    {
        this.field_75299_d.func_70624_b(this.attacker);
        EntityLivingBase owner = hand.getOwner();
        if (owner != null)
        {
            this.timestamp = owner.func_142015_aE();
        }
        super.func_75249_e();
    }
}
