/*
 * On the server, a right-click finds the nearest champion grave, stores it per player, and fires
 * an EntityChampionLocator toward it. The search walks the chunks around the player and asks
 * isChampionGraveAtPos whether each is a structure start. That check recomputes the spaced-grid
 * placement, then filters by the dimension list, the server side, spawn chunks and blacklisted
 * biome types. A stored target is reused on later clicks and cleared once the player is within 40
 * blocks, so the next click searches again.
 */
package com.alveza.helios.common.items;

import com.google.common.collect.Lists;
import com.alveza.helios.common.entity.projectile.EntityChampionLocator;
import com.alveza.helios.common.world.structures.ModWorldGenerator;
import com.alveza.helios.common.world.structures.champion_structure.WorldGenChampionStructure;
import com.alveza.helios.config.WorldConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModCreativeTab;
import com.alveza.helios.util.HDLogger;
import com.alveza.helios.util.ModUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.BiomeDictionary;

/**
 * A compass-like locator that sends a projectile towards a nearby structure.
 */
public class ItemChampionLocator extends ItemBase
{
	
	
	/**
	 * Translation key for the tooltip line.
	 */
	private String info_loc;


	public ItemChampionLocator(String name,  String info_loc) {
		super(name);
		this.func_77637_a(ModCreativeTab.ITEMS);
		this.info_loc = info_loc;
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
	}

    
    /**
     * The target is kept per player, by the player's id.
     */
    private final Map<UUID, BlockPos> targets = new HashMap<>();
    /**
     * Filled on first use from the config and kept from then on, so later config changes are not
     * picked up.
     */
    private static List<BiomeDictionary.Type> blacklistedBiomeTypes = null;
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        this.func_77621_a(worldIn, playerIn, false);

        if (!worldIn.field_72995_K)
        {
    			// Reuses the stored target. Only a missing entry or a cleared null entry starts a
    			// new search.
    			BlockPos targetPos = targets.get(playerIn.func_110124_au());
    			if(targetPos == null)
    			{
    				targetPos = findNearestChampionGrave(playerIn.func_180425_c(), playerIn);
    				if (targetPos == null)
    				{
    					// The message goes to the action bar, and targetPos stays null, which the
    					// radius check below treats as not reached.
    					playerIn.func_146105_b(new TextComponentTranslation("helios.no_structure"), true);
    				}
    			}
    			
    			// Reaching the target drops it, so the next use searches again. A null target is
    			// never within radius.
    			if (isWithinRadius(targetPos, playerIn.func_180425_c()))
    			{
    				targetPos = null;
    				playerIn.func_146105_b(new TextComponentTranslation("helios.within_bounds"), true);
    			}
    			// Null is stored too, which marks the player as needing a fresh search next time.
    			targets.put(playerIn.func_110124_au(), targetPos);
    			
    			if (targetPos != null)
    			{
                    // The projectile starts at the player's mid-height and heads for the stored
                    // target.
                    EntityChampionLocator locator = new EntityChampionLocator(worldIn, playerIn.field_70165_t, playerIn.field_70163_u + playerIn.field_70131_O / 2.0F, playerIn.field_70161_v);
                    locator.moveTowards(targetPos);
                    worldIn.func_72838_d(locator);
                  
                    // The divisor is between 0.8 and 1.2, so the pitch falls between about 0.33
                    // and 0.5.
                    worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, ModSoundHandler.CHAMPION_CAST_PROJECTILE, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
                    worldIn.func_180498_a(null, 1003, new BlockPos(playerIn), 0);
                    return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    			}
        }

