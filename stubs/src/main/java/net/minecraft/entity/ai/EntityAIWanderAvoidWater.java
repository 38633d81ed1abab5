package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Stand-in for Minecraft 1.12.2's EntityAIWanderAvoidWater: now and then walks to a random nearby spot. */
public class EntityAIWanderAvoidWater extends EntityAIBase {
    private final EntityCreature entity;
    private final double speed;
    private double x;
    private double y;
    private double z;

    public EntityAIWanderAvoidWater(EntityCreature creature, double speed) {
        this.entity = creature;
        this.speed = speed;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (entity.func_70681_au().nextInt(120) != 0) return false;
        // The game picks a spot on land through its random position search and avoids water; here
        // it is any point within ten blocks at the same height.
        x = entity.field_70165_t + entity.func_70681_au().nextInt(21) - 10;
        y = entity.field_70163_u;
        z = entity.field_70161_v + entity.func_70681_au().nextInt(21) - 10;
        return true;
    }

    @Override
    public boolean func_75253_b() { return !entity.func_70661_as().func_75500_f(); }

    @Override
    public void func_75249_e() {
        entity.func_70661_as().func_75492_a(x, y, z, speed);
    }
}
