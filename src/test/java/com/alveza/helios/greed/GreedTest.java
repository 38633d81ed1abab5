/*
 * Checks the player greed system through a TestGame: the per-player capability and its NBT round
 * trip, progress changing each second with effects, the Greed Hand spawned past the cap, Manus
 * armour's damage cut and weakness pulse, item loss on death, the compass and the scroll. Mob is a
 * plain non-Helios target, and cap, wearManus and effect are shortcuts shared by the tests. Each
 * test starts its own game. greedHandTimeline changes GeneralConfig.mod_greed_cap and restores it
 * to 100 in a finally block, and the rest of the tests read that cap at 100.
 */
package com.alveza.helios.greed;

import static org.junit.jupiter.api.Assertions.*;

import com.alveza.helios.TestGame;
import com.alveza.helios.capability.CapabilityPlayerGreed.IPlayerGreedCapability;
import com.alveza.helios.common.entity.entities.EntityManusMinion;
import com.alveza.helios.common.entity.entities.effects.greed_hand.EntityGreedHand;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.util.PlayerGreedUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class GreedTest {
    /** A plain (non-Helios) mob. */
    public static class Mob extends EntityMob {
        public Mob(World world) {
            super(world);
        }
    }

    /**
     * Three slots only, with no legs slot, and the same order is used to put on and look up the
     * set.
     */
    static final EntityEquipmentSlot[] SET = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.FEET};

    static IPlayerGreedCapability cap(EntityPlayer p) {
        return PlayerGreedUtils.getCapability(p);
    }

    static void wearManus(EntityPlayer p) {
        p.func_184201_a(SET[0], new ItemStack(ModItems.MANUS_HELMET));
        p.func_184201_a(SET[1], new ItemStack(ModItems.MANUS_CHESTPLATE));
        p.func_184201_a(SET[2], new ItemStack(ModItems.MANUS_BOOTS));
    }

    static void effect(EntityPlayer p, Potion potion, int amplifier) {
        // 1000 ticks outlasts every tick count these tests run, so the effect never ends mid-case.
        p.func_70690_d(new PotionEffect(potion, 1000, amplifier));
    }

    /** Issue 4 job 1: every player gets the capability, which survives NBT; login sets the client player's flag through the packet. */
    @Test
    void capabilitySavesAndSyncsAtLogin() {
        TestGame game = new TestGame();
        // The client's own player already has greed enabled, which can only have come from the
        // login packet.
        assertTrue(cap(Minecraft.func_71410_x().field_71439_g).isGreedEnabled());
        cap(game.player).setPlayerGreedProgress(42);
        cap(game.player).setGreedEnabled(true);
        // A fresh player starts at 0 and disabled; reading game.player's saved NBT then carries
        // both values over.
        EntityPlayerMP copy = new EntityPlayerMP(game.world, "Alex");
        assertEquals(0, cap(copy).getPlayerGreedProgress());
        assertFalse(cap(copy).isGreedEnabled());
        copy.func_70020_e(game.player.func_189511_e(new NBTTagCompound()));
        assertEquals(42, cap(copy).getPlayerGreedProgress());
        assertTrue(cap(copy).isGreedEnabled());
    }

    /** Issue 4 job 2: each second Greed adds amplifier + 1, regeneration takes it back only above zero, Stagnation stops both. */
    @Test
    void progressChangesEachSecond() {
        TestGame game = new TestGame();
        EntityPlayerMP p = game.player;
        // progress, Greed amplifier, regeneration amplifier (-1: none), stagnation, expected
        int[][] cases = {{0, 1, -1, 0, 2}, {5, -1, 1, 0, 3}, {0, -1, 1, 0, 0}, {5, 1, 0, 1, 5}};
        for (int[] c : cases) {
            // Effects left by the previous case are removed first.
            p.func_70674_bp();
            cap(p).setPlayerGreedProgress(c[0]);
            if (c[1] >= 0) effect(p, ModPotions.GREED, c[1]);
            if (c[2] >= 0) effect(p, MobEffects.field_76428_l, c[2]);
            if (c[3] > 0) effect(p, ModPotions.STAGNATION, 0);
            game.tick(20);
            assertEquals(c[4], cap(p).getPlayerGreedProgress(), Arrays.toString(c));
        }
    }

    /** Issue 4 job 2: past the cap the cap's value is taken (100, then a configured 60) and a Greed Hand beside the player holds it, squeezes 4 x 6 from tick 45 and leaves at 120; one loaded clears blocks where it stands. */
    @Test
    void greedHandTimeline() {
        TestGame game = new TestGame();
        EntityPlayerMP p = game.player;
        p.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
        p.func_70606_j(40);
        // 100 plus one Greed step exceeds the cap; the cap's 100 is taken off, leaving 1.
        cap(p).setPlayerGreedProgress(100);
        p.func_70690_d(new PotionEffect(ModPotions.GREED, 40, 0));
        game.tick(20);
        assertEquals(1, cap(p).getPlayerGreedProgress());
        EntityGreedHand hand = (EntityGreedHand) game.world.field_72996_f.stream().filter(e -> e instanceof EntityGreedHand).findFirst().get();
        // The hand appears one block along -x from the player.
        assertEquals(p.field_70165_t - 1, hand.field_70165_t, 1e-6);
        List<String> hurts = new ArrayList<>();
        while (!hand.field_70128_L && hand.field_70173_aa < 200) {
            float health = p.func_110143_aJ();
            game.tick(1);
            // Recorded as hand age and health lost, so both timing and amount are checked.
            if (p.func_110143_aJ() != health) hurts.add(hand.field_70173_aa + ":" + (health - p.func_110143_aJ()));
            if (hand.field_70173_aa == 100) {
                // At age 100 the hand holds the player 1.3 blocks off horizontally and 0.1 above
                // it.
                assertEquals(1.3, Math.hypot(p.field_70165_t - hand.field_70165_t, p.field_70161_v - hand.field_70161_v), 1e-6);
                assertEquals(hand.field_70163_u + 0.1, p.field_70163_u, 1e-6);
            }
        }
        // Four squeezes of 6 total 24, so the 40-point player survives with 16.
        assertEquals("[45:6.0, 50:6.0, 55:6.0, 60:6.0]", hurts.toString());
        assertEquals(120, hand.field_70173_aa);
        GeneralConfig.mod_greed_cap = 60;
        try {
            // By now Greed has run out, so 62 - 60 = 2 is only the cap being taken off.
            cap(p).setPlayerGreedProgress(62);
            game.tick(20);
            assertEquals(2, cap(p).getPlayerGreedProgress());
            // Exactly one hand, which shows the first one has left the world.
            assertEquals(1, game.world.field_72996_f.stream().filter(e -> e instanceof EntityGreedHand).count());
        } finally {
            GeneralConfig.mod_greed_cap = 100;
        }
        // made as a save or the client makes it, position set after the constructor
        BlockPos origin = new BlockPos(0, 3, 0), inside = new BlockPos(9, 66, 0);
        game.set(origin, Blocks.STONE.func_176223_P());
        game.set(inside, Blocks.STONE.func_176223_P());
        game.spawn(new EntityGreedHand(game.world), 9.5, 64, 0.5);
        game.tick(1);
        // The block at origin stays and only the block at the real position is cleared.
        assertFalse(game.world.func_175623_d(origin));
        assertTrue(game.world.func_175623_d(inside));
    }

    /** Issue 4 job 3: the full Manus set cuts a hurt to 67% on the roll and each piece loses 2; two pieces never cut. */
    @Test
    void manusArmourCutsDamage() {
        TestGame game = new TestGame();
        EntityPlayerMP p = game.player;
        wearManus(p);
        ItemStack[] worn = {p.func_184582_a(SET[0]), p.func_184582_a(SET[1]), p.func_184582_a(SET[2])};
        int cuts = 0;
        // Health and the hurt timer are reset before each 10-point hit; a cut hit loses 6.7, which
        // is 67% of 10.
        for (int i = 0; i < 130; i++) {
            // The boots come off for the last 30 hits, and none of those are cut.
            if (i == 100) p.func_184201_a(SET[2], ItemStack.field_190927_a);
            p.func_70606_j(20);
            p.field_70172_ad = 0;
            TestGame.onServer(() -> p.func_70097_a(DamageSource.field_76377_j, 10));
            float loss = 20 - p.func_110143_aJ();
            if (loss != 10) {
                assertEquals(6.7F, loss, 1e-4);
                assertTrue(i < 100);
                cuts++;
            }
        }
        assertTrue(cuts > 0);
        // The stacks in worn stay the ones taken off, so the boots also show 2 per cut, all from
        // before hit 100.
        for (ItemStack s : worn) assertEquals(2 * cuts, s.func_77952_i());
    }

    /** Issue 4 job 3: between 0 and cap - 2 the set's pulse weakens nearby non-Helios mobs and gives the wearer Greed; not at cap - 2. */
    @Test
    void manusWeaknessPulse() {
        TestGame game = new TestGame();
        EntityPlayerMP p = game.player;
        wearManus(p);
        Mob mob = game.spawn(new Mob(game.world), 4.5, 64, 0.5);
        EntityManusMinion minion = game.spawn(new EntityManusMinion(game.world), -3.5, 64, 0.5);
        cap(p).setPlayerGreedProgress(50);
        // Checks once a second for up to 400 seconds until the pulse gives Greed.
        for (int i = 0; i < 400 && !p.func_70644_a(ModPotions.GREED); i++) game.tick(20);
        assertTrue(p.func_70644_a(ModPotions.GREED));
        assertTrue(mob.func_70644_a(MobEffects.field_76437_t));
        assertFalse(minion.func_70644_a(MobEffects.field_76437_t));
        // Only the plain mob is weakened, not the Helios minion and not the wearer.
        assertFalse(p.func_70644_a(MobEffects.field_76437_t));
        mob.func_70674_bp();
        // At cap - 2 ten seconds of pulses never weaken the mob again.
        for (int i = 0; i < 10; i++) {
            cap(p).setPlayerGreedProgress(GeneralConfig.mod_greed_cap - 2);
            game.tick(20);
            assertFalse(mob.func_70644_a(MobEffects.field_76437_t));
        }
    }

    /**
     * The player wears the set, holds the shield in the off hand, and carries goop, core, spare
     * boots and a stick in slots 1 to 4; then sets progress and takes a 100-point hit, and is
     * returned dead.
     */
    static EntityPlayerMP dieWithGreed(int progress) {
        TestGame game = new TestGame();
        EntityPlayerMP p = game.player;
        wearManus(p);
        p.func_184201_a(EntityEquipmentSlot.OFFHAND, new ItemStack(ModItems.MANUS_SHIELD));
        List<ItemStack> inv = p.field_71071_by.field_70462_a;
        inv.set(1, new ItemStack(ModItems.MANUS_GOOP));
        inv.set(2, new ItemStack(ModItems.MANUS_CORE));
        inv.set(3, new ItemStack(ModItems.MANUS_BOOTS));
        inv.set(4, new ItemStack(Items.STICK));
        cap(p).setPlayerGreedProgress(progress);
        TestGame.onServer(() -> p.func_70097_a(DamageSource.field_76380_i, 100));
        assertFalse(p.func_70089_S());
        return p;
    }

    /** Issue 4 job 4: dying above 75% of the cap destroys the Manus set, off-hand shield and listed items; at 75% nothing goes. */
    @Test
    void deathItemLoss() {
        // 76 is just above 75% of 100: the worn set and shield are gone, core and spare boots
        // vanish, and goop and the stick stay.
        EntityPlayerMP p = dieWithGreed(76);
        for (EntityEquipmentSlot s : new EntityEquipmentSlot[]{SET[0], SET[1], SET[2], EntityEquipmentSlot.OFFHAND}) assertTrue(p.func_184582_a(s).func_190926_b());
        List<ItemStack> inv = p.field_71071_by.field_70462_a;
        assertEquals(Arrays.asList(false, true, true, false), Arrays.asList(inv.get(1).func_190926_b(), inv.get(2).func_190926_b(), inv.get(3).func_190926_b(), inv.get(4).func_190926_b()));
        // Exactly 75% keeps everything, as both the shield and the core show.
        p = dieWithGreed(75);
        assertSame(ModItems.MANUS_SHIELD, p.func_184582_a(EntityEquipmentSlot.OFFHAND).func_77973_b());
        assertSame(ModItems.MANUS_CORE, p.field_71071_by.field_70462_a.get(2).func_77973_b());
    }

    /** Issue 4 job 5: the compass tells greed by quarter of the cap (very high at the cap), costs 1 durability, 40-tick cooldown doing nothing. */
    @Test
    void compassMessages() {
        TestGame game = new TestGame();
        EntityPlayerMP p = game.player;
        String[] keys = {"low", "mid", "mid", "high", "very_high", "very_high"};
        // 25 and 49 both read mid and 50 reads high, so each key covers a quarter of 100, and 75
        // and up read very_high.
        int[] progress = {0, 25, 49, 50, 75, 100};
        for (int i = 0; i < keys.length; i++) {
            cap(p).setPlayerGreedProgress(progress[i]);
            p.statusMessages.clear();
            // The first click costs 1 durability; a second click during the cooldown leaves its
            // stack at 0 and adds no message, so only one key is listed.
            assertEquals(1, game.rightClick(ModItems.GREED_COMPASS).func_77952_i());
            assertEquals(0, game.rightClick(ModItems.GREED_COMPASS).func_77952_i());
            assertEquals("[helios." + keys[i] + "_greed]", p.statusMessages.stream().map(m -> ((TextComponentTranslation) m).func_150268_i()).collect(java.util.stream.Collectors.toList()).toString());
            // Still cooling after 39 ticks; the 40th frees it for the next case.
            game.tick(39);
            assertTrue(p.func_184811_cZ().func_185141_a(ModItems.GREED_COMPASS));
            game.tick(1);
        }
    }

    /** Issue 4 job 6: the scroll hits others within 5 blocks for half max health (capped), costs 5 food and one scroll, cools down, gives Greed. */
    @Test
    void scrollOfGreed() {
        TestGame game = new TestGame();
        EntityPlayerMP p = game.player;
        Mob near = game.spawn(new Mob(game.world), 4.5, 64, 0.5);
        Mob big = game.spawn(new Mob(game.world), -3.5, 64, 0.5);
        Mob far = game.spawn(new Mob(game.world), 6.5, 64, 0.5);
        big.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100);
        big.func_70606_j(100);
        assertTrue(game.rightClick(ModItems.SCROLL_OF_GREED).func_190926_b());
        // near loses half of 20; big, with 100 max, loses only 20; far, outside 5 blocks, and the
        // player are untouched.
        assertEquals(Arrays.asList(10F, 80F, 20F, 20F), Arrays.asList(near.func_110143_aJ(), big.func_110143_aJ(), far.func_110143_aJ(), p.func_110143_aJ()));
        assertEquals(15, p.func_71024_bL().func_75116_a());
        // Using the scroll leaves Greed on the user at amplifier 3.
        assertEquals(3, p.func_70660_b(ModPotions.GREED).func_76458_c());
        game.tick(GeneralConfig.greed_scroll_cooldown * 20 - 1);
        // One tick before the cooldown ends, a click does nothing: the stack keeps its scroll and
        // food stays at 15.
        assertEquals(1, game.rightClick(ModItems.SCROLL_OF_GREED).func_190916_E());
        assertEquals(15, p.func_71024_bL().func_75116_a());
        game.tick(1);
        assertEquals(0, game.rightClick(ModItems.SCROLL_OF_GREED).func_190916_E());
    }
}
