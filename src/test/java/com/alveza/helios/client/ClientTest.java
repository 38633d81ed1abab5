/*
 * Checks the client side of the mod against a TestGame server. Entities are rendered through their
 * client copies, and the AzureLib renderer's last model, texture and animator are inspected. The
 * other tests cover particles, the boss track, camera shake, the champion head's tile entity
 * renderer, animated item renderers and the language file. The render helper asserts that the
 * model and every animation were found, so every test that renders also checks those files. The
 * client instance and its lists of particles, sounds and missing textures outlive each game, which
 * is why tests clear those lists before counting and why the last test can rerun four others and
 * read what they left.
 */
package com.alveza.helios.client;

import static org.junit.jupiter.api.Assertions.*;

import com.alveza.helios.Main;
import com.alveza.helios.TestGame;
import com.alveza.helios.client.entity.IDirectionalRender;
import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.common.entity.entities.attacks.god_beam.EntityGodBeam;
import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;
import com.alveza.helios.common.entity.entities.effects.greed_hand.EntityGreedHand;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.PlayerGreedUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.item.AzItemRenderer;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * The same client serves every test and every game in the JVM.
     */
    static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    /** Renders the client copy of a server entity; returns its renderer, having checked its model and animations were found. */
    @SuppressWarnings("unchecked")
    static AzEntityRenderer<Entity> render(TestGame game, Entity entity) {
        // The server entity's client copy is what gets rendered, so state reaches the renderer
        // only once it has been synced to that copy.
        Entity copy = game.world.getClientCopy(entity);
        // Renders at the origin with zero yaw and zero partial ticks.
        mc().func_175598_ae().func_188391_a(copy, 0, 0, 0, 0, 0, false);
        // The cast fails if the entity's renderer is not an AzEntityRenderer.
        AzEntityRenderer<Entity> renderer = (AzEntityRenderer<Entity>) mc().func_175598_ae().<Entity>func_78713_a(copy);
        assertFalse(renderer.lastModelMissing, renderer.lastModel.toString());
        // An empty list prints as "[]", so any missing animation name fails the test and shows in
        // the message.
        assertEquals("[]", renderer.getAnimator(copy).missing.toString());
        return renderer;
    }

    static String played(TestGame game, Entity entity, String controller) {
        Entity copy = game.world.getClientCopy(entity);
        // Rendering first updates the animator, so the controller's current animation reflects
        // this frame.
        return render(game, entity).getAnimator(copy).getAnimationControllerContainer().get(controller).currentAnimation();
    }

    static String texture(TestGame game, Entity entity) {
        // Keeps only the file name without ".png": a path such as textures/entity/god_beam_1.png
        // gives god_beam_1.
        return render(game, entity).lastTexture.func_110623_a().replaceAll(".*/|\\.png", "");
    }

    /** Loads the entity awake, with the flag set, as from a save. */
    static void load(Entity entity, String flag, boolean value) {
        NBTTagCompound nbt = entity.func_189511_e(new NBTTagCompound());
        // Sleep_Mode is cleared first and the given flag written after it, so passing Sleep_Mode
        // itself overrides the cleared value.
        nbt.func_74757_a("Sleep_Mode", false);
        nbt.func_74757_a(flag, value);
        TestGame.onServer(() -> {
            // The edited NBT is read back into the same entity on the server side.
            entity.func_70020_e(nbt);
            return null;
        });
    }

    /** The six mobs, spawned 6 blocks from the player. */
    static List<Entity> spawnAll(TestGame game) {
        World w = game.world;
        // The order fixes the indices the tests use: 0 champion, 1 Manus hand, 2 Apostle Hand, 3
        // greed hand, 4 God Beam, 5 champion AOE.
        List<Entity> all = Arrays.asList(new EntityNamelessChampion(w), new EntityManusAvaritia(w), new EntityApostleHand(w), new EntityGreedHand(w), new EntityGodBeam(w), new EntityChampionAOE(w));
        for (Entity e : all) game.spawn(e, 6.5, 64, 0.5);
        return all;
    }

    /** Issue 10 job 1: each renderer is registered; rendering sends its dispatcher's commands to its animator's controllers and picks the texture for the entity's state. */
    @Test
    void renderersAnimateAndPickTextureByState() {
        TestGame game = new TestGame();
        List<Entity> mobs = spawnAll(game);
        // Per mob, in spawnAll order, each row gives the controller, the animation it must play
        // and the texture name right after spawning.
        String[][] expected = {{"states_controller", "idle_sleep", "nameless_champion_sleep"}, {"idle_upper_controller", "idle_sleep", "manus_avaritia_sleep"}, {"hand_controller", "arise", "apostle_hand_sleep"}, {"idle_controller", "grab_player", "apostle_hand_sleep"}, {"idle_controller", "summon", "god_beam_1"}, {"idle_controller", "summon", "champion_aoe"}};
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i][1], played(game, mobs.get(i), expected[i][0]));
            assertEquals(expected[i][2], texture(game, mobs.get(i)));
        }
        // The champion is loaded with Greedy true, the Manus hand with Sleep_Mode false and the
        // Apostle Hand with Sleep_Eyes false.
        load(mobs.get(0), "Greedy", true);
        load(mobs.get(1), "Sleep_Mode", false);
        load(mobs.get(2), "Sleep_Eyes", false);
        // One tick lets the loaded state reach the client copies before rendering.
        game.tick(1);
        assertEquals("nameless_champion_greed", texture(game, mobs.get(0)));
        // The loaded champion is checked on idle_upper_controller, not on the states_controller
        // used above.
        assertEquals("idle", played(game, mobs.get(0), "idle_upper_controller"));
        assertEquals("idle_awake", played(game, mobs.get(1), "idle_upper_controller"));
        assertEquals("manus_avaritia", texture(game, mobs.get(1)));
        assertEquals("apostle_hand", texture(game, mobs.get(2)));
        List<String> frames = new ArrayList<>();
        // The texture is read before each 5-tick step, so the four frames come 0, 5, 10 and 15
        // ticks after the first read; the beam cycles through 1, 2 and 3 and then its plain
        // texture.
        for (int i = 0; i < 4; i++, game.tick(5)) frames.add(texture(game, mobs.get(4)));
        assertEquals(Arrays.asList("god_beam_1", "god_beam_2", "god_beam_3", "god_beam"), frames);
    }

    /** Issue 10 job 2: the beam's and the spike's direction reach their client copies, whose renderers then draw the beam past 15 ticks. */
    @Test
    void directionReachesClientAndBeamIsDrawn() {
        TestGame game = new TestGame();
        // drawnVertices on the shared tessellator measures whether anything was drawn.
        Tessellator tessellator = Tessellator.func_178181_a();
        for (Entity e : new Entity[]{new EntityGodBeam(game.world), new EntityChampionAOE(game.world)}) {
            game.spawn(e, 10.5, 64, 10.5);
            // After 15 ticks the server has not yet passed the direction to the client copy.
            game.tick(15);
            long before = tessellator.drawnVertices;
            IDirectionalRender copy = (IDirectionalRender) game.world.getClientCopy(e);
            render(game, e);
            // Rendering at tick 15 finds no direction and draws nothing, as the unchanged count
            // shows below.
            assertNull(copy.getRenderDirection());
            game.tick(1);
            // One tick later the direction is 20 blocks above the spawn point, 64 + 20 = 84,
            // compared as strings.
            assertEquals(new Vec3d(10.5, 84, 10.5).toString(), copy.getRenderDirection().toString());
            assertEquals(before, tessellator.drawnVertices);
            render(game, e);
            // With a direction, the same render now adds vertices.
            assertTrue(tessellator.drawnVertices > before);
        }
    }

    /** Issue 10 job 3: particle types 1 to 5 spawn their kind in the colour on the client; a server-side call, the greed aura among them, spawns in the client world only; a status byte's particle shows. */
    @Test
    void particlesSpawnOnClientOnly() {
        TestGame game = new TestGame();
        // The client world's record of spawned particles; the server world keeps its own list.
        List<World.SpawnedParticle> spawned = mc().field_71441_e.spawnedParticles;
        TestGame.onServer(() -> {
            // Called on the server side with type 1 and colour 0xFF8000.
            Main.proxy.spawnParticle(1, 0, 0, 0, 0, 0, 0, 0xFF8000);
            return null;
        });
        // The particle appears in the client list as SPELL_MOB, while the server world's list
        // stays empty.
        assertEquals(EnumParticleTypes.SPELL_MOB, spawned.get(0).type);
        assertTrue(game.world.spawnedParticles.isEmpty());
        // Progress 81 of cap 100 held 30 seconds: the greed aura's rolls, made on the server side
        PlayerGreedUtils.setPlayerGreedProgress(game.player, 81);
        // Cleared so only the aura's particles count.
        spawned.clear();
        game.tick(600);
        assertTrue(spawned.stream().anyMatch(p -> p.type == EnumParticleTypes.SPELL_MOB));
        assertTrue(game.world.spawnedParticles.isEmpty());
        // Greed goes back to 0 so the aura adds nothing to the counts below.
        PlayerGreedUtils.setPlayerGreedProgress(game.player, 0);
        spawned.clear();
        // Types 1 to 5 in order, called directly.
        for (int type = 1; type <= 5; type++) Main.proxy.spawnParticle(type, 0, 0, 0, 0, 0, 0, 0xFF8000);
        List<EnumParticleTypes> kinds = new ArrayList<>();
        for (World.SpawnedParticle p : spawned) kinds.add(p.type);
        assertEquals(Arrays.asList(EnumParticleTypes.SPELL_MOB, EnumParticleTypes.SPELL_MOB_AMBIENT, EnumParticleTypes.EXPLOSION_LARGE, EnumParticleTypes.SPELL_WITCH, EnumParticleTypes.REDSTONE), kinds);
        // Colour 0xFF8000 splits into red 255, green 128 and blue 0, each divided by 255: the
        // fifth particle carries the green part in ySpeed, 128/255 ≈ 0.502, and the first carries
        // red in xSpeed, 255/255 = 1.0.
        assertEquals(128 / 255.0, spawned.get(4).ySpeed, 1e-9);
        assertEquals(1.0, spawned.get(0).xSpeed, 1e-9);
        // A status byte reaches the client copy, which spawns its particle there: the God Beam's hit at 20
        spawned.clear();
        game.spawn(new EntityGodBeam(game.world), 10.5, 64, 10.5);
        // 20 ticks reach the beam's first hit.
        game.tick(20);
        assertEquals(EnumParticleTypes.SPELL_MOB_AMBIENT, spawned.get(0).type);
        // The hit particle appears 0.2 above the beam's spawn height of 64.
        assertEquals(64.2, spawned.get(0).y, 1e-9);
    }

    /** Issue 10 job 4: the boss track plays while the boss lives; stopMusic and the boss's removal stop it. */
    @Test
    void bossMusicPlaysWhileBossLives() {
        TestGame game = new TestGame();
        // The boss stands 20 blocks east of the player.
        EntityNamelessChampion boss = game.spawn(new EntityNamelessChampion(game.world), 20.5, 64, 0.5);
        // The sound handler's list of playing sounds is shared across games, so it is cleared
        // first.
        List<ISound> playing = mc().func_147118_V().playingSounds;
        playing.clear();
        TestGame.onServer(() -> {
            boss.playMusic(boss);
            return null;
        });
        // Two ticks pass before the track shows in the client's playing list.
        game.tick(2);
        // Compared by the sound event's resource location.
        assertEquals(ModSoundHandler.CHAMPION_SOUND_TRACK.func_187503_a(), playing.get(0).func_147650_b());
        TestGame.onServer(() -> {
            boss.stopMusic();
            return null;
        });
        // stopMusic empties the list at once, without a tick.
        assertTrue(playing.isEmpty());
        TestGame.onServer(() -> {
            boss.playMusic(boss);
            // Start and removal happen in one server call, so the track still plays right after
            // it, and one tick later the boss's absence has stopped it.
            boss.func_70106_y();
            return null;
        });
        assertEquals(1, playing.size());
        game.tick(1);
        assertTrue(playing.isEmpty());
    }

    /** Issue 10 job 5: the camera shakes near a shaking god beam, not before it shakes nor far from it. */
    @Test
    void screenShakesNearShakingMob() {
        TestGame game = new TestGame();
        EntityRenderer camera = mc().field_71460_t;
        // The beam stands 3 blocks from the player at x 0.5.
        game.spawn(new EntityGodBeam(game.world), 3.5, 64, 0.5);
        // A camera update before the beam shakes leaves the roll at 0.
        camera.func_78467_g(0.5F);
        assertEquals(0.0F, camera.cameraRoll);
        // 16 ticks take the beam past tick 15, where shaking starts.
        game.tick(16);
        camera.func_78467_g(0.5F);
        assertNotEquals(0.0F, camera.cameraRoll);
        // The player moves 37 blocks from the beam, and one tick later the roll is back to 0.
        game.player.func_70634_a(40.5, 64, 0.5);
        game.tick(1);
        camera.func_78467_g(0.5F);
        assertEquals(0.0F, camera.cameraRoll);
    }

    /** Issue 10 job 6: the champion head block is drawn through its tile entity renderer's model. */
    @Test
    void championHeadIsDrawn() {
        TestGame game = new TestGame();
        BlockPos pos = new BlockPos(2, 64, 0);
        game.set(pos, ModBlocks.CHAMPION_HEAD.func_176223_P());
        long before = Tessellator.func_178181_a().drawnVertices;
        // Draws the tile entity at the origin through the dispatcher; the block must have been set
        // with its tile entity for this to draw.
        TileEntityRendererDispatcher.field_147556_a.func_192854_a(game.world.func_175625_s(pos), 0, 0, 0, 0, -1, 1);
        assertTrue(Tessellator.func_178181_a().drawnVertices > before);
    }

    /** Issue 10 job 7: the finger's and the spear's "attack" reaches their animated item renderers. */
    @Test
    void itemAttackReachesItemRenderer() {
        TestGame game = new TestGame();
        for (Item item : new Item[]{ModItems.GREAT_FINGER, ModItems.CHAMPION_SPEAR}) {
            // The right-click happens on the server with the item in the main hand; the returned
            // stack is the one rendered.
            ItemStack stack = game.rightClick(item);
            // The cast fails unless the item's stack renderer is an AzItemRenderer.
            AzItemRenderer renderer = (AzItemRenderer) item.getTileEntityItemStackRenderer();
            // Rendering the stack makes the animator pick up the attack.
            renderer.func_192838_a(stack, 0);
            assertEquals("attack", renderer.getAnimator().getAnimationControllerContainer().get("attack_controller").currentAnimation());
        }
    }

    /** Issue 10 job 8: every block and item name, tooltip key and helios.* message is in en_us.lang; a tooltip and a status message read translated. */
    @Test
    void languageCoversNamesTooltipsAndMessages() throws Exception {
        TestGame game = new TestGame();
        // Every block in the helios namespace needs an entry for its translation key plus ".name";
        // the message names the key.
        for (Block block : ForgeRegistries.BLOCKS) if (block.getRegistryName().func_110624_b().equals("helios")) assertTrue(I18n.func_94522_b(block.func_149739_a() + ".name"), block.func_149739_a());
        for (Item item : ForgeRegistries.ITEMS) {
            if (!item.getRegistryName().func_110624_b().equals("helios")) continue;
            assertTrue(I18n.func_94522_b(item.func_77658_a() + ".name"), item.func_77658_a());
            // A tooltip line still containing _desc counts as an untranslated key.
            for (String line : new ItemStack(item).func_82840_a(game.player, ITooltipFlag.TooltipFlags.NORMAL)) assertFalse(line.contains("_desc"), line);
        }
        // The path is relative to the working directory, so the test finds the sources only when
        // run from the project root.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Matches literal keys such as Translation("helios.no_valuable_blocks" in any
                // source file; after "helios." only letters a to z and underscores are allowed, so
                // a key with digits or a further dot is not matched.
                Matcher m = Pattern.compile("Translation\\(\"(helios\\.[a-z_]+)\"").matcher(new String(Files.readAllBytes(file), "UTF-8"));
                while (m.find()) assertTrue(I18n.func_94522_b(m.group(1)), m.group(1));
            }
        }
        // The second tooltip line, starting with § and 7, Minecraft's grey formatting code.
        assertEquals("§7Points towards the Nameless Champion's grave", new ItemStack(ModItems.CHAMPION_LOCATOR).func_82840_a(game.player, ITooltipFlag.TooltipFlags.NORMAL).get(1));
        game.rightClick(ModItems.GREED_COMPASS);
        // The player's greed starts low, so the compass reports that.
        assertEquals("Your greed is low", game.player.statusMessages.get(0).func_150260_c());
    }

    /** Issue 10 job 9: after everything renders in every state, no helios texture, model or animation is missing. */
    @Test
    void nothingRenderedLacksItsFile() {
        // Runs four other tests first, each with its own game; what they rendered stays recorded
        // on the client.
        renderersAnimateAndPickTextureByState();
        directionReachesClientAndBeamIsDrawn();
        championHeadIsDrawn();
        itemAttackReachesItemRenderer();
        for (Item item : new Item[]{ModItems.GREAT_FINGER, ModItems.CHAMPION_SPEAR}) {
            AzItemRenderer renderer = (AzItemRenderer) item.getTileEntityItemStackRenderer();
            // The item animators must report no missing animations.
            assertTrue(renderer.getAnimator().missing.isEmpty());
            ResourceLocation model = renderer.getConfig().modelLocation();
            // The model path must resolve under assets/helios/ on the classpath.
            assertNotNull(getClass().getClassLoader().getResource("assets/helios/" + model.func_110623_a()), model.toString());
        }
        // No texture the client found missing may be in the helios namespace.
        for (ResourceLocation t : mc().func_110434_K().missingTextures) assertNotEquals("helios", t.func_110624_b(), t.toString());
    }
}
