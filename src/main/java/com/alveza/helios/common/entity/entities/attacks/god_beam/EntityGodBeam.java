/*
 * A stationary, invulnerable beam strike that runs a 70-tick script off its own age. At tick 15 it
 * sets a synced shaking flag and plays a cast sound. From tick 16 the server sends tracking
 * clients a render target above the beam every tick. Ticks 20, 40 and 60 each deal a 15-damage
 * area hit and broadcast a particle byte, and tick 70 removes the entity.
 */
package com.alveza.helios.common.entity.entities.attacks.god_beam;

import com.alveza.helios.Main;
import com.alveza.helios.client.entity.IDirectionalRender;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.base.IScreenShake;
import com.alveza.helios.events.MessageDirectionForRender;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.handlers.damageSource.ModDamageSource;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityGodBeam extends EntityHeliosMobBase implements IDirectionalRender, IScreenShake {
	/**
	 * Beam render target; null until the server sets it after tick 15 or setRenderDirection is
	 * called.
	 */
	private Vec3d renderLazerPos;
	private final String ANIM_SUMMON = "summon";
	/**
	 * Divisor for the shake formula; it goes negative before tick 15, is reset to 40 there, and is
	 * not saved to NBT.
	 */
	private int shakeTime = 0;
	private static final DataParameter<Boolean> SHAKING = EntityDataManager.func_187226_a(EntityGodBeam.class, DataSerializers.field_187198_h);
	private void setShaking(boolean value) {
		field_70180_af.func_187227_b(SHAKING, value);
	}
	public boolean isShaking() {
		return field_70180_af.func_187225_a(SHAKING);
	}

	
	@Override
	public void func_70014_b(NBTTagCompound nbt) {
		nbt.func_74757_a("Shaking", isShaking());
		super.func_70014_b(nbt);
		
	}
	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		setShaking(nbt.func_74767_n("Shaking"));
		super.func_70037_a(nbt);
	}
	/**
	 * SHAKING must be registered here, after the base keys, before any get or set of it.
	 */
	@Override
	public void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(SHAKING, false);
	}
	private final ADGodBeam animator = new ADGodBeam(this, ANIM_SUMMON);
	private EntityLivingBase owner;
	/**
	 * Only the owner constructor sets owner, so beams made by the other two credit their hits to
	 * themselves.
	 */
	public EntityGodBeam(World worldIn, float x, float y, float z) {
		super(worldIn, x, y, z);
		this.func_189654_d(true);
		this.setImmovable(true);
		this.field_70145_X = true;
		this.func_94061_f(true);
		this.func_70105_a(0.6F, 0.4F);
	}

	public EntityGodBeam(World worldIn) {
		super(worldIn);
		this.func_189654_d(true);
		this.setImmovable(true);
		this.field_70145_X = true;
		this.func_94061_f(true);
		this.func_70105_a(0.6F, 0.4F);
	}


	public EntityGodBeam(World worldIn, EntityLivingBase owner) {
		super(worldIn);
		this.func_189654_d(true);
		this.setImmovable(true);
		this.field_70145_X = true;
		this.func_94061_f(true);
		this.owner = owner;
		this.func_70105_a(0.6F, 0.4F);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Zeroing motion and rotation every tick keeps the beam from drifting or turning.
		this.field_70159_w = this.field_70179_y = 0;
		this.field_70177_z = this.field_70125_A = this.field_70759_as = this.field_70761_aq = 0;

		shakeTime--;
		if (field_70173_aa == 15) {
			setShaking(true);
			shakeTime = 40;
			// The shake ends with its countdown, on the tick shakeTime reaches 0.
			addEvent(() -> setShaking(false), 40);
			// Pitch is 0.8 over a value in [0.4, 0.8), so it lies above 1.0 and up to 2.0; a roll
			// of 0.5 gives 0.8 / 0.6 ≈ 1.33.
			this.func_184185_a(ModSoundHandler.APOSTLE_CAST_IMPACT, 2.0F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F));
		}
		if (field_70173_aa > 15 && !field_70170_p.field_72995_K) {
			// Fixed once, 20 blocks above where the beam stands: at y = 64 the target is y = 84.
			if (this.renderLazerPos == null) this.renderLazerPos = this.func_174791_d().func_72441_c(0, 20, 0);
			Main.network.sendToAllTracking(new MessageDirectionForRender(this, renderLazerPos), this);
			if (field_70173_aa == 20 || field_70173_aa == 40 || field_70173_aa == 60) {
				// The branches differ only in which entity the damage source names.
				if (owner != null) {
					Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0, 1, 0)));
					DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(owner).build();
					float damage = 15;
					// The damage function ignores its argument, so each entity hit takes a flat
					// 15.
					ModUtils.handleAreaImpact(2.5f, l -> damage, this, offset, source, 0.4f, 0, false);
				} else {
					Vec3d offset = this.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(0, 1, 0)));
					DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(this).build();
					float damage = 15;
					ModUtils.handleAreaImpact(2.5f, l -> damage, this, offset, source, 0.4f, 0, false);
				}
				field_70170_p.func_72960_a(this, ModUtils.PARTICLE_BYTE);
			}
		} 
		if (field_70173_aa == 70)
			this.func_70106_y();
	}
	
	
	@Override
	public void func_70103_a(byte id) {
		super.func_70103_a(id);
		if (id == ModUtils.PARTICLE_BYTE) {
			Main.proxy.spawnParticle(2, this.field_70165_t, this.field_70163_u + 0.2, this.field_70161_v, 0, 0, 0, 9320921);
		}
	}
	
	
	
	
	/**
	 * Called by the renderer on each pass; summon plays once on idle_controller.
	 */
	public void updateAnimations() {
		animator.summonEntity();
	}



	@Override
	public void setRenderDirection(Vec3d dir) {
		this.renderLazerPos = dir;
		
	}

	/**
	 * Final and always false, so the beam cannot be hurt and subclasses cannot change that.
	 */
	@Override
	public final boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}
	@Override
	public Vec3d getRenderDirection() {
		return this.renderLazerPos;
	}



	/**
	 * distanceFactor falls linearly from 1 to 0 over 16 blocks. At 8 blocks, with partialTicks 0.5
	 * and shakeTime 20, sin(0.025π) ≈ 0.078, giving (0.078 + 0.5) × 0.6 × 0.5 ≈ 0.17.
	 */
	@Override
	public float getShakeIntensity(Entity viewer, float partialTicks) {
		if (this.isShaking()) {
			double dist = this.func_70032_d(viewer);
			float distanceFactor = (float) (1 - (dist / 16));
			if (dist >= 16) {
				return 0;
			}
			// Shaking ends as shakeTime reaches 0, so the divisor stays positive while it lasts.
			return (float) ((Math.sin(partialTicks / this.shakeTime * Math.PI) + 0.5D) * 0.6F * distanceFactor);
		} return 0;
	}

}
