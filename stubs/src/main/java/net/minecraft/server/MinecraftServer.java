package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for Minecraft 1.12.2's MinecraftServer, run in-process: worlds by dimension, the
 * command manager, joining players and the tick loop. When the game was loaded as a client, the
 * overworld is paired with the client's world (single player), and each server tick is followed
 * by a client tick.
 */
public class MinecraftServer implements ICommandSender {
    private final Map<Integer, WorldServer> worlds = new TreeMap<>();
    private final ServerCommandManager commandManager = new ServerCommandManager(this);
    private final List<EntityPlayerMP> players = new ArrayList<>();
    private final long seed;

    /** Messages sent to the server console, kept to be read. */
    public final List<ITextComponent> consoleMessages = new ArrayList<>();

    public MinecraftServer(long seed) {
        this.seed = seed;
    }

    /** The world of a dimension, made on first use with plains throughout. */
    public WorldServer func_71218_a(int dimension) {
        WorldServer world = worlds.get(dimension);
        return world != null ? world : addWorld(new WorldProvider(dimension, Biomes.PLAINS));
    }

    /** Makes the world for a provider's dimension; the client pairs with the overworld. */
    public WorldServer addWorld(WorldProvider provider) {
        WorldServer world = new WorldServer(this, provider, seed);
        worlds.put(provider.getDimension(), world);
        Minecraft client = Minecraft.func_71410_x();
        if (client != null && provider.getDimension() == 0) {
            WorldClient clientWorld = new WorldClient(new WorldProvider(0, provider.getBiomeForCoords(BlockPos.field_177992_a)), seed);
            client.field_71441_e = clientWorld;
            world.setClientWorld(clientWorld);
        }
        return world;
    }

    public ServerCommandManager func_71187_D() { return commandManager; }

    /** Fires the mods' server-starting event (commands register there). */
    public void startServer() {
        func_71218_a(0);
        FMLCommonHandler.instance().runOnSide(Side.SERVER, () -> Loader.instance().serverStarting(this));
    }

    /**
     * A player joins the overworld at the position: the chunks around it load, the server player is spawned; with a paired
     * client, the client's own player is made with the same entity id (as the join packet does);
     * then PlayerLoggedInEvent fires.
     */
    public EntityPlayerMP joinPlayer(String name, double x, double y, double z) {
        WorldServer world = func_71218_a(0);
        // The chunks around a joining player are loaded (and generated when new).
        FMLCommonHandler.instance().runOnSide(Side.SERVER, () -> {
            // Only a 5 by 5 chunk square around the player is loaded, far less than the game's
            // view distance.
            for (int cx = -2; cx <= 2; cx++) for (int cz = -2; cz <= 2; cz++) world.func_72964_e(((int) Math.floor(x) >> 4) + cx, ((int) Math.floor(z) >> 4) + cz);
        });
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        player.func_70012_b(x, y, z, 0.0F, 0.0F);
        FMLCommonHandler.instance().runOnSide(Side.SERVER, () -> world.func_72838_d(player));
        players.add(player);
        WorldClient clientWorld = world.getClientWorld();
        if (clientWorld != null) {
            FMLCommonHandler.instance().runOnSide(Side.CLIENT, () -> {
                EntityPlayerSP own = new EntityPlayerSP(clientWorld, name);
                own.func_145769_d(player.func_145782_y());
                own.func_70012_b(x, y, z, 0.0F, 0.0F);
                clientWorld.func_72838_d(own);
                Minecraft.func_71410_x().field_71439_g = own;
                world.linkClientCopy(player, own);
            });
            for (Entity tracked : new ArrayList<>(world.field_72996_f)) {
                if (tracked != player && world.getClientCopy(tracked) != null) tracked.func_184178_b(player);
            }
        }
        FMLCommonHandler.instance().runOnSide(Side.SERVER, () -> FMLCommonHandler.instance().firePlayerLoggedIn(player));
        return player;
    }

    @Nullable
    public EntityPlayer getPlayerByName(String name) {
        for (EntityPlayerMP player : players) if (player.func_70005_c_().equals(name)) return player;
        return null;
    }

    /** One game tick: every world's blocks and entities, then the paired client's tick. */
    public void tick() {
        FMLCommonHandler.instance().runOnSide(Side.SERVER, () -> {
            FMLCommonHandler.instance().onPreServerTick();
            for (WorldServer world : new ArrayList<>(worlds.values())) {
                world.func_72835_b();
                world.func_72939_s();
            }
            FMLCommonHandler.instance().onPostServerTick();
        });
        Minecraft client = Minecraft.func_71410_x();
        if (client != null) client.func_71407_l();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    // ---- the console as a command sender ----

    @Override
    public void func_145747_a(ITextComponent component) { consoleMessages.add(component); }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) { return true; }

    @Override
    public BlockPos func_180425_c() { return BlockPos.field_177992_a; }

    @Override
    public World func_130014_f_() { return func_71218_a(0); }
}
