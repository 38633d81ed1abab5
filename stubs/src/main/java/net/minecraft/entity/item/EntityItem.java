package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's EntityItem: a dropped stack that falls and despawns after 6000 ticks. */
public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int age;
    private int pickupDelay;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    /**
     * Vanilla also gives a new item a small random starting motion; here it starts still.
     */
    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
        field_70177_z = (float) (Math.random() * 360.0D);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    @Override
    protected void func_70088_a() {
    }

    public ItemStack func_92059_d() { return item; }
    public void func_92058_a(ItemStack stack) { item = stack; }
    public void func_174869_p() { pickupDelay = 10; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0) --pickupDelay;
        if (!func_189652_ae()) field_70181_x -= 0.04D;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        // Vanilla scales ground friction by the block's slipperiness and bounces the item on
        // landing; here it is always 0.588, with no bounce.
        float friction = field_70122_E ? 0.588F : 0.98F;
        field_70159_w *= friction;
        field_70181_x *= 0.98D;
        field_70179_y *= friction;
        if (++age >= 6000 || item.func_190926_b()) func_70106_y();
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        age = compound.func_74765_d("Age");
        pickupDelay = compound.func_74765_d("PickupDelay");
        func_92058_a(new ItemStack(compound.func_74775_l("Item")));
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Age", (short) age);
        compound.func_74777_a("PickupDelay", (short) pickupDelay);
        compound.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
    }
}
