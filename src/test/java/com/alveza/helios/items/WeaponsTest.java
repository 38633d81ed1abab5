/*
 * Drives the mod's weapons, shield, trinket and fruit through a TestGame: right clicks, ticks and
 * direct calls on the server thread, followed by checks on health, food, durability, cooldowns and
 * effects. The player starts near the origin facing -z, and mobs spawn at height 64 ahead of it on
 * negative z, where the area and forward attacks reach. JUnit creates a new instance for each test
 * method, so every test gets its own game. Several tests join a second player to show that delayed
 * effects follow each user on their own timer.
 */
package com.alveza.helios.items;

import static org.junit.jupiter.api.Assertions.*;

import com.alveza.helios.TestGame;
import com.alveza.helios.common.entity.entities.EntityManusMinion;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.handlers.damageSource.ModDamageSource;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.init.ModPotions;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    /**
     * An instance field, so the per-method test instance gives each test a fresh world, player and
     * cooldowns.
     */
    final TestGame game = new TestGame();

    // Faces -z, away from the structure the seed builds next to the player.
    { game.player.field_70177_z = 180F; }

    /**
     * Coordinates are block x and z at height 64; with the player near the origin facing -z, a
     * negative z places the mob in front.
     */
    EntityManusMinion mob(double x, double z) {
        return game.spawn(new EntityManusMinion(game.world), x, 64, z);
    }

    /**
     * True while the player's cooldown tracker still holds the item, which is how the tests see
     * that an ability fired.
     */
    boolean onCooldown(Item item) {
        return game.player.func_184811_cZ().func_185141_a(item);
    }

    /** Manus sword: area hit, food drain, Greed, cooldown, durability; melee on a non-undead may refill food. */
    @Test
    void manusSword() {
        // The near minion, five blocks across and two ahead, is inside the sword's area; the far
        // one, twenty blocks across, is outside it.
        EntityManusMinion near = mob(5, -2), far = mob(20, -2);
        ItemStack sword = game.rightClick(ModItems.MANUS_SWORD);
        // The area hit takes 5 from the near minion (20 to 15) and leaves the far one at 20.
        assertEquals(15F, near.func_110143_aJ());
        assertEquals(20F, far.func_110143_aJ());
        // One use drains 10 food, 20 to 10, and adds 5 durability damage, checked two lines down.
        assertEquals(10, game.player.func_71024_bL().func_75116_a());
        assertTrue(game.player.func_70644_a(ModPotions.GREED) && onCooldown(ModItems.MANUS_SWORD));
        assertEquals(5, sword.func_77952_i());
        // The refill is a chance, so the loop swings until food leaves 10, at most 40 times; each
        // round heals the minion back to 20 so it survives and waits 11 ticks between swings.
        for (int i = 0; i < 40 && game.player.func_71024_bL().func_75116_a() == 10; i++) {
            near.func_70606_j(20F);
            game.tick(11);
            TestGame.onServer(() -> { game.player.func_71059_n(near); return null; });
        }
        // One refill raises food by exactly 1, from 10 to 11; if no roll succeeds in 40 swings,
        // this assertion fails.
        assertEquals(11, game.player.func_71024_bL().func_75116_a());
        // with less than 10 food the drain stops at 0
        game.player.func_71024_bL().func_75114_a(4);
        // Clears the cooldown from the first use so the next right click fires again.
        game.player.func_184811_cZ().func_185142_b(ModItems.MANUS_SWORD);
        game.rightClick(ModItems.MANUS_SWORD);
        assertEquals(0, game.player.func_71024_bL().func_75116_a());
    }

    /** Manus sword: no food drain without a target, nothing while cooling down, no refill from the undead. */
    @Test
    void manusSwordRules() {
        // Moves the player to z -30.5, where no mob is in reach, so the first use finds no target
        // and food stays at 20.
        game.player.func_70107_b(0.5, 64, -30.5);
        game.rightClick(ModItems.MANUS_SWORD);
        assertEquals(20, game.player.func_71024_bL().func_75116_a());
        // An anonymous subclass that reports itself as undead, so the refill rule can be tested
        // against it.
        EntityManusMinion undead = game.spawn(new EntityManusMinion(game.world) {
            @Override
            public EnumCreatureAttribute func_70668_bt() {
                return EnumCreatureAttribute.UNDEAD;
            }
        }, 0.5, 64, -29);
        // Kept in place 1.5 blocks in front of the player so every later swing reaches it.
        undead.setImmovable(true);
        ItemStack sword = game.rightClick(ModItems.MANUS_SWORD);
        // This second use comes while the first use is cooling down, so the minion keeps 20 health
        // and the sword takes no wear.
        assertEquals(20F, undead.func_110143_aJ());
        assertEquals(0, sword.func_77952_i());
        game.player.func_71024_bL().func_75114_a(10);
        // Twenty landed swings at 10 food must give no refill against an undead target; the last
        // check shows the hits did land.
        for (int i = 0; i < 20; i++) {
            undead.func_70606_j(20F);
            game.tick(11);
            TestGame.onServer(() -> { game.player.func_71059_n(undead); return null; });
        }
        assertEquals(10, game.player.func_71024_bL().func_75116_a());
        assertTrue(undead.func_110143_aJ() < 20F);
    }

    /** Great finger: animation, then 15 ticks after each player's own use (from either hand) damage, slowness, knockback and, sneaking then, block breaking. */
    @Test
    void greatFinger() {
        // Each target stands four blocks ahead of its own player: the test player at x 0.5, Alex
        // at x 10.5.
        EntityManusMinion target = mob(0.5, -4.5), alexTarget = mob(10.5, -4.5);
        EntityPlayerMP alex = game.server.joinPlayer("Alex", 10.5, 64, 0.5);
        alex.field_70177_z = 180F;
        // A dirt block near the first target, which the sneaking strike is expected to break and
        // drop as an item.
        game.set(new BlockPos(1, 65, -4), Blocks.DIRT.func_176223_P());
        ItemStack finger = game.rightClick(ModItems.GREAT_FINGER);
        // The first command sent for the stack names the "attack" animation.
        assertEquals("attack", AzCommand.sentFor(finger).values().iterator().next().animationName());
        // The test player uses the finger at tick 0 and Alex at tick 3, so their strikes land at
        // ticks 15 and 18.
        game.tick(3);
        game.rightClick(alex, EnumHand.OFF_HAND, ModItems.GREAT_FINGER);
        game.tick(11);
        assertEquals(20F, target.func_110143_aJ());
        // Sneaking is turned on at tick 14, before the strike, so the strike breaks blocks.
        game.player.func_70095_a(true);
        game.tick(1);
        // At tick 15 the strike takes 10 (20 to 10), applies slowness, removes the dirt and drops
        // an item inside the box around the target.
        assertEquals(10F, target.func_110143_aJ());
        assertTrue(target.func_70644_a(MobEffects.field_76421_d));
        assertTrue(game.world.func_175623_d(new BlockPos(1, 65, -4)));
        assertFalse(game.world.func_72872_a(EntityItem.class, new AxisAlignedBB(-3, 60, -9, 4, 70, 0)).isEmpty());
        // Alex's target is still at 20 at tick 17 and loses 10 at tick 18, fifteen ticks after
        // Alex's own use, so his timer is separate.
        game.tick(2);
        assertEquals(20F, alexTarget.func_110143_aJ());
        game.tick(1);
        assertEquals(10F, alexTarget.func_110143_aJ());
        // The knockback carried the target from z -4.5 to more than a block further along -z.
        assertTrue(target.field_70161_v < -5.5);
    }

    /** Champion spear: dash and delayed hit, each player's own; sneaking raises the area attack with its cooldown, Greed and durability. */
    @Test
    void championSpear() {
        // Both targets stand 6.5 blocks ahead of their player, within reach of the dash and its
        // delayed hit.
        EntityManusMinion target = mob(0.5, -6.5), alexTarget = mob(10.5, -6.5);
        EntityPlayerMP alex = game.server.joinPlayer("Alex", 10.5, 64, 0.5);
        alex.field_70177_z = 180F;
        game.rightClick(ModItems.CHAMPION_SPEAR);
        // The click sets the player's z motion to -1.7, a dash toward where it faces.
        assertEquals(-1.7, game.player.field_70179_y, 1e-3);
        game.tick(3);
        game.rightClick(alex, EnumHand.MAIN_HAND, ModItems.CHAMPION_SPEAR);
        // At tick 15 after its use, the test player's hit takes 10; Alex, who used the spear at
        // tick 3, hits three ticks later.
        game.tick(12);
        assertEquals(10F, target.func_110143_aJ());
        game.tick(3);
        assertEquals(10F, alexTarget.func_110143_aJ());
        // Clears the cooldown so the sneaking use can fire right away.
        game.player.func_184811_cZ().func_185142_b(ModItems.CHAMPION_SPEAR);
        game.player.func_70095_a(true);
        ItemStack spear = game.rightClick(ModItems.CHAMPION_SPEAR);
        // The sneaking use raises seven area attack entities within five blocks of the player's
        // box.
        assertEquals(7, game.world.func_72872_a(EntityChampionAOE.class, game.player.func_174813_aQ().func_186662_g(5)).size());
        assertTrue(game.player.func_70644_a(ModPotions.GREED) && onCooldown(ModItems.CHAMPION_SPEAR));
        assertEquals(5, spear.func_77952_i());
    }

    /** The three swords' main-hand attack damage and speed. */
    @Test
    void swordAttributes() {
        Item[] swords = {ModItems.MANUS_SWORD, ModItems.GREAT_FINGER, ModItems.CHAMPION_SPEAR};
        // Each pair is {attack damage, attack speed} expected once the weapon is in the main hand.
        double[][] expected = {{6, 1.7}, {7, 0.8}, {7, 1.0}};
        for (int i = 0; i < 3; i++) {
            game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(swords[i]));
            // One tick lets the held item's attribute modifiers take effect before they are read.
            game.tick(1);
            assertEquals(expected[i][0], game.player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6);
            assertEquals(expected[i][1], game.player.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e(), 1e-6);
        }
    }

    /** Manus shield, raised from the off hand, stops a hit; a shield-disabling ModIndirectDamage cools it down; stopped-by-armor damage is reduced. */
    @Test
    void manusShield() {
        EntityManusMinion attacker = mob(0.5, -1.5);
        // Raised from the off hand; the five ticks that follow make the raised shield count as
        // blocking.
        ItemStack shield = game.rightClick(game.player, EnumHand.OFF_HAND, ModItems.MANUS_SHIELD);
        game.tick(5);
        // A plain 4 damage mob hit is fully stopped: health stays 20 and the shield takes 1 wear.
        TestGame.onServer(() -> game.player.func_70097_a(DamageSource.func_76358_a(attacker), 4F));
        assertEquals(20F, game.player.func_110143_aJ());
        assertEquals(1, shield.func_77952_i());
        // A hit built with disablesShields puts the shield on cooldown and lowers it.
        TestGame.onServer(() -> game.player.func_70097_a(ModDamageSource.builder().type("t").directEntity(attacker).disablesShields().build(), 4F));
        assertTrue(onCooldown(ModItems.MANUS_SHIELD));
        assertFalse(game.player.func_184587_cr());
        // Gives the attacker 10 armor; the 10 damage hit below then leaves 12 health, so 8 was
        // taken.
        attacker.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(10D);
        TestGame.onServer(() -> attacker.func_70097_a(ModDamageSource.builder().type("t").directEntity(game.player).build(), 10F));
        // The number matches the usual armor rule: max(10 / 5, 10 - 10 / 2) = 5 points, 5 / 25 =
        // 20% off 10, leaving 8 damage.
        assertEquals(12F, attacker.func_110143_aJ(), 1e-4);
    }

    /** Hand trinket: on the 15% roll the attacker takes half the player's health (capped), with wear, cooldown and Greed. */
    @Test
    void handTrinket() {
        ItemStack trinket = new ItemStack(ModItems.GREED_TRINKET);
        // Put in main inventory slot 5, not in a hand, so the trinket works from the inventory.
        game.player.field_71071_by.field_70462_a.set(5, trinket);
        EntityManusMinion attacker = mob(0.5, -0.5);
        // The config value is static and shared, so it is saved here and restored after both
        // rounds.
        double cap = GeneralConfig.hand_trinket_cap;
        // Round one uses the configured cap, and half of 20 health takes 10 from the attacker;
        // round two lowers the cap to 3, so only 3 is taken.
        for (float expected : new float[]{10F, 3F}) {
            // The trinket fires on a 15% roll, so the attacker hits up to 200 times until the
            // trinket's cooldown shows it fired; both sides are healed to 20 and their hurt timers
            // cleared so every hit counts.
            for (int i = 0; i < 200 && !onCooldown(ModItems.GREED_TRINKET); i++) {
                attacker.func_70606_j(20F);
                game.player.func_70606_j(20F);
                game.player.field_70172_ad = attacker.field_70172_ad = 0;
                TestGame.onServer(() -> attacker.func_70652_k(game.player));
            }
            assertEquals(20F - expected, attacker.func_110143_aJ());
            assertTrue(game.player.func_70644_a(ModPotions.GREED));
            // Clears the cooldown so the second round can fire.
            game.player.func_184811_cZ().func_185142_b(ModItems.GREED_TRINKET);
            GeneralConfig.hand_trinket_cap = 3;
        }
        GeneralConfig.hand_trinket_cap = cap;
        // Two triggers, one per round, leave 2 wear on the trinket.
        assertEquals(2, trinket.func_77952_i());
    }

    /** Staga fruit restores 4 hunger when eaten. */
    @Test
    void stagaFruit() {
        game.player.func_71024_bL().func_75114_a(10);
        game.rightClick(ModItems.STAGA_FRUIT);
        // The 32 ticks cover the eating time, after which food goes from 10 to 14.
        game.tick(32);
        assertEquals(14, game.player.func_71024_bL().func_75116_a());
    }
}
