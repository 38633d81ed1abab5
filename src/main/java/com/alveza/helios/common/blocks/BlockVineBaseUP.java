/*
 * A vine plant block that grows upward one segment at a time. One class serves both a plain
 * variant (ModBlocks.MANUS_VINES) and a fruiting variant (ModBlocks.FARM_MANUS_VINES), and each
 * treats the other as part of the same column. Only the segment with no vine of either kind above
 * it counts as the top, and growth happens only there: the top's age rises by one per growth and
 * stops at 15. Random ticks grow the top or turn a segment into the fruiting variant. Bone meal
 * grows the column by up to three segments, and right-clicking a fruiting segment drops fruit and
 * turns it back into a plain vine.
 */
package com.alveza.helios.common.blocks;

import com.alveza.helios.Main;
import com.alveza.helios.handlers.RegistryHandler;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;
import com.alveza.helios.util.block.AdvancedStateMap;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockVineBaseUP extends BlockBush implements IGrowable, IHasModel, RegistryHandler.IStateMappedBlock, IShearable
{
    /**
     * Both boxes cover the middle half of the block in x and z. Mid segments fill the full height,
     * while the top segment's box ends one sixteenth below the block's top.
     */
    protected static final AxisAlignedBB TWISTING_MID = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);
    protected static final AxisAlignedBB TWISTING_TOP = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.9375D, 0.75D);

    /**
     * IS_TOP is never written to metadata; func_176221_a recomputes it from the block above, so
     * the default true only holds until the state is resolved against the world.
     */
    public static final PropertyBool IS_TOP = PropertyBool.func_177716_a("is_top");
    /**
     * AGE is the only property kept in metadata, and its range 0 to 15 fills the four metadata
     * bits exactly. A top segment keeps growing only while its AGE is below 15.
     */
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 15);

    /**
     * Registration happens as a side effect: the block and an ItemBlock with the same registry
     * name are appended to the shared ModBlocks.BLOCKS and ModItems.ITEMS lists. Random ticks are
     * switched on here, and they drive func_180650_b.
     */
    public BlockVineBaseUP(String name, Material materialIn, SoundType soundType)
    {
        super(materialIn);
        this.func_149663_c(name);
        this.setRegistryName(name);
        this.func_149672_a(soundType);
        this.func_149675_a(true);
        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AGE, 0).func_177226_a(IS_TOP, true));
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        Random rand = worldIn.field_73012_v;
        // nextInt(15) yields 0 to 14, so a newly placed vine never starts at age 15, the age that
        // blocks growth.
        return this.func_176223_P().func_177226_a(AGE, rand.nextInt(15));
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, AGE, IS_TOP);
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        // Only IS_TOP is refreshed from the world; the stored AGE is kept as it is.
        return state.func_177226_a(IS_TOP, isTop(worldIn, pos));
    }

    public boolean isTop(IBlockAccess worldIn, BlockPos pos)
    {
        // Anything above other than one of the two vine blocks, air included, makes this segment
        // the top.
        return worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() != ModBlocks.MANUS_VINES && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() != ModBlocks.FARM_MANUS_VINES;
    }

    @Override
    public int func_149745_a(Random random)
    {
        // Only the fruiting variant drops an item when broken, and then exactly one.
        return this == ModBlocks.FARM_MANUS_VINES ? 1 : 0;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // Both breaking and the right-click harvest in func_180639_a drop this fruit item, not the
        // vine itself.
        return ModItems.STAGA_FRUIT;
    }

    /******************************************************************************
     *****************************SHEARABLE Starts**********************************
     *****************************************************************************/
    @Override
    public boolean isShearable(@Nonnull ItemStack item, IBlockAccess world, BlockPos pos)
    {
        return true;
    }

    @Override
    @Nonnull
    public List<ItemStack> onSheared(@Nonnull ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
    {
        // Shearing yields one block of the exact variant that was sheared; fortune is ignored.
        return Arrays.asList(new ItemStack(this, 1));
    }
    /******************************************************************************
     *****************************Shearable End*************************************
     ****************************************************************************/

    @Override
    public boolean func_176196_c(World world, BlockPos pos)
    {
        return this.func_180671_f(world, pos, world.func_180495_p(pos));
    }

    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state)
    {
        // The vine stays only on a solid top face below it or on another vine of either kind. This
        // is what lets columns stack.
        return worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP) || worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == ModBlocks.MANUS_VINES || worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == ModBlocks.FARM_MANUS_VINES;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Keeps the rule that only the top carries an age. A segment that has become the top with
        // age 0 gets a random age from 0 to 14. A segment that now has a vine above it is reset to
        // 0.
        if (isTop(worldIn, pos))
        {
            if (state.func_177229_b(AGE).intValue() == 0)
            {
                worldIn.func_180501_a(pos, state.func_177226_a(AGE, worldIn.field_73012_v.nextInt(15)), 2);
            }
        }
        else
        {
            worldIn.func_180501_a(pos, state.func_177226_a(AGE, 0), 2);
        }
        // After the age update, support is checked through func_180671_f, and the vine is dropped
        // if the block below no longer holds it.
        func_176475_e(worldIn, pos, state);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        ItemStack itemstack = playerIn.func_184586_b(hand);
        Item item = itemstack.func_77973_b();
        // On the fruiting variant, a click with any item or an empty hand harvests it. The segment
        // becomes a plain vine at age 15, so as a top it no longer grows, a sound plays and one
        // fruit drops.
        if (this == ModBlocks.FARM_MANUS_VINES)
        {
            worldIn.func_180501_a(pos, ModBlocks.MANUS_VINES.func_176223_P().func_177226_a(AGE, 15), 2);
            worldIn.func_184133_a(null, pos, SoundEvents.field_187763_eJ, SoundCategory.BLOCKS, 1.0F, 1.0F);
            this.func_180635_a(worldIn, pos, new ItemStack(this.func_180660_a(state, worldIn.field_73012_v, 0)));
            return true;
        }
        else if (state.func_177229_b(AGE).intValue() != 15 && isTop(worldIn, pos) && item instanceof ItemShears)
        {
            // Shears on a plain top below age 15 clip it. Setting age 15 stops further growth,
            // because func_180650_b only grows a top below 15. Returning true marks the click as
            // handled.
            worldIn.func_180501_a(pos, this.func_176223_P().func_177226_a(AGE, 15), 2);
            worldIn.func_184133_a(null, pos, SoundEvents.field_187763_eJ, SoundCategory.BLOCKS, 1.0F, 1.0F);
            return true;
        }

        return false;
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        int currentAge = state.func_177229_b(AGE);

        // Growth needs all four conditions, including the 1 in 16 roll and air above. If any of
        // them fails, the else branch runs instead, so any segment, top or not, gets a 1 in 60
        // chance per tick to become the fruiting variant.
        if (isTop(worldIn, pos) && currentAge < 15 && rand.nextInt(16) == 0 && worldIn.func_175623_d(pos.func_177984_a()))
        {
            this.growUp(worldIn, rand, pos, state, false);
        }
        else if (rand.nextInt(60) == 0)
        {
            // The new fruiting segment takes a fresh random age from 0 to 14 instead of its old
            // one; its IS_TOP is resolved later from the world.
            worldIn.func_180501_a(pos, ModBlocks.FARM_MANUS_VINES.func_176223_P().func_177226_a(AGE, worldIn.field_73012_v.nextInt(15)), 2);
        }
    }

    @Override
    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity)
    {
        return false;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Using the shorter box on the top leaves the tip slightly below the next block; lower
        // segments use the full-height box, so they join without gaps.
        return isTop(source, pos)? TWISTING_TOP: TWISTING_MID;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Block.EnumOffsetType func_176218_Q()
    {
        // No random position offset, so every segment of a column lines up exactly.
        return Block.EnumOffsetType.NONE;
    }

    /******************************************************************************
     *****************************MODEL Starts************************************
     *****************************************************************************/
    @Override
    public void registerModels()
    {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
    /******************************************************************************
     *****************************MODEL End************************************
     *****************************************************************************/

    /******************************************************************************
     *****************************BLOCK STATES Starts*******************************
     *****************************************************************************/
    @Override
    public int func_176201_c(IBlockState state)
    {
        // Metadata is AGE alone; IS_TOP is left out because func_176221_a derives it from the
        // world.
        return state.func_177229_b(AGE);
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // The metadata value becomes AGE directly, so only 0 to 15 is valid here.
        return this.func_176223_P().func_177226_a(AGE, meta);
    }

    // AGE is left out when mapping block states to models
    @Override
    public void setStateMapper(AdvancedStateMap.Builder builder)
    {
        builder.ignore(AGE);
    }

    public BlockPos findTopPos(World worldIn, BlockPos pos)
    {
        // From a top segment, this returns pos unchanged. Example: from a segment with two vines
        // stacked above it, the result is pos raised by two.
        BlockPos next = pos;
        // Climbs both vine variants to the top segment of the column.
        while (!this.isTop(worldIn, next))
        {
            next = next.func_177984_a();
        }
        return next;
    }

    /******************************************************************************
     *****************************BonemealAble Starts*******************************
     *****************************************************************************/
    @Override
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient)
    {
        // The fruiting variant takes no bone meal, and func_180670_a applies the same rule, so
        // only a plain vine reaches func_176474_b.
        return this != ModBlocks.FARM_MANUS_VINES;
    }

    @Override
    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        return this != ModBlocks.FARM_MANUS_VINES;
    }

    protected int getBonemealHeightIncrease(World worldIn)
    {
        // Returns 1, 2 or 3, drawn from the world's random rather than from the rand passed to
        // func_176474_b.
        return MathHelper.func_76136_a(worldIn.field_73012_v, 1, 3);
    }

    @Override
    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        // The age is read before the loop because growUp resets pos to age 0 when pos is the top.
        // The fruiting segment placed at the end keeps this saved age.
        int currentAge = worldIn.func_180495_p(pos).func_177229_b(AGE);
        // The first pass always runs, since the drawn bound is at least one, and no more than
        // three passes run.
        for (int i = 0; i < this.getBonemealHeightIncrease(worldIn); ++i)
        {
            BlockPos growthPos = pos;

            // The top is looked up again from pos on every pass, because each growth moves the top
            // one block higher.
            if (!this.isTop(worldIn, pos))
            {
                growthPos = findTopPos(worldIn, pos);
            }

            // randomizeAge is true, so each new segment gets a random age instead of counting up.
            // If the block above the top is not air, the pass changes nothing.
            this.growUp(worldIn, rand, growthPos, state, true);
        }
        if (this != ModBlocks.FARM_MANUS_VINES)
        {
            // Bone meal turns this segment into the fruiting variant and keeps its age. This comes
            // after the growth, which turns a growing top segment back into a plain vine.
            worldIn.func_175656_a(pos, ModBlocks.FARM_MANUS_VINES.func_176223_P().func_177226_a(AGE, currentAge).func_177226_a(IS_TOP, this.isTop(worldIn, pos)));
        }
    }

    /**
     * Grows the column by one block above pos, which callers pass as the top. Nothing happens
     * unless the block above is air. pos becomes a plain vine at age 0, since it is no longer the
     * top, and a new segment is placed above it.
     */
    public void growUp(World worldIn, Random rand, BlockPos pos, IBlockState state, boolean randomizeAge)
    {
        int currentAge = worldIn.func_180495_p(pos).func_177229_b(AGE);
        if (worldIn.func_175623_d(pos.func_177984_a()))
        {
            state = ModBlocks.MANUS_VINES.func_176223_P();
            worldIn.func_175656_a(pos, state.func_177226_a(AGE, 0));
            // There is a 30 in 100 chance to pick the fruiting variant for the new segment; only
            // the randomized branch below uses this choice.
            if (rand.nextInt(100) < 30) state = ModBlocks.FARM_MANUS_VINES.func_176223_P();

            if (randomizeAge)
            {
                // Bone meal path: the new segment gets a random age from 0 to 14.
                worldIn.func_180501_a(pos.func_177984_a(), state.func_177226_a(AGE, worldIn.field_73012_v.nextInt(15)), 2);
            }
            else
            {
                // Random tick path: the new top is this block's variant with the old age plus one.
                // Example: a top at age 14 grows a segment at age 15, which then stops growing.
                // The only caller on this path requires an age below 15, so the result stays in
                // range.
                worldIn.func_180501_a(pos.func_177984_a(), this.func_176223_P().func_177226_a(AGE, currentAge+1), 2);
            }
        }
    }
    /******************************************************************************
     *****************************BonemealAble Ends*********************************
     *****************************************************************************/
}
