package net.minecraft.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Stand-in for Minecraft 1.12.2's Entity: position, motion applied by the tick with plain block
 * collisions, a box from its size, ticks existed, synced data, NBT, and Forge capabilities
 * gathered when it is built.
 */
public abstract class Entity {
    private static int nextEntityID;

    private int entityId;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70133_I;
    public boolean field_70160_al;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70143_R;
    public boolean field_70145_X;
    protected Random field_70146_Z = new Random();
    public int field_70173_aa;
    public int field_70172_ad;
    protected boolean field_70148_d = true;
    protected EntityDataManager field_70180_af;
    protected UUID field_96093_i;
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private int fire;
    private boolean invulnerable;
    /**
     * Sneaking, invisibility, silence, no-gravity and the custom name are plain fields in this
     * stub; the game keeps them in synced data-manager entries that reach clients.
     */
    private boolean noGravity;
    private boolean silent;
    private boolean sneaking;
    private boolean invisible;
    private boolean dropItemsWhenDead = true;
    private String customName = "";
    @Nullable
    private CapabilityDispatcher capabilities;

    public Entity(World world) {
        this.entityId = nextEntityID++;
        this.field_70170_p = world;
        this.field_96093_i = MathHelper.func_180182_a(field_70146_Z);
        func_70107_b(0.0D, 0.0D, 0.0D);
        this.field_70180_af = new EntityDataManager(this);
        func_70088_a();
        this.capabilities = ForgeEventFactory.gatherCapabilities(this);
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public int func_145782_y() { return entityId; }
    public void func_145769_d(int id) { entityId = id; }
    public UUID func_110124_au() { return field_96093_i; }
    public EntityDataManager func_184212_Q() { return field_70180_af; }
    public Random func_70681_au() { return field_70146_Z; }

    @Nullable
    public MinecraftServer func_184102_h() { return field_70170_p.func_73046_m(); }

    // ---- position and box ----

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    /**
     * Always recentres the box on the position; when the size grows, the game keeps the box's
     * minimum corner and moves the entity back to fit.
     */
    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    protected void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70101_b(yaw, pitch);
        func_70107_b(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70126_B = yaw;
        field_70127_C = pitch;
        func_70080_a(x, y, z, yaw, pitch);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public AxisAlignedBB func_174813_aQ() { return boundingBox; }

    public void func_174826_a(AxisAlignedBB box) { boundingBox = box; }

    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }

    public BlockPos func_180425_c() { return new BlockPos(this); }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    public Vec3d func_174824_e(float partialTicks) {
        if (partialTicks >= 1.0F) return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        return new Vec3d(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
                field_70167_r + (field_70163_u - field_70167_r) * partialTicks + func_70047_e(),
                field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
    }

    public Vec3d func_70040_Z() { return func_70676_i(1.0F); }

    /**
     * Ignores partialTicks; the game blends previous and current rotation whenever partialTicks is
     * not 1.
     */
    public Vec3d func_70676_i(float partialTicks) { return Vec3d.func_189984_a(field_70125_A, field_70177_z); }

    public float func_70032_d(Entity other) { return (float) Math.sqrt(func_70068_e(other)); }

    public double func_70068_e(Entity other) { return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70011_f(double x, double y, double z) { return Math.sqrt(func_70092_e(x, y, z)); }

    // ---- ticking and movement ----

    public void func_70071_h_() {
        func_70030_z();
    }

    public void func_70030_z() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        // The game counts ticksExisted in the world's per-entity update, not here; this stub also
        // skips water, lava, portals and fire immunity.
        field_70173_aa++;
        if (fire > 0) {
            if (fire % 20 == 0) func_70097_a(DamageSource.field_76372_a, 1.0F);
            fire--;
        }
        if (field_70163_u < -64.0D) func_70106_y();
        field_70148_d = false;
    }

    /** Moves by the offset, stopped by block collision boxes unless noClip. */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        if (field_70145_X) {
            func_174826_a(func_174813_aQ().func_72317_d(x, y, z));
            resetPositionToBB();
            return;
        }
        double startY = y;
        double startX = x;
        double startZ = z;
        AxisAlignedBB box = func_174813_aQ();
        // No step height, sneak edge guard or cobweb slowdown applies in this stub's move.
        List<AxisAlignedBB> boxes = field_70170_p.func_184144_a(this, box.func_72321_a(x, y, z));
        for (AxisAlignedBB bb : boxes) y = bb.func_72323_b(box, y);
        box = box.func_72317_d(0, y, 0);
        for (AxisAlignedBB bb : boxes) x = bb.func_72316_a(box, x);
        box = box.func_72317_d(x, 0, 0);
        for (AxisAlignedBB bb : boxes) z = bb.func_72322_c(box, z);
        box = box.func_72317_d(0, 0, z);
        func_174826_a(box);
        resetPositionToBB();
        field_70123_F = startX != x || startZ != z;
        field_70124_G = startY != y;
        field_70122_E = field_70124_G && startY < 0.0D;
        BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
        IBlockState state = field_70170_p.func_180495_p(below);
        // Calls fall directly; the game goes through the block below's onFallenUpon, so blocks
        // such as hay bales and slime blocks cannot change landing damage here.
        func_184231_a(y, field_70122_E, state, below);
        if (startX != x) field_70159_w = 0.0D;
        if (startZ != z) field_70179_y = 0.0D;
        if (startY != y) field_70181_x = 0.0D;
        // Step sounds come every 8 ticks of ground movement; the game paces them by distance
        // walked.
        if (field_70122_E && (x != 0 || z != 0) && !field_70170_p.func_175623_d(below) && field_70173_aa % 8 == 0) func_180429_a(below, state.func_177230_c());
    }

    private void resetPositionToBB() {
        AxisAlignedBB box = func_174813_aQ();
        field_70165_t = (box.field_72340_a + box.field_72336_d) / 2.0D;
        field_70163_u = box.field_72338_b;
        field_70161_v = (box.field_72339_c + box.field_72334_f) / 2.0D;
    }

    protected void func_184231_a(double y, boolean onGround, IBlockState state, BlockPos pos) {
        if (onGround) {
            if (field_70143_R > 0.0F) func_180430_e(field_70143_R, 1.0F);
            field_70143_R = 0.0F;
        } else if (y < 0.0D) {
            field_70143_R = (float) (field_70143_R - y);
        }
    }

    public void func_180430_e(float distance, float damageMultiplier) {
    }

    protected void func_180429_a(BlockPos pos, Block block) {
        func_184185_a(block.func_185467_w().func_185844_d(), 0.15F, 1.0F);
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
        field_70160_al = true;
    }

    protected void func_70018_K() {
        field_70133_I = true;
    }

    // ---- state ----

    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70089_S() { return !field_70128_L; }
    public boolean func_70104_M() { return false; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean value) { sneaking = value; }
    public boolean func_82150_aj() { return invisible; }
    public boolean func_190530_aW() { return invulnerable; }
    public boolean func_189652_ae() { return noGravity; }
    public void func_189654_d(boolean value) { noGravity = value; }
    public boolean func_184207_aI() { return false; }
    public void func_184174_b(boolean value) { dropItemsWhenDead = value; }
    /**
     * The game shortens this for living entities wearing Fire Protection armour; this stub does
     * not.
     */
    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    public boolean func_184222_aU() { return true; }

    protected boolean func_180431_b(DamageSource source) {
        // Blocks a creative-mode player's damage too; the game lets that through, like
        // out-of-world damage.
        return invulnerable && source != DamageSource.field_76380_i;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source)) return false;
        func_70018_K();
        return false;
    }

    public void func_70103_a(byte id) {
    }

    public boolean func_70685_l(Entity other) {
        return field_70170_p.func_72933_a(new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v), new Vec3d(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v)) == null;
    }

    // ---- names ----

    public boolean func_145818_k_() { return !customName.isEmpty(); }
    public void func_96094_a(String name) { customName = name; }

    public String func_70005_c_() {
        if (func_145818_k_()) return customName;
        net.minecraft.util.ResourceLocation key = EntityList.func_191301_a(this);
        // An unregistered class gets the bare word generic; the game translates
        // entity.generic.name instead.
        return key == null ? "generic" : I18n.func_74838_a("entity." + key.func_110624_b() + "." + key.func_110623_a() + ".name");
    }

    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }

    // ---- sounds and drops ----

    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!silent) field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
    }

    @Nullable
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || field_70170_p.field_72995_K) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.func_174869_p();
        field_70170_p.func_72838_d(item);
        return item;
    }

    // ---- tracking (called by the server world when a client starts or stops seeing it) ----

    public void func_184178_b(EntityPlayerMP player) {
    }

    public void func_184203_c(EntityPlayerMP player) {
    }

    // ---- capabilities ----

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable net.minecraft.util.EnumFacing facing) {
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    // ---- NBT ----

    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        // Saves only these keys; the game also stores fall distance, fire, air, dimension,
        // silence, glowing, tags and passengers, so a reload here loses them.
        compound.func_74782_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
        compound.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
        NBTTagList rotation = new NBTTagList();
        rotation.func_74742_a(new NBTTagFloat(field_70177_z));
        rotation.func_74742_a(new NBTTagFloat(field_70125_A));
        compound.func_74782_a("Rotation", rotation);
        compound.func_74757_a("OnGround", field_70122_E);
        compound.func_186854_a("UUID", field_96093_i);
        if (func_145818_k_()) compound.func_74778_a("CustomName", customName);
        compound.func_74757_a("Invulnerable", invulnerable);
        compound.func_74757_a("NoGravity", noGravity);
        if (capabilities != null) compound.func_74782_a("ForgeCaps", capabilities.serializeNBT());
        func_70014_b(compound);
        return compound;
    }

    public void func_70020_e(NBTTagCompound compound) {
        NBTTagList pos = compound.func_150295_c("Pos", 6);
        NBTTagList motion = compound.func_150295_c("Motion", 6);
        NBTTagList rotation = compound.func_150295_c("Rotation", 5);
        // Motion is kept as stored, where the game zeroes any component above 10 in magnitude.
        field_70159_w = motion.func_150309_d(0);
        field_70181_x = motion.func_150309_d(1);
        field_70179_y = motion.func_150309_d(2);
        func_70012_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2), rotation.func_150308_e(0), rotation.func_150308_e(1));
        field_70122_E = compound.func_74767_n("OnGround");
        if (compound.func_186855_b("UUID")) field_96093_i = compound.func_186857_a("UUID");
        customName = compound.func_74779_i("CustomName");
        invulnerable = compound.func_74767_n("Invulnerable");
        noGravity = compound.func_74767_n("NoGravity");
        if (capabilities != null && compound.func_74764_b("ForgeCaps")) capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
        func_70037_a(compound);
    }

    private static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double v : values) list.func_74742_a(new NBTTagDouble(v));
        return list;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[id=" + entityId + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}