        // Reached on the client and when there is no target. Both cases report SUCCESS.
        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }
	
	/**
	 * Tests chunk offsets from 5 - spacing up to spacing + 5 around the player's chunk; with
	 * spacing 20 that is -15 to 25, or 41 by 41 chunks. Returns the nearest match as its corner
	 * block at height 100, or null if none is found.
	 */
	public static BlockPos findNearestChampionGrave(BlockPos pos, EntityPlayer player)
    {
		BlockPos resultpos = null;
        World world = player.func_130014_f_();
        Chunk chunk = world.func_175726_f(pos);

        for (int i = -WorldConfig.champion_grave_spacing + 5; i < WorldConfig.champion_grave_spacing + 6; i++)
		{
        		for (int j = -WorldConfig.champion_grave_spacing + 5; j < WorldConfig.champion_grave_spacing + 6; j++)
        		{
        			if (isChampionGraveAtPos(world, chunk.field_76635_g + i, chunk.field_76647_h + j))
        			{
        				// Shifting a chunk coordinate left by 4 gives the block coordinate of its
        				// corner, so chunk 3 maps to block 48.
        				BlockPos found = new BlockPos((chunk.field_76635_g + i << 4), 100, (chunk.field_76647_h + j << 4));
        				// A later match replaces the result only when it is nearer, so the nearest wins.
        				if (resultpos == null || found.func_177951_i(pos) < resultpos.func_177951_i(pos)) resultpos = found;
        			}
             }
        }
        
        return resultpos; 
    }
	
	/**
	 * Splits the world into spacing-by-spacing chunk regions. Each region picks one candidate
	 * chunk from a world-seeded Random keyed by the region and SALT, so a given chunk always gets
	 * the same answer.
	 */
	protected static boolean isChampionGraveAtPos(World world, int chunkX, int chunkZ)
    {
    		int spacing = WorldConfig.champion_grave_spacing;
        int separation = ModWorldGenerator.SEPARATION;
        int originalChunkX = chunkX;
        int originalChunkZ = chunkZ;

        if (chunkX < 0)
        {
            // Makes the division round down for negative chunks. With spacing 20, chunk -1 becomes
            // -20 and falls in region -1 rather than region 0.
            chunkX -= spacing - 1;
        }

        if (chunkZ < 0)
        {
            chunkZ -= spacing - 1;
        }

        int candidateX = chunkX / spacing;
        int candidateZ = chunkZ / spacing;
        Random random = world.func_72843_D(candidateX, candidateZ, WorldGenChampionStructure.SALT);
        candidateX = candidateX * spacing;
        candidateZ = candidateZ * spacing;
        // Averages two draws from 0 to spacing - separation - 1, which keeps the offset in that
        // range and favours its middle. Spacing 20 with separation 5 gives offsets 0 to 14.
        // Spacing must exceed separation, or nextInt throws.
        candidateX = candidateX + (random.nextInt(spacing - separation) + random.nextInt(spacing - separation)) / 2;
        candidateZ = candidateZ + (random.nextInt(spacing - separation) + random.nextInt(spacing - separation)) / 2;

        // Beyond matching the candidate, a chunk must be in a listed dimension, be checked on the
        // server, and lie outside the spawn chunks.
        if(originalChunkX == candidateX && originalChunkZ == candidateZ && isAllowedDimensionToSpawnIn(world.field_73011_w.getDimension()) && !world.field_72995_K && !world.func_190526_b(originalChunkX, originalChunkZ))
        {
            // The biome is sampled at the chunk's corner block.
            BlockPos pos = new BlockPos(originalChunkX << 4, 0, originalChunkZ << 4);
           return isAbleToSpawnHere(pos, world);
        }
        
        return false;
    }
	
    /**
     * Returns false if the biome at pos has any blacklisted type, so an empty blacklist allows
     * every biome.
     */
    public static boolean isAbleToSpawnHere(BlockPos pos, World world)
    {
        for (BiomeDictionary.Type types : getBlacklistedBiomeTypes())
        {
	        	Biome biomeCurrently = world.field_73011_w.getBiomeForCoords(pos);
	        	
	        	if(BiomeDictionary.hasType(biomeCurrently, types)) {
	        		return false;
	        	}
        }

        return true;
    }
    
    /**
     * A name that makes getType return null or throw is logged and skipped, so one bad entry does
     * not stop the rest.
     */
    public static List<BiomeDictionary.Type> getBlacklistedBiomeTypes()
    {
        if(blacklistedBiomeTypes == null)
        {
        	blacklistedBiomeTypes = Lists.newArrayList();
            for (String str : WorldConfig.biome_types_blacklist_manus)
            {
                try
                {
                    BiomeDictionary.Type type = BiomeDictionary.Type.getType(str);
                    if (type != null) {
                        blacklistedBiomeTypes.add(type);
                    }
                    else
                    {
						HDLogger.logError("Biome Type" + str + " is not correct", new NullPointerException());
                    }
                }
                catch (Exception e)
                {
					HDLogger.logError(str + " is not a valid type name", e);
                }
            }
        }

        return blacklistedBiomeTypes;
    }
	
	 /**
	  * A linear search of the configured dimension ids, so an empty list allows no dimension.
	  */
	 public static boolean isAllowedDimensionToSpawnIn(int dimensionIn)
	 {
		for(int i : WorldConfig.list_of_dimensions)
		{
			if(i == dimensionIn)
			{
				return true;
			}
			
		}
	     
	        return false;
	 }

	public static boolean isWithinRadius(BlockPos setPos, BlockPos pos)
	{
		// The distance to the target is below 40 blocks.
		if (setPos != null && setPos.func_185332_f(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) < 40)
		{
			return true;
		}
		
		return false;
	}
}
