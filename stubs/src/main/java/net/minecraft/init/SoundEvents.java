package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft 1.12.2's SoundEvents: the vanilla sounds the mod and the stand-in play. */
public class SoundEvents {
    public static final SoundEvent field_187620_cL = register("entity.item.pickup");
    public static final SoundEvent field_187659_cY = register("entity.player.hurt");
    public static final SoundEvent field_187728_s = register("item.armor.equip_leather");
    public static final SoundEvent field_187730_dW = register("entity.player.attack.sweep");
    public static final SoundEvent field_187763_eJ = register("entity.sheep.shear");
    public static final SoundEvent ENTITY_PLAYER_ATTACK = register("entity.player.attack.strong");
    public static final SoundEvent ENTITY_PLAYER_BURP = register("entity.player.burp");

    /** Makes and registers a vanilla sound event. */
    public static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent existing = ForgeRegistries.SOUND_EVENTS.getValue(id);
        // Missing sounds are made and registered here; Minecraft's lookup throws instead.
        if (existing != null) return existing;
        SoundEvent sound = new SoundEvent(id);
        sound.setRegistryName(id);
        ForgeRegistries.SOUND_EVENTS.register(sound);
        return sound;
    }
}
