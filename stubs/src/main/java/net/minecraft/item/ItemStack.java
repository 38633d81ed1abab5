package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Stand-in for Minecraft 1.12.2's ItemStack: an item with a count, damage and tag. Damage past the
 * max damage empties the stack.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    private int itemDamage;
    @Nullable
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.stackSize = count;
        this.itemDamage = Math.max(0, meta);
    }

    public ItemStack(NBTTagCompound compound) {
        Item found = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("id")));
        this.item = found == null ? Items.field_190931_a : found;
        this.stackSize = compound.func_74771_c("Count");
        this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
        if (compound.func_74764_b("tag")) stackTagCompound = compound.func_74775_l("tag");
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }
    public void func_190920_e(int size) { stackSize = size; }
    public void func_190917_f(int n) { func_190920_e(stackSize + n); }
    public void func_190918_g(int n) { func_190917_f(-n); }

    /**
     * Both read the field directly; under Forge the game asks the item, so an item overriding its
     * damage or metadata is not consulted here.
     */
    public int func_77952_i() { return itemDamage; }
    public int func_77960_j() { return itemDamage; }
    public int func_77958_k() { return func_77973_b().getMaxDamage(this); }
    public boolean func_77984_f() { return !func_190926_b() && func_77973_b().func_77645_m(); }

    /** Adds damage; true when it went past the max damage. */
    public boolean func_96631_a(int amount, Random random, @Nullable EntityPlayer player) {
        // Unbreaking is not rolled here, unlike the game, so every point of damage lands; the
        // random and player go unused.
        if (!func_77984_f() || amount <= 0) return false;
        itemDamage += amount;
        return itemDamage > func_77958_k();
    }

    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_184812_l_()) return;
        if (!func_77984_f()) return;
        if (func_96631_a(amount, entity.func_70681_au(), entity instanceof EntityPlayer ? (EntityPlayer) entity : null)) {
            // The game also plays the item-break effect and records the broken stat here.
            func_190918_g(1);
            itemDamage = 0;
        }
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    @Nullable
    public NBTTagCompound func_77978_p() { return stackTagCompound; }

    public void func_77982_d(@Nullable NBTTagCompound compound) { stackTagCompound = compound; }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        ResourceLocation name = func_77973_b().getRegistryName();
        compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        compound.func_74774_a("Count", (byte) stackSize);
        compound.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null) compound.func_74782_a("tag", stackTagCompound);
        return compound;
    }

    // ---- the game's routes into the item ----

    public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) {
        return func_77973_b().func_77659_a(world, player, hand);
    }

    public EnumActionResult func_179546_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        return func_77973_b().func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ);
    }

    public ItemStack func_77950_b(World world, EntityLivingBase entity) {
        return func_77973_b().func_77654_b(this, world, entity);
    }

    public int func_77988_m() { return func_77973_b().func_77626_a(this); }

    public void func_77945_a(World world, Entity entity, int slot, boolean isSelected) {
        func_77973_b().func_77663_a(this, world, entity, slot, isSelected);
    }

    public void func_77961_a(EntityLivingBase target, EntityPlayer player) {
        func_77973_b().func_77644_a(this, target, player);
    }

    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) {
        return func_77973_b().getAttributeModifiers(slot, this);
    }

    /**
     * A custom name in the display tag is ignored; the game shows it instead of the item's name.
     */
    public String func_82833_r() { return func_77973_b().func_77653_i(this); }

    /** The display name followed by the item's tooltip lines. */
    public List<String> func_82840_a(@Nullable EntityPlayer player, ITooltipFlag flag) {
        // The game also lists enchantments, attribute modifiers and advanced ids; here only the
        // name and item lines appear.
        List<String> list = new ArrayList<>();
        list.add(func_82833_r());
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, list, flag);
        return list;
    }
}
