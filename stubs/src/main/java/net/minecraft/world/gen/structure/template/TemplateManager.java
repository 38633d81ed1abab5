package net.minecraft.world.gen.structure.template;

/** Stand-in for Minecraft 1.12.2's TemplateManager: structure template files (none are read here). */
public class TemplateManager {
}
