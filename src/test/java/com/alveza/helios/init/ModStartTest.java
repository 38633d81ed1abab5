/*
 * Starts one shared TestGame for the whole class and checks that mod startup left the game ready:
 * the registries hold the mod's blocks, items, potions, sounds and entities, and the command and
 * player capability exist. The tests also check that the world generator builds the grave, the
 * creative tab shows the locator, and item models and the vine state mapper are bound. The fields
 * helper collects a holder class's public static objects by reflection, so a new entry in
 * ModBlocks, ModItems or ModSoundHandler is checked without editing these tests. Because GAME is
 * static, all four tests read the same server and world.
 */
package com.alveza.helios.init;

import static org.junit.jupiter.api.Assertions.*;

import com.alveza.helios.TestGame;
import com.alveza.helios.capability.CapabilityPlayerGreed;
import com.alveza.helios.common.world.structures.ModWorldGenerator;
import com.alveza.helios.common.world.structures.champion_structure.WorldGenChampionStructure;
import com.alveza.helios.config.WorldConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.util.IHasModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModStartTest {
    /**
     * Static, so one startup serves every test in the class; a chunk loaded by one test stays
     * loaded for the others.
     */
    static final TestGame GAME = new TestGame();

    @SuppressWarnings("unchecked")
    static <T> List<T> fields(Class<?> holder, Class<T> type) throws IllegalAccessException {
        List<T> out = new ArrayList<>();
        // getFields includes inherited public fields; f.get(null) reads each one as a static
        // field, and an instance field of a matching type would throw NullPointerException here.
        for (Field f : holder.getFields()) if (type.isAssignableFrom(f.getType())) out.add((T) f.get(null));
        return out;
    }

    /**
     * Builds an id in the mod's "helios" namespace, the same namespace the block and item checks
     * compare against.
     */
    static ResourceLocation helios(String name) {
        return new ResourceLocation("helios", name);
    }

    /** Issue 3 job 1: blocks (with their items, none for the double slab), items, potions, sounds, entities, capability, command, sound types. */
    @Test
    void modLoadsAsTheGameLoadsIt() throws Exception {
        for (Block b : fields(ModBlocks.class, Block.class)) {
            assertEquals("helios", b.getRegistryName().func_110624_b());
            assertSame(b, ForgeRegistries.BLOCKS.getValue(b.getRegistryName()));
            // The block's item is looked up through the block, so a block registered without an
            // item shows up as a mismatch on the next line.
            Item item = Item.func_150898_a(b);
            // The double slab has no item of its own and must map to the placeholder
            // Items.field_190931_a; every other block's item must be the one registered under the
            // block's name, and the failure message names that block.
            if (b == ModBlocks.FERMENT_SLAB_DOUBLE) assertSame(Items.field_190931_a, item);
            else assertSame(item, ForgeRegistries.ITEMS.getValue(b.getRegistryName()), b.getRegistryName().toString());
        }
        for (Item i : fields(ModItems.class, Item.class)) {
            assertEquals("helios", i.getRegistryName().func_110624_b());
            assertSame(i, ForgeRegistries.ITEMS.getValue(i.getRegistryName()));
        }
        assertSame(ModPotions.GREED, ForgeRegistries.POTIONS.getValue(helios("manus_greed")));
        assertSame(ModPotions.STAGNATION, ForgeRegistries.POTIONS.getValue(helios("stagnant")));
        assertSame(ModPotions.greedy, ForgeRegistries.POTION_TYPES.getValue(helios("greedy")));
        assertSame(ModPotions.stagnation, ForgeRegistries.POTION_TYPES.getValue(helios("stagnation")));
        List<SoundEvent> sounds = fields(ModSoundHandler.class, SoundEvent.class);
        for (SoundEvent s : sounds) assertSame(s, ForgeRegistries.SOUND_EVENTS.getValue(s.getRegistryName()));
        // The number of registered sound keys in the helios namespace must equal the number of
        // ModSoundHandler fields, so a sound registered without a field fails even though every
        // field is found.
        assertEquals(sounds.size(), ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.func_110624_b().equals("helios")).count());
        for (String e : ("nameless_champion manus_avaritia apostle_hand greed_hand god_beam champion_aoe manus_minion"
                + " champion_orb tracking_orb cycler_soul champion_locator").split(" ")) {
            assertTrue(ForgeRegistries.ENTITIES.containsKey(helios(e)), e);
        }
        assertNotNull(CapabilityPlayerGreed.PLAYER_GREED_CAP);
        assertTrue(GAME.server.func_71187_D().func_71555_a().containsKey("locatehelios"));
        // These four blocks must use a SoundType built from the mod's own sounds: each of the five
        // events read from the type must be one of the ModSoundHandler fields.
        for (Block b : new Block[]{ModBlocks.MANUS_BLOCK, ModBlocks.MANUS_GRASS, ModBlocks.MANUS_VINES, ModBlocks.FARM_MANUS_VINES}) {
            SoundType t = b.func_185467_w();
            for (SoundEvent s : new SoundEvent[]{t.func_185845_c(), t.func_185844_d(), t.func_185841_e(), t.func_185846_f(), t.func_185842_g()}) {
                assertTrue(sounds.contains(s));
            }
        }
    }

    /** Issue 3 job 1: the world generator is registered, shown by the champion grave floor in its chunk. */
    @Test
    void worldGeneratorBuildsTheGrave() {
        int found = 0;
        // Scans one spacing-by-spacing square of chunks from chunk 0,0; exactly one chunk in that
        // square is expected to pass isStructureChunk with the grave salt.
        for (int cx = 0; cx < WorldConfig.champion_grave_spacing; cx++) {
            for (int cz = 0; cz < WorldConfig.champion_grave_spacing; cz++) {
                if (!ModWorldGenerator.isStructureChunk(GAME.world, cx, cz, WorldConfig.champion_grave_spacing, WorldGenChampionStructure.SALT)) continue;
                // Effectively final copies for the lambda below.
                int x = cx, z = cz;
                // Loading the chunk on the server thread runs generation; the floor is then read
                // at the chunk's corner block, chunk 2 giving block 2 << 4 = 32, at height 63.
                TestGame.onServer(() -> GAME.world.func_72964_e(x, z));
                assertSame(ModBlocks.FERMENT_STONE, GAME.world.func_180495_p(new BlockPos(x << 4, 63, z << 4)).func_177230_c());
                found++;
            }
        }
        assertEquals(1, found);
    }

    /** Issue 3 job 2: the helios_divinity tab shows the champion locator. */
    @Test
    void creativeTabShowsTheLocator() {
        assertEquals("helios_divinity", ModItems.MANUS_GOOP.func_77640_w().func_78013_b());
        // The stack the tab returns for display must hold the champion locator, reached through
        // the tab of an unrelated item.
        assertSame(ModItems.CHAMPION_LOCATOR, ModItems.MANUS_GOOP.func_77640_w().func_151244_d().func_77973_b());
    }

    /** Issue 3 job 3: every IHasModel item and block has its inventory model; the vines' variants leave AGE out. */
    @Test
    void modelsAndVineStateMapper() {
        List<Item> items = new ArrayList<>();
        for (Item i : ModItems.ITEMS) if (i instanceof IHasModel) items.add(i);
        // Blocks are checked through their items; the double slab is skipped because it has none.
        for (Block b : ModBlocks.BLOCKS) if (b instanceof IHasModel && b != ModBlocks.FERMENT_SLAB_DOUBLE) items.add(Item.func_150898_a(b));
        for (Item i : items) {
            // String.valueOf turns a missing model into "null", so the comparison fails with a
            // readable message instead of a NullPointerException.
            assertEquals(i.getRegistryName() + "#inventory", String.valueOf(ModelLoader.getItemModel(i, 0)));
        }
        for (Block vines : new Block[]{ModBlocks.MANUS_VINES, ModBlocks.FARM_MANUS_VINES}) {
            Set<String> variants = new TreeSet<>();
            // The TreeSet sorts and removes duplicates, so if the mapper leaves AGE out, the
            // states that differ only in AGE collapse into two variants, ordered is_top=false
            // before is_top=true as the expected text requires.
            for (ModelResourceLocation m : ModelLoader.getStateMapper(vines).func_178130_a(vines).values()) variants.add(m.toString());
            assertEquals("[" + vines.getRegistryName() + "#is_top=false, " + vines.getRegistryName() + "#is_top=true]", variants.toString());
        }
    }
}
