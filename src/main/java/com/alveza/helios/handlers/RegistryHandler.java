package com.alveza.helios.handlers;

import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;
import com.alveza.helios.util.block.AdvancedStateMap;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers the blocks and items that ModBlocks and ModItems collect, and their models on the
 * client. The block event fires first and loads ModBlocks, whose blocks add their items to
 * ModItems.ITEMS before the item event reads it.
 */
@Mod.EventBusSubscriber(modid = "helios")
public class RegistryHandler {

    /**
     * Implemented by blocks whose block states map to models through an AdvancedStateMap.
     */
    public interface IStateMappedBlock {
        /**
         * The block fills the builder; the built map becomes its custom state mapper.
         */
        void setStateMapper(AdvancedStateMap.Builder builder);
    }

    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        // Only blocks in ModBlocks.BLOCKS are registered here.
        event.getRegistry().registerAll(ModBlocks.BLOCKS.toArray(new Block[0]));
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        event.getRegistry().registerAll(ModItems.ITEMS.toArray(new Item[0]));
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event) {
        for (Item item : ModItems.ITEMS) {
            // Items without IHasModel get no model from this loop.
            if (item instanceof IHasModel) {
                ((IHasModel) item).registerModels();
            }
        }

        for (Block block : ModBlocks.BLOCKS) {
            // A block may implement both interfaces and then goes through both steps.
            if (block instanceof IHasModel) {
                ((IHasModel) block).registerModels();
            }
            if (block instanceof IStateMappedBlock) {
                // A fresh builder per block, so one block's mappings never reach another.
                AdvancedStateMap.Builder builder = new AdvancedStateMap.Builder();
                ((IStateMappedBlock) block).setStateMapper(builder);
                ModelLoader.setCustomStateMapper(block, builder.build());
            }
        }
    }
}
