/*
 * Creates two custom potion effects and one potion type for each, then registers both sets when
 * Forge fires the matching registry events. The annotation subscribes the class's static handlers
 * to Forge's event bus for mod id helios. The potion types wrap the effects, so GREED and
 * STAGNATION must stay declared above them.
 */
package com.alveza.helios.init;

import com.alveza.helios.potionEffect.PotionGreed;
import com.alveza.helios.potionEffect.PotionStagnant;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "helios")
public class ModPotions {
    /**
     * Private, so the class is used only through its static members.
     */
    private ModPotions() {

    }

    public static PotionGreed GREED = new PotionGreed("manus_greed",true,0);
    public static PotionStagnant STAGNATION = new PotionStagnant("stagnant",false,0);

    /**
     * Each type applies its effect for 200 ticks. The first string passed and the registry name
     * set afterwards differ.
     */
    public static PotionType greedy = new PotionType("potionGreedy", new PotionEffect(GREED,200)).setRegistryName("greedy");
    public static PotionType stagnation = new PotionType("potionStagnation",new PotionEffect(STAGNATION,200)).setRegistryName("stagnation");

    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event) {
        event.getRegistry().registerAll(GREED,STAGNATION);
    }

    @SubscribeEvent
    public static void registerPotionTypes(RegistryEvent.Register<PotionType> event) {
        event.getRegistry().registerAll(greedy,stagnation);
    }

}
