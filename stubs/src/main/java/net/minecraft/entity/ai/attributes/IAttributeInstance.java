package net.minecraft.entity.ai.attributes;

/** Stand-in for Minecraft 1.12.2's IAttributeInstance: an entity's value of one attribute. */
public interface IAttributeInstance {
    void func_111128_a(double baseValue);

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    double func_111126_e();
}
