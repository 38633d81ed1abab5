/*
 * Runs a fixed timeline of events for a hand entity flagged as immovable. summonMob, called from
 * every constructor, queues block clearing, a summon sound, four hits on grabbedEntity from tick
 * 45, the end of shaking at 90 and, at 120, clearing both flags and calling func_70106_y. Each
 * tick pins grabbedEntity at an offset from the hand and sometimes broadcasts a particle event,
 * which func_70103_a answers. The SHAKING and GRAB_PLAYER_ATTACK flags are synced parameters saved
 * under NBT keys. getShakeIntensity reads SHAKING together with the shakeTime countdown that
 * func_70071_h_ lowers.
 */
package com.alveza.helios.common.entity.entities.effects.greed_hand;

import com.alveza.helios.Main;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.base.IScreenShake;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.util.ModRand;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityGreedHand extends EntityHeliosMobBase implements IScreenShake {

    /**
     * Both flags get their false defaults in func_70088_a, which must have run before summonMob's
     * setters use them.
     */
    private static final DataParameter<Boolean> SHAKING = EntityDataManager.func_187226_a(EntityGreedHand.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> GRAB_PLAYER_ATTACK = EntityDataManager.func_187226_a(EntityGreedHand.class, DataSerializers.field_187198_h);

    private void setShaking(boolean value) {
        this.field_70180_af.func_187227_b(SHAKING, value);
    }

    public boolean isShaking() {
        return this.field_70180_af.func_187225_a(SHAKING);
    }

    private void setGrabPlayerAttack(boolean value) {
        this.field_70180_af.func_187227_b(GRAB_PLAYER_ATTACK, value);
    }

    public boolean isGrabPlayerAttack() {
        return this.field_70180_af.func_187225_a(GRAB_PLAYER_ATTACK);
    }

    /**
     * Set to 90 in summonMob and lowered by one each tick with no lower bound; it is not saved to
     * NBT.
     */
    private int shakeTime = 0;
    public final ADGreedHand animator;
    /**
     * Only the five-argument constructor sets this. With the other two it stays null, so the hit
     * events and the pinning skip.
     */
    private EntityLivingBase grabbedEntity;

    public EntityGreedHand(World worldIn, float x, float y, float z) {
        super(worldIn, x, y, z);
        func_70105_a(1.75F, 4.5F);
        this.isNonHealableCreature = true;
        this.field_70728_aV = 75;
        setImmovable(true);
        summonMob();
        animator = new ADGreedHand(this);

    }

    /**
     * Unlike the other constructors, this one also sets field_70145_X and func_189654_d(true)
     * before storing the target.
     */
    public EntityGreedHand(World worldIn, float x, float y, float z, EntityLivingBase grabbedEntity) {
        super(worldIn, x, y, z);
        func_70105_a(1.75F, 4.5F);
        this.isNonHealableCreature = true;
        this.field_70728_aV = 75;
        this.field_70145_X = true;
        this.func_189654_d(true);
        setImmovable(true);
        this.grabbedEntity = grabbedEntity;
        summonMob();
        animator = new ADGreedHand(this);
    }

    public EntityGreedHand(World worldIn) {
        super(worldIn);
        func_70105_a(1.75F, 4.5F);
        this.isNonHealableCreature = true;
        this.field_70728_aV = 75;
        setImmovable(true);
        summonMob();
        animator = new ADGreedHand(this);
    }
    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        // Only the two flags are written; shakeTime and grabbedEntity are not.
        nbt.func_74757_a("Shaking", this.isShaking());
        nbt.func_74757_a("Grab_Player", this.isGrabPlayerAttack());
        super.func_70014_b(nbt);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        this.setGrabPlayerAttack(nbt.func_74767_n("Grab_Player"));
        this.setShaking(nbt.func_74767_n("Shaking"));
        super.func_70037_a(nbt);
    }

    @Override
    public void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(GRAB_PLAYER_ATTACK, false);
        this.field_70180_af.func_187214_a(SHAKING, false);
    }

    private void summonMob() {
        setGrabPlayerAttack(true);
        setFightMode(true);
        setImmovable(true);
        // Matches the 90 ticks of shaking, which stops at tick 90 from its own event, so the shake
        // formula never divides by zero.
        shakeTime = 90;
        setShaking(true);
        // Clears blocks in the box grown by 1.25 and lifted 1.25 so the hand does not spawn inside
        // terrain. This waits for the first tick, when the hand stands where it was placed or
        // loaded, as the world-only constructor has no position yet.
        addEvent(() -> ModUtils.destroyBlocksInAABB(func_174813_aQ().func_186662_g(1.25).func_72317_d(0, 1.25, 0), field_70170_p, this), 0);
        addEvent(() -> func_184185_a(ModSoundHandler.APOSTLE_SUMMON, 1.5f, 1), 5);
        // squeeze the held target four times, five ticks apart
        addEvent(() -> {
            // The outer event at 45 queues the inner ones with delays 0, 5, 10 and 15. Each hit
            // deals 6 using a source from this passed through func_76348_h, then sets
            // field_70172_ad to 0.
            for (int i = 0; i < 20; i += 5) {
                addEvent(() -> {
                    if (this.grabbedEntity != null) {
                        this.func_184185_a(SoundEvents.field_187659_cY, 0.65f, 1);
                        this.grabbedEntity.func_70097_a(DamageSource.func_76358_a(this).func_76348_h(), 6);
                        this.grabbedEntity.field_70172_ad = 0;
                    }
                }, i);
            }
        }, 45);
        addEvent(() -> setShaking(false), 90);
        addEvent(() -> {
            setGrabPlayerAttack(false);
            setFightMode(false);
            func_70106_y();
        }, 120);
    }


    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70101_b(0, 0);
        func_70034_d(0);
        shakeTime--;
        lockLook = true;
        // nextInt(2) is 0 on about half the ticks, and each such tick sends PARTICLE_BYTE.
        if (field_70170_p.field_73012_v.nextInt(2) == 0) {
            field_70170_p.func_72960_a(this, ModUtils.PARTICLE_BYTE);
        }
        // keep the grabbed target pinned in the hand
        if (!field_70170_p.field_72995_K && grabbedEntity != null && grabbedEntity.func_70104_M()) {
            // Only when field_72995_K is false: func_70107_b and func_70634_a both get the same
            // point, built by getRelativeOffset from (1.3, 0.1, 0).
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(1.3, 0.1, 0)));
            grabbedEntity.func_70107_b(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            grabbedEntity.func_70634_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

        }
    }

    /**
     * Returns 0 when SHAKING is off or dist is 24 or more. Otherwise the sine term plus 0.5 is
     * scaled by 1.1 and by distanceFactor, which falls from 1 toward 0 as dist nears 24. Example:
     * dist 12 gives a factor of 0.5, and with partialTicks 0.5 and shakeTime 45 the sine is about
     * 0.035, so the result is 0.535 × 1.1 × 0.5 ≈ 0.29.
     */
    @Override
    public float getShakeIntensity(Entity viewer, float partialTicks) {
        if (isShaking()) {
            double dist = func_70032_d(viewer);
            float distanceFactor = (float) (1 - (dist / 24));
            return dist >= 24 ? 0 : (float) ((Math.sin((partialTicks / shakeTime) * Math.PI) + 0.5) * 1.1f * distanceFactor);
        } else {
            return 0;
        }

    }

    /**
     * Sends ADGreedHand's play-once grab_player command each time it is called.
     */
    public void updateAnimations()
    {

        this.animator.summonEntity();
    }

    /**
     * Returns false for every source and amount and does nothing else.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /**
     * The parent's handling runs first. Only PARTICLE_BYTE adds five particles, each shifted from
     * the entity by ModRand.getFloat(6.0F), getFloat(4.0F) and getFloat(6.0F) on the three axes.
     */
    @Override
    public void func_70103_a(byte id) {
        super.func_70103_a(id);
        if (id == ModUtils.PARTICLE_BYTE) {
            ModUtils.performNTimes(5, (i) -> Main.proxy.spawnParticle(1, field_70165_t + ModRand.getFloat(6.0F), field_70163_u + ModRand.getFloat(4.0F), field_70161_v + ModRand.getFloat(6.0F), 0D, 0.1D, 0D, 0x8e39d9));
        }
    }
}
