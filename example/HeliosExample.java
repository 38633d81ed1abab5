import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Example (not part of the mod): does the host's part in single player with the stand-in. It loads
 * the mod on the client side, makes a world with a flat grass ground, lets a player join, starts the server so the mod's
 * command registers, runs five seconds of ticks and prints what the mod registered.
 */
public class HeliosExample {
    /**
     * Loads the mod, builds a one-player world, runs 100 ticks and prints the helios entries in
     * each registry.
     */
    public static void main(String[] args) {
        // Mods load before the server is built, so their registry entries exist when the world and
        // the command list are made.
        Loader.instance().loadMods(Side.CLIENT);
        MinecraftServer server = new MinecraftServer(42L);
        WorldServer world = server.func_71218_a(0);
        world.setGround(63, Blocks.GRASS.func_176223_P());
        server.startServer();
        EntityPlayerMP player = server.joinPlayer("Steve", 0.5D, 64.0D, 0.5D);
        // At 20 ticks a second, 100 ticks is the five seconds; the player's age at the end counts
        // them.
        server.tick(100);

        print("blocks", ForgeRegistries.BLOCKS.getKeys());
        print("items", ForgeRegistries.ITEMS.getKeys());
        print("entities", ForgeRegistries.ENTITIES.getKeys());
        print("potions", ForgeRegistries.POTIONS.getKeys());
        print("potion types", ForgeRegistries.POTION_TYPES.getKeys());
        print("sounds", ForgeRegistries.SOUND_EVENTS.getKeys());
        print("commands", server.func_71187_D().func_71555_a().keySet());
        System.out.println("After " + player.field_70173_aa + " ticks, " + player.func_70005_c_() + " stands in a world of " + world.field_72996_f.size() + " entities.");
    }

    private static void print(String what, Iterable<?> names) {
        StringBuilder sb = new StringBuilder();
        for (Object name : names) {
            // Only entries under the helios namespace are kept, except commands, which are all
            // listed.
            if (name.toString().startsWith("helios:") || what.equals("commands")) sb.append(sb.length() == 0 ? "" : ", ").append(name);
        }
        System.out.println(what + ": " + sb);
    }
}
