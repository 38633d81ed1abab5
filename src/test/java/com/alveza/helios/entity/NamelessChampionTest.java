/*
 * Drives the champion boss through a TestGame and checks six behaviours: waking, attack choice,
 * transformation with damage filtering, leashing and reset, the death sequence, and its spike and
 * orb attacks. Hits collects the damage sources that reach one entity from the Forge event bus.
 * strong, awake and hurt prepare the player, spawn a boss that has already woken, and run a damage
 * call on the server thread. Each test builds its own TestGame, spawns entities, advances ticks
 * one by one or in batches, and asserts on entity state, the animation commands sent, and the
 * world's entity list.
 */
package com.alveza.helios.entity;

import static com.alveza.helios.entity.ManusHandsTest.all;
import static com.alveza.helios.entity.ManusHandsTest.load;
import static org.junit.jupiter.api.Assertions.*;

import com.alveza.helios.TestGame;
import com.alveza.helios.common.entity.entities.EntityManusMinion;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;
import com.alveza.helios.common.entity.entities.effects.greed_hand.EntityGreedHand;
import com.alveza.helios.common.entity.projectile.ProjectileChampionOrb;
import com.alveza.helios.common.entity.projectile.ProjectileTrackingOrb;
import com.alveza.helios.entity.ManusHandsTest.Mob;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.handlers.damageSource.ModIndirectDamage;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModPotions;

import java.lang.reflect.Field;
import java.util.*;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.BossInfoServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.Test;

class NamelessChampionTest {

    /** Sources that hurt one entity. */
    public static class Hits {
        /**
         * Matched by identity, so hurts to any other entity are ignored.
         */
        final Entity victim;
        /**
         * Kept in event order with duplicates, one entry per LivingHurtEvent the victim receives.
         */
        final List<DamageSource> sources = new ArrayList<>();

        Hits(Entity victim) {
            this.victim = victim;
            // Stays subscribed until the caller unregisters it, which attacksByWeights does at its
            // end.
            MinecraftForge.EVENT_BUS.register(this);
        }

        @SubscribeEvent
        public void hurt(LivingHurtEvent e) {
            if (e.getEntityLiving() == victim) sources.add(e.getSource());
        }
    }

