/*
 * Fires a line of seven projectiles that crosses the target. performAction lays a segment through
 * the target's func_174824_e(1) point and throws a fresh projectile from the supplier at each of
 * seven points from ModUtils.lineCallback, all at the configured velocity. getSurfaceHeight is the
 * same downward scan as in the stomp action and returns 0 when no level matches.
 */
package com.alveza.helios.common.entity.entities.boss.action;

import com.alveza.helios.common.entity.ai.action.IAction;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.base.Projectile;
import com.alveza.helios.util.ModRand;
import com.alveza.helios.util.ModUtils;

import java.util.function.Supplier;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ActionKnightTripleSwing implements IAction {


    Supplier<Projectile> projectileSupplier;
    float velocity;

    public ActionKnightTripleSwing(Supplier<Projectile> projectileSupplier, float velocity) {
        this.projectileSupplier = projectileSupplier;
        this.velocity = velocity;
    }

    @Override
    public void performAction(EntityHeliosMobBase actor, EntityLivingBase target) {
        Vec3d targetPos = target.func_174824_e(1);
        Vec3d fromTargetToActor = actor.func_174791_d().func_178788_d(targetPos);
        // A new random angle from ModRand.range(-45, 45) is drawn on every call, so repeated
        // swings cross the target at different angles.
        Vec3d lineDirection = ModUtils.rotateVector(fromTargetToActor.func_72431_c(ModUtils.Y_AXIS), fromTargetToActor, ModRand.range(-45, 45)).func_72432_b().func_186678_a(4);
        // lineStart and lineEnd are the same vector subtracted from and added to targetPos, so the
        // line is centred on the target.
        Vec3d lineStart = targetPos.func_178788_d(lineDirection);
        Vec3d lineEnd = targetPos.func_178787_e(lineDirection);
        ModUtils.lineCallback(lineStart, lineEnd, 7, (pos, i) -> {
            // get() runs once per point, seven times per call. Every projectile gets travel range
            // 30 and func_189654_d(true) before throwProjectile is called with 0 as its fourth
            // argument.
            Projectile projectile = projectileSupplier.get();
            projectile.setTravelRange(30);
            projectile.func_189654_d(true);
            ModUtils.throwProjectile(actor, pos, projectile, 0, velocity);
        });

    }

    public int getSurfaceHeight(World world, BlockPos pos, int min, int max) {
        for (int i = max; i >= min; i--) {
            if (!world.func_175623_d(pos.func_177982_a(0, i, 0)) && world.field_72995_K == false && world.func_180495_p(pos.func_177982_a(0, i, 0)).func_185913_b()) {
                return i;
            }
        }
        return 0;
    }
}
