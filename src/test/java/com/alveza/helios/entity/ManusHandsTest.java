/*
 * Checks the mod's hostile entities in TestGame worlds by counting server ticks. It covers the
 * Manus Avaritia's sleep and tier trades, an altar that turns a Manus hand into an owned Apostle
 * Hand, and the Apostle Hand's rise, attacks, buffs and targeting. It also covers the God Beam's
 * timeline and the mob base's delayed events. Entities are inspected on the server and, for the
 * beam's direction, on their client copies, and several are saved to NBT and read into a new
 * entity to check what survives. Many assertions pin exact tick counts, so a change to any of
 * these entities' timings moves the numbers here too.
 */
package com.alveza.helios.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.alveza.helios.TestGame;
import com.alveza.helios.client.entity.IDirectionalRender;
import com.alveza.helios.common.entity.entities.EntityManusMinion;
import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;
import com.alveza.helios.common.entity.entities.attacks.god_beam.EntityGodBeam;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.init.ModPotions;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ManusHandsTest {

    /** A plain hostile mob with plenty of health. */
    public static class Mob extends EntityMob {
        public Mob(World world) {
            super(world);
            // Max health is raised before health is set, because a set health is clamped to the
            // maximum.
            func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200);
            func_70606_j(200);
            func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1);
        }
    }

    static <T extends Entity> List<T> all(TestGame g, Class<T> c) {
        // Filters the world's loaded entity list by class and keeps its order, so a newly spawned
        // entity comes last; the trade test relies on this.
        return g.world.field_72996_f.stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList());
    }

    /** A new entity read from a save, as the server loads it. */
    static <T extends Entity> T load(NBTTagCompound saved, T entity) {
        // Read on the server side into a fresh entity that is not yet in the world; callers spawn
        // it afterwards.
        TestGame.onServer(() -> { entity.func_70020_e(saved); return null; });
        return entity;
    }

    static void click(TestGame g, Entity e, Item item) {
        // A stack of 2, so a trade that takes one item leaves 1 and a refusal leaves 2.
        g.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item, 2));
        // The entity must be an EntityLiving for the cast.
        TestGame.onServer(() -> ((net.minecraft.entity.EntityLiving) e).func_184230_a(g.player, EnumHand.MAIN_HAND));
    }

    /** Job 1: asleep without tier blocks (message only, no damage), awake over them; each trade throws its output, gives Greed and costs 1 health; at 0 the block below goes and it explodes. */
    @Test
    void manusTradesByTier() {
        TestGame g = new TestGame();
        EntityManusAvaritia hand = g.spawn(new EntityManusAvaritia(g.world), 3.5, 64, 0.5);
        g.tick(40);
        click(g, hand, Items.ROTTEN_FLESH);
        assertTrue(hand.isSleepMode());
        assertEquals("helios.no_valuable_blocks", ((TextComponentTranslation) g.player.statusMessages.get(0)).func_150268_i());
        // Nothing was taken: the stack still holds 2.
        assertEquals(2, g.player.func_184614_ca().func_190916_E());
        // While asleep, the hand refuses damage.
        assertFalse(hand.func_70097_a(DamageSource.field_76377_j, 5));
        Block[] tiers = {Blocks.IRON_BLOCK, Blocks.GOLD_BLOCK, Blocks.DIAMOND_BLOCK};
        // Iron, gold and diamond sit at x 2, 3 and 4 in the ground, with the gold right under the
        // hand.
        for (int i = 0; i < 3; i++) g.set(new BlockPos(2 + i, 63, 0), tiers[i].func_176223_P());
        // After 40 ticks with the tier blocks present, the hand is awake.
        g.tick(40);
        assertFalse(hand.isSleepMode());
        // one saved mid-trade trades again once loaded
        EntityManusAvaritia saved = g.spawn(new EntityManusAvaritia(g.world), 3.5, 64, 4.5);
        g.tick(40);
        click(g, saved, Items.BONE);
        // Saved after its first click, mid-trade, and read into a new entity; the original is
        // removed so only the loaded copy trades.
        EntityManusAvaritia loaded = load(saved.func_189511_e(new NBTTagCompound()), new EntityManusAvaritia(g.world));
        saved.func_70106_y();
        g.spawn(loaded, 3.5, 64, 4.5);
        g.tick(40);
        click(g, loaded, Items.BONE);
        // One item was taken: the loaded hand traded again.
        assertEquals(1, g.player.func_184614_ca().func_190916_E());
        // 86 ticks, the length of one trade (63 + 1 + 22 below), let that trade finish before the
        // timed sequence starts.
        g.tick(86);
        // Ten trades in order, each input paired with the output at the same index; the last two
        // repeat BONE.
        Item[] in = {Items.ROTTEN_FLESH, Items.BONE, Items.IRON_INGOT, Items.GOLD_INGOT, Items.EMERALD, Items.ENDER_PEARL, Items.DIAMOND, Items.ENDER_EYE, Items.BONE, Items.BONE};
        Item[] out = {ModItems.MANUS_GOOP, ModItems.MANUS_STICK, Item.func_150898_a(ModBlocks.FERMENT_STONE), ModItems.MANUS_FINGER, ModItems.MANUS_CORE, ModItems.CHAMPION_LOCATOR, ModItems.HEMOGLEPHIN, ModItems.MANUS_BRAIN, ModItems.MANUS_STICK, ModItems.MANUS_STICK};
        // 0 means a random count from 1 to 3; the other entries are exact, such as 8 ferment stone
        // for an iron ingot.
        int[] counts = {0, 1, 8, 1, 1, 1, 0, 1, 1, 1};
        for (int i = 0; i < in.length; i++) {
            click(g, hand, in[i]);
            assertEquals(1, g.player.func_184614_ca().func_190916_E());
            assertNotNull(g.player.func_70660_b(ModPotions.GREED));
            // The output appears on exactly the 64th tick after the click: none after 63 ticks,
            // one new item entity after 64.
            g.tick(63);
            int before = all(g, EntityItem.class).size();
            g.tick(1);
            List<EntityItem> items = all(g, EntityItem.class);
            assertEquals(before + 1, items.size());
            // The newest item entity is last in the list.
            EntityItem thrown = items.get(items.size() - 1);
            ItemStack stack = thrown.func_92059_d();
            assertSame(out[i], stack.func_77973_b());
            int n = stack.func_190916_E();
            assertTrue(counts[i] == 0 ? n >= 1 && n <= 3 : n == counts[i]);
            // The output is thrown towards negative x and upwards.
            assertTrue(thrown.field_70159_w < 0 && thrown.field_70181_x > 0);
            // 22 more ticks end the trade at 86; the hand starts at 10 health and loses 1 per
            // trade, so after trade i (counting from 0) it has 9 - i, reaching 0 after the tenth.
            g.tick(22);
            assertEquals(9 - i, hand.func_110143_aJ(), 1e-4);
        }
        // At 0 health, the block under the hand, the gold block at (3, 63, 0), is gone, and one
        // explosion has happened.
        assertTrue(g.world.func_175623_d(new BlockPos(3, 63, 0)));
        assertEquals(1, g.world.explosions.size());
        assertEquals(0, hand.func_110143_aJ(), 1e-4);
    }

    /** Job 2: a finished altar with a head beside an awake hand and a player near: head gone, no trade meanwhile, 49 ticks later an owned Apostle Hand. */
    @Test
    void altarMakesApostleHand() {
        TestGame g = new TestGame();
        BlockPos below = new BlockPos(3, 63, 0);
        // A 3 by 3 of extension altar blocks in the ground around (3, 63, 0).
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) g.set(below.func_177982_a(x, 0, z), ModBlocks.MANUS_EXTENSION_ALTAR.func_176223_P());
        // The centre is iron, a tier block, so the hand above it wakes.
        g.set(below, Blocks.IRON_BLOCK.func_176223_P());
        // The head goes on top of the altar's corner block at (4, 64, 1).
        BlockPos head = below.func_177982_a(1, 1, 1);
        g.set(head, ModBlocks.CHAMPION_HEAD.func_176223_P());
        EntityManusAvaritia hand = g.spawn(new EntityManusAvaritia(g.world), 3.5, 64, 0.5);
        // After 100 ticks the head has been used up.
        g.tick(100);
        assertTrue(g.world.func_175623_d(head));
        // A click now trades nothing; the stack stays at 2.
        click(g, hand, Items.ROTTEN_FLESH);
        assertEquals(2, g.player.func_184614_ca().func_190916_E());
        // Split as 48 and 1 to pin the Apostle Hand's tick exactly: none after 148 ticks in all,
        // one after 149.
        g.tick(48);
        assertTrue(all(g, EntityApostleHand.class).isEmpty());
        g.tick(1);
        EntityApostleHand apostle = all(g, EntityApostleHand.class).get(0);
        assertEquals(g.player.func_110124_au(), apostle.getOwnerId());
        // The Manus hand is gone.
        assertFalse(hand.func_70089_S());
    }

    /** Job 3: rises for 100 ticks breaking blocks; beam beyond 6 blocks, slam within; buffs and debuffs every 60 ticks; owner/itself can't hurt it; fights for its owner, or back when it has none; owner survives NBT. */
    @Test
    void apostleHandFightsAndBuffs() {
        TestGame g = new TestGame();
        // Stone two blocks above the hand's spawn, in the space it rises through.
        g.set(new BlockPos(8, 66, 0), Blocks.STONE.func_176223_P());
        EntityApostleHand hand = new EntityApostleHand(g.world);
        hand.setOwnerId(g.player.func_110124_au());
        g.spawn(hand, 8.5, 64, 0.5);
        // A second player stands 4 blocks east and 8 south of the hand, on goop placed under it.
        EntityPlayerMP other = g.spawn(new EntityPlayerMP(g.world, "Alex"), 12.5, 64, 8.5);
        g.set(new BlockPos(12, 63, 8), ModBlocks.MANUS_BLOCK.func_176223_P());
        // A minion 6 blocks east of the hand.
        EntityManusMinion minion = g.spawn(new EntityManusMinion(g.world), 14.5, 64, 0.5);
        g.tick(5);
        // Within 5 ticks the rise has broken the stone.
        assertTrue(g.world.func_175623_d(new BlockPos(8, 66, 0)));
        // At 60 ticks the hand is still rising, and the first round of effects has landed: three
        // on the owner, three including GREED on the other player, three on the minion.
        g.tick(55);
        assertTrue(hand.isArise());
        for (net.minecraft.potion.Potion p : new net.minecraft.potion.Potion[]{MobEffects.field_76429_m, MobEffects.field_76426_n, MobEffects.field_76424_c})
            assertNotNull(g.player.func_70660_b(p));
        for (net.minecraft.potion.Potion p : new net.minecraft.potion.Potion[]{MobEffects.field_76421_d, MobEffects.field_76437_t, ModPotions.GREED})
            assertNotNull(other.func_70660_b(p));
        for (net.minecraft.potion.Potion p : new net.minecraft.potion.Potion[]{MobEffects.field_76424_c, MobEffects.field_76429_m, MobEffects.field_76420_g})
            assertNotNull(minion.func_70660_b(p));
        g.tick(40);
        // At 100 ticks the rise is over.
        assertFalse(hand.isArise());
        // a far mob walking along z gets the beam 4 of its 3-tick steps ahead
        Mob mob = g.spawn(new Mob(g.world), 18.5, 64, 0.5);
        // Moves the mob 0.1 along z per tick until the first beam exists.
        for (int i = 0; i < 300 && all(g, EntityGodBeam.class).isEmpty(); i++) {
            mob.func_70634_a(18.5, 64, 0.5 + 0.1 * i);
            g.tick(1);
        }
        assertTrue(hand.isCallProjectile());
        // The beam is aimed 4 steps of 3 ticks ahead: 4 × 3 × 0.1 = 1.2 past the mob's z.
        assertEquals(mob.field_70161_v + 1.2, all(g, EntityGodBeam.class).get(0).field_70161_v, 0.01);
        // a near one gets the slam
        for (int i = 0; i < 300 && hand.isFightMode(); i++) g.tick(1);
        // 3 blocks from the hand, within slam range.
        mob.func_70634_a(11.5, 64, 0.5);
        float health = mob.func_110143_aJ();
        for (int i = 0; i < 300 && mob.func_110143_aJ() == health; i++) g.tick(1);
        assertTrue(hand.isSelfAOE());
        // Saved while the slam is under way, for the load check at the end.
        NBTTagCompound midAttack = hand.func_189511_e(new NBTTagCompound());
        assertEquals(health - 10, mob.func_110143_aJ(), 1e-3);
        // owner and itself are ignored; it fights what its owner attacks and what hurts its owner
        assertFalse(hand.func_70097_a(DamageSource.func_76365_a(g.player), 5));
        assertFalse(hand.func_70097_a(DamageSource.func_76358_a(hand), 5));
        mob.func_70106_y();
        // The owner attacking the minion makes the minion the hand's target within 2 ticks.
        TestGame.onServer(() -> { g.player.func_71059_n(minion); return null; });
        g.tick(2);
        assertSame(minion, hand.func_70638_az());
        minion.func_70106_y();
        g.tick(1);
        // Being hurt by the other player makes that player the target.
        TestGame.onServer(() -> g.player.func_70097_a(DamageSource.func_76365_a(other), 1));
        g.tick(2);
        assertSame(other, hand.func_70638_az());
        // one without an owner fights back what hurts it
        EntityApostleHand free = g.spawn(new EntityApostleHand(g.world), 4.5, 64, 4.5);
        g.tick(100); // past its rise
        // This hit on the ownerless hand is accepted, unlike the ones refused above.
        assertTrue(TestGame.onServer(() -> free.func_70097_a(DamageSource.func_76365_a(other), 5)));
        g.tick(2);
        assertSame(other, free.func_70638_az());
        EntityApostleHand loaded = load(midAttack, new EntityApostleHand(g.world));
        assertEquals(g.player.func_110124_au(), loaded.getOwnerId());
        // loaded after its rise, mid-attack: it neither rises again (the block in it stays) nor stays in the attack
        g.set(new BlockPos(8, 66, 0), Blocks.STONE.func_176223_P());
        g.spawn(loaded, 8.5, 64, 0.5);
        g.tick(5);
        // 5 ticks later the stone is still there, so the loaded hand did not rise again.
        assertFalse(g.world.func_175623_d(new BlockPos(8, 66, 0)));
        assertFalse(loaded.isArise() || loaded.isSelfAOE() || loaded.isFightMode());
    }

    /** Job 4: God Beam shakes (finitely) from tick 15 to 55 and sends its direction from 15, hits for 15 in its owner's name at 20, 40 and 60, is gone at 70, takes no damage. */
    @Test
    void godBeamTimeline() {
        TestGame g = new TestGame();
        Mob mob = g.spawn(new Mob(g.world), 5.5, 64, 0.5);
        // The beam is owned by the player and stands on the mob's spot.
        EntityGodBeam beam = g.spawn(new EntityGodBeam(g.world, g.player), 5.5, 64, 0.5);
        // The client copy, read each tick for the synced direction.
        IDirectionalRender copy = (IDirectionalRender) g.world.getClientCopy(beam);
        List<Integer> hits = new ArrayList<>();
        for (int t = 1; t <= 70; t++) {
            float h = mob.func_110143_aJ();
            g.tick(1);
            // Records each tick on which the mob lost health.
            if (mob.func_110143_aJ() < h) hits.add(t);
            // The beam shakes on ticks 15 to 54.
            assertEquals(t >= 15 && t < 55, beam.isShaking());
            // The intensity must stay finite on every tick, shaking or not.
            assertTrue(Float.isFinite(beam.getShakeIntensity(g.player, 0.5F)), "tick " + t);
            // The direction is null up to tick 15, then equals the beam's position plus 20 in y.
            assertEquals(t > 15 ? beam.func_174791_d().func_72441_c(0, 20, 0) : null, copy.getRenderDirection());
            // Dead on tick 70 and not before.
            assertEquals(t == 70, beam.field_70128_L);
        }
        assertEquals(java.util.Arrays.asList(20, 40, 60), hits);
        // Three hits of 15 from 200 health: 200 - 45 = 155.
        assertEquals(155, mob.func_110143_aJ(), 1e-3);
        // The hits are credited to the owning player.
        assertSame(g.player, mob.func_70643_av());
        assertFalse(beam.func_70097_a(DamageSource.field_76377_j, 5));
    }

    /** Job 5: events run exactly their delay later, nested ones count from their parent, clearEvents drops pending, an immovable mob stays put. */
    @Test
    void mobBaseEventsAndImmovable() {
        TestGame g = new TestGame();
        // Spawned at y 70, 6 blocks above the block the player stands on.
        EntityManusMinion mob = g.spawn(new EntityManusMinion(g.world), 3.5, 70, 0.5);
        List<Integer> ran = new ArrayList<>();
        // Records the tick count when run, then queues a nested event 3 ticks later.
        mob.addEvent(() -> {
            ran.add(mob.field_70173_aa);
            mob.addEvent(() -> ran.add(mob.field_70173_aa), 3);
        }, 5);
        // Still pending when events are cleared at tick 10, so it must never run.
        mob.addEvent(() -> ran.add(-1), 20);
        // Immovable, then given x motion 1 while in the air, to check that it neither moves nor
        // falls.
        mob.setImmovable(true);
        mob.field_70159_w = 1;
        g.tick(10);
        mob.clearEvents();
        g.tick(20);
        // Events ran at 5 and at 5 + 3 = 8; the count starts from 0 because the mob had not yet
        // ticked when the events were added.
        assertEquals(java.util.Arrays.asList(5, 8), ran);
        assertEquals(new Vec3d(3.5, 70, 0.5), mob.func_174791_d());
    }
}
