/*
 * Runs a boss that sleeps, facing a fixed random way, until its target comes within four blocks.
 * Once awake it fights by picking one of eleven timed attacks at weighted random and scheduling
 * that attack's moves, hits and sounds as delayed events. Its sleep, wake, transformation, greed,
 * death and spawn-point state lives in synced data flags that the update loop, damage handling,
 * attack choice and animations all read, so while asleep, waking, transforming or dying it takes
 * no damage and starts no attack. Below 51% health it transforms once and strikes everything
 * around it. It is pulled back when it strays more than 28 blocks from its spawn point, and it
 * heals and sleeps again there when no players remain after a fight.
 */
package com.alveza.helios.common.entity.entities.boss;

import com.alveza.helios.Main;
import com.alveza.helios.common.entity.ai.IEntitySound;
import com.alveza.helios.common.entity.ai.attack_manager.EntityAITimedAttack;
import com.alveza.helios.common.entity.ai.attack_manager.IAttack;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.base.IScreenShake;
import com.alveza.helios.common.entity.base.Projectile;
import com.alveza.helios.common.entity.base.scaling.ServerScaleUtil;
import com.alveza.helios.common.entity.entities.boss.action.ActionKnightLargeAOE;
import com.alveza.helios.common.entity.entities.boss.action.ActionKnightLineAOE;
import com.alveza.helios.common.entity.entities.boss.action.ActionKnightStomp;
import com.alveza.helios.common.entity.entities.boss.action.ActionKnightTripleStomp;
import com.alveza.helios.common.entity.entities.boss.action.ActionKnightTripleSwing;
import com.alveza.helios.common.entity.entities.boss.action.ActionProjectileSplay;
import com.alveza.helios.common.entity.entities.effects.greed_hand.EntityGreedHand;
import com.alveza.helios.common.entity.projectile.ProjectileChampionOrb;
import com.alveza.helios.common.entity.projectile.ProjectileTrackingOrb;
import com.alveza.helios.config.MobConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.handlers.damageSource.ModDamageSource;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.util.ModRand;
import com.alveza.helios.util.ModUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;

/**
 * IAttack requires startAttack, and the timed attack task added in func_184651_r is given this
 * entity; IScreenShake supplies getShakeIntensity and IEntitySound the boss music.
 */
public class EntityNamelessChampion extends EntityHeliosMobBase implements IAttack, IScreenShake, IEntitySound {

    /**
     * The boss bar is hidden by both constructors and shown only when endIdleState finishes waking
     * or a save of an awake boss is read. Players are added to it and removed from it in
     * func_184178_b and func_184203_c.
     */
    private BossInfoServer bossInfo = new BossInfoServer(this.func_145748_c_(), BossInfo.Color.PINK, BossInfo.Overlay.NOTCHED_10);
    /**
     * Holds the last attack chosen in startAttack. Its weight is set to zero on the next choice so
     * the same attack is not picked twice running.
     */
    private Consumer<EntityLivingBase> prevAttack;
    /**
     * Decremented on every update and read by getShakeIntensity.
     */
    private int shakeTime = 0;
    /**
     * The config value is in seconds and is multiplied by 20 to count updates. For example, a
     * value of 30 gives 600 updates without a nearby player before the boss resets.
     */
    protected int targetTrackingTimer = MobConfig.nameless_champion_reset_timer * 20;
    /**
     * Updated once per update and asked in updateAnimations whether the boss is moving
     * horizontally.
     */
    private final MoveAnalysis moveAnalysis;
    /**
     * Plays the attack and state animations named by the strings below, through performAttack,
     * setStateAnimation and handleIdleStates.
     */
    public final ADNamelessChampion animator = new ADNamelessChampion(this);

    /**
     * State animation names, passed to setStateAnimation for sleep, death, waking and the phase
     * transformation.
     */
    private final String ANIM_SLEEP = "idle_sleep";
    private final String ANIM_DEATH = "death";
    private final String ANIM_AWAKE = "idle_awake";
    private final String ANIM_PHASE_TRANSFORMATION = "phase_transformation";


    /**
     * Attack animation names, each passed to performAttack by exactly one of the attack consumers
     * below.
     */
    private final String ANIM_SWING = "swing";
    private final String ANIM_DASH = "fast_dash";
    private final String ANIM_OVERHEAD_SWING = "overhead_slash";
    private final String ANIM_CIRCLE_SWING = "circle_swing";
    private final String ANIM_STOMP = "stomp";
    private final String ANIM_FLY_AOE = "fly_aoe";
    private final String ANIM_CAST_GREED = "cast_greed";
    private final String ANIM_CAST_PROJECTILES = "cast_projectiles";
    private final String ANIM_TRIPLE_SLASH = "triple_slash";
    private final String ANIM_TRIPLE_STOMP = "triple_stomp";
    private final String ANIM_SWING_BACKSTEP = "swing_backstep";


    /**
     * Each accessor reads or writes one synced flag in the data manager, so a value set on the
     * server reaches the client that animates it. TRANSFORM_PHASE is true from the start of
     * doPhaseTransformation until its tick-120 event.
     */
    private void setTransformPhase(boolean value) {
        this.field_70180_af.func_187227_b(TRANSFORM_PHASE, value);
    }

    public boolean isTransformPhase() {
        return this.field_70180_af.func_187225_a(TRANSFORM_PHASE);
    }

    private void setGreedy(boolean value) {
        this.field_70180_af.func_187227_b(GREEDY, value);
    }

    /**
     * Set at tick 60 of the transformation and cleared only by resetBossTask. The update loop
     * won't start another transformation while it is true, so the boss transforms at most once per
     * fight.
     */
    public boolean isGreedy() {
        return this.field_70180_af.func_187225_a(GREEDY);
    }

    private void setShaking(boolean value) {
        this.field_70180_af.func_187227_b(SHAKING, value);
    }

    public boolean isShaking() {
        return this.field_70180_af.func_187225_a(SHAKING);
    }

    /**
     * True only during the 50 ticks of endIdleState. While it is set, damage is refused and no
     * attack starts.
     */
    private void setIdleWake(boolean value) {
        this.field_70180_af.func_187227_b(IDLE_WAKE, value);
    }

    public boolean isIdleWake() {
        return this.field_70180_af.func_187225_a(IDLE_WAKE);
    }

    /**
     * Set by both constructors and by resetBossTask, and cleared by endIdleState. While it is
     * true, the update loop pins the boss's rotation and keeps it immovable.
     */
    private void setSleepMode(boolean value) {
        this.field_70180_af.func_187227_b(SLEEP_MODE, value);
    }

    public boolean isSleepMode() {
        return this.field_70180_af.func_187225_a(SLEEP_MODE);
    }

    /**
     * Set when func_70645_a begins the death sequence, and cleared by the removal event at tick
     * 200.
     */
    private void setDeathState(boolean value) {
        this.field_70180_af.func_187227_b(DEATH_STATE, value);
    }


    public boolean isDeathState() {
        return this.field_70180_af.func_187225_a(DEATH_STATE);
    }

    /**
     * Set once a player has been the target. Only after that can the no-player countdown in the
     * update loop reset the boss.
     */
    public boolean isHadPreviousTarget() {
        return this.field_70180_af.func_187225_a(HAD_PREVIOUS_TARGET);
    }

    public void setHadPreviousTarget(boolean value) {
        this.field_70180_af.func_187227_b(HAD_PREVIOUS_TARGET, value);
    }

    /**
     * Set true at wake. The leash and the reset countdown in the update loop act only while it is
     * true.
     */
    public boolean isSetSpawnLoc() {
        return this.field_70180_af.func_187225_a(SET_SPAWN_LOC);
    }

    public void setSetSpawnLoc(boolean value) {
        this.field_70180_af.func_187227_b(SET_SPAWN_LOC, value);
    }

    /**
     * Written with the boss's block position when it wakes, and read for the reset, the leash and
     * the three hover points of fly_triple_slash.
     */
    public void setSpawnLocation(BlockPos pos) {
        this.field_70180_af.func_187227_b(SPAWN_LOCATION, pos);
    }

    public BlockPos getSpawnLocation() {
        return this.field_70180_af.func_187225_a(SPAWN_LOCATION);
    }


