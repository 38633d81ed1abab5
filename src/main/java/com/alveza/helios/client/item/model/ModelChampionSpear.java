/*
 * Points GeckoLib at the champion spear's fixed geometry, texture and animation files. Each method
 * ignores the ItemChampionSpear passed in, so every spear renders from the same three resources
 * whatever its state.
 */
package com.alveza.helios.client.item.model;

import com.alveza.helios.common.items.tools.ItemChampionSpear;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelChampionSpear extends AnimatedGeoModel<ItemChampionSpear>
{
    @Override
    public ResourceLocation getModelLocation(ItemChampionSpear object) {
        return new ResourceLocation("helios", "geo/item/geo.champion_spear.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ItemChampionSpear object) {
        return new ResourceLocation("helios", "textures/items/champion_spear.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ItemChampionSpear animatable) {
        return new ResourceLocation("helios", "animations/animation.champion_spear.json");
    }
}
