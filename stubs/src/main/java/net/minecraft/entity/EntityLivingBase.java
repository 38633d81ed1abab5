package net.minecraft.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.ForgeHooks;

/**
 * Stand-in for Minecraft 1.12.2's EntityLivingBase: health, attributes with base values and the
 * modifiers of what it holds or wears, potion effects counting down each tick, the damage path
 * (LivingAttackEvent, shield, hurt-resistance time, LivingHurtEvent, armour, resistance), death
 * (LivingDeathEvent, loot table drops through LivingDropsEvent, XP), knockback, item use, and
 * plain walking physics.
 */
public abstract class EntityLivingBase extends Entity {
    private static final DataParameter<Float> HEALTH = EntityDataManager.func_187226_a(EntityLivingBase.class, DataSerializers.field_187193_c);

    private AbstractAttributeMap attributeMap;
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EntityEquipmentSlot.class);
    public int field_70737_aN;
    public int field_70738_aO;
    public int field_70725_aQ;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70758_at;
    public float field_70702_br;
    public float field_70701_bs;
    protected boolean field_70703_bu;
    protected EntityPlayer field_70717_bb;
    protected int field_70718_bc;
    protected boolean field_70729_aU;
    protected float field_110153_bc;
    public int field_70771_an = 20;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private EnumHand activeHand = EnumHand.MAIN_HAND;
    private EntityLivingBase revengeTarget;
    private int revengeTimer;
    private EntityLivingBase lastAttackedEntity;
    private int lastAttackedEntityTime;
    private float landMovementFactor;
    protected boolean captureDrops;
    protected final List<EntityItem> capturedDrops = new ArrayList<>();

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
        field_70761_aq = field_70177_z;
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(HEALTH, 1.0F);
    }

    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_189429_h);
    }

    public AbstractAttributeMap func_110140_aT() {
        if (attributeMap == null) attributeMap = new AbstractAttributeMap();
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return func_110140_aT().func_111151_a(attribute);
    }

    // ---- health ----

    public float func_110143_aJ() { return field_70180_af.func_187225_a(HEALTH); }

    public void func_70606_j(float health) {
        field_70180_af.func_187227_b(HEALTH, MathHelper.func_76131_a(health, 0.0F, func_110138_aP()));
    }

    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    public void func_70691_i(float amount) {
        if (func_110143_aJ() > 0.0F) func_70606_j(func_110143_aJ() + amount);
    }

    @Override
    public boolean func_70089_S() { return !field_70128_L && func_110143_aJ() > 0.0F; }

    @Override
    public boolean func_70104_M() { return !field_70128_L; }

    public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }

    // ---- revenge and last attacked ----

    @Nullable
    public EntityLivingBase func_70643_av() { return revengeTarget; }

    public void func_70604_c(@Nullable EntityLivingBase target) {
        revengeTarget = target;
        revengeTimer = field_70173_aa;
    }

    public int func_142015_aE() { return revengeTimer; }

    @Nullable
    public EntityLivingBase func_110144_aD() { return lastAttackedEntity; }

    public int func_142013_aG() { return lastAttackedEntityTime; }

    public void func_130011_c(Entity entity) {
        lastAttackedEntity = entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
        lastAttackedEntityTime = field_70173_aa;
    }

    // ---- potions ----

    public boolean func_70644_a(Potion potion) { return activePotionsMap.containsKey(potion); }

    @Nullable
    public PotionEffect func_70660_b(Potion potion) { return activePotionsMap.get(potion); }

    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = activePotionsMap.get(effect.func_188419_a());
        // No applicability check here, so undead mobs accept regeneration and poison, and the
        // potion's attribute modifiers are never applied, as the game applies them when an effect
        // starts.
        if (old == null) activePotionsMap.put(effect.func_188419_a(), effect);
        else old.func_76452_a(effect);
    }

    public void func_184589_d(Potion potion) {
        activePotionsMap.remove(potion);
    }

    public void func_70674_bp() {
        activePotionsMap.clear();
    }

    protected void func_70679_bo() {
        for (Iterator<PotionEffect> it = activePotionsMap.values().iterator(); it.hasNext(); ) {
            if (!it.next().func_76455_a(this)) it.remove();
        }
    }

    // ---- equipment ----

    public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

    public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }

    /** Swaps the attribute modifiers of any slot whose stack changed. */
    private void updateEquipmentModifiers() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack now = func_184582_a(slot);
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.field_190927_a);
            // Compares by identity; the game compares stack contents, fires
            // LivingEquipmentChangeEvent and sends the change to tracking clients.
            if (now == before) continue;
            if (!before.func_190926_b()) func_110140_aT().func_111148_a(before.func_111283_C(slot));
            if (!now.func_190926_b()) func_110140_aT().func_111147_b(now.func_111283_C(slot));
            lastEquipment.put(slot, now);
        }
    }

    // ---- item use ----

    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && !func_184587_cr()) {
            field_184627_bm = stack;
            field_184628_bn = stack.func_77988_m();
            activeHand = hand;
        }
    }

    public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }
    public ItemStack func_184607_cu() { return field_184627_bm; }
    public EnumHand func_184600_cs() { return activeHand; }
    public int func_184612_cw() { return func_184587_cr() ? field_184627_bm.func_77988_m() - field_184628_bn : 0; }

    public void func_184602_cy() {
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
    }

    public boolean func_184585_cz() {
        return func_184587_cr() && field_184627_bm.func_77973_b().func_77661_b(field_184627_bm) == EnumAction.BLOCK && func_184612_cw() >= 5;
    }

    protected void func_184608_ct() {
        if (!func_184587_cr()) return;
        if (func_184586_b(activeHand) != field_184627_bm) {
            func_184602_cy();
            return;
        }
        // No item-use tick event or onUsingTick call happens, and the finish result goes to the
        // hand without the game's item-use finish event.
        if (--field_184628_bn <= 0 && !field_70170_p.field_72995_K) {
            ItemStack result = field_184627_bm.func_77950_b(field_70170_p, this);
            func_184611_a(activeHand, result);
            func_184602_cy();
        }
    }

    // ---- damage ----

    protected boolean func_184583_d(DamageSource source) {
        if (source.func_76363_c() || !func_184585_cz()) return false;
        Vec3d from = source.func_188404_v();
        if (from == null) return false;
        Vec3d look = func_70676_i(1.0F);
        // Blocked when the source lies in front: the way from it to this entity opposes the look.
        Vec3d toEntity = new Vec3d(field_70165_t, field_70163_u, field_70161_v).func_178788_d(from).func_72432_b();
        return new Vec3d(toEntity.field_72450_a, 0.0D, toEntity.field_72449_c).func_72430_b(look) < 0.0D;
    }

    protected void func_184590_k(float damage) {
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!ForgeHooks.onLivingAttack(this, source, amount)) return false;
        if (func_180431_b(source) || field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
        if (source.func_76347_k() && func_70644_a(MobEffects.field_76426_n)) return false;
        boolean blocked = false;
        // Skips the game's shield knockback on an attacker that is not a projectile.
        if (amount > 0.0F && func_184583_d(source)) {
            func_184590_k(amount);
            amount = 0.0F;
            blocked = true;
        }
        boolean fresh = true;
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
            fresh = false;
        } else {
            field_110153_bc = amount;
            field_70172_ad = field_70771_an;
            func_70665_d(source, amount);
            field_70738_aO = field_70737_aN = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) func_70604_c((EntityLivingBase) attacker);
        if (attacker instanceof EntityPlayer) {
            field_70718_bc = 100;
            field_70717_bb = (EntityPlayer) attacker;
        }
        if (fresh) {
            field_70170_p.func_72960_a(this, blocked ? (byte) 29 : (byte) 2);
            if (!blocked) func_70018_K();
            Entity direct = source.func_76364_f();
            if (direct != null && !blocked) {
                double dx = direct.field_70165_t - field_70165_t;
                double dz = direct.field_70161_v - field_70161_v;
                if (dx * dx + dz * dz < 1.0E-4D) dx = (Math.random() - Math.random()) * 0.01D;
                func_70653_a(direct, 0.4F, dx, dz);
            }
        }
        if (func_110143_aJ() <= 0.0F) {
            SoundEvent death = func_184615_bR();
            if (death != null) func_184185_a(death, 1.0F, 1.0F);
            func_70645_a(source);
        } else if (fresh) {
            SoundEvent hurt = func_184601_bQ(source);
            if (hurt != null) func_184185_a(hurt, 1.0F, 1.0F);
        }
        return !blocked;
    }

    /** LivingHurtEvent first, then armour (unless the source bypasses it), then resistance. */
    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) return;
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0.0F) return;
        amount = func_70655_b(source, amount);
        amount = func_70672_c(source, amount);
        if (amount != 0.0F) func_70606_j(func_110143_aJ() - amount);
    }

    protected float func_70655_b(DamageSource source, float damage) {
        if (source.func_76363_c()) return damage;
        func_70675_k(damage);
        // Uses the raw armour value; the game floors it first, so armour 7.5 against 4 damage
        // (toughness 0) leaves 3.12 here but 3.2 in the game.
        double armor = func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e();
        double toughness = func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e();
        double effective = MathHelper.func_151237_a(armor - damage / (2.0D + toughness / 4.0D), armor * 0.2D, 20.0D);
        return (float) (damage * (1.0D - effective / 25.0D));
    }

    protected void func_70675_k(float damage) {
    }

    protected float func_70672_c(DamageSource source, float damage) {
        if (source.func_151517_h()) return damage;
        PotionEffect resistance = func_70660_b(MobEffects.field_76429_m);
        if (resistance != null && source != DamageSource.field_76380_i) {
            damage = damage * Math.max(0, 25 - (resistance.func_76458_c() + 1) * 5) / 25.0F;
        }
        return Math.max(damage, 0.0F);
    }

    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        if (field_70146_Z.nextDouble() < func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) return;
        field_70160_al = true;
        double len = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
        if (len == 0.0D) return;
        field_70159_w /= 2.0D;
        field_70179_y /= 2.0D;
        field_70159_w -= xRatio / len * strength;
        field_70179_y -= zRatio / len * strength;
        if (field_70122_E) {
            field_70181_x /= 2.0D;
            field_70181_x = Math.min(0.4D, field_70181_x + strength);
        }
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        // Unlike the game, Jump Boost does not shorten the fall and no LivingFallEvent fires; a
        // 5.5-block fall deals ceil(2.5) = 3.
        int damage = MathHelper.func_76123_f((distance - 3.0F) * damageMultiplier);
        if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }

    @Nullable
    protected SoundEvent func_184615_bR() { return null; }

    // ---- death ----

    public void func_70645_a(DamageSource cause) {
        if (ForgeHooks.onLivingDeath(this, cause)) return;
        if (field_70729_aU) return;
        field_70729_aU = true;
        if (!field_70170_p.field_72995_K) {
            captureDrops = true;
            capturedDrops.clear();
            // Looting is always 0 here and the doMobLoot game rule is not consulted, unlike the
            // game.
            if (func_146066_aG()) func_184610_a(field_70718_bc > 0, 0, cause);
            captureDrops = false;
            if (!ForgeHooks.onLivingDrops(this, cause, capturedDrops, 0, field_70718_bc > 0)) {
                for (EntityItem item : capturedDrops) field_70170_p.func_72838_d(item);
            }
        }
        field_70170_p.func_72960_a(this, (byte) 3);
    }

    protected boolean func_146066_aG() { return true; }

    @Nullable
    protected ResourceLocation func_184647_J() { return null; }

    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        ResourceLocation table = func_184647_J();
        if (table == null || !(field_70170_p instanceof WorldServer)) return;
        // The loot context carries only the world; the game's also holds the dead entity, the
        // damage source and, after a recent player hit, the killer, so conditions on them behave
        // otherwise here.
        for (ItemStack stack : field_70170_p.func_184146_ak().func_186521_a(table).func_186462_a(field_70146_Z, new LootContext((WorldServer) field_70170_p))) {
            func_70099_a(stack, 0.0F);
        }
    }

    @Nullable
    @Override
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (!captureDrops) return super.func_70099_a(stack, offsetY);
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.func_174869_p();
        capturedDrops.add(item);
        return item;
    }

    protected int func_70693_a(EntityPlayer player) { return 0; }

    protected boolean func_70684_aJ() { return false; }

    protected void func_70609_aI() {
        ++field_70725_aQ;
        if (field_70725_aQ == 20) {
            if (!field_70170_p.field_72995_K && (field_70718_bc > 0 || func_70684_aJ()) && func_146066_aG()) {
                int xp = func_70693_a(field_70717_bb);
                while (xp > 0) {
                    // Orbs split at most 10 each, so 25 XP gives 10, 10 and 5; the game splits by
                    // fixed sizes, giving 17, 7 and 1.
                    int split = Math.min(xp, 10);
                    xp -= split;
                    field_70170_p.func_72838_d(new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u, field_70161_v, split));
                }
            }
            func_70106_y();
        }
    }

    // ---- ticking ----

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_184608_ct();
        if (!field_70170_p.field_72995_K) updateEquipmentModifiers();
        func_70636_d();
        field_70758_at = field_70759_as;
        field_70760_ar = field_70761_aq;
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        // No suffocation or drowning here, and the revenge target never expires; the game clears
        // it when it dies or after 100 ticks.
        if (func_110143_aJ() <= 0.0F) func_70609_aI();
        if (field_70737_aN > 0) --field_70737_aN;
        if (field_70172_ad > 0) --field_70172_ad;
        if (field_70718_bc > 0) --field_70718_bc;
        else field_70717_bb = null;
        if (!field_70170_p.field_72995_K) func_70679_bo();
    }

    protected boolean func_70610_aX() { return func_110143_aJ() <= 0.0F; }

    public void func_70636_d() {
        if (Math.abs(field_70159_w) < 0.003D) field_70159_w = 0.0D;
        if (Math.abs(field_70181_x) < 0.003D) field_70181_x = 0.0D;
        if (Math.abs(field_70179_y) < 0.003D) field_70179_y = 0.0D;
        if (func_70610_aX()) {
            field_70703_bu = false;
            field_70702_br = 0.0F;
            field_70701_bs = 0.0F;
        } else if (!field_70170_p.field_72995_K) {
            func_70626_be();
        }
        // The game scales strafe and forward by 0.98 first, makes jumps and pushes nearby
        // entities; none of these happens here.
        func_191986_a(field_70702_br, 0.0F, field_70701_bs);
    }

    protected void func_70626_be() {
    }

    /** Input as strafe/forward, then gravity, the move and friction. */
    public void func_191986_a(float strafe, float vertical, float forward) {
        float speed = field_70122_E ? landMovementFactor : 0.02F;
        func_191958_b(strafe, vertical, forward, speed);
        // Gravity comes before the move here but after it in the game, and ground friction is
        // fixed at 0.546, so slippery blocks, water and lava get no special handling.
        if (!func_189652_ae()) field_70181_x -= 0.08D;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        float friction = field_70122_E ? 0.546F : 0.91F;
        field_70181_x *= 0.98D;
        field_70159_w *= friction;
        field_70179_y *= friction;
    }

    public void func_191958_b(float strafe, float up, float forward, float friction) {
        float f = strafe * strafe + up * up + forward * forward;
        if (f < 1.0E-4F) return;
        f = Math.max(1.0F, MathHelper.func_76129_c(f));
        f = friction / f;
        strafe *= f;
        forward *= f;
        float sin = MathHelper.func_76126_a(field_70177_z * 0.017453292F);
        float cos = MathHelper.func_76134_b(field_70177_z * 0.017453292F);
        field_70159_w += strafe * cos - forward * sin;
        field_70179_y += forward * cos + strafe * sin;
    }

    public void func_70659_e(float speed) { landMovementFactor = speed; }
    public void func_191989_p(float amount) { field_70701_bs = amount; }
    public void func_184646_p(float amount) { field_70702_br = amount; }

    public void func_70034_d(float yaw) { field_70759_as = yaw; }

    public boolean func_184595_k(double x, double y, double z) {
        double ox = field_70165_t, oy = field_70163_u, oz = field_70161_v;
        func_70634_a(x, y, z);
        // Lands at the exact point, without the game's downward search for ground or its liquid
        // check.
        if (!field_70170_p.func_184144_a(this, func_174813_aQ()).isEmpty()) {
            func_70634_a(ox, oy, oz);
            return false;
        }
        return true;
    }

    // ---- NBT ----

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        // Attributes and active effects are not saved, though the game keeps them under Attributes
        // and ActiveEffects.
        compound.func_74776_a("Health", func_110143_aJ());
        compound.func_74777_a("HurtTime", (short) field_70737_aN);
        compound.func_74777_a("DeathTime", (short) field_70725_aQ);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        if (compound.func_150297_b("Health", 99)) func_70606_j(compound.func_74760_g("Health"));
        field_70737_aN = compound.func_74765_d("HurtTime");
        field_70725_aQ = compound.func_74765_d("DeathTime");
    }
}
