/*
 * Builds worlds with chosen dimensions and biomes and checks where the mod's two structures
 * appear, how their starts save to NBT and load back, what /locatehelios answers, and how the
 * champion locator throws its eye. The locator's own grave prediction is reached by reflection so
 * the tests can compare it with what generation later builds. The helpers run commands as the
 * player and read the last chat line, or empty the allowed dimension list for a while to force the
 * nothing-found replies. Each test makes its own TestGame.
 */
package com.alveza.helios.world;

import static org.junit.jupiter.api.Assertions.*;

import com.alveza.helios.TestGame;
import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;
import com.alveza.helios.common.entity.projectile.EntityChampionLocator;
import com.alveza.helios.common.items.ItemChampionLocator;
import com.alveza.helios.common.world.structures.champion_structure.WorldGenChampionStructure;
import com.alveza.helios.common.world.structures.finger_structure.WorldGenFingerStructure;
import com.alveza.helios.config.WorldConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureStart;

import org.junit.jupiter.api.Test;

class StructuresTest {

    /** The locator's own prediction (protected; it needs an ungenerated chunk). */
    static boolean predicted(World world, int x, int z) throws Exception {
        // The method is static and not public, so it is opened by reflection and invoked with a
        // null receiver.
        Method m = ItemChampionLocator.class.getDeclaredMethod("isChampionGraveAtPos", World.class, int.class, int.class);
        m.setAccessible(true);
        return (Boolean) m.invoke(null, world, x, z);
    }

