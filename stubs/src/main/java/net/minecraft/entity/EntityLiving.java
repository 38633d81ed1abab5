package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.12.2's EntityLiving: a mob with AI task and target-task lists that run
 * each server tick, a straight-line navigator, move/look helpers, senses, an attack target, a
 * loot table, held and worn items, and XP.
 */
public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg;
    public final EntityAITasks field_70715_bh;
    protected EntityLookHelper field_70749_g;
    protected EntityMoveHelper field_70765_h;
    protected PathNavigate field_70699_by;
    private final EntitySenses senses;
    protected int field_70728_aV;
    private EntityLivingBase attackTarget;
    private boolean noAI;
    private final NonNullList<ItemStack> inventoryHands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> inventoryArmor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);

    public EntityLiving(World world) {
        super(world);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.field_70749_g = new EntityLookHelper(this);
        this.field_70765_h = new EntityMoveHelper(this);
        // Built directly as a straight-line navigator; the game gets a ground navigator from the
        // overridable createNavigator and adds jump and body helpers.
        this.field_70699_by = new PathNavigate(this, world);
        this.senses = new EntitySenses(this);
        if (world != null && !world.field_72995_K) func_184651_r();
    }

    protected void func_184651_r() {
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    public PathNavigate func_70661_as() { return field_70699_by; }
    public EntityMoveHelper func_70605_aq() { return field_70765_h; }
    public EntityLookHelper func_70671_ap() { return field_70749_g; }
    public EntitySenses func_70635_at() { return senses; }

    @Nullable
    public EntityLivingBase func_70638_az() { return attackTarget; }

    public void func_70624_b(@Nullable EntityLivingBase target) { attackTarget = target; }

    public void func_94061_f(boolean disable) { noAI = disable; }

    @Override
    protected void func_70626_be() {
        if (noAI) return;
        // Unlike the game's step, no despawn check or jump helper runs here.
        senses.func_75523_a();
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70699_by.func_75501_e();
        field_70765_h.func_75641_c();
        field_70749_g.func_75649_a();
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        // A fixed 5 in 1000 chance each tick; the game's chance grows with a counter reset after
        // each ambient sound.
        if (func_70089_S() && field_70146_Z.nextInt(1000) < 5 && !field_70170_p.field_72995_K) {
            SoundEvent ambient = func_184639_G();
            if (ambient != null) func_184185_a(ambient, 1.0F, 1.0F);
        }
    }

    @Nullable
    protected SoundEvent func_184639_G() { return null; }

    @Nullable
    @Override
    protected ResourceLocation func_184647_J() { return null; }

    @Override
    protected int func_70693_a(EntityPlayer player) { return field_70728_aV; }

    /** Turns the head and body toward the entity, by at most the given angles. */
    public void func_70625_a(Entity entity, float maxYawIncrease, float maxPitchIncrease) {
        double dx = entity.field_70165_t - field_70165_t;
        double dz = entity.field_70161_v - field_70161_v;
        double dy = (entity.field_70163_u + entity.func_70047_e()) - (field_70163_u + func_70047_e());
        double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
        float pitch = (float) -(MathHelper.func_181159_b(dy, horizontal) * (180D / Math.PI));
        field_70125_A = updateRotation(field_70125_A, pitch, maxPitchIncrease);
        field_70177_z = updateRotation(field_70177_z, yaw, maxYawIncrease);
    }

    public static float updateRotation(float current, float target, float maxIncrease) {
        float delta = MathHelper.func_76142_g(target - current);
        return current + MathHelper.func_76131_a(delta, -maxIncrease, maxIncrease);
    }

    /** The game's first call for a player's right-click on this mob. */
    public final boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        // Goes straight to the handler, skipping the leash handling the game does first.
        return func_184645_a(player, hand);
    }

    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? inventoryHands.get(slot.func_188454_b()) : inventoryArmor.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND) inventoryHands.set(slot.func_188454_b(), stack);
        else inventoryArmor.set(slot.func_188454_b(), stack);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Held and worn items are not saved; the game stores them under HandItems and ArmorItems.
        compound.func_74757_a("NoAI", noAI);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        noAI = compound.func_74767_n("NoAI");
    }
}
