package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.12.2's RenderDragon, for its crystal beam texture only. */
public class RenderDragon {
    public static final ResourceLocation field_110843_g = new ResourceLocation("textures/entity/endercrystal/endercrystal_beam.png");
}