    static <T> List<T> all(World world, Class<T> c) {
        // Filters the world's loaded entity list by class, keeping the list's order.
        return world.field_72996_f.stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList());
    }

    static String run(TestGame game, String line) {
        // Runs the line as the player; the reply is the newest chat message, and with no message
        // at all the get below throws.
        game.server.func_71187_D().func_71556_a(game.player, line);
        List<ITextComponent> chat = game.player.chatMessages;
        return chat.get(chat.size() - 1).func_150260_c();
    }

    /** Runs the work with no dimension allowed for the structures. */
    static void withoutDimensions(Runnable work) {
        // The list is static config, so it is swapped for an empty array and restored in finally
        // even when the work throws.
        int[] dims = WorldConfig.list_of_dimensions;
        WorldConfig.list_of_dimensions = new int[0];
        try {
            work.run();
        } finally {
            WorldConfig.list_of_dimensions = dims;
        }
    }

    /** Issue 9 job 1: region (-1, 1) builds the grave with its sleeping boss where the locator predicts and the Manus altar, hand and goop, but nothing in another dimension or an ocean. */
    @Test
    void regionBuildsStructuresOnlyWhereAllowed() throws Exception {
        TestGame game = new TestGame();
        // Three worlds: dimension -1 on plains, the overworld on ocean and the overworld on
        // plains; only the last may get structures.
        for (WorldProvider provider : new WorldProvider[]{new WorldProvider(-1, Biomes.PLAINS), new WorldProvider(0, Biomes.OCEAN), new WorldProvider(0, Biomes.PLAINS)}) {
            WorldServer w = game.server.addWorld(provider);
            // Flat stone ground at height 63 under every chunk of the world.
            w.setGround(63, Blocks.STONE.func_176223_P());
            BlockPos grave = null;
            // Asks the prediction for each chunk of a 16-by-16 square, x -32 to -17 and z 32 to
            // 47, before any of them is generated; a later hit overwrites an earlier one, and the
            // grave is placed at the chunk's corner at height 64.
            for (int x = -32; x < -16; x++) for (int z = 32; z < 48; z++) if (predicted(w, x, z)) grave = new BlockPos(x << 4, 64, z << 4);
            TestGame.onServer(() -> {
                // Loading all 256 chunks on the server thread runs generation over the same
                // square.
                for (int x = -32; x < -16; x++) for (int z = 32; z < 48; z++) w.func_72964_e(x, z);
                return null;
            });
            List<EntityNamelessChampion> bosses = all(w, EntityNamelessChampion.class);
            List<EntityManusAvaritia> hands = all(w, EntityManusAvaritia.class);
            // For the ocean world and the nether dimension, the prediction must find no grave and
            // generation must spawn no boss and no hand.
            if (provider.getBiomeForCoords(BlockPos.field_177992_a) == Biomes.OCEAN || provider.getDimension() != 0) {
                assertNull(grave);
                assertTrue(bosses.isEmpty() && hands.isEmpty());
                continue;
            }
            assertEquals(1, bosses.size());
            // The boss stands two blocks east and south of the grave corner: chunk -30, 40 gives
            // corner -480, 64, 640 and the boss at -478, 64, 642.
            assertEquals(grave.func_177982_a(2, 0, 2), new BlockPos(bosses.get(0)));
            assertTrue(bosses.get(0).isSleepMode());
            assertEquals(ModBlocks.FERMENT_STONE, w.func_180495_p(grave.func_177977_b()).func_177230_c());
            assertEquals(1, hands.size());
            // The hand sits on the altar, and the altar sits on a manus block.
            BlockPos altar = new BlockPos(hands.get(0)).func_177977_b();
            assertEquals(ModBlocks.MANUS_ALTAR, w.func_180495_p(altar).func_177230_c());
            assertEquals(ModBlocks.MANUS_BLOCK, w.func_180495_p(altar.func_177977_b()).func_177230_c());
        }
    }

    /** Issue 9 job 2: starts and pieces save under ModStructures' names and load back the same. */
    @Test
    void startsAndPiecesSaveAndLoadByName() {
        TestGame game = new TestGame();
        // Starts for chunk 1, 2 of each structure, saved with the same chunk coordinates.
        StructureStart[] starts = {new WorldGenChampionStructure.Start(game.world, 1, 2), new WorldGenFingerStructure.Start(game.world, 1, 2)};
        String[][] names = {{"ChampionStructure", "CSP"}, {"ManusStructure", "FSP"}};
        for (int i = 0; i < 2; i++) {
            // The saved id names the start, and the first entry in the Children list of compounds
            // (type 10) names its first piece.
            NBTTagCompound nbt = starts[i].func_143021_a(1, 2);
            assertEquals(names[i][0], nbt.func_74779_i("id"));
            assertEquals(names[i][1], nbt.func_150295_c("Children", 10).func_150305_b(0).func_74779_i("id"));
            StructureStart loaded = MapGenStructureIO.func_143035_a(nbt, game.world);
            assertEquals(starts[i].getClass(), loaded.getClass());
            // Saving the loaded start again must give equal NBT, so the pieces keep all their
            // fields through the round trip.
            assertEquals(nbt, loaded.func_143021_a(1, 2));
        }
    }

    /** Issue 9 job 3: /locatehelios tells the nearest predicted grave and a Manus spot that generation fills; wrong use gets the usage, and none in range says so. */
    @Test
    void locateTellsNearestAndWrongUseGetsUsage() throws Exception {
        TestGame game = new TestGame();
        // A new world with seed 1234 whose chunks are never generated, which the prediction needs.
        WorldServer fresh = new WorldServer(game.server, new WorldProvider(0, Biomes.PLAINS), 1234L);
        int best = Integer.MAX_VALUE;
        String expected = null;
        for (int i = -32; i <= 32; i++) {
            for (int j = -32; j <= 32; j++) {
                // Keeps the predicted chunk with the smallest squared distance from chunk 0, 0;
                // the strict < keeps the first in scan order on a tie, so chunk -4, -3 (25) wins
                // over -3, -4 and later chunks at distance 25.
                if (i * i + j * j < best && predicted(fresh, i, j)) {
                    best = i * i + j * j;
                    // Chunk to block by << 4, so chunk -3 is block -48.
                    expected = "The nearest ChampionStructure is at block " + (i << 4) + ", " + (j << 4);
                }
            }
        }
        assertEquals(expected, run(game, "/locatehelios ChampionStructure"));

        // Strips every character but digits, spaces and minus signs, then splits on spaces, so the
        // first two numbers are the block x and z.
        String[] manus = run(game, "/locatehelios ManusStructure").replaceAll("[^0-9 -]", "").trim().split(" +");
        int x = Integer.parseInt(manus[0]);
        int z = Integer.parseInt(manus[1]);
        // >> 4 rounds toward negative infinity, so block -1 maps to chunk -1, matching the chunk
        // the generator fills.
        TestGame.onServer(() -> game.world.func_72964_e(x >> 4, z >> 4));
        // The altar is expected one block east and south of the reported spot, at height 64.
        assertEquals(ModBlocks.MANUS_ALTAR, game.world.func_180495_p(new BlockPos(x + 1, 64, z + 1)).func_177230_c());

        String usage = "Usage: /locatehelios <ChampionStructure|ManusStructure>";
        // Both a missing name and an unknown structure name get the same usage text.
        assertEquals(usage, run(game, "/locatehelios"));
        assertEquals(usage, run(game, "/locatehelios Village"));
        withoutDimensions(() -> assertEquals("No structure found nearby", run(game, "/locatehelios ManusStructure")));
    }

    /** The grave /locatehelios names for the player. */
    static BlockPos located(TestGame game) {
        String[] at = run(game, "/locatehelios ChampionStructure").replaceAll("[^0-9 -]", "").trim().split(" +");
        // The command reply gives only x and z, so the height is set to 100.
        return new BlockPos(Integer.parseInt(at[0]), 100, Integer.parseInt(at[1]));
    }

    /** The eye thrown last flies straight toward the target's column. */
    static void assertEyeHeadsFor(TestGame game, BlockPos target) {
        List<EntityChampionLocator> eyes = all(game.world, EntityChampionLocator.class);
        Entity eye = eyes.get(eyes.size() - 1);
        // Records the eye's start, lets it fly 20 ticks, then compares its horizontal movement
        // with the direction to the target column.
        double x = eye.field_70165_t, z = eye.field_70161_v;
        game.tick(20);
        double fx = eye.field_70165_t - x, fz = eye.field_70161_v - z, tx = target.func_177958_n() - x, tz = target.func_177952_p() - z;
        // The cosine between the two directions must be 1: moving 3, 4 toward an offset of 30, 40
        // gives (90 + 160) / sqrt(25 × 2500) = 1; height is ignored, and an eye that did not move
        // gives NaN and fails.
        assertEquals(1, (fx * tx + fz * tz) / Math.sqrt((fx * fx + fz * fz) * (tx * tx + tz * tz)), 1e-4);
    }

    /** Issue 9 job 4: the locator throws its eye toward the nearest grave with its sound, a target per player; the eye vanishes and drops nothing; at the spot it says within_bounds; with none in range, no_structure. */
    @Test
    void locatorThrowsEyeOrTellsWhy() {
        TestGame game = new TestGame();
        ItemChampionLocator locator = (ItemChampionLocator) ModItems.CHAMPION_LOCATOR;
        // With no allowed dimension, the click shows a status message and throws no eye.
        withoutDimensions(() -> game.rightClick(locator));
        assertEquals("No structure found nearby", game.player.statusMessages.get(0).func_150260_c());
        assertTrue(all(game.world, EntityChampionLocator.class).isEmpty());

        // The grave named for the spawn spot, kept for the second player's check below.
        BlockPos nearSpawn = located(game);
        // Here a nearer grave lies later in its chunk column than the first one the scan meets
        game.world.func_72964_e(-4152 >> 4, 72 >> 4);
        game.player.func_70634_a(-4151.5, 64, 72.5);
        // The grave named for the player's new spot, which the eye must head for.
        BlockPos target = located(game);
        game.rightClick(locator);
        assertEquals(ModSoundHandler.CHAMPION_CAST_PROJECTILE, game.world.playedSounds.get(game.world.playedSounds.size() - 1).sound);
        assertEyeHeadsFor(game, target);
        // Alex joins at the origin and his throw heads for the spawn grave, not the test player's
        // target, so each user gets their own target.
        game.rightClick(game.server.joinPlayer("Alex", 0.5, 64, 0.5), EnumHand.MAIN_HAND, locator);
        assertEyeHeadsFor(game, nearSpawn);

        // After nine more throws and 81 ticks no eye is left and nothing was dropped.
        for (int i = 0; i < 9; i++) game.rightClick(locator);
        game.tick(81);
        assertTrue(all(game.world, EntityChampionLocator.class).isEmpty());
        assertTrue(all(game.world, EntityItem.class).isEmpty());

        // Standing in the target's column, the next click gives the "already there" message; it is
        // the second status message, so the earlier throws added none.
        game.player.func_70107_b(target.func_177958_n(), target.func_177956_o(), target.func_177952_p());
        game.rightClick(locator);
        assertEquals("You are already there", game.player.statusMessages.get(1).func_150260_c());
    }
}
