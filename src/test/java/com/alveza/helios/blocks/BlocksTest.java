/*
 * Checks the mod's blocks in a live single-player world. Each test places blocks, usually with
 * useOn on the stone ground at y 63 so the block lands at y 64. It then drives the world through
 * random ticks, player breaks, right-clicks or server ticks, and asserts on the blocks, drops,
 * tile entities and entities that result. The helpers share one rule for drops: harvest leaves
 * item entities in the world, and drops() both collects and removes them from the area box, so
 * each call sees only what fell since the previous one. Random growth is forced either by many
 * ticks with the world's own random or by a Random that always returns 0.
 */
package com.alveza.helios.blocks;

import static com.alveza.helios.init.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alveza.helios.TestGame;
import com.alveza.helios.common.blocks.BlockVineBaseUP;
import com.alveza.helios.common.entity.entities.EntityManusMinion;
import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;
import com.alveza.helios.common.entity.tileEntities.TileEntityChampionHead;
import com.alveza.helios.common.entity.tileEntities.TileEntityRemnantCycler;
import com.alveza.helios.init.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

// Works at negative z, away from the structure the seed builds next to the player.
class BlocksTest {
    /**
     * JUnit 5 creates a new instance for each test method by default, so every test starts with
     * its own server, overworld and player, and placed blocks, spawned hands or tile entity charge
     * never carry over between tests.
     */
    final TestGame game = new TestGame();
    /**
     * Box from x -20 to 20, y 0 to 100 and z -40 to -3 that drops() searches; every position used
     * below lies inside it, and an item that lands outside, for instance at z 0, is neither
     * returned nor removed.
     */
    final AxisAlignedBB area = new AxisAlignedBB(-20, 0, -40, 20, 100, -3);

    /**
     * Blocks are compared with assertSame, so the block must be the very registered instance, not
     * just an equal one.
     */
    Block at(BlockPos pos) {
        return game.world.func_180495_p(pos).func_177230_c();
    }

    /** The game's player break: the held item's start-break hook, removedByPlayer, onPlayerDestroy, harvestBlock. */
    void harvest(BlockPos pos) {
        // All four steps run inside one server-side call, and the held stack, state and tile
        // entity are read before anything changes.
        TestGame.onServer(() -> {
            ItemStack held = game.player.func_184614_ca();
            IBlockState state = game.world.func_180495_p(pos);
            // The tile entity is read before removal so the harvest step still receives it once
            // the block is gone.
            TileEntity te = game.world.func_175625_s(pos);
            // A non-empty held stack whose start-break hook returns true cancels the whole break:
            // the block stays and nothing drops.
            if (!held.func_190926_b() && held.func_77973_b().onBlockStartBreak(held, pos, game.player)) return null;
            // The destroy hook runs only when removal succeeded, while the harvest step below runs
            // in either case with the state read before removal.
            if (state.func_177230_c().removedByPlayer(state, game.world, pos, game.player, true)) state.func_177230_c().func_176206_d(game.world, pos, state);
            state.func_177230_c().func_180657_a(game.world, game.player, pos, state, te, held);
            return null;
        });
    }

    /** Takes the dropped stacks out of the world. */
    List<ItemStack> drops() {
        List<ItemStack> list = new ArrayList<>();
        // Only item entities inside area are taken, in the order the world returns them.
        for (EntityItem item : game.world.func_72872_a(EntityItem.class, area)) {
            list.add(item.func_92059_d());
            // Each entity is killed once its stack is read, so a later call does not return the
            // same stacks; the loop in fermentStoneFamily relies on this to see exactly one drop
            // per kind.
            item.func_70106_y();
        }
        return list;
    }

    void randomTick(BlockPos pos, Random rand) {
        // The state is read before the server call and passed unchanged, so the tick sees the
        // block as it was when randomTick was called.
        IBlockState state = game.world.func_180495_p(pos);
        // The caller's Random goes straight to the block's random tick, so a test can pin every
        // roll the block makes through it.
        TestGame.onServer(() -> { state.func_177230_c().func_180645_a(game.world, pos, state, rand); return null; });
    }

