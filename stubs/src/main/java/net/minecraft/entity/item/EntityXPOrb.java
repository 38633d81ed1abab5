package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's EntityXPOrb: experience that falls and despawns after 6000 ticks. */
public class EntityXPOrb extends Entity {
    public int field_70530_e;
    private int xpOrbAge;

    public EntityXPOrb(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    /**
     * Unlike vanilla, no random yaw or starting motion is set.
     */
    public EntityXPOrb(World world, double x, double y, double z, int value) {
        this(world);
        func_70107_b(x, y, z);
        this.field_70530_e = value;
    }

    @Override
    protected void func_70088_a() {
    }

    public int func_70526_d() { return field_70530_e; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!func_189652_ae()) field_70181_x -= 0.03D;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.98D;
        if (++xpOrbAge >= 6000) func_70106_y();
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // Only Value is saved; vanilla also keeps Age, so here a reloaded orb's despawn count
        // restarts.
        field_70530_e = compound.func_74765_d("Value");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Value", (short) field_70530_e);
    }
}
