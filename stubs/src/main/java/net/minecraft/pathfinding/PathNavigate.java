package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.12.2's PathNavigate: steers in a straight line toward a point or an
 * entity (no path finding), through the mob's move helper, until within a block of it.
 */
public class PathNavigate {
    protected final EntityLiving field_75515_a;
    protected final World field_75513_b;
    @Nullable
    private Entity targetEntity;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private boolean hasPath;

    public PathNavigate(EntityLiving entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    /**
     * A move is always accepted in this stub, unlike Minecraft, which returns false when no path
     * can be found.
     */
    public boolean func_75492_a(double x, double y, double z, double speedIn) {
        targetEntity = null;
        targetX = x;
        targetY = y;
        targetZ = z;
        speed = speedIn;
        hasPath = true;
        return true;
    }

    public boolean func_75497_a(Entity entity, double speedIn) {
        func_75492_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, speedIn);
        targetEntity = entity;
        return true;
    }

    public void func_75499_g() {
        hasPath = false;
        targetEntity = null;
    }

    public boolean func_75500_f() { return !hasPath; }

    public void func_75501_e() {
        if (!hasPath) return;
        if (targetEntity != null) {
            if (!targetEntity.func_70089_S()) {
                func_75499_g();
                return;
            }
            // The entity's current position is followed each tick in this stub, unlike Minecraft,
            // which keeps the path computed when the move began.
            targetX = targetEntity.field_70165_t;
            targetY = targetEntity.field_70163_u;
            targetZ = targetEntity.field_70161_v;
        }
        double dx = targetX - field_75515_a.field_70165_t;
        double dz = targetZ - field_75515_a.field_70161_v;
        if (dx * dx + dz * dz < 1.0D) {
            func_75499_g();
            return;
        }
        field_75515_a.func_70605_aq().func_75642_a(targetX, targetY, targetZ, speed);
    }
}
