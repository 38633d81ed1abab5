package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.MathHelper;

/**
 * Stand-in for Minecraft 1.12.2's EntityMoveHelper: turns the body toward a point and walks at the
 * mob's movement speed, or strafes, by setting the mob's forward and strafe input.
 */
public class EntityMoveHelper {
    protected final EntityLiving field_75648_a;
    protected double field_75646_b;
    protected double field_75647_c;
    protected double field_75644_d;
    protected double field_75645_e;
    protected float field_188489_f;
    protected float field_188490_g;
    protected Action field_188491_h = Action.WAIT;

    public EntityMoveHelper(EntityLiving entity) {
        this.field_75648_a = entity;
    }

    public void func_75642_a(double x, double y, double z, double speed) {
        field_75646_b = x;
        field_75647_c = y;
        field_75644_d = z;
        field_75645_e = speed;
        field_188491_h = Action.MOVE_TO;
    }

    public void func_188488_a(float forward, float strafe) {
        field_188491_h = Action.STRAFE;
        field_188489_f = forward;
        field_188490_g = strafe;
        field_75645_e = 0.25D;
    }

    public void func_75641_c() {
        float speed = (float) (field_75645_e * field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        // Strafing just copies the inputs here; the game also normalises them and switches to
        // walking forward when the strafe spot is not walkable.
        if (field_188491_h == Action.STRAFE) {
            field_75648_a.func_70659_e(speed);
            field_75648_a.func_191989_p(field_188489_f);
            field_75648_a.func_184646_p(field_188490_g);
            field_188491_h = Action.WAIT;
        } else if (field_188491_h == Action.MOVE_TO) {
            field_188491_h = Action.WAIT;
            double dx = field_75646_b - field_75648_a.field_70165_t;
            double dz = field_75644_d - field_75648_a.field_70161_v;
            if (dx * dx + dz * dz < 2.5E-7D) {
                field_75648_a.func_191989_p(0.0F);
                return;
            }
            float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
            field_75648_a.field_70177_z = EntityLiving.updateRotation(field_75648_a.field_70177_z, yaw, 90.0F);
            field_75648_a.func_70659_e(speed);
            // The game also makes the mob jump when the target is close and higher than its step
            // height; this stub never jumps.
            field_75648_a.func_191989_p(1.0F);
            field_75648_a.func_184646_p(0.0F);
        } else {
            field_75648_a.func_191989_p(0.0F);
            field_75648_a.func_184646_p(0.0F);
        }
    }

    /**
     * The game's enum also has a JUMPING state.
     */
    public enum Action {
        WAIT, MOVE_TO, STRAFE
    }
}
