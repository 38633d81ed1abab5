package com.alveza.helios.proxy;

import com.alveza.helios.client.block.RenderChampionHead;
import com.alveza.helios.client.entity.render.RenderApostleHand;
import com.alveza.helios.client.entity.render.RenderChampionAOE;
import com.alveza.helios.client.entity.render.RenderGodBeam;
import com.alveza.helios.client.entity.render.RenderGreedHand;
import com.alveza.helios.client.entity.render.RenderManusAvaritia;
import com.alveza.helios.client.entity.render.RenderNamelessChampion;
import com.alveza.helios.client.item.animation.AnimatorHeliosItem;
import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.common.entity.entities.attacks.god_beam.EntityGodBeam;
import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;
import com.alveza.helios.common.entity.entities.effects.greed_hand.EntityGreedHand;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;
import com.alveza.helios.common.entity.tileEntities.TileEntityChampionHead;
import com.alveza.helios.events.EventScreenShake;
import com.alveza.helios.init.ModItems;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Client-side proxy: renderers, item models, particles, boss music and the client event handlers.
 */
public class ClientProxy extends CommonProxy {

    /**
     * The boss track now playing, and the id of the boss it belongs to; null when none plays.
     */
    private PositionedSoundRecord music;
    /**
     * Meaningful only while music is not null.
     */
    private int musicBossId;

    @Override
    public void init() {
        // The common setup runs first.
        super.init();
        RenderingRegistry.registerEntityRenderingHandler(EntityNamelessChampion.class, RenderNamelessChampion::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityManusAvaritia.class, RenderManusAvaritia::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityApostleHand.class, RenderApostleHand::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityGreedHand.class, RenderGreedHand::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityGodBeam.class, RenderGodBeam::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityChampionAOE.class, RenderChampionAOE::new);

        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityChampionHead.class, new RenderChampionHead());

        // The finger and the spear are drawn by animated item renderers, which play the "attack"
        // that ADispatcherItem sends.
        ModItems.GREAT_FINGER.setTileEntityItemStackRenderer(animatedItemRenderer("great_finger"));
        ModItems.CHAMPION_SPEAR.setTileEntityItemStackRenderer(animatedItemRenderer("champion_spear"));
    }

    /**
     * Uses geo/item/geo.NAME.json, textures/items/NAME.png and animations/animation.NAME.json.
     */
    private static AzItemRenderer animatedItemRenderer(String name) {
        ResourceLocation model = new ResourceLocation("helios", "geo/item/geo." + name + ".json");
        ResourceLocation texture = new ResourceLocation("helios", "textures/items/" + name + ".png");
        ResourceLocation animation = new ResourceLocation("helios", "animations/animation." + name + ".json");
        // The provider makes a new animator each time it is asked, all from the same animation
        // file.
        return new AzItemRenderer(AzItemRendererConfig.builder(model, texture).setAnimatorProvider(() -> new AnimatorHeliosItem(animation)).build());
    }

    @Override
    public void registerEventHandlers() {
        super.registerEventHandlers();
        MinecraftForge.EVENT_BUS.register(new EventScreenShake());
        // This proxy's own handler stops the boss track.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void registerItemRenderer(Item item, int meta, String id) {
        // id picks the model variant, such as "inventory".
        ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
    }

    /**
     * Types: 1 a coloured swirl, 2 a faint coloured swirl, 3 a large explosion puff, 4 a witch
     * sparkle, 5 coloured dust. The swirls and dust take the colour, an RGB int in args[0], in
     * place of their speed; the others ignore it. Calls from the server thread are handed to the
     * client thread, as playMusic's are, so the particle shows in the client world.
     */
    @Override
    public void spawnParticle(int type, double x, double y, double z, double vx, double vy, double vz, int... args) {
        // Off the client side the call is queued for the client thread; there this check passes,
        // so the re-entry draws directly.
        if (FMLCommonHandler.instance().getEffectiveSide() != Side.CLIENT) {
            Minecraft.func_71410_x().func_152344_a(() -> spawnParticle(type, x, y, z, vx, vy, vz, args));
            return;
        }

        World world = Minecraft.func_71410_x().field_71441_e;
        // The colour is read before the switch, so args needs at least one value for every type.
        // Example: 0xFF8000 gives r 1.0, g about 0.5, b 0.
        double r = (args[0] >> 16 & 255) / 255.0D;
        double g = (args[0] >> 8 & 255) / 255.0D;
        double b = (args[0] & 255) / 255.0D;
        // Unknown types draw nothing.
        switch (type) {
            case 1:
                world.func_175688_a(EnumParticleTypes.SPELL_MOB, x, y, z, r, g, b);
                break;
            case 2:
                world.func_175688_a(EnumParticleTypes.SPELL_MOB_AMBIENT, x, y, z, r, g, b);
                break;
            case 3:
                world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, x, y, z, vx, vy, vz);
                break;
            case 4:
                world.func_175688_a(EnumParticleTypes.SPELL_WITCH, x, y, z, vx, vy, vz);
                break;
            case 5:
                world.func_175688_a(EnumParticleTypes.REDSTONE, x, y, z, r, g, b);
                break;
        }
    }

    /**
     * Callers run on the server thread, so the track is started on the client thread. It replaces
     * any track already playing and lasts until the boss is gone from the client world.
     */
    @Override
    public void playMusic(SoundEvent sound, Entity entity) {
        // The id is taken on the calling thread, so the queued task holds only an int, not the
        // entity.
        int bossId = entity.func_145782_y();
        Minecraft.func_71410_x().func_152344_a(() -> {
            // Stopping first keeps at most one boss track playing.
            stopTrack();
            this.music = PositionedSoundRecord.func_184370_a(sound);
            this.musicBossId = bossId;
            Minecraft.func_71410_x().func_147118_V().func_147682_a(this.music);
        });
    }

    @Override
    public void stopMusic() {
        // Queued like playMusic, so it runs after any start queued before it.
        Minecraft.func_71410_x().func_152344_a(this::stopTrack);
    }

    /**
     * Stops the boss track once its boss has left the client world, by death or otherwise.
     */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // END phase only, so the check runs once per tick; with no track there is nothing to
        // watch.
        if (event.phase != TickEvent.Phase.END || this.music == null) {
            return;
        }
        World world = Minecraft.func_71410_x().field_71441_e;
        // A null world means the player has left it, which also ends the track.
        if (world == null || world.func_73045_a(this.musicBossId) == null) {
            stopTrack();
        }
    }

    /**
     * Runs on the client thread only.
     */
    private void stopTrack() {
        // Does nothing when no track plays, so stopMusic and playMusic can call it at any time.
        if (this.music != null) {
            Minecraft.func_71410_x().func_147118_V().func_147683_b(this.music);
            // Cleared so onClientTick stops checking for the boss.
            this.music = null;
        }
    }
}
