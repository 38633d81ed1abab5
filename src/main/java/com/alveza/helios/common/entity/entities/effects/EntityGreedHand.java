/*
 * summonMob, called by every constructor, queues the hand's whole lifetime as delayed events. The
 * tick method keeps the hand facing still, counts the shake down and, on the server, moves a
 * pushable grabbedEntity. Two synced flags reach clients: GRAB_PLAYER_ATTACK drives the one-shot
 * grab animation, and SHAKING gates a screen shake that fades out at 24 blocks. Loading builds the
 * hand with the world-only constructor, so summonMob sets both flags true and the NBT read then
 * overwrites them.
 */
package com.alveza.helios.common.entity.entities.effects;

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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Grab attack that lasts 120 ticks. It holds grabbedEntity at a fixed spot beside the hand, hits it
 * four times, then removes itself.
 */
public class EntityGreedHand extends EntityHeliosMobBase implements IAnimatable, IAnimationTickable, IScreenShake {
	private final AnimationFactory factory = new AnimationFactory(this);
	private final String ANIM_GRAB_PLAYER_ATTACK = "grab_player";
	
	/**
	 * Both flags are registered false in the init method below and must exist before summonMob
	 * sets them.
	 */
	private static final DataParameter<Boolean> SHAKING = EntityDataManager.func_187226_a(EntityGreedHand.class, DataSerializers.field_187198_h);
		
	private static final DataParameter<Boolean> GRAB_PLAYER_ATTACK = EntityDataManager.func_187226_a(EntityGreedHand.class, DataSerializers.field_187198_h);
	/**
	 * Not saved; a reloaded hand gets 90 again from summonMob.
	 */
	private int shakeTime = 0;
	
	
	
	private void setShaking(boolean value) {
		field_70180_af.func_187227_b(SHAKING, value);
	}
	public boolean isShaking() {
		return field_70180_af.func_187225_a(SHAKING);
	}
	
	
	private void setGrabPlayerAttack(boolean value) {
		field_70180_af.func_187227_b(GRAB_PLAYER_ATTACK, value);
	}
	public boolean isGrabPlayerAttack() {
		return field_70180_af.func_187225_a(GRAB_PLAYER_ATTACK);
	}
	
	
	
	/**
	 * Set only by the five-argument constructor; while it is null, the hand neither hits nor moves
	 * anything.
	 */
	private EntityLivingBase grabbedEntity;
	
	public EntityGreedHand(World worldIn, float x, float y, float z) {
		super(worldIn, x, y, z);
		this.func_70105_a(1.75F, 4.5F);
		// Without grabbedEntity, this constructor and the world-only one below leave noClip and
		// noGravity at their defaults.
		isNonHealableCreature = true;
		field_70728_aV = 75;
		this.setImmovable(true);
		summonMob();
		
	}
	public EntityGreedHand(World worldIn, float x, float y, float z, EntityLivingBase grabbedEntity) {
		super(worldIn, x, y, z);
		this.func_70105_a(1.75F, 4.5F);
		isNonHealableCreature = true;
		field_70728_aV = 75;
		this.field_70145_X = true;
		this.func_189654_d(true);
		this.setImmovable(true);
		this.grabbedEntity = grabbedEntity;
		summonMob();
		
	}
	
	public EntityGreedHand(World worldIn) {
		super(worldIn);
		this.func_70105_a(1.75F, 4.5F);
		isNonHealableCreature = true;
		field_70728_aV = 75;
		this.setImmovable(true);
		summonMob();
		
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt) {
		nbt.func_74757_a("Shaking", isShaking());
		nbt.func_74757_a("Grab_Player", this.isGrabPlayerAttack());
		super.func_70014_b(nbt);
		
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		this.setGrabPlayerAttack(nbt.func_74767_n("Grab_Player"));
		setShaking(nbt.func_74767_n("Shaking"));
		super.func_70037_a(nbt);
	}
	


