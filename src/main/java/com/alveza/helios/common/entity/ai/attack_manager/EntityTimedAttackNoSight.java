/*
 * Same loop as EntityAITimedAttack but with line of sight removed from every check. Range alone
 * decides when pathing stops, when strafing runs and when attackTime counts down toward
 * startAttack, so the mob attacks a target behind walls once within maxAttackDistance. The strafe
 * flags, distance bands and cooldown restore behave exactly as in the sighted task.
 */
package com.alveza.helios.common.entity.ai.attack_manager;

import com.alveza.helios.common.entity.base.EntityHeliosMobBase;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityTimedAttackNoSight<T extends EntityHeliosMobBase & IAttack> extends EntityAIBase {

    private final T entity;

    private final double moveSpeedAmp;
    private final int attackCooldown;
    private final float maxAttackDistSq;

    private int attackTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * -1 marks approaching; 0 and up counts ticks since the last direction roll.
     */
    private int strafingTime = -1;
    private final float strafeAmount;

    private float lookSpeed;

    private static final float STRAFING_STOP_FACTOR = 0.75F;
    private static final float STRAFING_BACKWARDS_FACTOR = 0.25F;
    private static final float STRAFING_DIRECTION_TICK = 20F; //Lower = Change directions more often
    private static final float STRAFING_DIRECTION_CHANGE_CHANCE = 0.3F; //Higher = More frequent direction changes

    public EntityTimedAttackNoSight(T entity, double moveSpeedAmp, int attackCooldown, float maxAttackDistance, float strafeAmount) {
        this(entity, moveSpeedAmp, attackCooldown, maxAttackDistance, strafeAmount, 30F);
    }

    public EntityTimedAttackNoSight(T entity, double moveSpeedAmp, int attackCooldown, float maxAttackDistance, float strafeAmount, float lookSpeed) {
        this.entity = entity;
        this.moveSpeedAmp = moveSpeedAmp;
        this.attackCooldown = attackCooldown;
        this.maxAttackDistSq = maxAttackDistance * maxAttackDistance;
        this.strafeAmount = strafeAmount;
        // The first attack waits a full cooldown.
        this.attackTime = attackCooldown;
        this.lookSpeed = lookSpeed;
        this.func_75248_a(3);
    }

    public boolean func_75250_a() {
        return this.entity.func_70638_az() != null;
    }

    public boolean func_75253_b() {
        // Also stays active with no target while func_75500_f() on func_70661_as() is false.
        return this.func_75250_a() || !this.entity.func_70661_as().func_75500_f();
    }

    public void func_75251_c() {
        super.func_75251_c();
        // A restart keeps at least a full cooldown: attackTime 5 with cooldown 40 becomes 40.
        this.attackTime = Math.max(this.attackTime,this.attackCooldown);
    }

    public void func_75246_d() {

        EntityLivingBase target = this.entity.func_70638_az();

        if(target == null){
            return;
        }

        // Distance to the target's x, bounding box bottom and z.
        double distSq = this.entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);

        this.move(target, distSq);

        // Being in range is enough to count down; fight mode pauses the count without resetting
        // it.
        if (distSq <= this.maxAttackDistSq && !this.entity.isFightMode()) {

            --this.attackTime;
            if (this.attackTime <= 0) {
                this.attackTime = this.entity.startAttack(target, (float)distSq, this.strafingBackwards);
            }

        }

    }

    // Same as the sighted variant, but range alone decides when to stop and strafe
    public void move(EntityLivingBase target, double distSq){

        // Nothing moves or turns while lockLook is set.
        if(!this.entity.lockLook) {

            if (distSq <= this.maxAttackDistSq) {
                this.entity.func_70661_as().func_75499_g();
                ++this.strafingTime;
            } else {
                this.entity.func_70661_as().func_75497_a(target, this.moveSpeedAmp);
                this.strafingTime = -1;
            }

            // Every 20 in-range ticks, each flag flips with a 30% chance.
            if (this.strafingTime >= STRAFING_DIRECTION_TICK) {
                if ((double)this.entity.func_70681_au().nextFloat() < STRAFING_DIRECTION_CHANGE_CHANCE) {
                    this.strafingClockwise = !this.strafingClockwise;
                }

                if ((double)this.entity.func_70681_au().nextFloat() < STRAFING_DIRECTION_CHANGE_CHANCE) {
                    this.strafingBackwards = !this.strafingBackwards;
                }

                this.strafingTime = 0;
            }

            // With max distance 10, beyond squared 75 the mob stops backing and below squared 25
            // it backs away.
            if (this.strafingTime > -1) {
                if (distSq > this.maxAttackDistSq * STRAFING_STOP_FACTOR) {
                    this.strafingBackwards = false;
                } else if (distSq < this.maxAttackDistSq * STRAFING_BACKWARDS_FACTOR) {
                    this.strafingBackwards = true;
                }

                // Backing makes forward negative; clockwise sets the strafe sign.
                this.entity.func_70605_aq().func_188488_a((this.strafingBackwards ? -1 : 1) * this.strafeAmount , (this.strafingClockwise ? 1 : -1) * this.strafeAmount);
                this.entity.func_70625_a(target, this.lookSpeed, this.lookSpeed);
            } else {
                this.entity.func_70671_ap().func_75651_a(target, this.lookSpeed, this.lookSpeed);
            }

        }

    }
}
