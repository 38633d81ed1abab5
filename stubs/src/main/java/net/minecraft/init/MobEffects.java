package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft 1.12.2's MobEffects: the vanilla potions the mod uses. */
public class MobEffects {
    public static final Potion field_76424_c = register("speed", false, 8171462);
    public static final Potion field_76421_d = register("slowness", true, 5926017);
    public static final Potion field_76420_g = register("strength", false, 9643043);
    public static final Potion field_76428_l = register("regeneration", false, 13458603);
    public static final Potion field_76429_m = register("resistance", false, 10044730);
    public static final Potion field_76426_n = register("fire_resistance", false, 14981690);
    public static final Potion field_76440_q = register("blindness", true, 2039587);
    public static final Potion field_76437_t = register("weakness", true, 4738376);
    public static final Potion field_76436_u = register("poison", true, 5149489);
    public static final Potion field_82731_v = register("wither", true, 3484199);

    private static Potion register(String name, boolean bad, int color) {
        // No attribute modifiers are attached; Minecraft's speed, slowness, strength and weakness
        // change attributes.
        Potion potion = new Potion(bad, color) {
        }.func_76390_b("effect." + name);
        potion.setRegistryName("minecraft", name);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }
}
