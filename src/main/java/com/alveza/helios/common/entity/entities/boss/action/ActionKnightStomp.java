package com.alveza.helios.common.entity.entities.boss.action;

import com.alveza.helios.common.entity.ai.action.IAction;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * The single stomp: a ring of radius 3 with 7 spikes around the actor, the same ring the triple
 * stomp always raises.
 */
public class ActionKnightStomp implements IAction {

    @Override
    public void performAction(EntityHeliosMobBase actor, EntityLivingBase target) {
        // These radius and spike counts are the ones ActionPlayerSummonAOE passes, so the boss and
        // the spear raise the same ring.
        spikeRing(actor, 3, 7);
    }

    /**
     * Raises a ring of Champion AOE spikes around the caster, each on the surface the triple
     * stomp's scan finds, from 4 above to 5 below the caster's feet.
     */
    public static void spikeRing(EntityLivingBase caster, int radius, int spikes) {
        // Only the surface scan of this instance is used.
        ActionKnightTripleStomp stomp = new ActionKnightTripleStomp();
        ModUtils.circleCallback(radius, spikes, (pos) -> {
            // The callback's y component is the horizontal z offset around the caster.
            pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(caster.func_174791_d());
            // The cast to int truncates toward zero, so for a caster below y 0 the window sits one
            // block higher than flooring would give.
            int y = stomp.getSurfaceHeight(caster.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) caster.field_70163_u - 5, (int) caster.field_70163_u + 4);
            EntityChampionAOE spike = new EntityChampionAOE(caster.field_70170_p, caster);
            // The spike stands one block above the scanned height, at the ring point's exact x and
            // z.
            spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
            caster.field_70170_p.func_72838_d(spike);
        });
    }
}
