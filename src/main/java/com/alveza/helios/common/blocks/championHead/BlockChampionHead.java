/*
 * A skull-style head block with its own tile entity, hit box table, tooltip and ambient particles.
 * The constructor sets hardness, sound, creative tab and default state, and it adds the block and
 * its ItemChampionHead to the shared registration lists. Drops and pick-block both build the item
 * stack from the value func_145904_a returns on the TileEntityChampionHead at the position. That
 * value therefore carries over into the item as its metadata.
 */
package com.alveza.helios.common.blocks.championHead;

import com.alveza.helios.Main;
import com.alveza.helios.common.entity.tileEntities.TileEntityChampionHead;
import com.alveza.helios.common.items.championHead.ItemChampionHead;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModCreativeTab;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;
import com.alveza.helios.util.ModRand;
import com.alveza.helios.util.ModUtils;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockSkull;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockChampionHead extends BlockSkull implements IHasModel
{
    private String info_loc;
    /**
     * Hit boxes are indexed by facing index minus one: the floor box comes first, then four wall
     * boxes, each filling one half of the block. Example: NORTH has index 2, so it uses AABBS[1],
     * which spans z from 0.5 to 1.0.
     */
    private static final AxisAlignedBB[] AABBS = new AxisAlignedBB[] {new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.5D, 0.8125D), new AxisAlignedBB(0.1875D, 0.25D, 0.5D, 0.8125D, 0.75D, 1.0D), new AxisAlignedBB(0.1875D, 0.25D, 0.0D, 0.8125D, 0.75D, 0.5D), new AxisAlignedBB(0.5D, 0.25D, 0.1875D, 1.0D, 0.75D, 0.8125D), new AxisAlignedBB(0.0D, 0.25D, 0.1875D, 0.5D, 0.75D, 0.8125D)};

    public BlockChampionHead(String name, String info_loc)
    {
        this.func_149711_c(1.0F);
        this.func_149672_a(SoundType.field_185851_d);
        this.setRegistryName(name);
        this.func_149663_c(name);
        this.func_149647_a(ModCreativeTab.ITEMS);

        // The default state has field_176417_b false, which getDrops requires before it drops
        // anything, and field_176418_a set to UP, which selects the floor hit box.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176417_b, false).func_177226_a(field_176418_a, EnumFacing.UP));

        ModBlocks.BLOCKS.add(this);

        // translation key of the tooltip description
        this.info_loc = info_loc;

        // The item is built from this block and shares its registry name.
        ModItems.ITEMS.add(new ItemChampionHead(this).setRegistryName(this.getRegistryName()));
    }

    @Override
    public void func_190948_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        // The tooltip is one gray line of translated text for info_loc; the stack and flag are not
        // consulted.
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        TileEntity tileentity = world.func_175625_s(pos);
        // Middle-click copies the tile entity's value into the item metadata. Without a
        // TileEntityChampionHead at pos, the stack falls back to metadata 0.
        return tileentity instanceof TileEntityChampionHead ? new ItemStack(ModBlocks.CHAMPION_HEAD, 1, ((TileEntityChampionHead)tileentity).func_145904_a()) : new ItemStack(ModBlocks.CHAMPION_HEAD);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Math.max maps DOWN, index 0, to slot 0 instead of -1, which would throw; UP, index 1,
        // also lands on slot 0.
        return AABBS[Math.max(0, state.func_177229_b(field_176418_a).func_176745_a() - 1)];
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityChampionHead();
    }

    @Override
    public boolean func_176415_b(World world, BlockPos pos, ItemStack stack)
    {
        return false;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess worldIn, BlockPos pos, IBlockState state, int fortune)
    {
        // Drops nothing when field_176417_b is true or when no TileEntityChampionHead is found at
        // pos. Otherwise it drops one head with the same metadata that getPickBlock uses.
        if (!state.func_177229_b(field_176417_b).booleanValue())
        {
            TileEntity tileentity = worldIn.func_175625_s(pos);

            if (tileentity instanceof TileEntityChampionHead)
            {
                TileEntityChampionHead tileentityskull = (TileEntityChampionHead)tileentity;
                ItemStack itemstack = new ItemStack(ModBlocks.CHAMPION_HEAD, 1, tileentityskull.func_145904_a());
                drops.add(itemstack);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        // About one display tick in 80 spawns a particle around the block's center, raised half a
        // block plus a ModRand.getFloat offset.
        if (rand.nextInt(80) == 0)
        {
            Vec3d particlePos = new Vec3d(pos.func_177958_n() + 0.5 + ModRand.getFloat(1),
                                          pos.func_177956_o() + 0.5 + ModRand.getFloat(0.3F),
                                          pos.func_177952_p() + 0.5 + ModRand.getFloat(1));

            // Each sideways speed is the difference of two nextFloat()/8 draws, so it lies between
            // -0.125 and 0.125. The upward speed is a fixed 0.06.
            Main.proxy.spawnParticle(1, particlePos.field_72450_a, particlePos.field_72448_b, particlePos.field_72449_c, worldIn.field_73012_v.nextFloat() / 8F - worldIn.field_73012_v.nextFloat() / 8F, 0.06, worldIn.field_73012_v.nextFloat() / 8F - worldIn.field_73012_v.nextFloat() / 8F, new int[]{16749027});
        }
    }

    @Override
    public void registerModels()
    {
        // Only metadata 0 gets an inventory model registered here.
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