    /**
     * Keys are created against this class. Their default values are registered in func_70088_a,
     * which must add every key before any accessor uses it.
     */
    private static final DataParameter<Boolean> SHAKING = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> SLEEP_MODE = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> IDLE_WAKE = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> TRANSFORM_PHASE = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> GREEDY = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187198_h);

    private static final DataParameter<Boolean> HAD_PREVIOUS_TARGET = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DEATH_STATE = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187198_h);

    /**
     * Stores a whole BlockPos. func_70014_b and func_70037_a also save and load it as three ints.
     */
    public static DataParameter<BlockPos> SPAWN_LOCATION = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187200_j);
    public static DataParameter<Boolean> SET_SPAWN_LOC = EntityDataManager.func_187226_a(EntityNamelessChampion.class, DataSerializers.field_187198_h);

    /**
     * Chosen once per instance from ModRand.range(1, 360). It is written to both rotation fields
     * on every update while asleep, so a sleeping boss keeps one heading, and a boss loaded from a
     * save may face a new way.
     */
    private float randomTurn = ModRand.range(1, 360);
    /**
     * True for the first 60 ticks of cast_greed. During those ticks the update loop pulls nearby
     * entities toward the boss.
     */
    private boolean doingCast = false;
    /**
     * Number of further updates in which the update loop sets the upward motion to 0.25. It counts
     * down only on the server while there is a target, so an attack setting 4 lifts the boss over
     * four updates.
     */
    private int HoverTimeIncrease = 0;
    /**
     * True from tick 7 to tick 45 of fly_aoe_attack. During that time the update loop drifts the
     * boss toward its target and turns it there.
     */
    private boolean hasHoverMovement = false;

    /**
     * Each cooldown drops by one per update and is set to 400 or 500 when its attack ends.
     * startAttack gives that attack weight only while its cooldown is below zero. Starting at 0,
     * each is usable from the second update; after being set to 400, the attack is usable again
     * 401 updates later.
     */
    private int flyCooldown = 0;
    private int tripleSlashCooldown = 0;
    private int tripleStompCooldown = 0;

    /**
     * A charge and swing followed by a leap away and a projectile volley, 90 ticks in all. Fight
     * mode stays on throughout, so startAttack chooses nothing else until tick 90.
     */
    private final Consumer<EntityLivingBase> swing_backstep = (target) -> {
        this.setFightMode(true);
        this.setImmovable(true);
        animator.performAttack(ANIM_SWING_BACKSTEP);

        // The pitch is 0.6 divided by a value from 0.2 to just under 0.6, so it lies between 1.0
        // and 3.0. The same formula is used for all the armour sounds below.
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 3);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 16);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 40);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 78);
        addEvent(() -> {
            // Both the direction and the aim point are taken at tick 3. The dash at tick 7
            // therefore heads for where the target was then, not for where it is now. For example,
            // a target 5 blocks east gives an aim point 6 blocks east.
            Vec3d toTarget = target.func_174791_d().func_178788_d(this.func_174791_d()).func_72432_b();
            Vec3d targetedPos = target.func_174791_d().func_178787_e(toTarget.func_186678_a(1.0D));
            lockLook = true;
            addEvent(() -> {
                setImmovable(false);
                // The distance is measured from where the boss stands at tick 7. If the aim point
                // is 6 blocks away, the leap is given 1.98.
                double distance = this.func_174791_d().func_72438_d(targetedPos);
                ModUtils.leapTowards(this, targetedPos, (float) (distance * 0.33D), 0.1f);
                func_184185_a(ModSoundHandler.CHAMPION_DASH, 1.0F, 1.0F);
            }, 4);
        }, 3);
        // Holds the boss in place again just before the tick-22 hit, once the dash has carried it
        // in.
        addEvent(() -> {
            setImmovable(true);
        }, 15);
        addEvent(() -> {
            // The impact centre is 0.8 forward and 1.2 up from the boss, turned by
            // getRelativeOffset. It hits with the full attack value in radius 2 and passes GREED
            // with 1 and 200 to handleAreaImpact.
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0.8D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
            float damage = this.getAttack();
            ModUtils.handleAreaImpact(2.0F, e -> damage, this, offset, source, 0.4f, 0, false, ModPotions.GREED, 1, 200);
            func_184185_a(ModSoundHandler.CHAMPION_SWING, 1.0F, 0.7F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.destroyBlocksInSwing(new Vec3d(1.2, 1.2, 0), 0.9);
            this.func_70661_as().func_75499_g();
            // Three ticks after the hit, at tick 25, the direction away from the target is taken
            // fresh and the boss leaps that way.
            addEvent(() -> {
                Vec3d awayFromTarget = this.func_174791_d().func_178788_d(target.func_174791_d()).func_72432_b();
                Vec3d jumpToPos = this.func_174791_d().func_178787_e(awayFromTarget.func_186678_a(9.0D * 9.0D));
                setImmovable(false);
                ModUtils.leapTowards(this, jumpToPos, 1.5F, 0.25f);
                func_184185_a(ModSoundHandler.CHAMPION_DASH, 1.0F, 1.0F);
            }, 3);
        }, 22);
        // Look is released at tick 42 and the boss is held still from tick 45, so the volley at
        // tick 59 is cast in place.
        addEvent(() -> {
            lockLook = false;
            addEvent(() -> {
                setImmovable(true);
            }, 3);
        }, 42);
        addEvent(() -> {
            new ActionProjectileSplay().performAction(this, target);
            func_184185_a(ModSoundHandler.CHAMPION_CAST_WAVE, 2.0F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
        }, 59);
        // Ending fight mode here is what lets startAttack choose the next attack.
        addEvent(() -> {
            setImmovable(false);
            this.setFightMode(false);
        }, 90);
    };

    /**
     * Builds a new ProjectileChampionOrb with the current attack value on each call. Damage
     * therefore follows any change to the attack value between casts.
     */
    Supplier<Projectile> trackingOrbProjectile = () -> new ProjectileChampionOrb(this.field_70170_p, this, this.getAttack());

    /**
     * Teleports to three hover points 6 blocks above the spawn location and casts a triple swing
     * of orbs from each, 190 ticks in all. After it ends, tripleSlashCooldown keeps it from being
     * picked for over 400 updates.
     */
    private final Consumer<EntityLivingBase> fly_triple_slash = (target) -> {
        setFightMode(true);
        setImmovable(true);
        animator.performAttack(ANIM_TRIPLE_SLASH);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 6);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 20);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 170);

        // The teleport sound and the FOURTH_PARTICLE_BYTE burst come 4 to 7 ticks before each
        // jump, at ticks 26, 79 and 129, and mark the spot being left.
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_TELEPORT, 0.9F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.field_70170_p.func_72960_a(this, ModUtils.FOURTH_PARTICLE_BYTE);
        }, 26);
        // func_189654_d is called with true here and with false at tick 175, so the three hover
        // positions are held between those calls. When the spawn location is null the jump is
        // skipped and the cast comes from where the boss stands.
        addEvent(() -> {
            this.func_189654_d(true);
            setImmovable(false);
            if (getSpawnLocation() != null) {
                // The three points are 4.5 east, 4.5 west and then 0.5 east of the spawn block's
                // corner, all 0.5 along z and 6 up.
                this.func_70107_b(getSpawnLocation().func_177958_n() + 4.5D, getSpawnLocation().func_177956_o() + 6, getSpawnLocation().func_177952_p() + 0.5D);
            }
            setImmovable(true);
        }, 33);
        // One cast per hover point, at ticks 55, 105 and 165, each 22 to 32 ticks after its jump.
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_CAST_WAVE, 2.5F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            new ActionKnightTripleSwing(trackingOrbProjectile, 0.7F).performAction(this, target);

        }, 55);
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_TELEPORT, 0.9F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.field_70170_p.func_72960_a(this, ModUtils.FOURTH_PARTICLE_BYTE);
        }, 79);
        addEvent(() -> {
            setImmovable(false);
            if (getSpawnLocation() != null) {
                this.func_70107_b(getSpawnLocation().func_177958_n() - 4.5D, getSpawnLocation().func_177956_o() + 6, getSpawnLocation().func_177952_p() + 0.5D);
            }
            setImmovable(true);
        }, 83);
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_CAST_WAVE, 2.5F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            new ActionKnightTripleSwing(trackingOrbProjectile, 0.7F).performAction(this, target);

        }, 105);
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_TELEPORT, 0.9F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.field_70170_p.func_72960_a(this, ModUtils.FOURTH_PARTICLE_BYTE);
        }, 129);
        addEvent(() -> {
            setImmovable(false);
            if (getSpawnLocation() != null) {
                this.func_70107_b(getSpawnLocation().func_177958_n() + 0.5D, getSpawnLocation().func_177956_o() + 6, getSpawnLocation().func_177952_p() + 0.5D);
            }
            setImmovable(true);
        }, 133);
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_CAST_WAVE, 2.5F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            new ActionKnightTripleSwing(trackingOrbProjectile, 0.7F).performAction(this, target);

        }, 165);
        // Clearing the flag and the stillness at tick 175 lets the boss fall before fight mode
        // ends at tick 190.
        addEvent(() -> {
            this.func_189654_d(false);
            setImmovable(false);
        }, 175);
        addEvent(() -> {
            setFightMode(false);
            tripleSlashCooldown = 400;
        }, 190);
    };


    /**
     * Rises and fires nine tracking orbs while hovering, 80 ticks in all. The boss stays movable
     * here, unlike the ground attacks.
     */
    private final Consumer<EntityLivingBase> cast_Projectiles = (target) -> {
        setFightMode(true);
        setImmovable(false);
        animator.performAttack(ANIM_CAST_PROJECTILES);
        // Three updates of upward motion 0.25 give the lift before the orbs start at tick 20.
        HoverTimeIncrease = 3;
        this.func_189654_d(true);
        lockLook = true;
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 5);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 60);
        addEvent(() -> {
            // The loop runs for i = 0, 5, …, 40, which is nine orbs. Their delays count from this
            // tick-20 event, so they fly at ticks 20 through 60.
            for (int i = 0; i <= 40; i += 5) {
                addEvent(() -> {
                    // Each orb deals three quarters of the attack value; an attack of 20 gives 15
                    // per orb. The orb is given the target captured when the attack began.
                    ProjectileTrackingOrb orb = new ProjectileTrackingOrb(this.field_70170_p, this, (float) (getAttack() * 0.75), target);
                    orb.func_70107_b(this.field_70165_t + 1.0D + ModRand.getFloat(1.5F), this.field_70163_u + ModRand.getFloat(4.0F), this.field_70161_v + 1.0D + ModRand.getFloat(1.5F));
                    this.field_70170_p.func_72838_d(orb);
                    func_184185_a(ModSoundHandler.CHAMPION_CAST_PROJECTILE, 1.25F, 0.7F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
                }, i);
            }
        }, 20);
        // Turned off at tick 65, five ticks after the last orb, so the boss settles before the
        // attack ends at tick 80.
        addEvent(() -> this.func_189654_d(false), 65);
        addEvent(() -> {
            lockLook = false;
            setFightMode(false);
            setImmovable(false);

        }, 80);
    };

    /**
     * Hovers, drifts toward the target, drops and strikes a wide area, 95 ticks in all. It is
     * usable only with flyCooldown below zero and health under half.
     */
    private final Consumer<EntityLivingBase> fly_aoe_attack = (target) -> {
        setFightMode(true);
        animator.performAttack(ANIM_FLY_AOE);
        setImmovable(false);
        // Four updates of upward motion 0.25 lift the boss before the drift begins at tick 7.
        HoverTimeIncrease = 4;
        this.func_189654_d(true);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 4);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 80);
        addEvent(() -> hasHoverMovement = true, 7);
        // Drift stops and the func_189654_d flag is cleared at tick 45. That leaves 18 ticks for
        // the fall before the tick-63 impact.
        addEvent(() -> {
            hasHoverMovement = false;
            this.func_189654_d(false);
        }, 45);
        addEvent(() -> {
            setImmovable(true);
            // Radius 2.75 centred 1.2 up on the boss itself, with 1.4 times the attack value: an
            // attack of 20 gives 28. The source is built with disablesShields, and GREED is passed
            // with 1 and 400.
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0.0D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).disablesShields().build();
            float damage = (float) (this.getAttack() * 1.4D);
            ModUtils.handleAreaImpact(2.75F, e -> damage, this, offset, source, 0.9f, 0, false, ModPotions.GREED, 1, 400);
            func_184185_a(ModSoundHandler.CHAMPION_SUMMON_AOE, 1.5F, 0.7F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            // The block-breaking box for this attack is the widest here, 1.9 on each side; see
            // destroyBlocksInSwing.
            this.destroyBlocksInSwing(new Vec3d(0.0, 1.2, 0), 1.9);
            new ActionKnightLargeAOE().performAction(this, target);
            lockLook = true;
        }, 63);
        addEvent(() -> lockLook = false, 85);
        // The 400-update cooldown is set only when the attack ends. An attack cut short before
        // tick 95 leaves flyCooldown unchanged.
        addEvent(() -> {
            flyCooldown = 400;
            setFightMode(false);
            setImmovable(false);
        }, 95);
    };

    /**
     * Pulls entities in for 60 ticks, then drains up to half the health of each entity near the
     * boss, 90 ticks in all. Its weight needs health under 0.3 and distance over 5.
     */
    private final Consumer<EntityLivingBase> cast_greed = (target) -> {
        setFightMode(true);
        setImmovable(true);
        animator.performAttack(ANIM_CAST_GREED);
        func_184185_a(ModSoundHandler.CHAMPION_SUCK, 3.0F, 1.0F);
        // While this is true, every server update pulls entities within 24 blocks toward the boss;
        // see the update loop.
        doingCast = true;
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 3);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 30);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 60);
        // Pulling stops at tick 60, five ticks before the drain, so pulled entities are close when
        // it lands.
        addEvent(() -> doingCast = false, 60);
        addEvent(() -> {
            this.field_70170_p.func_72960_a(this, ModUtils.THIRD_PARTICLE_BYTE);
            // The box is the boss's bounding box grown by 8. Every living entity in it that isn't
            // an EntityHeliosMobBase is taken; this boss is excluded by that filter too.
            List<EntityLivingBase> targets = this.field_70170_p.func_175647_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(8.0), e -> !(e instanceof EntityHeliosMobBase));
            if (!targets.isEmpty()) {
                for (EntityLivingBase entity : targets) {
                    // The damage is half the target's maximum health, capped at 25. A target with
                    // 20 maximum health takes 10, and one with 80 takes 25. It uses a source from
                    // func_76358_a with func_76348_h applied, then gives GREED for 200 ticks at
                    // amplifier 2.
                    double healthDamage = entity.func_110138_aP() * 0.5;
                    if (healthDamage > 25.0) healthDamage = 25.0;
                    entity.func_70097_a(DamageSource.func_76358_a(this).func_76348_h(), (float) healthDamage);
                    entity.func_70690_d(new PotionEffect(ModPotions.GREED, 200, 2, false, false));
                }
            }
            func_184185_a(ModSoundHandler.UTIL_MANUS_SWORD_CAST, 2.5F, 0.5F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));

        }, 65);
        addEvent(() -> {
            this.setFightMode(false);
            setImmovable(false);
        }, 90);

    };

    /**
     * A single stomp at tick 20, with 0.75 times the attack value in radius 1.5, centred 0.6
     * forward and 1.2 up. The attack ends at tick 45.
     */
    private final Consumer<EntityLivingBase> stomp_attack = (target) -> {
        setImmovable(true);
        setFightMode(true);
        animator.performAttack(ANIM_STOMP);


        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 5);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 20);

        // The stomp action, the SECOND_PARTICLE_BYTE ground burst and the area hit all fall on the
        // same tick.
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_STOMP, 2.0F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            new ActionKnightStomp().performAction(this, target);
            this.field_70170_p.func_72960_a(this, ModUtils.SECOND_PARTICLE_BYTE);
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0.6D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
            float damage = (float) (this.getAttack() * 0.75D);
            ModUtils.handleAreaImpact(1.5F, e -> damage, this, offset, source, 0.9f, 0, false, ModPotions.GREED, 1, 100);
        }, 20);
        addEvent(() -> {
            setImmovable(false);
            setFightMode(false);
        }, 45);
    };

    /**
     * Three stomps at ticks 20, 63 and 105, each with 0.75 times the attack value. With an attack
     * of 20, all three landing deal 45. The attack ends at tick 135.
     */
    private final Consumer<EntityLivingBase> triple_stomp_attack = (target) -> {
        setImmovable(true);
        setFightMode(true);
        animator.performAttack(ANIM_TRIPLE_STOMP);

        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 5);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 20);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 40);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 55);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 87);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 100);


        // The three stomp events are identical apart from their delay, so a change to one must be
        // made to the other two.
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_STOMP, 2.0F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            new ActionKnightTripleStomp().performAction(this, target);
            this.field_70170_p.func_72960_a(this, ModUtils.SECOND_PARTICLE_BYTE);
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0.6D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
            float damage = (float) (this.getAttack() * 0.75D);
            ModUtils.handleAreaImpact(1.5F, e -> damage, this, offset, source, 0.9f, 0, false, ModPotions.GREED, 1, 100);

        }, 20);
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_STOMP, 2.0F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            new ActionKnightTripleStomp().performAction(this, target);
            this.field_70170_p.func_72960_a(this, ModUtils.SECOND_PARTICLE_BYTE);
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0.6D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
            float damage = (float) (this.getAttack() * 0.75D);
            ModUtils.handleAreaImpact(1.5F, e -> damage, this, offset, source, 0.9f, 0, false, ModPotions.GREED, 1, 100);

        }, 63);
        addEvent(() -> {
            func_184185_a(ModSoundHandler.CHAMPION_STOMP, 2.0F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            new ActionKnightTripleStomp().performAction(this, target);
            this.field_70170_p.func_72960_a(this, ModUtils.SECOND_PARTICLE_BYTE);
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0.6D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
            float damage = (float) (this.getAttack() * 0.75D);
            ModUtils.handleAreaImpact(1.5F, e -> damage, this, offset, source, 0.9f, 0, false, ModPotions.GREED, 1, 100);

        }, 105);
        addEvent(() -> {
            // The 500-update cooldown starts only here, after the third stomp. It then needs
            // health under half again before startAttack gives it weight.
            tripleStompCooldown = 500;
            setImmovable(false);
            setFightMode(false);
        }, 135);
    };

    /**
     * Teleports to a point near the target, then dashes through it and strikes, 60 ticks in all.
     */
    private final Consumer<EntityLivingBase> fast_dash = (target) -> {
        setImmovable(true);
        setFightMode(true);
        animator.performAttack(ANIM_DASH);

        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 5);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 50);
        addEvent(() -> {
            // The point is 6 blocks back from the target toward the boss's position at tick 15.
            // With the boss at x 0 and the target at x 10, the point is x 4; a target closer than
            // 6 blocks puts it behind the boss.
            Vec3d toTarget = target.func_174791_d().func_178788_d(this.func_174791_d()).func_72432_b();
            Vec3d targetedPos = target.func_174791_d().func_178787_e(toTarget.func_186678_a(-6.0D));
            addEvent(() -> {
                setImmovable(false);
                this.field_70170_p.func_72960_a(this, ModUtils.FOURTH_PARTICLE_BYTE);
                func_184185_a(ModSoundHandler.CHAMPION_TELEPORT, 0.9F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
                // Blocks around the arrival point are broken at once, so the boss is not left
                // stuck inside them.
                ModUtils.attemptTeleport(targetedPos, this);
                this.destroyBlocksInSwing(new Vec3d(0.0, 1.75, 0), 1.2);
            }, 3);
        }, 15);

        addEvent(() -> {
            // Taken at tick 26, the new aim is 1 block past the target. From x 4 with the target
            // still at x 10, the aim is x 11 and the leap is given 7 × 0.33 = 2.31.
            Vec3d toTarget = target.func_174791_d().func_178788_d(this.func_174791_d()).func_72432_b();
            Vec3d targetedPos = target.func_174791_d().func_178787_e(toTarget.func_186678_a(1.0D));
            addEvent(() -> {
                lockLook = true;
                setImmovable(false);
                double distance = this.func_174791_d().func_72438_d(targetedPos);
                ModUtils.leapTowards(this, targetedPos, (float) (distance * 0.33D), 0.1f);
                func_184185_a(ModSoundHandler.CHAMPION_DASH, 1.0F, 1.0F);
            }, 4);
        }, 26);
        addEvent(() -> {
            // The hit lands at tick 38, 1.5 forward, in radius 2.25, with 1.4 times the attack
            // value and disablesShields, passing GREED with 1 and 200.
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(1.5D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).disablesShields().build();
            float damage = (float) (this.getAttack() * 1.4D);
            ModUtils.handleAreaImpact(2.25F, e -> damage, this, offset, source, 0.9f, 0, false, ModPotions.GREED, 1, 200);
            func_184185_a(SoundEvents.field_187730_dW, 1.0F, 0.7F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.destroyBlocksInSwing(new Vec3d(1.5, 1.2, 0), 2.1);
        }, 38);
        // Holds the boss at tick 43 so the dash stops after the hit; it moves again at tick 60.
        addEvent(() -> {
            setImmovable(true);
        }, 43);
        addEvent(() -> lockLook = false, 55);
        addEvent(() -> {
            setImmovable(false);
            setFightMode(false);
        }, 60);
    };

    /**
     * Leaps 1.5 blocks past the target at tick 24 and hits all around itself at tick 30, 60 ticks
     * in all. It needs distance under 8 and health under 0.75.
     */
    private final Consumer<EntityLivingBase> circle_swing = (target) -> {
        setImmovable(true);
        setFightMode(true);
        animator.performAttack(ANIM_CIRCLE_SWING);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 5);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 50);
        addEvent(() -> {
            // The aim is fixed at tick 20, after the boss turns to the target, and used by the
            // leap 4 ticks later. Its factor 0.29 is lower than the 0.33 of the dashes.
            Vec3d toTarget = target.func_174791_d().func_178788_d(this.func_174791_d()).func_72432_b();
            Vec3d targetedPos = target.func_174791_d().func_178787_e(toTarget.func_186678_a(1.5D));
            this.func_70625_a(target, 180.0F, 30.0F);
            addEvent(() -> {
                lockLook = true;
                setImmovable(false);
                double distance = this.func_174791_d().func_72438_d(targetedPos);
                ModUtils.leapTowards(this, targetedPos, (float) (distance * 0.29D), 0.1f);
                func_184185_a(ModSoundHandler.CHAMPION_DASH, 1.0F, 1.0F);
            }, 4);
        }, 20);
        addEvent(() -> {
            // Centred on the boss with no forward offset, radius 2.5 and 1.25 times the attack
            // value. This hit passes no GREED arguments.
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0.0D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).disablesShields().build();
            float damage = (float) (this.getAttack() * 1.25D);
            ModUtils.handleAreaImpact(2.5F, e -> damage, this, offset, source, 0.4f, 0, false);
            func_184185_a(ModSoundHandler.CHAMPION_SWING, 1.3F, 0.7F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.destroyBlocksInSwing(new Vec3d(0, 1.2, 0), 2.1);

        }, 30);
        addEvent(() -> {
            setImmovable(true);
        }, 43);
        addEvent(() -> lockLook = false, 50);
        addEvent(() -> {
            setImmovable(false);
            setFightMode(false);
        }, 60);
    };

    /**
     * An overhead strike with a line AOE action, 45 ticks in all. It has no distance or health
     * condition in startAttack, so it stays available whenever it wasn't the last attack.
     */
    private final Consumer<EntityLivingBase> overhead_swing = (target) -> {
        setImmovable(true);
        setFightMode(true);
        animator.performAttack(ANIM_OVERHEAD_SWING);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 2);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 40);
        addEvent(() -> {
            new ActionKnightLineAOE().performAction(this, target);
            // The hit is 1.4 forward, radius 2, with 1.25 times the attack value and
            // disablesShields. It lands on the same tick as ActionKnightLineAOE.
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(1.4D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).disablesShields().build();
            float damage = (float) (this.getAttack() * 1.25D);
            ModUtils.handleAreaImpact(2.0F, e -> damage, this, offset, source, 0.4f, 0, false);
            func_184185_a(ModSoundHandler.CHAMPION_SUMMON_AOE, 1.5F, 0.7F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.destroyBlocksInSwing(new Vec3d(1.2, 1.2, 0), 0.9);
            lockLook = true;
        }, 24);
        addEvent(() -> lockLook = false, 35);
        addEvent(() -> {
            setFightMode(false);
            setImmovable(false);
        }, 45);
    };


    /**
     * Two leaps and swings, 90 ticks in all. Each leap aims 1 block short of the target, so the
     * swing lands in front of it.
     */
    private final Consumer<EntityLivingBase> swing_attack = (target) -> {
        setImmovable(true);
        setFightMode(true);
        animator.performAttack(ANIM_SWING);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 5);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 40);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 80);
        addEvent(() -> {
            // Scaling by -1 places the aim 1 block back toward the boss. With a target 5 blocks
            // away, the aim is 4 away and the leap is given about 4 × 0.27 = 1.08.
            Vec3d toTarget = target.func_174791_d().func_178788_d(this.func_174791_d()).func_72432_b();
            Vec3d targetedPos = target.func_174791_d().func_178787_e(toTarget.func_186678_a(-1.0D));
            this.func_70625_a(target, 180.0F, 30.0F);
            addEvent(() -> {
                lockLook = true;
                setImmovable(false);
                double distance = this.func_174791_d().func_72438_d(targetedPos);
                ModUtils.leapTowards(this, targetedPos, (float) (distance * 0.27D), 0.1f);
            }, 4);
        }, 14);
        addEvent(() -> {
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(1.2D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
            float damage = this.getAttack();
            ModUtils.handleAreaImpact(2.0F, e -> damage, this, offset, source, 0.4f, 0, false);
            func_184185_a(ModSoundHandler.CHAMPION_SWING, 1.0F, 0.7F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.destroyBlocksInSwing(new Vec3d(1.2, 1.2, 0), 0.9);
        }, 23);
        addEvent(() -> {
            setImmovable(true);
            lockLook = false;
        }, 35);
        // The second leap repeats the first from the boss's position at tick 48, so it follows a
        // target that moved after the first swing.
        addEvent(() -> {
            Vec3d toTarget = target.func_174791_d().func_178788_d(this.func_174791_d()).func_72432_b();
            Vec3d targetedPos = target.func_174791_d().func_178787_e(toTarget.func_186678_a(-1.0D));
            this.func_70625_a(target, 180.0F, 30.0F);
            addEvent(() -> {
                lockLook = true;
                setImmovable(false);
                double distance = this.func_174791_d().func_72438_d(targetedPos);
                ModUtils.leapTowards(this, targetedPos, (float) (distance * 0.27D), 0.1f);
            }, 4);
        }, 48);
        addEvent(() -> {
            Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(1.2D, 1.2D, 0)));
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
            float damage = this.getAttack();
            ModUtils.handleAreaImpact(2.0F, e -> damage, this, offset, source, 0.4f, 0, false);
            func_184185_a(ModSoundHandler.CHAMPION_SWING, 1.0F, 0.7F / (field_70146_Z.nextFloat() * 0.4F + 0.2F));
            this.destroyBlocksInSwing(new Vec3d(1.2, 1.2, 0), 0.9);
        }, 57);
        addEvent(() -> setImmovable(true), 65);
        addEvent(() -> lockLook = false, 75);
        addEvent(() -> {
            setImmovable(false);
            setFightMode(false);
        }, 90);
    };


    /**
     * Both constructors do the same set-up and must be changed together. The boss starts asleep
     * with its bar hidden, and func_70088_a has already registered SLEEP_MODE as false.
     */
    public EntityNamelessChampion(World worldIn, float x, float y, float z) {
        super(worldIn, x, y, z);
        this.iAmBossMob = true;
        this.func_70105_a(0.7F, 2.4F);
        // This sets field_70728_aV to 160.
        this.field_70728_aV = 160;
        this.setSleepMode(true);
        this.bossInfo.func_186758_d(false);
        this.moveAnalysis = new MoveAnalysis(this);
    }

    public EntityNamelessChampion(World worldIn) {
        super(worldIn);
        this.iAmBossMob = true;
        this.func_70105_a(0.7F, 2.4F);
        this.field_70728_aV = 160;
        this.setSleepMode(true);
        this.bossInfo.func_186758_d(false);
        this.moveAnalysis = new MoveAnalysis(this);
    }

    /**
     * Writes every flag and the spawn location as three ints. The Shaking, Idle_Wake and
     * Transform_Phase keys are written, but func_70037_a doesn't restore them.
     */
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74757_a("Shaking", this.isShaking());
        nbt.func_74757_a("Sleep_Mode", this.isSleepMode());
        nbt.func_74757_a("Idle_Wake", this.isIdleWake());
        nbt.func_74757_a("Transform_Phase", this.isTransformPhase());
        nbt.func_74757_a("Greedy", this.isGreedy());
        nbt.func_74757_a("Death_State", this.isDeathState());
        nbt.func_74757_a("Had_Target", this.field_70180_af.func_187225_a(HAD_PREVIOUS_TARGET));
        // getSpawnLocation is read without a null check, so the synced value must be present when
        // this runs.
        nbt.func_74768_a("Spawn_Loc_X", this.getSpawnLocation().func_177958_n());
        nbt.func_74768_a("Spawn_Loc_Y", this.getSpawnLocation().func_177956_o());
        nbt.func_74768_a("Spawn_Loc_Z", this.getSpawnLocation().func_177952_p());
        nbt.func_74757_a("Set_Spawn_Loc", this.field_70180_af.func_187225_a(SET_SPAWN_LOC));
    }


    /**
     * Rebuilds the flags from a save, then shows or removes the boss according to the restored
     * sleep and death flags.
     */
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // The timed events that end a shake, a wake or a transformation are not saved, so a boss
        // loaded in one of them comes out of it; a transformation that had not ended starts again.
        this.setShaking(false);
        this.setSleepMode(nbt.func_74767_n("Sleep_Mode"));
        this.setIdleWake(false);
        this.setDeathState(nbt.func_74767_n("Death_State"));
        this.setTransformPhase(false);
        this.setGreedy(nbt.func_74767_n("Greedy"));
        this.setHadPreviousTarget(nbt.func_74767_n("Had_Target"));
        this.field_70180_af.func_187227_b(SET_SPAWN_LOC, nbt.func_74767_n("Set_Spawn_Loc"));


        // A custom name is copied to the bar once the base read has loaded it.
        if (this.func_145818_k_()) {
            this.bossInfo.func_186739_a(this.func_145748_c_());
        }
        // Restored before the checks below, so the leash and reset logic have the saved point on
        // the next update.
        setSpawnLocation(new BlockPos(nbt.func_74762_e("Spawn_Loc_X"), nbt.func_74762_e("Spawn_Loc_Y"), nbt.func_74762_e("Spawn_Loc_Z")));
        // A boss saved while dying, its loot already dropped, is removed, as its death events are
        // not saved either. An awake boss shows its bar again, and plays its music to the player
        // who starts to see it.
        if (this.isDeathState()) {
            this.func_70106_y();
        } else if (!this.isSleepMode()) {
            this.bossInfo.func_186758_d(true);
        }

    }

    /**
     * Registers the default of every key declared above. Keys used before they are registered here
     * would fail, so a new flag needs a line in both places.
     */
    public void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SHAKING, false);
        this.field_70180_af.func_187214_a(IDLE_WAKE, false);
        this.field_70180_af.func_187214_a(SLEEP_MODE, false);
        this.field_70180_af.func_187214_a(TRANSFORM_PHASE, false);
        this.field_70180_af.func_187214_a(GREEDY, false);
        this.field_70180_af.func_187214_a(DEATH_STATE, false);
        this.field_70180_af.func_187214_a(HAD_PREVIOUS_TARGET, false);
        this.field_70180_af.func_187214_a(SET_SPAWN_LOC, false);


        // The default spawn location is the position at registration. It is replaced at wake by
        // endIdleState and on load by func_70037_a.
        this.field_70180_af.func_187214_a(SPAWN_LOCATION, new BlockPos(this.func_174791_d().field_72450_a, this.func_174791_d().field_72448_b, this.func_174791_d().field_72449_c));


    }

    /**
     * Health, damage, armour and toughness come from MobConfig. The other three attributes are
     * fixed at 30, 0.26 and 1.0.
     */
    public void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(30.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(MobConfig.nameless_champion_attack_damage);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.26D);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(MobConfig.nameless_champion_health);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(MobConfig.nameless_champion_armor);
        this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(MobConfig.nameless_champion_armor_toughness);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
    }

    /**
     * A lower number gives a task higher priority, so the timed attack at 4 comes before wandering
     * and looking idle.
     */
    public void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(4, new EntityAITimedAttack<>(this, 1.0D, 40, 24.0F, 0.2F));
        this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // Only players are picked as nearest targets. Any attacker can become the target through
        // the hurt-by task, but the reset logic tracks player targets only.
        this.field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 1, true, false, null));
        this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, false, new Class[0]));

    }

    /**
     * Runs once per update, on both sides. The sleep pinning runs everywhere, while the wake,
     * transformation, hover, pull, reset, leash and effect clearing run only on the server.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        moveAnalysis.update();
        // Counted down without a floor, so an unused cooldown keeps falling below zero and its
        // attack stays available.
        this.shakeTime--;
        this.flyCooldown--;
        this.tripleSlashCooldown--;
        this.tripleStompCooldown--;
        // The bar fill is health over maximum health. With 150 of 300, the bar is half full.
        double healthFac = func_110143_aJ() / func_110138_aP();
        if (bossInfo != null) bossInfo.func_186735_a((float) healthFac);
        if (isSleepMode()) {
            this.field_70177_z = randomTurn;
            this.field_70759_as = randomTurn;
            setImmovable(true);
        }
        EntityLivingBase target = this.func_70638_az();
        if (target != null && !this.field_70170_p.field_72995_K) {
            // The boss wakes when its target is within 4 blocks of it.
            if (isSleepMode() && this.func_70032_d(target) <= 4.0F) this.endIdleState();
            //---Champion phase transformation---
            if (this.func_110143_aJ() / this.func_110138_aP() < 0.51 && !this.isGreedy() && !this.isFightMode() && !this.isTransformPhase())
                this.doPhaseTransformation();
            // Checked after the transformation test, so a boss starting to transform still
            // finishes a hover lift in progress.
            if (HoverTimeIncrease > 0) {
                this.field_70181_x = 0.25;
                HoverTimeIncrease--;
            }
            if (this.hasHoverMovement) {
                // Each update adds 1.2% of the horizontal gap to the target. A target 10 blocks
                // east adds 0.12 east per update.
                double motionX = (target.field_70165_t - this.field_70165_t) * 0.012D;
                double motionZ = (target.field_70161_v - this.field_70161_v) * 0.012D;
                this.func_70024_g(motionX, 0, motionZ);
                this.func_70625_a(target, 30F, 30F);
            }
        }

        if (!field_70170_p.field_72995_K) {
            // The box reaches 24 beyond the boss's bounding box, three times the reach of the
            // drain at tick 65.
            if (doingCast) {
                List<EntityLivingBase> targets = this.field_70170_p.func_175647_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(24.0), e -> !(e instanceof EntityHeliosMobBase));
                if (!targets.isEmpty()) {
                    for (EntityLivingBase entity : targets) {
                        // Only entities that pass func_70104_M and aren't func_184207_aI are
                        // pulled.
                        if (entity.func_70104_M() && !entity.func_184207_aI()) {
                            // The pull is 0.0006 of the offset, tripled horizontally and doubled
                            // vertically. An entity 20 blocks east gains 20 × 0.0006 × 3 = 0.036
                            // westward per update.
                            double motionX = (this.field_70165_t - entity.field_70165_t) * 0.0006D;
                            double motionY = (this.field_70163_u - entity.field_70163_u) * 0.0006D;
                            double motionZ = (this.field_70161_v - entity.field_70161_v) * 0.0006D;
                            entity.field_70159_w += motionX * 3.0;
                            entity.field_70181_x += motionY * 2.0;
                            entity.field_70179_y += motionZ * 3.0;
                            entity.field_70133_I = true;
                        }
                    }
                }

            }


            //Reset logic
            if (this.getSpawnLocation() != null && isSetSpawnLoc()) {
                // Any player target restarts the countdown, so it runs only through updates with
                // no target at all.
                if (target != null && target instanceof EntityPlayer) {
                    setHadPreviousTarget(true);
                    targetTrackingTimer = MobConfig.nameless_champion_reset_timer * 20;
                }
                if (target == null && isHadPreviousTarget()) {
                    // The countdown advances only when ServerScaleUtil.getPlayersForReset counts
                    // no players. One nearby player pauses it.
                    int nearbyPlayers = ServerScaleUtil.getPlayersForReset(this,field_70170_p);
                    if (nearbyPlayers == 0) {
                        // Stops at zero, and the reset fires on any update where the timer is
                        // below 1. resetBossTask then restores the timer itself.
                        if (targetTrackingTimer > 0) targetTrackingTimer--;
                        if (targetTrackingTimer < 1) resetBossTask();
                    }
                }
            }
            if (this.getSpawnLocation() != null && this.isSetSpawnLoc()) {
                Vec3d SpawnLoc = new Vec3d(this.getSpawnLocation().func_177958_n(), this.getSpawnLocation().func_177956_o(), this.getSpawnLocation().func_177952_p());
                // Distance is measured to the spawn block's corner, not its centre. Beyond 28
                // blocks the boss is moved straight back to that corner.
                double distSq = this.func_70092_e(SpawnLoc.field_72450_a, SpawnLoc.field_72448_b, SpawnLoc.field_72449_c);
                double distance = Math.sqrt(distSq);
                if (!this.field_70170_p.field_72995_K && distance > 28.0D) {
                    this.teleportTo(SpawnLoc.field_72450_a, SpawnLoc.field_72448_b, SpawnLoc.field_72449_c);
                }
            }
            // Every 40 updates, the two MobEffects are both removed if the boss has either of
            // them.
            if (this.field_70173_aa % 40 == 0 && (this.func_70644_a(MobEffects.field_82731_v) || this.func_70644_a(MobEffects.field_76436_u))) {
                this.func_184589_d(MobEffects.field_82731_v);
                this.func_184589_d(MobEffects.field_76436_u);
            }
        }

    }

    /**
     * A public wrapper over func_70107_b, used by the leash in the update loop.
     */
    public void teleportTo(double x, double y, double z) {
        this.func_70107_b(x, y, z);
    }

    /**
     * This restores full health, returns the boss to the centre of the spawn block and puts it
     * back to sleep with the bar hidden. The flags for spawn set and previous target stay true, and
     * the reset time is counted afresh.
     */
    private void resetBossTask() {
        // Clearing greed lets the transformation happen again in the next fight.
        this.setGreedy(false);
        this.func_70606_j(this.func_110138_aP());
        if (getSpawnLocation() != null) {
            this.func_70107_b(getSpawnLocation().func_177958_n() + 0.5D, getSpawnLocation().func_177956_o(), getSpawnLocation().func_177952_p() + 0.5D);

        }

        this.setSleepMode(true);
        this.bossInfo.func_186758_d(false);
        targetTrackingTimer = MobConfig.nameless_champion_reset_timer * 20;
    }


    /**
     * Begins the 50-tick wake. The boss is already immovable from the sleep branch of the update
     * loop, and it is freed at tick 50.
     */
    private void endIdleState() {
        this.setSleepMode(false);
        lockLook = true;
        this.setIdleWake(true);
        animator.setStateAnimation(ANIM_AWAKE);
        func_184185_a(ModSoundHandler.CHAMPION_SUMMON, 1.5F, 1.0F);
        // The spawn point becomes the block where the boss wakes, replacing any earlier one. The
        // leash and later resets centre there.
        this.setSpawnLocation(this.func_180425_c());
        this.setSetSpawnLoc(true);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 3);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 18);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 40);
        // The bar and the music start only when the wake finishes at tick 50, together with
        // release of look and movement.
        addEvent(() -> {
            this.bossInfo.func_186758_d(true);
            this.playMusic(this);
            this.setIdleWake(false);
            lockLook = false;
            this.setImmovable(false);
        }, 50);
    }


    /**
     * Starts a 120-tick transformation. TRANSFORM_PHASE blocks both attacks and damage for that
     * time, and greed is set at tick 60.
     */
    private void doPhaseTransformation() {
        this.setTransformPhase(true);
        animator.setStateAnimation(ANIM_PHASE_TRANSFORMATION);
        this.setImmovable(true);
        lockLook = true;
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 5);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 25);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 45);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 95);
        addEvent(() -> {
            this.setGreedy(true);
            // This reaches 24 beyond the bounding box, three times cast_greed's 8. It deals the
            // same half-health damage capped at 25, but gives GREED for 300 ticks.
            List<EntityLivingBase> targets = this.field_70170_p.func_175647_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(24.0), e -> !(e instanceof EntityHeliosMobBase));
            if (!targets.isEmpty()) {
                for (EntityLivingBase entity : targets) {
                    double healthDamage = entity.func_110138_aP() * 0.5;
                    if (healthDamage > 25.0) healthDamage = 25.0;
                    entity.func_70097_a(DamageSource.func_76358_a(this).func_76348_h(), (float) healthDamage);
                    entity.func_70690_d(new PotionEffect(ModPotions.GREED, 300, 2, false, false));
                }
                // The sound and the PARTICLE_BYTE burst play only when at least one entity was
                // hit.
                field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, ModSoundHandler.UTIL_MANUS_SWORD_CAST, SoundCategory.NEUTRAL, 2.5F, 0.5F / (field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.2F));
                field_70170_p.func_72960_a(this, ModUtils.PARTICLE_BYTE);

            }
        }, 60);
        addEvent(() -> lockLook = false, 100);
        addEvent(() -> {
            this.setTransformPhase(false);
            this.setImmovable(false);
        }, 120);

    }


    /**
     * Picks and starts an attack only when no fight, sleep, wake, transformation or death flag is
     * set. The cooldown value is returned either way.
     */
    public int startAttack(EntityLivingBase target, float distanceSq, boolean strafingBackwards) {
        if (!this.isFightMode() && !this.isSleepMode() && !this.isIdleWake() && !this.isTransformPhase() && !this.isDeathState()) {
            double distance = Math.sqrt(distanceSq);
            double healthFac = this.func_110143_aJ() / this.func_110138_aP();

            // The list order must match the weights array entry for entry, since the two are
            // paired by position.
            List<Consumer<EntityLivingBase>> attacksMelee = new ArrayList<>(
                    Arrays.asList(
                            swing_attack,
                            fast_dash,
                            overhead_swing,
                            circle_swing,
                            stomp_attack,
                            cast_greed,
                            fly_aoe_attack,
                            cast_Projectiles,
                            fly_triple_slash,
                            triple_stomp_attack,
                            swing_backstep
                    )
            );

            // Melee attacks weigh 1 over the distance and ranged ones a multiple of it. At
            // distance 4, health 0.9 and a last attack of swing_attack, every weight is zero
            // except fast_dash at 0.08 and overhead_swing at 0.25.
            double[] weights = new double[]{
                    swing_attack != prevAttack && distance < 8.0 ? 1.0 / distance : 0,
                    fast_dash != prevAttack ? distance * 0.02 : 0,
                    overhead_swing != prevAttack ? 1.0 / distance : 0,
                    circle_swing != prevAttack && distance < 8.0 && healthFac < 0.75 ? 1.0 / distance : 0,
                    stomp_attack != prevAttack && distance < 17.0 && distance > 1.0 && healthFac < 0.8 ? distance * 0.02 : 0,
                    cast_greed != prevAttack && distance > 5.0 && healthFac < 0.3 ? distance * 0.02 : 0,
                    fly_aoe_attack != prevAttack && distance > 3.0 && healthFac < 0.5D && this.flyCooldown < 0 ? distance * 0.03 : 0,
                    cast_Projectiles != prevAttack && distance > 3.0 && healthFac < 0.75 ? distance * 0.02 : 0,
                    fly_triple_slash != prevAttack && healthFac < 0.4D && this.tripleSlashCooldown < 0 ? distance * 0.03 : 0,
                    triple_stomp_attack != prevAttack && healthFac < 0.5d && this.tripleStompCooldown < 0 ? distance * 0.02 : 0,
                    swing_backstep != prevAttack && distance < 8.0 && distance > 1.0 && healthFac < 0.75 ? 1.0 / distance : 0
            };

            // The attack is stored before it runs, so the next call zeroes its weight.
            this.prevAttack = ModRand.choice(attacksMelee, field_70146_Z, weights).next();
            this.prevAttack.accept(target);

        }
        // Below half health, cooldown two from MobConfig is returned, otherwise cooldown one.
        return (this.func_110143_aJ() / this.func_110138_aP()) < 0.5D ? MobConfig.nameless_champion_cooldown_two : MobConfig.nameless_champion_cooldown_one;
    }

    /**
     * Bytes sent with func_72960_a on the server arrive here on the client. Each byte draws the
     * effect for one kind of event: the transformation, stomps, the greed drain, teleports and
     * dashes, and capped damage.
     */
    public void func_70103_a(byte id) {
        super.func_70103_a(id);
        if (id == ModUtils.PARTICLE_BYTE) {
            Main.proxy.spawnParticle(4, field_70165_t, field_70163_u + 5.5D, field_70161_v, 0.0D, 0.0D, 0.0D, new int[]{0});
            // Sixty-five particles are scattered around the boss, following the transformation's
            // wide hit.
            ModUtils.performNTimes(65, (i) -> Main.proxy.spawnParticle(1, this.field_70165_t + ModRand.getFloat(16f), this.field_70163_u + ModRand.getFloat(4f), this.field_70161_v + ModRand.getFloat(16f), 0.0D, 0.06D, 0.0, new int[]{9320921}));

        }
        if (id == ModUtils.SECOND_PARTICLE_BYTE) {
            Main.proxy.spawnParticle(3, field_70165_t, field_70163_u + 0.1D, field_70161_v, 0.0D, 0.0D, 0.0D, new int[]{9320921});
        }
        if (id == ModUtils.THIRD_PARTICLE_BYTE) {
            Main.proxy.spawnParticle(4, field_70165_t, field_70163_u + 5.5D, field_70161_v, 0.0D, 0.0D, 0.0D, new int[]{0});
            ModUtils.circleCallback(8, 16, (pos) -> {
                // The callback gives points with their second value as the ring's other axis.
                // Moving it into z lays the ring flat around the boss.
                pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b);
                Main.proxy.spawnParticle(1, this.field_70165_t + pos.field_72450_a, this.field_70163_u + 1.0, this.field_70161_v + pos.field_72449_c, 0.0D, 0.1D, 0.0, new int[]{9320921});
            });
            ModUtils.circleCallback(8, 14, (pos) -> {
                pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b);
                Main.proxy.spawnParticle(1, this.field_70165_t + pos.field_72450_a, this.field_70163_u + 2.0, this.field_70161_v + pos.field_72449_c, 0.0D, 0.1D, 0.0, new int[]{9320921});
            });
        }
        if (id == ModUtils.FOURTH_PARTICLE_BYTE) {
            // Three particles stacked 0.5, 1.5 and 2.5 up mark the boss's height where it
            // teleports or dashes.
            Main.proxy.spawnParticle(1, field_70165_t, field_70163_u + 0.5D, field_70161_v, 0.0D, 0.06D, 0.0, new int[]{16749027});
            Main.proxy.spawnParticle(1, field_70165_t, field_70163_u + 1.5D, field_70161_v, 0.0D, 0.06D, 0.0, new int[]{16749027});
            Main.proxy.spawnParticle(1, field_70165_t, field_70163_u + 2.5D, field_70161_v, 0.0D, 0.06D, 0.0, new int[]{16749027});
            ModUtils.circleCallback(1, 20, (pos) -> {
                pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b);
                Main.proxy.spawnParticle(1, this.field_70165_t + pos.field_72450_a, this.field_70163_u + 1.0, this.field_70161_v + pos.field_72449_c, 0.0D, 0.0D, 0.0, new int[]{16749027});
                Main.proxy.spawnParticle(1, this.field_70165_t + pos.field_72450_a, this.field_70163_u + 2.0, this.field_70161_v + pos.field_72449_c, 0.0D, 0.0D, 0.0, new int[]{16749027});
            });
        }
        if (id == ModUtils.FIFTH_PARTICLE_BYTE) {
            ModUtils.performNTimes(6, (i) -> Main.proxy.spawnParticle(5, this.field_70165_t + ModRand.getFloat(1f), this.field_70163_u + 1.0 + ModRand.getFloat(1f), this.field_70161_v + ModRand.getFloat(1f), 0.0D, -0.03D, 0.0, new int[]{16749027}));

        }
    }

    /**
     * Breaks blocks in the boss's bounding box grown by size on each horizontal side and 0.1 up
     * and down, shifted by offset turned through getRelativeOffset. Size 0.9 makes the 0.7-wide
     * box 2.5 wide and 2.6 tall.
     */
    private void destroyBlocksInSwing(Vec3d offset, double size) {
        AxisAlignedBB box = this.func_174813_aQ().func_72314_b(size, 0.1, size).func_191194_a(ModUtils.getRelativeOffset(this, new Vec3d(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c)));
        ModUtils.destroyBlocksInAABB(box, this.field_70170_p, this);
    }


    /**
     * Idle animations run only when no fight, wake, sleep, transformation or death flag is set.
     * Each attack and state sets its own animation through animator.
     */
    public void updateAnimations() {
        boolean isMovingOnGround = moveAnalysis.isMovingHorizontally() && this.field_70122_E;
        if (!this.isFightMode() && !this.isIdleWake() && !this.isSleepMode() && !this.isTransformPhase() && !this.isDeathState()) {
            animator.handleIdleStates(isMovingOnGround);
        }
        // Sleep is set again on every call, keeping the sleep animation on while the flag stays
        // true.
        if (isSleepMode()) {
            animator.setStateAnimation(ANIM_SLEEP, true);
        }
    }

    /**
     * Keeps the bar's title in step with a renamed boss.
     */
    public void func_96094_a(@Nonnull String name) {
        super.func_96094_a(name);
        this.bossInfo.func_186739_a(this.func_145748_c_());
    }

    /**
     * Each player who starts to see the boss is added to the bar, which shows only while it is
     * visible.
     */
    public void func_184178_b(@Nonnull EntityPlayerMP player) {
        super.func_184178_b(player);
        this.bossInfo.func_186760_a(player);
        // This runs once the boss has been sent to the player, so an awake boss, as one loaded
        // from a save, plays its music then, when the client has the boss it belongs to.
        if (!this.isSleepMode() && !this.isIdleWake() && !this.isDeathState()) this.playMusic(this);
    }

    /**
     * The player is removed from the bar when the boss stops being sent to them.
     */
    public void func_184203_c(@Nonnull EntityPlayerMP player) {
        super.func_184203_c(player);
        this.bossInfo.func_186761_b(player);
    }

    /**
     * The same sound is returned by this method and by func_184615_bR.
     */
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return ModSoundHandler.CHAMPION_HURT;
    }

    protected SoundEvent func_184615_bR() {
        return ModSoundHandler.CHAMPION_HURT;
    }

    /**
     * Steps play at volume 0.25, with pitch 0.8 plus ModRand.getFloat(0.3).
     */
    protected void func_180429_a(BlockPos pos, Block blockIn) {
        func_184185_a(ModSoundHandler.CHAMPION_STEP, 0.25F, 0.8F + ModRand.getFloat(0.3F));
    }


    /**
     * Intensity fades linearly to zero at 24 blocks, and is zero whenever SHAKING is false.
     */
    public float getShakeIntensity(Entity viewer, float partialTicks) {
        if (this.isShaking()) {
            double dist = this.func_70032_d(viewer);
            // A viewer 12 blocks away gets a factor of 0.5, and one at 6 blocks gets 0.75.
            float distanceFactor = (float) (1.0D - (dist / 24.0D));

            if (dist >= (24.0D)) return 0.0f;
            return (float) ((Math.sin(partialTicks / this.shakeTime * Math.PI) + 0.5D) * 0.6f * distanceFactor);
        } else {
            return 0.0F;
        }
    }

    /**
     * Left empty, so no parent behaviour runs for this call or the next one.
     */
    public void func_180430_e(float distance, float damageMultiplier) {
    }

    protected void func_184231_a(double y, boolean onGroundIn, @Nonnull IBlockState state, @Nonnull BlockPos pos) {
    }

    /**
     * Damage is refused while asleep, waking, transforming or dying, and from any
     * EntityHeliosMobBase given by func_76364_f, so the boss's own kind can't harm it.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!this.isIdleWake() && !this.isSleepMode() && !(source.func_76364_f() instanceof EntityHeliosMobBase) && !this.isTransformPhase() && !this.isDeathState()) {
            // Projectile damage is halved and returned before the cap, so it isn't capped: 30
            // becomes 15.
            if (source.func_76352_a()) return super.func_70097_a(source, (float) (amount * 0.5D));
            //cap it
            if (amount > 12.0f) {
                // Any other hit above 12 is cut to 12, and the FIFTH_PARTICLE_BYTE burst marks the
                // cut. A 30-point hit deals 12.
                this.field_70170_p.func_72960_a(this, ModUtils.FIFTH_PARTICLE_BYTE);
                return super.func_70097_a(source, 12.0f);
            }
            return super.func_70097_a(source, amount);
        } else {
            return false;
        }
    }

    /**
     * The death sequence runs over about 200 ticks. Health is held just above zero so the entity
     * stays alive while the scheduled events play, and the entity is only removed by the event at
     * tick 200.
     */
    public void func_70645_a(DamageSource cause) {
        // This runs before clearEvents and the new events, so the boss has health above zero while
        // the death events run.
        this.func_70606_j(0.00001f);
        // Pending attack events are cancelled only on the first call. A repeated call keeps the
        // death events already queued.
        if (!this.isDeathState()) clearEvents();
        this.setDeathState(true);
        animator.setStateAnimation(ANIM_DEATH);
        this.setImmovable(true);
        lockLook = true;
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 1);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 12);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 60);
        addEvent(() -> func_184185_a(ModSoundHandler.CHAMPION_ARMOR, 0.6F, 0.6F / (field_70146_Z.nextFloat() * 0.4F + 0.2F)), 140);
        addEvent(() -> {
            if (!this.field_70170_p.field_72995_K) {
                this.setImmovable(true);
                this.lockLook = true;
                // At tick 80 an EntityGreedHand is spawned one block west of the boss, on the
                // server only.
                EntityGreedHand hand = new EntityGreedHand(this.field_70170_p, (float) this.field_70165_t - 1.0f, (float) this.field_70163_u, (float) this.field_70161_v, this);
                this.field_70170_p.func_72838_d(hand);
            }
        }, 80);
        addEvent(() -> {
            if (!this.field_70170_p.field_72995_K) {
                // Eleven orbs of 20 each, 220 in total, are spawned every 10 ticks from tick 100
                // to tick 200. Each one is placed 1 up at the boss's position when its event runs.
                for (int i = 0; i <= 100; i += 10) {
                    if (!field_70170_p.field_72995_K) {
                        this.addEvent(() -> {
                            EntityXPOrb orb = new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u, field_70161_v, 20);
                            orb.func_70107_b(this.field_70165_t, this.field_70163_u + 1.0D, this.field_70161_v);
                            field_70170_p.func_72838_d(orb);

                        }, i);
                    }
                }
            }

        }, 100);
        // Removal comes last, on the tick of the eleventh orb. Clearing the death state afterwards means updateAnimations and
        // startAttack stop treating the entity as dying once it is gone.
        addEvent(() -> {
            this.func_70106_y();
            func_184174_b(true);
            this.setDeathState(false);

        }, 200);

        // The parent's handling runs after the sequence is queued.
        super.func_70645_a(cause);
    }

    /**
     * This loot table, returned by func_184647_J, is named helios:nameless_champion.
     */
    private static final ResourceLocation LOOT_MOB = new ResourceLocation("helios", "nameless_champion");

    @Override
    protected ResourceLocation func_184647_J() {
        return LOOT_MOB;
    }

    @Override
    protected boolean func_146066_aG() {
        return true;
    }

    @Nullable
    @Override
    public SoundEvent getBossMusic() {
        // The track that playMusic is given is the one returned here, after waking or when a
        // player starts to see an awake boss.
        return ModSoundHandler.CHAMPION_SOUND_TRACK;
    }


}