    IBlockState vine(Block block, int age) {
        // Sets AGE on the default state; the age must be one of AGE's allowed values, or setting
        // it throws; the tests use 3, 14 and 15.
        return block.func_176223_P().func_177226_a(BlockVineBaseUP.AGE, age);
    }

    int age(BlockPos pos) {
        // Reading AGE throws if the block at pos lacks that property, so this is only called on
        // vine positions.
        return game.world.func_180495_p(pos).func_177229_b(BlockVineBaseUP.AGE);
    }

    /** Ferment stone family places and drops as its kind; slabs double up, pick as the half slab and keep their half through meta. */
    @Test
    void fermentStoneFamily() {
        // Six kinds placed in a row; the half slab is also placed alone here, before being doubled
        // below.
        Block[] kinds = {FERMENT_STONE, FERMENT_SMOOTH, FERMENT_STONE_WALL, FERMENT_STONE_STAIRS, FERMENT_PILLAR_STONE, FERMENT_SLAB_HALF};
        for (int i = 0; i < kinds.length; i++) {
            // x = 2i - 6 gives -6, -4, 0 and so on up to 4, leaving an empty column between
            // neighbours so no placed block touches another.
            BlockPos ground = new BlockPos(2 * i - 6, 63, -6);
            // Using a stack on the top face of the ground block at y 63 places it one above, which
            // is why the checks read ground.up().
            game.useOn(new ItemStack(kinds[i]), ground);
            assertSame(kinds[i], at(ground.func_177984_a()));
            harvest(ground.func_177984_a());
            List<ItemStack> drops = drops();
            // Exactly one stack per kind; drops() clearing the world keeps earlier kinds out of
            // the count.
            assertEquals(1, drops.size());
            assertSame(Item.func_150898_a(kinds[i]), drops.get(0).func_77973_b());
        }
        BlockPos slab = new BlockPos(0, 64, -8);
        // The first use, on the ground below, places a half slab at y 64; the second, on that
        // slab's top face, stacks a second half into it, giving the double slab checked next.
        game.useOn(new ItemStack(FERMENT_SLAB_HALF), slab.func_177977_b());
        game.useOn(new ItemStack(FERMENT_SLAB_HALF), slab);
        assertSame(FERMENT_SLAB_DOUBLE, at(slab));
        harvest(slab);
        List<ItemStack> drops = drops();
        // Breaking the double slab yields two stacks, one per half; only the second is checked to
        // be the half slab item.
        assertEquals(2, drops.size());
        assertSame(Item.func_150898_a(FERMENT_SLAB_HALF), drops.get(1).func_77973_b());
        // Picking either slab gives the half slab item
        for (Block kind : new Block[]{FERMENT_SLAB_HALF, FERMENT_SLAB_DOUBLE}) {
            // Picking from either block, with its default state, must give the half slab item.
            assertSame(Item.func_150898_a(FERMENT_SLAB_HALF), kind.func_185473_a(game.world, slab, kind.func_176223_P()).func_77973_b());
        }
        for (BlockSlab.EnumBlockHalf half : BlockSlab.EnumBlockHalf.values()) {
            // For each half, state to meta and back must give an equal state, so the half survives
            // being stored as meta.
            IBlockState state = FERMENT_SLAB_HALF.func_176223_P().func_177226_a(BlockSlab.field_176554_a, half);
            assertEquals(state, FERMENT_SLAB_HALF.func_176203_a(FERMENT_SLAB_HALF.func_176201_c(state)));
        }
    }