    /**
     * Raises one attribute to 1024 and another to 1, then sets the entity's value to 1024, so that
     * long runs of boss attacks leave the player standing.
     */
    static void strong(EntityLivingBase e) {
        e.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1024);
        e.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1);
        e.func_70606_j(1024);
    }

    /**
     * The 52 ticks pass the 50-tick wake-up that sleepsUntilTargetNear measures, so the returned
     * boss is awake, with its bar shown and its spawn recorded.
     */
    static EntityNamelessChampion awake(TestGame g) {
        EntityNamelessChampion boss = g.spawn(new EntityNamelessChampion(g.world), 3.5, 64, 0.5);
        g.tick(52);
        return boss;
    }

    /**
     * Runs on the server thread so the boss's server-side damage rules apply; the result tells
     * whether the hit was taken.
     */
    static boolean hurt(Entity e, DamageSource s, float amount) {
        return TestGame.onServer(() -> e.func_70097_a(s, amount));
    }

    /** Job 1: asleep and deaf to damage until its target is within 4; then idle_awake, spawn remembered, bar and music 50 ticks later; loaded mid-wake, awake with both. */
    @Test
    void sleepsUntilTargetNear() throws Exception {
        TestGame g = new TestGame();
        // Spawned at x 8.5; the player is only moved within reach further down.
        EntityNamelessChampion boss = g.spawn(new EntityNamelessChampion(g.world), 8.5, 64, 0.5);
        g.tick(20);
        assertTrue(boss.isSleepMode());
        // A refused hit must also leave health at its maximum, which the next assertion checks.
        assertFalse(hurt(boss, DamageSource.func_76365_a(g.player), 5));
        assertEquals(boss.func_110138_aP(), boss.func_110143_aJ());
        // At x 5.5 the player is 3 blocks from the boss, inside the wake distance of 4.
        g.player.func_70634_a(5.5, 64, 0.5);
        g.tick(1);
        assertFalse(boss.isSleepMode());
        assertEquals("idle_awake", AzCommand.sentFor(boss, "states_controller").animationName());
        // The spawn block is the floored spawn point: 8.5 gives 8 and 0.5 gives 0.
        assertEquals(new BlockPos(8, 64, 0), boss.getSpawnLocation());
        // Snapshot taken one tick into the wake-up, later loaded to check that a mid-wake save
        // comes back fully awake.
        NBTTagCompound midWake = boss.func_189511_e(new NBTTagCompound());
        // The bar field is private, so it is read by reflection and reused for the loaded copy.
        Field f = EntityNamelessChampion.class.getDeclaredField("bossInfo");
        f.setAccessible(true);
        BossInfoServer bar = (BossInfoServer) f.get(boss);
        // Holds the live list from the client sound handler, so sounds started by later ticks show
        // up in it.
        List<ISound> music = Minecraft.func_71410_x().func_147118_V().playingSounds;
        // One tick after waking plus 49 more: the bar is still hidden and nothing plays until the
        // 50th tick.
        g.tick(49);
        assertFalse(bar.isVisible() || !music.isEmpty());
        g.tick(1);
        assertTrue(bar.isVisible() && bar.func_186757_c().contains(g.player));
        assertEquals(ModSoundHandler.CHAMPION_SOUND_TRACK.func_187503_a(), music.get(0).func_147650_b());
        // Cleared so that the next check counts only the track started by the loaded copy.
        music.clear();
        EntityNamelessChampion loaded = load(midWake, new EntityNamelessChampion(g.world));
        g.spawn(loaded, 8.5, 64, 4.5);
        // With no ticks run after spawning, the loaded copy shows its bar and starts exactly one
        // track straight away.
        assertTrue(((BossInfoServer) f.get(loaded)).isVisible() && music.size() == 1);
        assertTrue(hurt(loaded, DamageSource.func_76365_a(g.player), 5));
    }

    /** Job 2: attacks by startAttack's weights, never the last twice, flying and triple stomp cooldowns, each with its timed moves, hits, spikes and orbs; splay fans five orbs 15 degrees apart. */
    @Test
    void attacksByWeights() {
        TestGame g = new TestGame();
        strong(g.player);
        // Records the player's damage sources so the end of the test can find an indirect hit
        // caused by the boss.
        Hits hits = new Hits(g.player);
        EntityNamelessChampion boss = awake(g);
        BlockPos spawn = boss.getSpawnLocation();
        Map<String, int[]> expected = new HashMap<>();
        String[] names = {"swing", "fast_dash", "overhead_slash", "circle_swing", "stomp", "cast_greed", "fly_aoe", "cast_projectiles", "triple_slash", "triple_stomp", "swing_backstep"};
        // Per attack: spikes, orbs and tracking orbs first seen while that animation is current; a
        // spike count of -1 makes triple_stomp check against the stomps set instead.
        int[][] spawns = {{0, 0, 0}, {0, 0, 0}, {10, 0, 0}, {0, 0, 0}, {7, 0, 0}, {0, 0, 0}, {20, 0, 0}, {0, 0, 9}, {0, 21, 0}, {-1, 0, 0}, {0, 5, 0}};
        for (int i = 0; i < 11; i++) expected.put(names[i], spawns[i]);
        Map<String, Integer> lastStart = new HashMap<>();
        Set<Integer> stomps = new HashSet<>();
        int[] r = {0, 12, 20, 32, 48, 54};
        // Three waves, each adding one of six counts on top of 21; for example 21 + 0 + 12 + 54 =
        // 87.
        for (int a : r) for (int b : r) for (int c : r) stomps.add(21 + a + b + c);
        // Entities already present are marked as seen, so only ones spawned during the loop are
        // counted.
        Set<Entity> seen = new HashSet<>(g.world.field_72996_f);
        AzCommand last = null;
        String name = null;
        int start = 0;
        int[] got = new int[3];
        boolean greed = false;
        List<String> order = new ArrayList<>();
        // At least 4000 ticks, then more until all eleven attacks have started, giving up at
        // 30000.
        for (int t = 0; t < 4000 || new HashSet<>(order).size() < 11 && t < 30000; t++) {
            // Before tick 2000 only the three basic attacks are accepted; from here the boss at
            // 150 may use any of them.
            if (t == 2000) boss.func_70606_j(150);
            // Restored every tick so the player survives the whole run.
            g.player.func_70606_j(1024);
            g.tick(1);
            AzCommand c = AzCommand.sentFor(boss, "attack_controller");
            // A new command object marks a new attack; the comparison is by reference.
            if (c != last) {
                // Closes the previous attack by comparing its counts with the expected ones; on
                // the first command there is none.
                if (name != null) {
                    int[] want = expected.get(name);
                    assertEquals(want[1], got[1], name);
                    assertEquals(want[2], got[2], name);
                    assertTrue(want[0] < 0 ? stomps.contains(got[0]) : want[0] == got[0], name + got[0]);
                }
                assertNotEquals(name, c.animationName());
                name = c.animationName();
                order.add(name);
                if (t < 2000) assertTrue(Arrays.asList("swing", "fast_dash", "overhead_slash").contains(name), name);
                // Cooldowns in ticks; attacks not named here have none.
                int cool = name.equals("fly_aoe") ? 495 : name.equals("triple_slash") ? 590 : name.equals("triple_stomp") ? 635 : 0;
                // The default of -9999 lets the first use of any attack pass.
                assertTrue(t - lastStart.getOrDefault(name, -9999) >= cool, name);
                lastStart.put(name, t);
                start = t;
                got = new int[3];
                last = c;
            }
            // Only orbs first seen on this tick, which is what the fan check needs.
            List<ProjectileChampionOrb> orbs = new ArrayList<>();
            for (Entity e : g.world.field_72996_f) {
                if (seen.add(e)) {
                    if (e instanceof EntityChampionAOE) got[0]++;
                    if (e instanceof ProjectileChampionOrb) { got[1]++; orbs.add((ProjectileChampionOrb) e); }
                    if (e instanceof ProjectileTrackingOrb) got[2]++;
                }
            }
            // All five backstep orbs appear 59 ticks in. Their yaws are taken relative to the
            // first, wrapped and sorted, so a fan gives steps of exactly 15, spanning 60 degrees.
            if ("swing_backstep".equals(name) && t - start == 59) {
                float[] yaws = new float[5];
                for (int i = 0; i < 5; i++) yaws[i] = MathHelper.func_76142_g(orbs.get(i).field_70177_z - orbs.get(0).field_70177_z);
                Arrays.sort(yaws);
                for (int i = 1; i < 5; i++) assertEquals(15, yaws[i] - yaws[i - 1], 0.01);
            }
            // Checks where the boss stands 33 ticks into triple_slash: 4.5, 6 and 0.5 off its
            // spawn block.
            if ("triple_slash".equals(name) && t - start == 33)
                assertEquals(new Vec3d(spawn.func_177958_n() + 4.5, spawn.func_177956_o() + 6, spawn.func_177952_p() + 0.5), boss.func_174791_d());
            PotionEffect p = g.player.func_70660_b(ModPotions.GREED);
            // Set if the player ever carries Greed at amplifier 1.
            greed |= p != null && p.func_76458_c() == 1;
        }
        assertEquals(new HashSet<>(Arrays.asList(names)), new HashSet<>(order));
        assertTrue(greed && hits.sources.stream().anyMatch(s -> s instanceof ModIndirectDamage && s.func_76346_g() == boss));
        MinecraftForge.EVENT_BUS.unregister(hits);
    }

    /** Job 3: below half health it transforms once, immune meanwhile, and hits non-Helios within 24; projectiles halved, others capped at 12, Helios mobs ignored; loaded mid-transformation, it transforms again. */
    @Test
    void transformsOnceAndFiltersDamage() {
        TestGame g = new TestGame();
        strong(g.player);
        EntityNamelessChampion boss = awake(g);
        Mob mob = g.spawn(new Mob(g.world), 16.5, 64, 0.5);
        EntityManusMinion minion = g.spawn(new EntityManusMinion(g.world), 16.5, 64, 4.5);
        // 600 - 12 - 5 = 583: the 30-point player hit is capped at 12, the 10-point projectile is
        // halved to 5, and the minion's hit is refused.
        hurt(boss, DamageSource.func_76365_a(g.player).func_76348_h(), 30);
        // Cleared between hits so that each hit lands on its own.
        boss.field_70172_ad = 0;
        hurt(boss, DamageSource.func_76365_a(g.player).func_76349_b().func_76348_h(), 10);
        boss.field_70172_ad = 0;
        assertFalse(hurt(boss, DamageSource.func_76358_a(minion).func_76348_h(), 5));
        assertEquals(583, boss.func_110143_aJ(), 1e-3);
        // 290 is below half of 600, which starts the transformation.
        boss.func_70606_j(290);
        // Waits at most 300 ticks for the phase to begin.
        for (int i = 0; i < 300 && !boss.isTransformPhase(); i++) g.tick(1);
        assertFalse(hurt(boss, DamageSource.func_76365_a(g.player).func_76348_h(), 5));
        // Snapshot taken in the transformation's first tick, before its strike.
        NBTTagCompound midTransform = boss.func_189511_e(new NBTTagCompound());
        g.tick(59);
        // Nothing after 59 ticks; on the 60th tick the plain mob drops from 200 to 175 and the
        // Helios minion keeps full health.
        assertEquals(200, mob.func_110143_aJ(), 1e-3);
        g.tick(1);
        assertEquals(175, mob.func_110143_aJ(), 1e-3);
        assertEquals(minion.func_110138_aP(), minion.func_110143_aJ());
        int transforms = 0;
        // 1000 ticks in which the phase never starts again.
        for (int i = 0; i < 1000; i++) {
            boolean was = boss.isTransformPhase();
            g.tick(1);
            if (!was && boss.isTransformPhase()) transforms++;
        }
        assertTrue(boss.isGreedy());
        assertEquals(0, transforms);
        // Loaded from mid-transformation, the copy runs the phase again and has left it within 130
        // ticks.
        EntityNamelessChampion loaded = g.spawn(load(midTransform, new EntityNamelessChampion(g.world)), 3.5, 64, 4.5);
        g.tick(130);
        assertTrue(loaded.isGreedy() && !loaded.isTransformPhase());
    }

    /** Job 4: straying over 28 blocks brings it back; with no player near for the reset time it heals, returns to its spawn and sleeps, each time it is left. */
    @Test
    void returnsAndResets() {
        TestGame g = new TestGame();
        strong(g.player);
        EntityNamelessChampion boss = awake(g);
        BlockPos s = boss.getSpawnLocation();
        // 29 blocks from spawn is past the 28-block leash, and one tick is enough to bring it
        // back.
        boss.func_70634_a(s.func_177958_n() - 29, 64, s.func_177952_p());
        g.tick(1);
        // Whole block coordinates here, while the reset below ends at the block's centre.
        assertEquals(new Vec3d(s.func_177958_n(), s.func_177956_o(), s.func_177952_p()), boss.func_174791_d());
        // Chunk 6 holds x 96 to 111, where the player is sent, 100.5.
        g.world.func_72964_e(6, 0); // ground where the player waits, far off
        for (int round = 0; round < 2; round++) {
            if (round > 0) {
                // Woken again: the next reset needs the whole reset time afresh.
                g.player.func_70634_a(s.func_177958_n() + 2.5, 64, s.func_177952_p() + 0.5);
                g.tick(60);
                assertFalse(boss.isSleepMode());
            }
            // Below the 600 it must heal back to.
            boss.func_70606_j(400);
            g.player.func_70634_a(100.5, 64, 0.5);
            int t = 0;
            while (!boss.isSleepMode() && t++ < 1000) g.tick(1);
            // The reset takes at least 600 ticks of absence and happens within 1000, in both
            // rounds.
            assertTrue(t >= 600 && t < 1000, round + ": " + t);
            assertEquals(600, boss.func_110143_aJ(), 1e-3);
            assertEquals(new Vec3d(s.func_177958_n() + 0.5, s.func_177956_o(), s.func_177952_p() + 0.5), boss.func_174791_d());
        }
    }

    /** Job 5: killed, it drops its loot (the champion head), a Greed Hand comes at 80, eleven XP orbs of 20 from 100, removal with the last; loaded while dying, it is removed. */
    @Test
    void deathSequence() {
        TestGame g = new TestGame();
        strong(g.player);
        EntityNamelessChampion boss = awake(g);
        // Brought down to 1 so the 5-point hit below kills it.
        boss.func_70606_j(1);
        hurt(boss, DamageSource.func_76365_a(g.player).func_76348_h(), 5);
        assertTrue(boss.isDeathState());
        // Loading a dying boss gives an entity that is already removed.
        assertTrue(load(boss.func_189511_e(new NBTTagCompound()), new EntityNamelessChampion(g.world)).field_70128_L);
        // The head is dropped the moment it dies, before any ticks.
        assertTrue(all(g, EntityItem.class).stream().anyMatch(i -> i.func_92059_d().func_77973_b() == Item.func_150898_a(ModBlocks.CHAMPION_HEAD)));
        g.tick(79);
        assertTrue(all(g, EntityGreedHand.class).isEmpty());
        g.tick(1);
        assertEquals(1, all(g, EntityGreedHand.class).size());
        Set<EntityXPOrb> orbs = new HashSet<>();
        // Ticks 100, 110 … 200 make eleven orbs of 20 each; the boss lasts until the tick of the
        // last one.
        for (int t = 81; t <= 200; t++) {
            assertFalse(boss.field_70128_L);
            g.tick(1);
            for (EntityXPOrb o : all(g, EntityXPOrb.class)) if (orbs.add(o)) assertTrue(t % 10 == 0 && t >= 100 && o.func_70526_d() == 20);
        }
        assertTrue(boss.field_70128_L);
        assertEquals(11, orbs.size());
    }

    /** Job 6: a spike strikes once at its spot (not its caster) and is gone; an orb flies its range and hurts what it hits; a tracking orb turns toward its target. */
    @Test
    void spikeAndOrbs() {
        TestGame g = new TestGame();
        Mob caster = g.spawn(new Mob(g.world), 5.5, 64, 0.5);
        // This 7 is what the spike takes from the victim, 200 to 193.
        caster.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
        Mob victim = g.spawn(new Mob(g.world), 5.5, 64, 0.5);
        EntityChampionAOE spike = g.spawn(new EntityChampionAOE(g.world, caster), 5.5, 64, 0.5);
        // No strike in the first 19 ticks; it lands by tick 30 and the spike is gone by then.
        g.tick(19);
        assertEquals(200, victim.func_110143_aJ(), 1e-3);
        g.tick(11);
        assertEquals(193, victim.func_110143_aJ(), 1e-3);
        assertEquals(200, caster.func_110143_aJ(), 1e-3);
        assertTrue(spike.field_70128_L);
        // Now 8 blocks along +z from where the orbs start.
        victim.func_70634_a(5.5, 64, 8.5);
        // The 6 passed here is each orb's damage: 193 - 6 = 187, then 187 - 6 = 181 from the
        // tracking orb.
        ProjectileChampionOrb hit = new ProjectileChampionOrb(g.world, caster, 6);
        ProjectileChampionOrb miss = new ProjectileChampionOrb(g.world, caster, 6);
        for (ProjectileChampionOrb o : new ProjectileChampionOrb[]{hit, miss}) {
            o.setTravelRange(10);
            o.func_189654_d(true);
        }
        hit.func_70186_c(0, 0, 1, 0.5F, 0);
        // Fired away from the victim, so it can only end by running out of range.
        miss.func_70186_c(0, 0, -1, 0.5F, 0);
        TestGame.onServer(() -> g.world.func_72838_d(hit) && g.world.func_72838_d(miss));
        Vec3d from = miss.func_174791_d();
        for (int i = 0; i < 100 && !miss.field_70128_L; i++) g.tick(1);
        // Travel range 10, within half a block.
        assertEquals(10, miss.func_174791_d().func_72438_d(from), 0.5);
        assertTrue(hit.field_70128_L);
        assertEquals(187, victim.func_110143_aJ(), 1e-3);
        assertEquals(200, caster.func_110143_aJ(), 1e-3);
        // Launched along -x, off the victim's line, so it reaches the victim only by turning.
        ProjectileTrackingOrb track = new ProjectileTrackingOrb(g.world, caster, 6, victim);
        track.func_70186_c(-1, 0, 0, 0.6F, 0);
        TestGame.onServer(() -> g.world.func_72838_d(track));
        for (int i = 0; i < 200 && !track.field_70128_L; i++) g.tick(1);
        assertEquals(181, victim.func_110143_aJ(), 1e-3);
    }
}
