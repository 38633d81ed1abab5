/*
 * Runs a rooted mob that rises out of the ground, then uses one of two timed attacks chosen by
 * distance to its target, and buffs its owner and nearby minions. Its visible state is five synced
 * boolean flags plus an optional owner id. The attack lambdas and the summon sequence flip these
 * flags on a schedule through addEvent, and updateAnimations reads them on each render pass.
 * startAttack, driven by the timed-attack AI task, begins an attack only while fight mode is off.
 * Each attack sets fight mode at its start and clears it at its end, so attacks never overlap.
 * Saving writes the flags and owner id, and loading restores them.
 */
package com.alveza.helios.common.entity.entities.apostle_hand;

import com.google.common.base.Optional;
import com.alveza.helios.Main;
import com.alveza.helios.common.entity.ai.apostle_hand.EntityAIApostleHurtByTarget;
import com.alveza.helios.common.entity.ai.apostle_hand.EntityAIOwnerAttackApostle;
import com.alveza.helios.common.entity.ai.attack_manager.EntityTimedAttackNoSight;
import com.alveza.helios.common.entity.ai.attack_manager.IAttack;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.base.IScreenShake;
import com.alveza.helios.common.entity.entities.EntityManusMinion;
import com.alveza.helios.common.entity.entities.attacks.god_beam.EntityGodBeam;
import com.alveza.helios.config.MobConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.handlers.damageSource.ModDamageSource;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.util.ModRand;
import com.alveza.helios.util.ModUtils;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityApostleHand extends EntityHeliosMobBase implements IScreenShake, IAttack {
	/**
	 * Each flag is an entry in the entity's data manager, so values set on the server reach the
	 * client, where updateAnimations and getShakeIntensity read them.
	 */
	private static final DataParameter<Boolean> ARISE = EntityDataManager.func_187226_a(EntityApostleHand.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> SLEEP_EYES = EntityDataManager.func_187226_a(EntityApostleHand.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> CALL_PROJECTILE = EntityDataManager.func_187226_a(EntityApostleHand.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> SELF_AOE = EntityDataManager.func_187226_a(EntityApostleHand.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> SHAKING = EntityDataManager.func_187226_a(EntityApostleHand.class, DataSerializers.field_187198_h);
	/**
	 * Last predicted beam position, written by the projectile attack; nothing in this class reads
	 * it.
	 */
	public Vec3d targetedArea;
	/**
	 * Absent when the hand has no owner; getOwnerId turns that into null.
	 */
	protected static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.func_187226_a(EntityApostleHand.class, DataSerializers.field_187203_m);

	public final ADApostleHand animator = new ADApostleHand(this);
	private final String ANIM_IDLE = "idle";
	private final String ANIM_ARISE = "arise";
	private final String ANIM_IDLE_ROOTS = "idle_roots";
	private final String ANIM_CALL_PROJECTILE = "call_projectile";
	private final String ANIM_SELF_AOE = "self_aoe";
	/**
	 * Set to 100 by summonMob and lowered by one each tick in func_70071_h_; getShakeIntensity
	 * divides by it.
	 */
	private int shakeTime = 0;
	/**
	 * Holds whichever attack startAttack last began.
	 */
	private Consumer<EntityLivingBase> prevAttack;

	private void setSleepEyes(boolean value) {
		field_70180_af.func_187227_b(SLEEP_EYES, value);
	}

	public boolean isSleepEyes() {
		return field_70180_af.func_187225_a(SLEEP_EYES);
	}

	private void setArise(boolean value) {
		field_70180_af.func_187227_b(ARISE, value);
	}

	public boolean isArise() {
		return field_70180_af.func_187225_a(ARISE);
	}

	private void setShaking(boolean value) {
		field_70180_af.func_187227_b(SHAKING, value);
	}

	public boolean isShaking() {
		return field_70180_af.func_187225_a(SHAKING);
	}

	private void setSelfAoe(boolean value) {
		field_70180_af.func_187227_b(SELF_AOE, value);
	}

	public boolean isSelfAOE() {
		return field_70180_af.func_187225_a(SELF_AOE);
	}

	private void setCallProjectile(boolean value) {
		field_70180_af.func_187227_b(CALL_PROJECTILE, value);
	}

	public boolean isCallProjectile() {
		return field_70180_af.func_187225_a(CALL_PROJECTILE);
	}

	@Nullable
	public UUID getOwnerId() { return this.field_70180_af.func_187225_a(OWNER_UNIQUE_ID).orNull(); }

	public void setOwnerId(@Nullable UUID ownerUniqueId) {
		this.field_70180_af.func_187227_b(OWNER_UNIQUE_ID, Optional.fromNullable(ownerUniqueId));
	}

	@Nullable
	public EntityLivingBase getOwner() {
		UUID uuid = this.getOwnerId();
		// The id is looked up in the world with func_152378_a, so the result is null when no id is
		// stored or when that lookup finds nothing.
		return uuid == null ? null : this.field_70170_p.func_152378_a(uuid);
	}

	/**
	 * Long-range attack over 70 ticks: eyes close at 20, the cast sound and THIRD_PARTICLE_BYTE
	 * event come at 35, eyes reopen at 65, and fight mode and the flag clear at 70. Until tick 70
	 * the fight mode set here makes startAttack skip new attacks.
	 */
	private final Consumer<EntityLivingBase> call_projectile_attack = (target) -> {
		setFightMode(true);
		setCallProjectile(true);
		addEvent(() -> setSleepEyes(true), 20);
		addEvent(() -> {
			// Pitch is 0.8 divided by a random value in [0.4, 0.8), so it runs from just over 1.0
			// up to 2.0.
			func_184185_a(ModSoundHandler.APOSTLE_CAST, 2, 0.8F / (field_70146_Z.nextFloat() * 0.4f + 0.4f));
			field_70170_p.func_72960_a(this, ModUtils.THIRD_PARTICLE_BYTE);
			// Beam aiming runs on the server only; the client still plays the sound and gets the
			// particle event.
			if (!field_70170_p.field_72995_K) {
				addEvent(() -> {
					// The position is sampled here and again after a further delay of 3, and both
					// samples go to ModUtils.predictPlayerPosition with 4 to place the beam.
					Vec3d targetOldPos = target.func_174791_d();
					addEvent(() -> {
						Vec3d targetedPos = target.func_174791_d();
						Vec3d predictedPosition = ModUtils.predictPlayerPosition(targetOldPos, targetedPos, 4);
						summonGodLazerOnPosition(predictedPosition, target);
						targetedArea = predictedPosition;
					}, 3);

				}, 1);
			}
		}, 35);
		addEvent(() -> setSleepEyes(false), 65);
		addEvent(() -> {
			setFightMode(false);
			setCallProjectile(false);
		}, 70);
	};

	/**
	 * Close-range slam over 70 ticks: eyes close at 10, the slam sound plays at 33, the hit lands
	 * at 39 and the flags clear at 70.
	 */
	private final Consumer<EntityLivingBase> self_aoe = (target) -> {
		setSelfAoe(true);
		setFightMode(true);
		addEvent(() -> setSleepEyes(true), 10);
		addEvent(() -> func_184185_a(ModSoundHandler.APOSTLE_SLAM, 2, 0.8F / (field_70146_Z.nextFloat() * 0.4f + 0.4f)), 33);
		addEvent(() -> {
			// The offset vector is all zeros, so the impact centres on the hand's own position.
			Vec3d offset = func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0, 0.0D, 0D)));
			DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
			// Damage is read once, at impact, and the same value goes to every entity caught
			// within the 4.5 radius.
			float damage = getAttack();
			ModUtils.handleAreaImpact(4.5F, (e) -> damage, this, offset, source, 1.1F, 0, false);
			field_70170_p.func_72960_a(this, ModUtils.SECOND_PARTICLE_BYTE);

			setSleepEyes(false);
		}, 39);
		addEvent(() -> {
			setFightMode(false);
			setSelfAoe(false);
		}, 70);
	};

	/**
	 * Both constructors run summonMob, so every new instance starts its rise, including one built
	 * before its saved data is read.
	 */
	public EntityApostleHand(World worldIn, float x, float y, float z) {
		super(worldIn, x, y, z);
		func_70105_a(1.75F, 4.5F);
		isNonHealableCreature = true;
		field_70728_aV = 75;
		setImmovable(true);
		summonMob();
	}

	public EntityApostleHand(World worldIn) {
		super(worldIn);
		func_70105_a(1.75F, 4.5F);
		isNonHealableCreature = true;
		field_70728_aV = 75;
		setImmovable(true);
		summonMob();
	}

	/**
	 * Schedules the rise. At tick 5 the blocks in the bounding box, grown by 1.25 and raised by
	 * 1.25, are destroyed and the summon sound plays. At tick 100 the rise flags and fight mode
	 * clear. Fight mode stays on for the whole rise, so no attack can start during it.
	 */
	private void summonMob() {
		setArise(true);
		setFightMode(true);
		setImmovable(true);
		// The countdown spans the 100 ticks of shaking, so it reaches 0 as the shaking ends.
		shakeTime = 100;
		setShaking(true);
		addEvent(() -> {
			ModUtils.destroyBlocksInAABB(func_174813_aQ().func_186662_g(1.25D).func_72317_d(0, 1.25D, 0), field_70170_p, this);
			func_184185_a(ModSoundHandler.APOSTLE_SUMMON,1.5F,1);
		}, 5);

		addEvent(() -> {
			setShaking(false);
			setArise(false);
			setSleepEyes(false);
			setFightMode(false);
		}, 100);
	}

	@Override
	public void func_70014_b(NBTTagCompound nbt) {
		// The keys written here must match those read in func_70037_a.
		nbt.func_74757_a("Sleep_Eyes", isSleepEyes());
		nbt.func_74757_a("Arise",isArise());
		nbt.func_74757_a("Call_Projectile",isCallProjectile());
		nbt.func_74757_a("Self_Aoe",isSelfAOE());
		nbt.func_74757_a("Shaking",isShaking());

		if (this.getOwnerId() == null) {
			// An empty string stands for no owner, and the loader skips it.
			nbt.func_74778_a("OwnerUUID", "");
		} else {
			nbt.func_74778_a("OwnerUUID", this.getOwnerId().toString());
		}
		super.func_70014_b(nbt);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		setSleepEyes(nbt.func_74767_n("Sleep_Eyes"));
		setArise(nbt.func_74767_n("Arise"));
		setCallProjectile(nbt.func_74767_n("Call_Projectile"));
		setSelfAoe(nbt.func_74767_n("Self_Aoe"));
		setShaking(nbt.func_74767_n("Shaking"));

		String ownerUuid;

		// Tag type 8 is the NBT string type. Without such a tag, the older Owner name is converted
		// to an id through the server, which requireNonNull demands be present.
		if (nbt.func_150297_b("OwnerUUID", 8)) {
			ownerUuid = nbt.func_74779_i("OwnerUUID");
		} else {
			String ownerName = nbt.func_74779_i("Owner");
			ownerUuid = PreYggdrasilConverter.func_187473_a(Objects.requireNonNull(this.func_184102_h()), ownerName);
		}

		// An empty id, from either path, leaves the owner unset.
		if (!ownerUuid.isEmpty()) {
			this.setOwnerId(UUID.fromString(ownerUuid));
		}

		// Timed events are not saved. A hand that had risen before it was saved does not rise
		// again, so the summon its constructor began is dropped, and it is out of any attack.
		if (!isArise()) {
			clearEvents();
			setFightMode(false);
			setCallProjectile(false);
			setSelfAoe(false);
		}

		super.func_70037_a(nbt);
	}

	@Override
	public void func_70088_a() {
		super.func_70088_a();
		// Eyes shut and arise on are the defaults, matching a freshly summoned hand until
		// summonMob's events clear them.
		this.field_70180_af.func_187214_a(OWNER_UNIQUE_ID, Optional.absent());
		field_70180_af.func_187214_a(SLEEP_EYES, true);
		field_70180_af.func_187214_a(ARISE, true);
		field_70180_af.func_187214_a(SELF_AOE, false);
		field_70180_af.func_187214_a(CALL_PROJECTILE, false);
		field_70180_af.func_187214_a(SHAKING, false);
	}

	@Override
	public void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(24.0D);
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(MobConfig.apostle_hand_attack_damage);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(MobConfig.apostle_hand_health);
		func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4);
		func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(2);
		func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1);
	}

	@Override
	public void func_184651_r() {
		// The only attack task; it calls startAttack and receives its return value of 120.
		field_70714_bg.func_75776_a(4, new EntityTimedAttackNoSight<>(this, 0.0D, 80, 24f,0));
		// Highest-priority target choice: any EntityMob that is not an EntityHeliosMobBase.
		field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget<>(this, EntityMob.class, 1, true, false, e -> !(e instanceof EntityHeliosMobBase)));

		// The owner is looked up each time a target task may start, as the altar or a save sets
		// it only after the AI is set up: with an owner the hand takes the owner-aware tasks,
		// without one it fights back what hurts it.
		field_70715_bh.func_75776_a(3, new EntityAIApostleHurtByTarget(this));
		field_70715_bh.func_75776_a(4, new EntityAIOwnerAttackApostle(this));
		field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, false) {
			@Override
			public boolean func_75250_a() {
				// Plain retaliation is allowed only for a hand without an owner.
				return getOwner() == null && super.func_75250_a();
			}
		});
	}

	@Override
	public int startAttack(EntityLivingBase target, float distanceSq, boolean strafingBackwards) {
		// While an attack or the rise holds fight mode, the call starts nothing but still returns
		// 120.
		if (!isFightMode()) {
			double distance = Math.sqrt(distanceSq);
			// Example: distanceSq 49 gives 7, which is over 6, so the projectile attack runs; 36
			// gives exactly 6 and picks the slam.
			if (distance > 6d) {
				prevAttack = call_projectile_attack;
				prevAttack.accept(target);
			} else {
				prevAttack = self_aoe;
				prevAttack.accept(target);
			}
		}
		return 120;
	}

	private void summonGodLazerOnPosition(Vec3d predictedPos, EntityLivingBase target) {
		EntityGodBeam beam = new EntityGodBeam(field_70170_p, this);
		// x and z come from the prediction; the height comes from the target's own field_70163_u.
		beam.func_70107_b(predictedPos.field_72450_a, target.field_70163_u, predictedPos.field_72449_c);
		field_70170_p.func_72838_d(beam);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// The hand never turns: its rotation and head yaw are zeroed every tick after the base
		// update.
		this.func_70101_b(0, 0);
		this.func_70034_d(0);
		// shakeTime keeps falling below zero after the shaking ends; only the SHAKING flag keeps
		// getShakeIntensity from using it then.
		shakeTime--;
		lockLook = true;
		// Every 200 ticks an idle hand closes its eyes for 15 ticks.
		if (field_70173_aa % 200 == 0 && !isFightMode()) blinkOccasionally();
		// Every 60 ticks on the server, players and minions inside the bounding box grown by 20
		// are gathered, skipping any for which func_190530_aW is true. The 100-tick effects
		// outlast the 60-tick period, so they stay on while a player or minion remains in range.
		if (!field_70170_p.field_72995_K && field_70173_aa % 60 == 0) {
			List<EntityPlayer> nearbyPlayers = field_70170_p.func_175647_a(EntityPlayer.class, func_174813_aQ().func_186662_g(20D), e -> !e.func_190530_aW());
			List<EntityManusMinion> nearbyMinions = field_70170_p.func_175647_a(EntityManusMinion.class, func_174813_aQ().func_186662_g(20D), e -> !e.func_190530_aW());

			if (!nearbyPlayers.isEmpty()) {
				for (EntityPlayer player : nearbyPlayers) {
					// The owner, matched by identity against getOwner's lookup, gets three effects
					// plus a 1 in 95 chance of GREED for 80 ticks.
					if (getOwner() == player) {
						player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 100, 0, false, false));
						player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 100, 0, false, false));
						player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 1, false, false));
						if (field_70146_Z.nextInt(95) == 0)
							player.func_70690_d(new PotionEffect(ModPotions.GREED, 80, 0, false, false));
					} else {
						// Other players are affected only when the block state found from their
						// position equals MANUS_BLOCK's default state.
						if (field_70170_p.func_180495_p(player.func_180425_c().func_177977_b()) == ModBlocks.MANUS_BLOCK.func_176223_P()) {
							player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 0, false, false));
							player.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 100, 0, false, false));
							player.func_70690_d(new PotionEffect(ModPotions.GREED, 100, 0, false, false));
						}
					}
				}
			}

			if (!nearbyMinions.isEmpty()) {
				for (EntityManusMinion minion : nearbyMinions) {
					// Every minion in range gets these three effects, with no owner check.
					minion.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 0, false, false));
					minion.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 100, 0, false, false));
					minion.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 100, 0, false, false));
				}
			}
		}

	}

	@Override
	public void func_70103_a(byte id) {
		super.func_70103_a(id);
		// Three particles, each at a random offset from ModRand.getFloat with 6, 4 and 6.
		if (id == ModUtils.PARTICLE_BYTE)
			ModUtils.performNTimes(3, i -> Main.proxy.spawnParticle(1,field_70165_t + ModRand.getFloat(6),field_70163_u + ModRand.getFloat(4), field_70161_v + ModRand.getFloat(6), 0, 0.06, 0, 9320921));
		if (id == ModUtils.SECOND_PARTICLE_BYTE)
			Main.proxy.spawnParticle(3,field_70165_t, field_70163_u, field_70161_v, 0,0,0, 9320921);
		// Placed 4.5 above the hand's position.
		if (id == ModUtils.THIRD_PARTICLE_BYTE)
			Main.proxy.spawnParticle(2,field_70165_t, field_70163_u + 4.5, field_70161_v, 0,0,0, 9320921);
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// While idle, each call has a 1 in 9 chance to send PARTICLE_BYTE.
		if (!isFightMode() && field_70170_p.field_73012_v.nextInt(9) == 0) field_70170_p.func_72960_a(this, ModUtils.PARTICLE_BYTE);
	}

	private void blinkOccasionally() {
		setSleepEyes(true);
		addEvent(() -> setSleepEyes(false), 15);
	}

	/**
	 * Called by the renderer on each pass. Arise takes priority over either attack animation on
	 * hand_controller; the idle loops while out of fight mode and the roots loop once arising ends.
	 */
	public void updateAnimations() {
		if (isArise()) {
			animator.setHandState(ANIM_ARISE);
		} else if (isSelfAOE()) {
			animator.setHandState(ANIM_SELF_AOE);
		} else if (isCallProjectile()) {
			animator.setHandState(ANIM_CALL_PROJECTILE);
		}
		if (!isFightMode()) {
			animator.setIdle(ANIM_IDLE);
		}
		if (!isArise()) {
			animator.setIdleRoots(ANIM_IDLE_ROOTS);
		}
	}

	@Override
	public float getShakeIntensity(Entity viewer, float partialTicks) {
		if (isShaking()) {
			double dist = func_70032_d(viewer);
			float distanceFactor = (float) (1F - dist / 24F);

			// Only viewers under 24 blocks away get past this check, so the factor that reaches
			// the return is always positive.
			if (dist >= 24)
				return 0f;

			// Shake strength falls off linearly with distance: a viewer 12 blocks away gets half
			// (1 - 12/24 = 0.5), and at 24 or more it is zero. The sine term uses shakeTime, which
			// counts down every tick from summoning and reaches zero as the shaking ends.
			return (float) ((Math.sin(partialTicks / shakeTime * Math.PI) + 0.5f) * 1.1f * distanceFactor);
		}

		return 0f;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return ModSoundHandler.APOSTLE_HURT;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return ModSoundHandler.APOSTLE_IDLE;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return ModSoundHandler.APOSTLE_HURT;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Damage whose source entity is the hand itself or its owner is refused with false, and
		// any other damage goes to the base class. With no owner, only damage from the hand itself
		// is refused.
		if (source.func_76364_f() != this && (getOwner() == null || source.func_76364_f() != getOwner()))
			return super.func_70097_a(source, amount);
		else return false;
	}
}
