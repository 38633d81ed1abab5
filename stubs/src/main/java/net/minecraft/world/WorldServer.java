package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for Minecraft 1.12.2's WorldServer: a server world whose new chunks are populated by
 * the registered world generators. When an in-process client is paired with it, every entity it
 * spawns gets a client copy in the client world (same id), kept in step each tick: position,
 * rotation, motion and synced data; status bytes reach the copy's handleStatusUpdate, run on
 * the client side.
 */
public class WorldServer extends World implements IChunkProvider {
    private static final IChunkGenerator EMPTY_GENERATOR = new IChunkGenerator() {
    };

    private final MinecraftServer server;
    private final Map<Entity, Entity> clientCopies = new LinkedHashMap<>();
    @Nullable
    private WorldClient clientWorld;
    private boolean populating;
    @Nullable
    private IBlockState ground;
    private int groundY;

    public WorldServer(MinecraftServer server, WorldProvider provider, long seed) {
        super(provider, false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer func_73046_m() { return server; }

    @Nullable
    public WorldClient getClientWorld() { return clientWorld; }

    public void setClientWorld(@Nullable WorldClient world) { clientWorld = world; }

    /** The client copy of a server entity, if the paired client has one. */
    @Nullable
    public Entity getClientCopy(Entity entity) { return clientCopies.get(entity); }

    /** Pairs a server entity with its client copy (the stand-in's spawn packet). */
    public void linkClientCopy(Entity serverEntity, Entity clientEntity) {
        clientCopies.put(serverEntity, clientEntity);
        syncCopy(serverEntity, clientEntity);
        for (EntityPlayer player : field_73010_i) {
            if (player instanceof EntityPlayerMP && player != serverEntity) serverEntity.func_184178_b((EntityPlayerMP) player);
        }
    }

    @Override
    protected void onEntityAdded(Entity entity) {
        if (clientWorld == null || entity instanceof EntityPlayer) return;
        Entity copy = EntityList.newEntity(entity.getClass(), clientWorld);
        if (copy == null) return;
        copy.func_145769_d(entity.func_145782_y());
        copy.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
        clientWorld.func_72838_d(copy);
        linkClientCopy(entity, copy);
    }

    @Override
    protected void onEntityRemoved(Entity entity) {
        Entity copy = clientCopies.remove(entity);
        if (copy != null) copy.func_70106_y();
        for (EntityPlayer player : field_73010_i) {
            if (player instanceof EntityPlayerMP) entity.func_184203_c((EntityPlayerMP) player);
        }
    }

    @Override
    public void func_72960_a(Entity entity, byte state) {
        Entity copy = clientCopies.get(entity);
        // The client copy's status handler is run directly, where Minecraft sends a status packet
        // to the players tracking the entity.
        if (copy != null) FMLCommonHandler.instance().runOnSide(Side.CLIENT, () -> copy.func_70103_a(state));
    }

    @Override
    public void func_72939_s() {
        super.func_72939_s();
        for (Map.Entry<Entity, Entity> e : new ArrayList<>(clientCopies.entrySet())) syncCopy(e.getKey(), e.getValue());
    }

    private static void syncCopy(Entity from, Entity to) {
        to.func_70080_a(from.field_70165_t, from.field_70163_u, from.field_70161_v, from.field_70177_z, from.field_70125_A);
        to.field_70159_w = from.field_70159_w;
        to.field_70181_x = from.field_70181_x;
        to.field_70179_y = from.field_70179_y;
        to.field_70122_E = from.field_70122_E;
        to.func_184212_Q().copyFrom(from.func_184212_Q());
    }

    // ---- chunk population ----

    /** Gives every chunk made from now on a flat ground layer (the stand-in has no terrain otherwise). */
    public void setGround(int y, IBlockState state) {
        groundY = y;
        ground = state;
    }

    @Override
    protected void onChunkCreated(Chunk chunk) {
        if (ground != null) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) blockStates.put(new BlockPos((chunk.field_76635_g << 4) + x, groundY, (chunk.field_76647_h << 4) + z), ground);
            }
        }
        // Chunks first made while the generators run are never populated here, unlike Minecraft,
        // which populates a chunk once its neighbours are loaded.
        if (populating) return;
        populating = true;
        try {
            GameRegistry.generateWorld(chunk.field_76635_g, chunk.field_76647_h, this, EMPTY_GENERATOR, this);
        } finally {
            populating = false;
        }
        chunk.func_177446_d(true);
    }
}
