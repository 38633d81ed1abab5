/*
 * Spends stored charges to heal nearby wounded hand bosses at night, and keeps the charge count in
 * step between server and client. On the server, each tick scans a box around the block for
 * Apostle Hand and Manus Avaritia mobs. A heal plays a sound, uses one charge, queues a particle
 * line from the block to the mob, and calls markDirty. The markDirty override pushes a block
 * update, so the saved tag, charge count included, reaches clients through the update packet and
 * onDataPacket.
 */
package com.alveza.helios.common.entity.tileEntities;

import com.alveza.helios.Main;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.util.ModUtils;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

/**
 * Handles the TileEntity logic for the Remnant Cycler.
 */
public class TileEntityRemnantCycler extends TileEntity implements ITickable {

    /**
     * Charges left. Each heal uses one, and nothing in this class adds any.
     */
    public int timesUsed = 0;

    @Override
    public void func_73660_a() {
        // Only the server heals; clients learn the new count from the update packet.
        if (!field_145850_b.field_72995_K) {
            AxisAlignedBB box = new AxisAlignedBB(field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), field_174879_c.func_177958_n() + 1, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 1);
            // The one-block box grown by 16 on every side is 33 blocks across. Invulnerable mobs
            // are left out.
            List<EntityHeliosMobBase> nearbyManus = field_145850_b.func_175647_a(EntityHeliosMobBase.class, box.func_186662_g(16.0D), e -> !e.func_190530_aW());
            if (!nearbyManus.isEmpty()) {
                for (EntityHeliosMobBase hand : nearbyManus) {
                    if (hand instanceof EntityApostleHand) {
                        // The ratio divides by max health minus 4, so a hand with 40 max health
                        // counts as wounded only below 36 health. At 36 or more the ratio reaches
                        // 1.0 and no heal happens.
                        double handHealth = hand.func_110143_aJ() / (hand.func_110138_aP() - 4);
                        // Heals only while charges remain, only at night, and only on ticks where
                        // the hand's age is a multiple of 400, so one hand is healed at most once
                        // every 400 ticks.
                        if (handHealth < 1.0 && timesUsed > 0 && !field_145850_b.func_72935_r() && hand.field_70173_aa % 400 == 0) {
                            Vec3d currPos = new Vec3d(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 1.1, field_174879_c.func_177952_p() + 0.5);
                            Vec3d blossomPos = hand.func_174791_d().func_72441_c(0, 0.4, 0);
                            hand.func_70691_i(5.0F);
                            field_145850_b.func_184148_a(null, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), ModSoundHandler.SOUL_TRANSFER, SoundCategory.NEUTRAL, 0.75F, 0.7F / (field_145850_b.field_73012_v.nextFloat() * 0.4F + 0.2F));
                            timesUsed--;
                            func_70296_d();
                            // The point count is 1.5 times the distance, so 10 blocks gives 15
                            // points. Each point is queued on the hand with j * 3 as the second
                            // argument, so successive points get larger values.
                            ModUtils.lineCallback(currPos, blossomPos, (int) (hand.func_70011_f(currPos.field_72450_a, currPos.field_72448_b, currPos.field_72449_c) * 1.5), (particlePos, j) -> hand.addEvent(() -> Main.proxy.spawnParticle(1, particlePos.field_72450_a, particlePos.field_72448_b, particlePos.field_72449_c, 0, 0, 0, 0xDEFFFF), j * 3));
                        }
                    } else if (hand instanceof EntityManusAvaritia) {
                        // Unlike the Apostle Hand, this uses the full max health, so any missing
                        // health counts. Here the heal is 1 point on a 200-tick cycle.
                        double handHealth = hand.func_110143_aJ() / hand.func_110138_aP();
                        if (handHealth < 1.0 && timesUsed > 0 && !field_145850_b.func_72935_r() && hand.field_70173_aa % 200 == 0) {
                            Vec3d currPos = new Vec3d(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 1.1, field_174879_c.func_177952_p() + 0.5);
                            Vec3d blossomPos = hand.func_174791_d().func_72441_c(0, 0.4, 0);
                            hand.func_70691_i(1.0F);
                            field_145850_b.func_184148_a(null, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), ModSoundHandler.SOUL_TRANSFER, SoundCategory.NEUTRAL, 0.75F, 0.7F / (field_145850_b.field_73012_v.nextFloat() * 0.4F + 0.2F));
                            timesUsed--;
                            func_70296_d();
                            ModUtils.lineCallback(currPos, blossomPos, (int) (hand.func_70011_f(currPos.field_72450_a, currPos.field_72448_b, currPos.field_72449_c) * 1.5), (particlePos, j) -> hand.addEvent(() -> Main.proxy.spawnParticle(1, particlePos.field_72450_a, particlePos.field_72448_b, particlePos.field_72449_c, 0, 0, 0, 0xDEFFFF), j * 3));
                        }
                    }
                }
            }
        }
    }


    /**
     * Stores the charge count under "times_used" beside the base data. The load method below reads
     * it back, and the update packet sends it whole.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("times_used", timesUsed);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A tag without the key reads as 0, which leaves the cycler with no charges.
        this.timesUsed = compound.func_74762_e("times_used");
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Sends the full saved tag, not the default update tag, so clients get timesUsed too.
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, func_189515_b(new NBTTagCompound()));
    }

    /**
     * On the client, loads the packet's tag through handleUpdateTag, which by default reads it as
     * saved data, then marks the block for re-rendering.
     */
    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        super.onDataPacket(net, pkt);
        handleUpdateTag(pkt.func_148857_g());
        field_145850_b.func_175704_b(field_174879_c, field_174879_c);
    }

    /**
     * Each heal passes through here. It marks the block for re-render, calls notifyBlockUpdate
     * with flag 3 so clients receive the update packet, and schedules a block tick with zero
     * delay, all before the base call flags the data as changed.
     */
    @Override
    public void func_70296_d() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        field_145850_b.func_175704_b(field_174879_c, field_174879_c);
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        field_145850_b.func_180497_b(field_174879_c, this.func_145838_q(), 0, 0);
        super.func_70296_d();
    }
}
