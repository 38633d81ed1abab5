package com.alveza.helios.common.entity.entities.attacks;

import com.alveza.helios.Main;
import com.alveza.helios.client.entity.IDirectionalRender;
import com.alveza.helios.client.entity.animation.AnimationDispatcherChampionAOE;
import com.alveza.helios.events.MessageDirectionForRender;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.handlers.damageSource.ModDamageSource;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A Champion AOE spike. It rises where it is placed, strikes the living entities in its box other
 * than its caster once at tick 20, for the caster's attack damage, and is removed at tick 30. Like
 * the god beam, its laser target is sent to tracking clients from tick 16 on.
 */
public class EntityChampionAOE extends Entity implements IDirectionalRender {

    private static final int STRIKE_TICK = 20;
    private static final int REMOVE_TICK = 30;

    private final AnimationDispatcherChampionAOE animationDispatcher = new AnimationDispatcherChampionAOE(this);
    /**
     * Null when the world-only constructor made the spike. Damage then stays 0, and the caster
     * filter excludes nothing.
     */
    private EntityLivingBase caster;
    private float damage;
    private Vec3d renderLazerPos;

    public EntityChampionAOE(World worldIn) {
        super(worldIn);
        this.func_70105_a(1.5F, 2.0F);
    }

    /**
     * The damage is the caster's attack damage when the spike is made, so a player's spikes follow
     * the weapon in hand.
     */
    public EntityChampionAOE(World worldIn, EntityLivingBase caster) {
        this(worldIn);
        this.caster = caster;
        this.damage = (float) caster.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
    }

    /**
     * The spike registers no synced data of its own.
     */
    @Override
    public void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Every later step runs on the server. Clients get only the laser target, through the
        // message.
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        if (this.field_70173_aa == 1) {
            this.func_184185_a(ModSoundHandler.CHAMPION_AOE_PLACE, 1.0F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F));
        }
        // The laser target is set once, 20 blocks straight above the spike, and resent every tick
        // so tracking clients keep it.
        if (this.field_70173_aa > 15) {
            if (this.renderLazerPos == null) this.renderLazerPos = this.func_174791_d().func_72441_c(0, 20, 0);
            Main.network.sendToAllTracking(new MessageDirectionForRender(this, renderLazerPos), this);
        }
        // An exact tick match, so the strike happens once.
        if (this.field_70173_aa == STRIKE_TICK) {
            DamageSource source = ModDamageSource.builder().type("helios:mobHelios").directEntity(caster).build();
            // Hits are limited to the spike's own 1.5 by 2.0 box.
            List<EntityLivingBase> targets = this.field_70170_p.func_175647_a(EntityLivingBase.class, this.func_174813_aQ(), e -> e != caster);
            for (EntityLivingBase target : targets) {
                target.func_70097_a(source, damage);
            }
            this.func_184185_a(ModSoundHandler.CHAMPION_AOE_IMPACT, 1.0F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F));
        }
        if (this.field_70173_aa >= REMOVE_TICK) {
            this.func_70106_y();
        }
    }

    public void updateAnimations() {
        animationDispatcher.summonEntity();
    }

    @Override
    public void setRenderDirection(Vec3d dir) {
        this.renderLazerPos = dir;
    }

    @Override
    public Vec3d getRenderDirection() {
        return this.renderLazerPos;
    }

    /**
     * The spike's own fields are not saved: it lives only 30 ticks.
     */
    @Override
    public void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
    }
}
