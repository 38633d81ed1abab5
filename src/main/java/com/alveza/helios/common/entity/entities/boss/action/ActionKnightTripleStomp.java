/*
 * Builds a ring attack that follows the ground. performAction picks at most one outer ring from
 * five else-if thresholds on actor.func_70032_d(target), then always adds an inner ring of radius
 * 3 with 7 spikes. Each point from ModUtils.circleCallback is moved around the actor and given a
 * height by getSurfaceHeight. An EntityChampionAOE owned by the actor is then spawned one block
 * above that height. getSurfaceHeight keeps no state between calls, so the rings do not depend on
 * each other.
 */
package com.alveza.helios.common.entity.entities.boss.action;

import com.alveza.helios.common.entity.ai.action.IAction;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ActionKnightTripleStomp implements IAction {

    /**
     * The branches are tested from the largest threshold down and only the first match spawns a
     * ring. For example, a value of 12 fails 17 and 14 and passes 11, giving 32 spikes at radius
     * 12 plus the 7 inner ones, 39 in all. Any value of 5 or less gets only the inner ring.
     */
    @Override
    public void performAction(EntityHeliosMobBase actor, EntityLivingBase target) {

        // the outer ring's radius and spike count scale with the distance to the target
        if (actor.func_70032_d(target) > 17) {
            ModUtils.circleCallback(19, 54, (pos) -> {
                // The point's second component becomes the third and the middle is set to 0, so
                // the circle lies flat before it is shifted by the actor's position.
                pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(actor.func_174791_d());
                // The scan covers ten levels, from 5 below to 4 above the actor's truncated
                // height, at the x and z of the shifted point.
                int y = getSurfaceHeight(actor.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) actor.field_70163_u - 5, (int) actor.field_70163_u + 4);
                EntityChampionAOE spike = new EntityChampionAOE(actor.field_70170_p, actor);
                spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
                actor.field_70170_p.func_72838_d(spike);
            });
        } else if (actor.func_70032_d(target) > 14) {
            ModUtils.circleCallback(16, 48, (pos) -> {
                pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(actor.func_174791_d());
                int y = getSurfaceHeight(actor.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) actor.field_70163_u - 5, (int) actor.field_70163_u + 4);
                EntityChampionAOE spike = new EntityChampionAOE(actor.field_70170_p, actor);
                spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
                actor.field_70170_p.func_72838_d(spike);
            });
        } else if (actor.func_70032_d(target) > 11) {
            ModUtils.circleCallback(12, 32, (pos) -> {
                pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(actor.func_174791_d());
                int y = getSurfaceHeight(actor.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) actor.field_70163_u - 5, (int) actor.field_70163_u + 4);
                EntityChampionAOE spike = new EntityChampionAOE(actor.field_70170_p, actor);
                spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
                actor.field_70170_p.func_72838_d(spike);
            });
        } else if (actor.func_70032_d(target) > 8) {
            ModUtils.circleCallback(9, 20, (pos) -> {
                pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(actor.func_174791_d());
                int y = getSurfaceHeight(actor.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) actor.field_70163_u - 5, (int) actor.field_70163_u + 4);
                EntityChampionAOE spike = new EntityChampionAOE(actor.field_70170_p, actor);
                spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
                actor.field_70170_p.func_72838_d(spike);
            });
        } else if (actor.func_70032_d(target) > 5) {
            ModUtils.circleCallback(6, 12, (pos) -> {
                pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(actor.func_174791_d());
                int y = getSurfaceHeight(actor.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) actor.field_70163_u - 5, (int) actor.field_70163_u + 4);
                EntityChampionAOE spike = new EntityChampionAOE(actor.field_70170_p, actor);
                spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
                actor.field_70170_p.func_72838_d(spike);
            });
        }

        // The inner ring has no condition, so it spawns on every call, after any outer ring.
        ModUtils.circleCallback(3, 7, (pos) -> {
            pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(actor.func_174791_d());
            int y = getSurfaceHeight(actor.field_70170_p, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) actor.field_70163_u - 5, (int) actor.field_70163_u + 4);
            EntityChampionAOE spike = new EntityChampionAOE(actor.field_70170_p, actor);
            spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
            actor.field_70170_p.func_72838_d(spike);
        });

    }

    /**
     * Walks i down from max to min and returns the first level where all three checks on pos
     * offset by i pass. Callers pass a pos at height 0, so i is the absolute level. If no level in
     * the range passes, or field_72995_K is true, it returns 0 and the spike is then placed at
     * height 1.
     */
    public int getSurfaceHeight(World world, BlockPos pos, int min, int max) {
        for (int i = max; i >= min; i--) {
            if (!world.func_175623_d(pos.func_177982_a(0, i, 0)) && world.field_72995_K == false && world.func_180495_p(pos.func_177982_a(0, i, 0)).func_185913_b()) {
                return i;
            }
        }
        return 0;
    }
}
