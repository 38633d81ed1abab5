package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.loot.LootTableManager;

/**
 * Stand-in for Minecraft 1.12.2's World: block states by position (air where unset), tile
 * entities, entities, scheduled and random block ticks, time of day, and a record of the sounds,
 * particles, level events and explosions asked of it (nothing is played or drawn).
 */
public abstract class World implements IBlockAccess {
    private static final LootTableManager LOOT_TABLES = new LootTableManager();

    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    public final List<TileEntity> field_175730_i = new ArrayList<>();

    /** Stand-in records of what was asked of the world, for reading back. */
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public final List<SpawnedParticle> spawnedParticles = new ArrayList<>();
    public final List<int[]> playedEvents = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected final Map<BlockPos, IBlockState> blockStates = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    protected final Map<Long, Chunk> chunks = new HashMap<>();
    private final Map<Integer, Entity> entitiesById = new HashMap<>();
    private final List<Object[]> scheduledUpdates = new ArrayList<>();
    private final long seed;
    private long worldTime;

    protected World(WorldProvider provider, boolean client, long seed) {
        this.field_73011_w = provider;
        this.field_72995_K = client;
        this.seed = seed;
        this.field_73012_v = new Random(seed);
    }

    // ---- blocks ----

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return Blocks.field_150350_a.func_176223_P();
        IBlockState state = blockStates.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /**
     * Sets a state. The old block's breakBlock and the new block's onBlockAdded run (server only)
     * when the block changes; flag 1 notifies the neighbours.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return false;
        func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        IBlockState old = func_180495_p(pos);
        if (old == newState) return false;
        Block oldBlock = old.func_177230_c();
        Block newBlock = newState.func_177230_c();
        if (newBlock == Blocks.field_150350_a) blockStates.remove(pos); else blockStates.put(pos.func_185334_h(), newState);
        if (oldBlock != newBlock) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
            // Drops the tile entity only when the block changes; Forge's shouldRefresh by default
            // also drops a non-vanilla one on any state change.
            if (tileEntities.containsKey(pos)) func_175713_t(pos);
            if (!field_72995_K) newBlock.func_176213_c(this, pos, newState);
        }
        if (newBlock.hasTileEntity(newState) && func_180495_p(pos) == newState && !tileEntities.containsKey(pos)) {
            TileEntity te = newBlock.createTileEntity(this, newState);
            if (te != null) func_175690_a(pos, te);
        }
        // Flag 1 only notifies neighbours here; in Minecraft it also updates comparators, and flag
        // 2 sends the change to clients.
        if ((flags & 1) != 0) func_175685_c(pos, newBlock, false);
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public void func_175685_c(BlockPos pos, Block blockType, boolean updateObservers) {
        // Order is down, up, north, south, west, east, also on clients; Minecraft goes west, east,
        // down, up, north, south, server only.
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos other = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(other);
            state.func_177230_c().func_189540_a(state, this, other, blockType, pos);
        }
    }

    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing sidePlacedOn, @Nullable Entity placer) {
        // No check for entities in the way, and the side is ignored, unlike Minecraft, which
        // checks both.
        return func_180495_p(pos).func_177230_c().func_176200_f(this, pos) && block.func_176196_c(this, pos);
    }

    public void func_180497_b(BlockPos pos, Block block, int delay, int priority) {
        // Keeps duplicates and ignores priority; Minecraft's server world drops a repeat for the
        // same position and block, and orders by time then priority.
        scheduledUpdates.add(new Object[]{pos, block, worldTime + delay});
    }

    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    /** Powered when a neighbour gives weak power toward this block. */
    public boolean func_175640_z(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos other = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(other);
            // Counts only neighbours' weak power; Minecraft takes a normal solid neighbour's
            // received strong power, so power through solid blocks is missed here.
            if (state.func_177230_c().func_180656_a(state, this, other, facing) > 0) return true;
        }
        return false;
    }

    /** The position just above the highest block of that column. */
    public BlockPos func_175645_m(BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            // Any non-air block counts, unlike Minecraft, whose height map skips blocks that stop
            // no light, such as glass or flowers.
            if (!func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    // ---- tile entities ----

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity te) {
        if (te == null) return;
        func_175713_t(pos);
        te.func_145834_a(this);
        te.func_174878_a(pos.func_185334_h());
        te.func_145829_t();
        // Stores the tile entity whatever block stands there; Minecraft's chunk keeps it only
        // where that block has a tile entity.
        tileEntities.put(pos.func_185334_h(), te);
        field_147482_g.add(te);
        if (te instanceof ITickable) field_175730_i.add(te);
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
            field_175730_i.remove(te);
        }
    }

    // ---- chunks ----

    public Chunk func_72964_e(int x, int z) {
        long key = ((long) x << 32) ^ (z & 0xffffffffL);
        Chunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = new Chunk(this, x, z);
            chunks.put(key, chunk);
            onChunkCreated(chunk);
        }
        return chunk;
    }

    public Chunk func_175726_f(BlockPos pos) {
        return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /** Hook for the server world, which populates new chunks. */
    protected void onChunkCreated(Chunk chunk) {
    }

    /** Whether the chunk exists and its world generators have run. */
    public boolean func_190526_b(int x, int z) {
        Chunk chunk = chunks.get(((long) x << 32) ^ (z & 0xffffffffL));
        return chunk != null && chunk.func_177419_t();
    }

    public long func_72905_C() { return seed; }

    /** Reseeds the world's random from the region and salt and hands it back. */
    public Random func_72843_D(int a, int b, int salt) {
        field_73012_v.setSeed(a * 341873128712L + b * 132897987541L + seed + salt);
        return field_73012_v;
    }

    // ---- time ----

    public void func_72877_b(long time) { worldTime = time; }

    /** Day is the first half of each 24000-tick day. */
    public boolean func_72935_r() { return worldTime % 24000L < 12000L; }

    @Nullable
    public MinecraftServer func_73046_m() { return null; }

    public LootTableManager func_184146_ak() { return LOOT_TABLES; }

    // ---- entities ----

    public boolean func_72838_d(Entity entity) {
        if (entitiesById.containsKey(entity.func_145782_y())) return false;
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        field_72996_f.add(entity);
        entitiesById.put(entity.func_145782_y(), entity);
        onEntityAdded(entity);
        return true;
    }

    protected void onEntityAdded(Entity entity) {
    }

    protected void onEntityRemoved(Entity entity) {
    }

    @Nullable
    public Entity func_73045_a(int id) {
        return entitiesById.get(id);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            // Leaves out dead entities, unlike Minecraft, which returns any entity still in its
            // chunk lists.
            if (!entity.field_70128_L && clazz.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) {
                T t = clazz.cast(entity);
                if (filter == null || filter.apply(t)) list.add(t);
            }
        }
        return list;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        List<Entity> list = func_175647_a(Entity.class, box, filter);
        list.remove(except);
        return list;
    }

    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        return func_175674_a(except, box, null);
    }

    @Nullable
    public EntityPlayer func_184137_a(double x, double y, double z, double maxDistance, boolean spectator) {
        EntityPlayer best = null;
        double bestSq = Double.MAX_VALUE;
        for (EntityPlayer player : field_73010_i) {
            // Ignores the spectator flag, unlike Minecraft, which always leaves out spectators
            // and, when the flag is true, creative players too.
            if (player.field_70128_L) continue;
            double sq = player.func_70092_e(x, y, z);
            if ((maxDistance < 0 || sq < maxDistance * maxDistance) && sq < bestSq) {
                best = player;
                bestSq = sq;
            }
        }
        return best;
    }

    @Nullable
    public EntityPlayer func_152378_a(UUID uuid) {
        for (EntityPlayer player : field_73010_i) if (player.func_110124_au().equals(uuid)) return player;
        return null;
    }

    /** Sends a status byte to the entity's client copies; the server world does that. */
    public void func_72960_a(Entity entity, byte state) {
    }

    // ---- collisions and rays ----

    /** The collision boxes of the blocks that meet the box. */
    public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> list = new ArrayList<>();
        int x0 = MathHelper.func_76128_c(box.field_72340_a) - 1, x1 = MathHelper.func_76143_f(box.field_72336_d) + 1;
        int y0 = MathHelper.func_76128_c(box.field_72338_b) - 1, y1 = MathHelper.func_76143_f(box.field_72337_e) + 1;
        int z0 = MathHelper.func_76128_c(box.field_72339_c) - 1, z1 = MathHelper.func_76143_f(box.field_72334_f) + 1;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                for (int z = z0; z < z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = blockStates.get(pos);
                    if (state == null) continue;
                    // One box per block; in Minecraft a block may add several (stairs, fences),
                    // and boats and the world border add boxes too.
                    AxisAlignedBB bb = state.func_185890_d(this, pos);
                    if (bb != null && bb.func_186670_a(pos).func_72326_a(box)) list.add(bb.func_186670_a(pos));
                }
            }
        }
        return list;
    }

    /** The first block with a collision box on the segment, stepping a tenth of a block. */
    @Nullable
    public RayTraceResult func_72933_a(Vec3d start, Vec3d end) {
        double len = start.func_72438_d(end);
        int steps = Math.max(1, (int) Math.ceil(len * 10));
        for (int i = 0; i <= steps; i++) {
            Vec3d point = start.func_178787_e(end.func_178788_d(start).func_186678_a((double) i / steps));
            BlockPos pos = new BlockPos(point);
            IBlockState state = blockStates.get(pos);
            if (state == null) continue;
            AxisAlignedBB bb = state.func_185890_d(this, pos);
            if (bb != null && bb.func_186670_a(pos).func_72314_b(1.0E-7, 1.0E-7, 1.0E-7).func_72318_a(point)) {
                // Always the top face at a sampled point; Minecraft walks blocks and gives the
                // entered face and exact hit point.
                return new RayTraceResult(point, EnumFacing.UP, pos);
            }
        }
        return null;
    }

    // ---- effects (recorded) ----

    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound, category, x, y, z, volume, pitch));
    }

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound, category, volume, pitch);
    }

    public void func_180498_a(@Nullable EntityPlayer player, int type, BlockPos pos, int data) {
        playedEvents.add(new int[]{type, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), data});
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        spawnedParticles.add(new SpawnedParticle(type, x, y, z, xSpeed, ySpeed, zSpeed, parameters));
    }

    public Explosion func_72885_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
        Explosion explosion = new Explosion(this, entity, x, y, z, strength, causesFire, damagesTerrain);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        explosions.add(explosion);
        return explosion;
    }

    // ---- ticking ----

    /** Time, scheduled block updates and random block ticks (three in 4096 blocks per tick). */
    public void func_72835_b() {
        worldTime++;
        List<Object[]> due = new ArrayList<>();
        for (Iterator<Object[]> it = scheduledUpdates.iterator(); it.hasNext(); ) {
            Object[] update = it.next();
            if ((Long) update[2] <= worldTime) {
                due.add(update);
                it.remove();
            }
        }
        for (Object[] update : due) {
            BlockPos pos = (BlockPos) update[0];
            IBlockState state = func_180495_p(pos);
            if (state.func_177230_c() == update[1]) state.func_177230_c().func_180650_b(this, pos, state, field_73012_v);
        }
        if (field_72995_K) return;
        for (Map.Entry<BlockPos, IBlockState> entry : new ArrayList<>(blockStates.entrySet())) {
            IBlockState state = entry.getValue();
            // Each block rolls 3 in 4096 alone; Minecraft picks randomTickSpeed positions (default
            // 3) per 16-block chunk section.
            if (state.func_177230_c().func_149653_t() && field_73012_v.nextInt(4096) < 3 && func_180495_p(entry.getKey()) == state) {
                state.func_177230_c().func_180645_a(this, entry.getKey(), state, field_73012_v);
            }
        }
    }

    /** Ticks every entity and ticking tile entity, then drops the dead entities. */
    public void func_72939_s() {
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (entity.field_70128_L) continue;
            entity.field_70142_S = entity.field_70165_t;
            entity.field_70137_T = entity.field_70163_u;
            entity.field_70136_U = entity.field_70161_v;
            // Ticks riders too; Minecraft leaves a rider to its mount and also copies rotations to
            // their previous values here.
            entity.func_70071_h_();
        }
        for (TileEntity te : new ArrayList<>(field_175730_i)) {
            if (!te.func_145837_r() && te.func_145831_w() != null) ((ITickable) te).func_73660_a();
        }
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (entity.field_70128_L) {
                field_72996_f.remove(entity);
                field_73010_i.remove(entity);
                entitiesById.remove(entity.func_145782_y());
                onEntityRemoved(entity);
            }
        }
    }

    /** One sound asked of the world. */
    public static final class PlayedSound {
        public final SoundEvent sound;
        public final SoundCategory category;
        public final double x;
        public final double y;
        public final double z;
        public final float volume;
        public final float pitch;

        PlayedSound(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch) {
            this.sound = sound;
            this.category = category;
            this.x = x;
            this.y = y;
            this.z = z;
            this.volume = volume;
            this.pitch = pitch;
        }
    }

    /** One particle asked of the world. */
    public static final class SpawnedParticle {
        public final EnumParticleTypes type;
        public final double x;
        public final double y;
        public final double z;
        public final double xSpeed;
        public final double ySpeed;
        public final double zSpeed;
        public final int[] parameters;

        SpawnedParticle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
            this.xSpeed = xSpeed;
            this.ySpeed = ySpeed;
            this.zSpeed = zSpeed;
            this.parameters = parameters;
        }
    }
}
