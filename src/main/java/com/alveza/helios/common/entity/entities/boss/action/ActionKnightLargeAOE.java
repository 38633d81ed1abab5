package com.alveza.helios.common.entity.entities.boss.action;

import com.alveza.helios.common.entity.ai.action.IAction;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * The flying slam's landing: a large ring of radius 9 with 20 spikes around the actor, spaced
 * like the triple stomp's rings.
 */
public class ActionKnightLargeAOE implements IAction {

    @Override
    public void performAction(EntityHeliosMobBase actor, EntityLivingBase target) {
        ActionKnightTripleStomp stomp = new ActionKnightTripleStomp();
        ModUtils.circleCallback(9, 20, (pos) -> {
            // The callback's y component is the horizontal z offset around the actor.
            pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(actor.func_174791_d());
            // Same surface scan as the triple stomp: from 4 above to 5 below the actor's feet.
            int y = stomp.getSurfaceHeight(actor.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) actor.field_70163_u - 5, (int) actor.field_70163_u + 4);
            EntityChampionAOE spike = new EntityChampionAOE(actor.field_70170_p, actor);
            spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
            actor.field_70170_p.func_72838_d(spike);
        });
    }
}
