package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Stand-in for Minecraft 1.12.2's EntityPlayer: inventory, food, item cooldowns, held items,
 * sneaking, creative flag, melee attacks with the held item, and the chat and status messages it
 * was sent (kept, to be read). Its tick fires PlayerTickEvent START and END and ticks its items.
 */
public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    protected FoodStats field_71100_bB = new FoodStats();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final String name;
    private boolean creative;

    /** Stand-in records of the messages sent to this player. */
    public final List<ITextComponent> statusMessages = new ArrayList<>();
    public final List<ITextComponent> chatMessages = new ArrayList<>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        func_70105_a(0.6F, 1.8F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
    }

    @Override
    public void func_70071_h_() {
        FMLCommonHandler.instance().onPlayerPreTick(this);
        super.func_70071_h_();
        cooldownTracker.func_185144_a();
        field_71071_by.func_70429_k();
        FMLCommonHandler.instance().onPlayerPostTick(this);
    }

    @Override
    public String func_70005_c_() { return name; }

    @Override
    public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }

    public FoodStats func_71024_bL() { return field_71100_bB; }
    public CooldownTracker func_184811_cZ() { return cooldownTracker; }

    public boolean func_184812_l_() { return creative; }
    public boolean func_175149_v() { return false; }

    /**
     * Vanilla also refuses eating while the player's damage is disabled, as in creative.
     */
    public boolean func_71043_e(boolean ignoreHunger) { return ignoreHunger || field_71100_bB.func_75121_c(); }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }

    /**
     * Vanilla makes a player pushable unless flying; here only a dead one isn't.
     */
    @Override
    public boolean func_70104_M() { return !field_70128_L; }

    @Override
    protected boolean func_70684_aJ() { return true; }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        statusMessages.add(message);
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        chatMessages.add(message);
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) { return true; }

    @Override
    public World func_130014_f_() { return field_70170_p; }

    @Override
    public BlockPos func_180425_c() { return new BlockPos(this); }

    @Override
    public Vec3d func_174791_d() { return super.func_174791_d(); }

    @Nullable
    @Override
    public MinecraftServer func_184102_h() { return super.func_184102_h(); }

    // ---- equipment ----

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    @Override
    protected void func_70675_k(float damage) {
        float wear = Math.max(1.0F, damage / 4.0F);
        for (ItemStack stack : field_71071_by.field_70460_b) {
            if (stack.func_77973_b() instanceof net.minecraft.item.ItemArmor) stack.func_77972_a((int) wear, this);
        }
    }

    @Override
    protected void func_184590_k(float damage) {
        // Vanilla wears only a shield in use; here any item in use is worn.
        if (damage >= 3.0F && func_184587_cr()) {
            ItemStack stack = func_184607_cu();
            EnumHand hand = func_184600_cs();
            stack.func_77972_a(1 + (int) damage, this);
            if (stack.func_190926_b()) {
                func_184611_a(hand, ItemStack.field_190927_a);
                func_184602_cy();
            }
        }
    }

    /** Puts the item in use (the blocking shield) on a 100-tick cooldown and stops using it. */
    public void func_190777_m(boolean certain) {
        // Vanilla disables only by chance, raised when certain is true, and cools down the shield
        // item; here it always does, on whatever item is in use.
        if (func_184587_cr()) {
            cooldownTracker.func_185145_a(func_184607_cu().func_77973_b(), 100);
            func_184602_cy();
            field_70170_p.func_72960_a(this, (byte) 30);
        }
    }

    /** A melee hit with the held item: its attack damage, its hitEntity hook and knockback. */
    public void func_71059_n(Entity target) {
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        // Far simpler than vanilla: no cooldown scaling, crits, sweeps or enchantments, and the
        // 0.5 knockback, which vanilla gives only when sprinting or with Knockback, lands on every
        // hit.
        if (!target.func_70097_a(DamageSource.func_76365_a(this), damage)) return;
        func_130011_c(target);
        if (target instanceof EntityLivingBase) {
            ItemStack held = func_184614_ca();
            ((EntityLivingBase) target).func_70653_a(this, 0.5F, Math.sin(field_70177_z * 0.017453292F), -Math.cos(field_70177_z * 0.017453292F));
            if (!held.func_190926_b()) held.func_77961_a((EntityLivingBase) target, this);
        }
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, SoundEvents.ENTITY_PLAYER_ATTACK, func_184176_by(), 1.0F, 1.0F);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Vanilla asks the source whether it harms in creative and scales damage by difficulty;
        // here only out-of-world damage passes and this adds no scaling.
        if (creative && source != DamageSource.field_76380_i) return false;
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        // Only food level and selected slot are saved; vanilla also saves the inventory,
        // saturation and more.
        super.func_70014_b(compound);
        compound.func_74768_a("foodLevel", field_71100_bB.func_75116_a());
        compound.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.func_74764_b("foodLevel")) field_71100_bB.func_75114_a(compound.func_74762_e("foodLevel"));
        field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
    }
}