	@Override
	public void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(GRAB_PLAYER_ATTACK, false);
		this.field_70180_af.func_187214_a(SHAKING, false);

	}
	

	
	/**
	 * Runs again when a saved hand is loaded, restarting the whole schedule.
	 */
	private void summonMob() {
		this.setGrabPlayerAttack(true);
		this.setFightMode(true);
		this.setImmovable(true);
		shakeTime = 90;
		setShaking(true);
		// Clears blocks in the box grown by 1.25 and raised by 1.25, so the hand does not spawn
		// inside terrain. This waits for the first tick, when the hand stands where it was placed
		// or loaded, as the world-only constructor has no position yet.
		addEvent(() -> ModUtils.destroyBlocksInAABB(func_174813_aQ().func_186662_g(1.25d).func_72317_d(0, 1.25, 0), field_70170_p, this), 0);

		addEvent(() -> this.func_184185_a(ModSoundHandler.APOSTLE_SUMMON, 1.5F, 1.0F), 5);
		// hits the grabbed entity four times, five ticks apart
		this.addEvent(() -> {
				// i takes 0, 5, 10 and 15, queuing four hits at those delays once the outer event
				// runs.
				for (int i = 0; i < 20; i+=5) {
					this.addEvent(() -> {
						if (grabbedEntity != null) {
							this.func_184185_a(SoundEvents.field_187659_cY, 0.65F, 1.0F);
							// Armor-bypassing mob damage, 6 per hit.
							grabbedEntity.func_70097_a(DamageSource.func_76358_a(this).func_76348_h(), 6);
							// Resets hurt immunity so the next hit five ticks later is not blocked
							// by this one.
							grabbedEntity.field_70172_ad = 0;
						}
						}, i);
				}
				}, 45);
		// Screen shake ends at tick 90, as shakeTime, which started at 90, reaches 0.
		this.addEvent(() -> setShaking(false), 90);
		// The flags are cleared before removal so the animation predicate stops.
		this.addEvent(() -> {
			this.setGrabPlayerAttack(false);
			this.setFightMode(false);
			this.func_70106_y();
		}, 120);
		
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Head and body rotation are reset to 0 every tick and lockLook is set, so the hand does
		// not turn.
		this.func_70101_b(0.0F, 0.0F);
		this.func_70034_d(0.0F);
		shakeTime--;
		lockLook = true;
		// A 1-in-2 roll, so the particle byte goes out on about half of all ticks.
		if (field_70170_p.field_73012_v.nextInt(2) == 0) field_70170_p.func_72960_a(this, ModUtils.PARTICLE_BYTE);
		// Runs every server tick, so the target is pulled back to offset (1.3, 0.1, 0) from the
		// hand each tick and cannot walk away.
		if (!field_70170_p.field_72995_K && grabbedEntity != null && grabbedEntity.func_70104_M()) {
			Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(1.3, 0.1, 0)));
			grabbedEntity.func_70107_b(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			grabbedEntity.func_70634_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
		}
	}
	
	
	
	
	/**
	 * distanceFactor falls from 1 to 0 over 24 blocks. At 6 blocks, with partialTicks 0.5 and
	 * shakeTime 45, sin(π/90) ≈ 0.035, giving 0.535 × 1.1 × 0.75 ≈ 0.44.
	 */
	@Override
	public float getShakeIntensity(Entity viewer, float partialTicks) {
		if (this.isShaking()) {
			double dist = this.func_70032_d(viewer);
			float distanceFactor = (float) (1 - (dist / 24));
			if (dist >= 24) {
				return 0;
			}
			return (float) ((Math.sin(partialTicks / this.shakeTime * Math.PI) + 0.5D) * 1.1F * distanceFactor);
		} return 0;
	}
	
	/**
	 * Always false, so the hand ignores all damage.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}
		
	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController(this, "idle_controller", 0, this::predicateAnim));

	}

	
	/**
	 * While the flag is on, grab_player plays once without looping; once it is off, the controller
	 * stops.
	 */
	private <E extends IAnimatable> PlayState predicateAnim(AnimationEvent<E> event) {
		if (this.isGrabPlayerAttack()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation(ANIM_GRAB_PLAYER_ATTACK, false));
			return PlayState.CONTINUE;
		} else {
			return PlayState.STOP;
		}
	}
		
	
	/**
	 * Each particle byte spawns five type-1 particles rising at 0.1, placed at random offsets from
	 * ModRand.getFloat with arguments 6, 4 and 6 around the hand.
	 */
	@Override
	public void func_70103_a(byte id) {
		super.func_70103_a(id);
		if (id == ModUtils.PARTICLE_BYTE) {
			ModUtils.performNTimes(5, i -> Main.proxy.spawnParticle(1, field_70165_t + ModRand.getFloat(6), field_70163_u + ModRand.getFloat(4), field_70161_v + ModRand.getFloat(6), 0, 0.1, 0, 9320921));

		}
	}

		

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Left empty; tickTimer feeds the entity's age to the animation library instead.
	 */
	@Override
	public void tick() {
		
	}
	@Override
	public int tickTimer() {
		return field_70173_aa;
	}

}
