package com.alveza.helios.common.entity.entities.boss.action;

import com.alveza.helios.common.entity.ai.action.IAction;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * The overhead swing: a line of 10 spikes along the ground from the actor toward the target,
 * running from 1.5 to 15 blocks out.
 */
public class ActionKnightLineAOE implements IAction {

    @Override
    public void performAction(EntityHeliosMobBase actor, EntityLivingBase target) {
        // Only its surface scan is used, from a fresh instance on each cast.
        ActionKnightTripleStomp stomp = new ActionKnightTripleStomp();
        // Only the horizontal direction to the target counts; the height comes from the scan.
        Vec3d direction = new Vec3d(target.field_70165_t - actor.field_70165_t, 0, target.field_70161_v - actor.field_70161_v).func_72432_b();
        // Starting 1.5 blocks out keeps the first spike off the actor's own spot; the 10 spikes
        // share the 13.5 blocks from there to the end.
        Vec3d lineStart = actor.func_174791_d().func_178787_e(direction.func_186678_a(1.5D));
        Vec3d lineEnd = actor.func_174791_d().func_178787_e(direction.func_186678_a(15.0D));
        ModUtils.lineCallback(lineStart, lineEnd, 10, (pos, i) -> {
            // Same surface scan as the triple stomp: from 4 above to 5 below the actor's feet.
            int y = stomp.getSurfaceHeight(actor.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) actor.field_70163_u - 5, (int) actor.field_70163_u + 4);
            EntityChampionAOE spike = new EntityChampionAOE(actor.field_70170_p, actor);
            // The spike stands one block above the height the scan returns, at the line point's
            // exact x and z.
            spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
            actor.field_70170_p.func_72838_d(spike);
        });
    }
}
