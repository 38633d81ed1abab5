/*
 * Forge entry point for the mod, driven by FML lifecycle events in a fixed order: the constructor
 * first, then preInit, then init, and serverLoad each time a server starts. preInit does the
 * registration work: the network channel with two client-bound messages, two tile entities,
 * entities and their spawns, sounds, a world generator and the player greed capability. init then
 * registers structures and the side-specific event handlers. Each side gets its own proxy object,
 * so proxy calls run client or server code as appropriate.
 */
package com.alveza.helios;

import com.alveza.helios.capability.CapabilityPlayerGreed;
import com.alveza.helios.common.entity.tileEntities.TileEntityChampionHead;
import com.alveza.helios.common.entity.tileEntities.TileEntityRemnantCycler;
import com.alveza.helios.common.world.structures.ModWorldGenerator;
import com.alveza.helios.events.MessageDirectionForRender;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModEntities;
import com.alveza.helios.init.ModStructures;
import com.alveza.helios.message.PacketGreedCapability;
import com.alveza.helios.proxy.CommonProxy;
import com.alveza.helios.util.HDLogger;
import com.alveza.helios.util.command.CommandLocateHelios;

import mod.azure.azurelib.AzureLib;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "helios", name = "Helios Divinity", version = "0.0.9", dependencies = "required-after:azurelib")
public class Main {
    /**
     * FML fills this before preInit with a ClientProxy on the client and a CommonProxy on a
     * dedicated server, so proxy.init and proxy.registerEventHandlers run the code for the current
     * side.
     */
    @SidedProxy(clientSide = "com.alveza.helios.proxy.ClientProxy", serverSide = "com.alveza.helios.proxy.CommonProxy")
    public static CommonProxy proxy;

    public static Logger LOGGER = LogManager.getLogger("helios");
    public static SimpleNetworkWrapper network;

    @Mod.Instance
    public static Main instance;

    /**
     * FML builds the mod instance before any lifecycle event fires, so the log is cleared before
     * preInit writes to it.
     */
    public Main() {
        HDLogger.clearLog();
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {

        AzureLib.initialize();
        // Both sides must register the same messages with the same discriminators, or packets will
        // not match up.
        network = NetworkRegistry.INSTANCE.newSimpleChannel("helios");
        // Discriminators 0 and 1 must be unique on this channel; Side.CLIENT means these handlers
        // run on the client that receives the message.
        network.registerMessage(PacketGreedCapability.Handler.class, PacketGreedCapability.class, 0, Side.CLIENT);
        network.registerMessage(MessageDirectionForRender.Handler.class, MessageDirectionForRender.class, 1, Side.CLIENT);
        GameRegistry.registerTileEntity(TileEntityChampionHead.class, new ResourceLocation("helios", "champion_helmet"));
        GameRegistry.registerTileEntity(TileEntityRemnantCycler.class, new ResourceLocation("helios", "remnant_cycler"));

        ModEntities.registerEntities();
        ModEntities.registerEntitySpawns();
        proxy.init();
        ModSoundHandler.registerSounds();
        // The weight 1 sets this generator's place in the order among all registered world
        // generators.
        GameRegistry.registerWorldGenerator(new ModWorldGenerator(), 1);

        // Registering the interface with its Storage and default factory is what makes Forge fill
        // CapabilityPlayerGreed.PLAYER_GREED_CAP; this must happen before any player gets the
        // capability attached.
        CapabilityManager.INSTANCE.register(CapabilityPlayerGreed.IPlayerGreedCapability.class, new CapabilityPlayerGreed.Storage(), CapabilityPlayerGreed.HeliosPlayerGreedMethods::new);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        // Runs in init, after every preInit registration above is done.
        ModStructures.handleStructureRegistries();

        proxy.registerEventHandlers();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e) {

    }

    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        // Registered again on every server start, because commands belong to that server instance.
        event.registerServerCommand(new CommandLocateHelios());
    }
}
