/*
 * Fires a fan of five ProjectileChampionOrb shots. All start from one point offset from the actor
 * by ModUtils.getRelativeOffset with (1.5, 1.5, 0), and each takes actor.getAttack() at
 * construction. Each gets travel range 30 and func_189654_d(true), and the orbs differ only in the
 * third argument passed to shoot. Every orb is positioned and launched before it is added to the
 * world.
 */
package com.alveza.helios.common.entity.entities.boss.action;

import com.alveza.helios.common.entity.ai.action.IAction;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.projectile.ProjectileChampionOrb;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;

public class ActionProjectileSplay implements IAction {

    @Override
    public void performAction(EntityHeliosMobBase actor, EntityLivingBase target) {

        ProjectileChampionOrb orb = new ProjectileChampionOrb(actor.field_70170_p, actor, actor.getAttack());
        ProjectileChampionOrb orb2 = new ProjectileChampionOrb(actor.field_70170_p, actor, actor.getAttack());
        ProjectileChampionOrb orb3 = new ProjectileChampionOrb(actor.field_70170_p, actor, actor.getAttack());
        ProjectileChampionOrb orb4 = new ProjectileChampionOrb(actor.field_70170_p, actor, actor.getAttack());
        ProjectileChampionOrb orb5 = new ProjectileChampionOrb(actor.field_70170_p, actor, actor.getAttack());
        // relPos is computed once and shared, so all five orbs overlap at launch and only their
        // shoot angles separate them.
        Vec3d relPos = actor.func_174791_d().func_178787_e(ModUtils.getRelativeOffset(actor, new Vec3d(1.5, 1.5, 0)));
        orb.func_70107_b(relPos.field_72450_a, relPos.field_72448_b, relPos.field_72449_c);
        orb2.func_70107_b(relPos.field_72450_a, relPos.field_72448_b, relPos.field_72449_c);
        orb3.func_70107_b(relPos.field_72450_a, relPos.field_72448_b, relPos.field_72449_c);
        orb4.func_70107_b(relPos.field_72450_a, relPos.field_72448_b, relPos.field_72449_c);
        orb5.func_70107_b(relPos.field_72450_a, relPos.field_72448_b, relPos.field_72449_c);
        orb.setTravelRange(30f);
        orb2.setTravelRange(30f);
        orb3.setTravelRange(30f);
        orb4.setTravelRange(30f);
        orb5.setTravelRange(30f);
        orb.func_189654_d(true);
        orb2.func_189654_d(true);
        orb3.func_189654_d(true);
        orb4.func_189654_d(true);
        orb5.func_189654_d(true);
        float inaccuracy = 0;
        float speed = 0.7f;
        // The angles are actor.field_70177_z plus 0, 15, 30, -15 and -30. That gives five shots 15
        // apart, spanning 60 in total and symmetric about the centre shot. Speed 0.7 and
        // inaccuracy 0 are the same for every orb.
        orb.shoot(actor, 0, actor.field_70177_z, 0, speed, inaccuracy);
        orb2.shoot(actor, 0, actor.field_70177_z + 15, 0, speed, inaccuracy);
        orb3.shoot(actor, 0, actor.field_70177_z + 30, 0, speed, inaccuracy);
        orb4.shoot(actor, 0, actor.field_70177_z - 15, 0, speed, inaccuracy);
        orb5.shoot(actor, 0, actor.field_70177_z - 30, 0, speed, inaccuracy);
        // Spawning comes last, so each orb enters the world with its position, range and launch
        // already set.
        actor.field_70170_p.func_72838_d(orb);
        actor.field_70170_p.func_72838_d(orb2);
        actor.field_70170_p.func_72838_d(orb3);
        actor.field_70170_p.func_72838_d(orb4);
        actor.field_70170_p.func_72838_d(orb5);
    }
}