    /** Manus goop spreads into weak full neighbours (not harder or unbreakable ones), grows grass or vines on top, and drops 1 to 2 goop. */
    @Test
    void manusGoop() {
        // The goop sits on the stone ground at y 64, so stone is its neighbour below.
        BlockPos goop = new BlockPos(4, 64, -6);
        game.set(goop, MANUS_BLOCK.func_176223_P());
        // Dirt goes on each side listed in that facing array; the south one is then replaced with
        // bedrock.
        for (EnumFacing side : EnumFacing.field_176754_o) game.set(goop.func_177972_a(side), Blocks.DIRT.func_176223_P());
        game.set(goop.func_177972_a(EnumFacing.SOUTH), Blocks.BEDROCK.func_176223_P());
        // The checks that follow assume that 300 random ticks with the world's own random are
        // enough for spreading and top growth to have happened, so they rest on chance.
        for (int i = 0; i < 300; i++) randomTick(goop, game.world.field_73012_v);
        // This dirt neighbour must have turned into goop.
        assertSame(MANUS_BLOCK, at(goop.func_177978_c()));
        // The stone below is harder than dirt and must stay, as must the unbreakable bedrock
        // checked next.
        assertSame(Blocks.STONE, at(goop.func_177977_b()));
        assertSame(Blocks.BEDROCK, at(goop.func_177972_a(EnumFacing.SOUTH)));
        Block top = at(goop.func_177984_a());
        // Either plant is accepted; the message names whatever grew instead.
        assertTrue(top == MANUS_GRASS || top == MANUS_VINES, top.toString());
        // Collects the distinct goop stack sizes over 20 breaks; the set must be exactly 1 and 2,
        // so the test also fails if 20 breaks never produce one of the sizes.
        Set<Integer> counts = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            // The goop is set again each round because the previous harvest removed it.
            game.set(goop, MANUS_BLOCK.func_176223_P());
            harvest(goop);
            for (ItemStack drop : drops()) {
                // Drops other than goop are ignored.
                if (drop.func_77973_b() == ModItems.MANUS_GOOP) counts.add(drop.func_190916_E());
            }
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(1, 2)), counts);
    }

    /** Manus grass and the remnant cycler stay only on goop; grass drops goop, shears give the grass. */
    @Test
    void grassAndCyclerNeedGoop() {
        // Both blocks are meant for y 65, on a block at y 64 that the test controls.
        BlockPos grass = new BlockPos(3, 65, -8), cycler = new BlockPos(5, 65, -8);
        // Used on the stone ground at y 63, each would land at y 64 directly on stone; the next
        // check shows both placements fail and leave air.
        game.useOn(new ItemStack(MANUS_GRASS), new BlockPos(3, 63, -8));
        game.useOn(new ItemStack(REMNANT_RECYCLER), new BlockPos(5, 63, -8));
        assertTrue(game.world.func_175623_d(grass.func_177977_b()) && game.world.func_175623_d(cycler.func_177977_b()));
        game.set(grass.func_177977_b(), MANUS_BLOCK.func_176223_P());
        game.set(cycler.func_177977_b(), MANUS_BLOCK.func_176223_P());
        // With goop now at y 64, using each stack on it puts the block at y 65.
        game.useOn(new ItemStack(MANUS_GRASS), grass.func_177977_b());
        game.useOn(new ItemStack(REMNANT_RECYCLER), cycler.func_177977_b());
        assertSame(MANUS_GRASS, at(grass));
        assertSame(REMNANT_RECYCLER, at(cycler));
        // Swapping the goop under them for stone must make both blocks break on their own, leaving
        // air.
        game.set(grass.func_177977_b(), Blocks.STONE.func_176223_P());
        game.set(cycler.func_177977_b(), Blocks.STONE.func_176223_P());
        assertTrue(game.world.func_175623_d(grass) && game.world.func_175623_d(cycler));
        Set<Item> dropped = new HashSet<>();
        for (ItemStack drop : drops()) dropped.add(drop.func_77973_b());
        // A set of items, so counts and order do not matter: the grass drops goop and the cycler
        // drops itself.
        assertEquals(new HashSet<>(java.util.Arrays.asList(ModItems.MANUS_GOOP, Item.func_150898_a(REMNANT_RECYCLER))), dropped);
        game.set(grass.func_177977_b(), MANUS_BLOCK.func_176223_P());
        game.set(grass, MANUS_GRASS.func_176223_P());
        // With shears held, the same break drops the grass block itself instead of goop.
        game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.SHEARS));
        harvest(grass);
        assertTrue(game.world.func_175623_d(grass));
        // Earlier drops were cleared, so the first stack is the one from this break.
        assertSame(Item.func_150898_a(MANUS_GRASS), drops().get(0).func_77973_b());
    }

    /** Manus vines: growth until age 15, fruiting, harvest, shears and bone meal. */
    @Test
    void manusVines() {
        // Every nextInt(bound) call returns 0, so each chance the vine rolls through nextInt takes
        // the same branch; here that means it grows and fruits. Other Random methods keep their
        // normal behaviour.
        Random zero = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        BlockPos base = new BlockPos(-3, 64, -8), top = base.func_177984_a();
        game.set(base, vine(MANUS_VINES, 14));
        // One tick on the age-14 base grows a new segment above it at age 15.
        randomTick(base, zero);
        assertSame(MANUS_VINES, at(top));
        assertEquals(15, age(top));
        // At age 15 the top segment grows no further: the space above stays air, and the segment
        // turns into the fruiting vine.
        randomTick(top, zero);
        assertTrue(game.world.func_175623_d(top.func_177984_a()));
        assertSame(FARM_MANUS_VINES, at(top));
        IBlockState fruiting = game.world.func_180495_p(top);
        game.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // A right-click with an empty hand on the fruiting vine turns it back into a plain vine at
        // age 15 and drops STAGA_FRUIT.
        TestGame.onServer(() -> FARM_MANUS_VINES.func_180639_a(game.world, top, fruiting, game.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
        assertSame(MANUS_VINES, at(top));
        assertEquals(15, age(top));
        assertSame(ModItems.STAGA_FRUIT, drops().get(0).func_77973_b());
        game.set(top, vine(MANUS_VINES, 3));
        game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.SHEARS));
        // Shearing an age-3 vine sets its age straight to 15, the age at which growth stopped
        // above.
        TestGame.onServer(() -> MANUS_VINES.func_180639_a(game.world, top, game.world.func_180495_p(top), game.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(15, age(top));
        // Bone meal on a lower segment and on a lone vine: that segment fruits, the column grows 1 to 3
        BlockPos lone = new BlockPos(-1, 64, -8);
        game.set(lone, vine(MANUS_VINES, 3));
        // Each pair holds the block that bone meal is used on and the top of its column, from
        // which new growth is counted upward.
        for (BlockPos[] mealAndTop : new BlockPos[][]{{base, top}, {lone, lone}}) {
            // DYE with meta 15 is vanilla bone meal.
            game.useOn(new ItemStack(Items.DYE, 1, 15), mealAndTop[0]);
            assertSame(FARM_MANUS_VINES, at(mealAndTop[0]));
            int height = 0;
            while (at(mealAndTop[1].func_177982_a(0, height + 1, 0)) instanceof BlockVineBaseUP) height++;
            // height counts the consecutive BlockVineBaseUP blocks above the column's top; growth
            // of 1 to 3 passes.
            assertTrue(height >= 1 && height <= 3, "grew " + height);
        }
    }

    /** Manus altar spawns one hand on top (none if one is there) and removes it when broken. */
    @Test
    void manusAltar() {
        BlockPos altar = new BlockPos(-5, 64, -12);
        // Box from x -8 to 0, y 64 to 68 and z -15 to -9, around the tops of both altars placed
        // below.
        AxisAlignedBB above = new AxisAlignedBB(-8, 64, -15, 0, 68, -9);
        game.useOn(new ItemStack(MANUS_ALTAR), altar.func_177977_b());
        // A second altar goes beside the first, inside the same box.
        game.useOn(new ItemStack(MANUS_ALTAR), altar.func_177974_f().func_177977_b());
        // There is one hand in the box: the first altar spawned it, and the second found it
        // already there.
        assertEquals(1, game.world.func_72872_a(EntityManusAvaritia.class, above).size());
        harvest(altar);
        // Breaking the first altar removes the hand it spawned.
        assertTrue(game.world.func_72872_a(EntityManusAvaritia.class, above).isEmpty());
    }

    /** Champion head: placed with its tile entity, drops itself, ear ticks counted only while powered. */
    @Test
    void championHead() {
        BlockPos head = new BlockPos(-8, 64, -12);
        game.useOn(new ItemStack(CHAMPION_HEAD), head.func_177977_b());
        // Casting straight after placement fails if the head was placed without its tile entity.
        TileEntityChampionHead te = (TileEntityChampionHead) game.world.func_175625_s(head);
        // Five unpowered ticks must leave the count at 0.
        game.tick(5);
        assertEquals(0F, te.func_184295_a(0F));
        // A redstone block beside the head powers it for 5 ticks, then is replaced with air for 5
        // more.
        game.set(head.func_177974_f(), Blocks.REDSTONE_BLOCK.func_176223_P());
        game.tick(5);
        game.set(head.func_177974_f(), Blocks.field_150350_a.func_176223_P());
        game.tick(5);
        // Only the powered ticks count, 5 rather than 10; the value is read with partial ticks 0.
        assertEquals(5F, te.func_184295_a(0F));
        harvest(head);
        assertTrue(game.world.func_175623_d(head));
        assertSame(Item.func_150898_a(CHAMPION_HEAD), drops().get(0).func_77973_b());
    }

    /** Remnant cycler: charged by the soul of a mob slain near a Manus hand, keeps its charge when saved, heals a hurt Manus hand (1) or Apostle Hand (5) at night only. */
    @Test
    void remnantCycler() {
        BlockPos cycler = new BlockPos(6, 65, -14);
        // Goop goes under the cycler, since the cycler stays only on goop.
        game.set(cycler.func_177977_b(), MANUS_BLOCK.func_176223_P());
        game.set(cycler, REMNANT_RECYCLER.func_176223_P());
        TileEntityRemnantCycler te = (TileEntityRemnantCycler) game.world.func_175625_s(cycler);
        // A Manus hand stands 3 blocks on one side of the cycler and the mob 4 blocks on the
        // other, both at z -14.5.
        EntityManusAvaritia hand = game.spawn(new EntityManusAvaritia(game.world), 9.5, 64, -14.5);
        EntityManusMinion mob = game.spawn(new EntityManusMinion(game.world), 2.5, 64, -14.5);
        // A hit of 100 kills the mob, whose soul should charge the cycler.
        TestGame.onServer(() -> mob.func_70097_a(DamageSource.field_76380_i, 100F));
        // Waits up to 100 ticks, stopping as soon as the charge appears.
        for (int i = 0; i < 100 && te.timesUsed == 0; i++) game.tick(1);
        assertEquals(1, te.timesUsed);
        // Writes the tile entity to NBT and builds a fresh one from it; the charge of 1 must come
        // back.
        NBTTagCompound saved = te.func_189515_b(new NBTTagCompound());
        assertEquals(1, ((TileEntityRemnantCycler) TileEntity.func_190200_a(game.world, saved)).timesUsed);
        hand.func_70606_j(5F);
        // 200 ticks of daytime heal nothing.
        game.tick(200);
        assertEquals(5F, hand.func_110143_aJ());
        // Time 13000 lies in the night part of the day cycle.
        game.world.func_72877_b(13000);
        game.tick(200);
        // At night the charge heals the hurt hand by 1, from 5 to 6, and is used up.
        assertEquals(6F, hand.func_110143_aJ());
        assertEquals(0, te.timesUsed);
        // The Manus hand is moved to 10 health and the charge set back to 1, so the next heal
        // shows on the Apostle Hand instead: 90 to 95.
        hand.func_70606_j(10F);
        EntityApostleHand apostle = game.spawn(new EntityApostleHand(game.world), 6.5, 64, -18.5);
        apostle.func_70606_j(90F);
        te.timesUsed = 1;
        game.tick(400);
        assertEquals(95F, apostle.func_110143_aJ());
        assertEquals(0, te.timesUsed);
    }
}
