package net.minecraft.entity.ai;

/** Stand-in for Minecraft 1.12.2's EntityAIBase: one AI task with its mutex bits. */
public abstract class EntityAIBase {
    private int mutexBits;

    public abstract boolean func_75250_a();

    public boolean func_75253_b() { return func_75250_a(); }

    public boolean func_75252_g() { return true; }

    public void func_75249_e() {
    }

    public void func_75251_c() {
    }

    public void func_75246_d() {
    }

    public void func_75248_a(int bits) { mutexBits = bits; }

    public int func_75247_h() { return mutexBits; }
}
