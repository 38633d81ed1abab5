/*
 * Targeting task that makes an apostle hand target whatever its owner last attacked. func_75250_a
 * reads the owner's target and its attack timestamp, and fires only when that timestamp differs
 * from the one saved at the last start and the target passes func_75296_a. func_75249_e applies
 * the target and saves the timestamp, so each new owner attack triggers it once.
 */
package com.alveza.helios.common.entity.ai.apostle_hand;

import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITarget;

public class EntityAIOwnerAttackApostle extends EntityAITarget
{
    EntityApostleHand hand;
    EntityLivingBase attacker;
    private int timestamp;

    public EntityAIOwnerAttackApostle(EntityApostleHand hand)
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
            // Cached here so that func_75249_e, which runs after a true check, sets this entity.
            this.attacker = owner.func_110144_aD();
            int lastAttackTime = owner.func_142013_aG();
            return lastAttackTime != this.timestamp && this.func_75296_a(this.attacker, false);
        }
    }

    @Override
    public void func_75249_e()
    {
        this.field_75299_d.func_70624_b(this.attacker);
        EntityLivingBase owner = hand.getOwner();
        if (owner != null)
        {
            this.timestamp = owner.func_142013_aG();
        }
        super.func_75249_e();
    }

}
