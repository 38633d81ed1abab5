package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

/** Stand-in for Minecraft 1.12.2's TileEntitySkull: a head's type and floor rotation. */
public class TileEntitySkull extends TileEntity implements ITickable {
    private int skullType;
    private int skullRotation;

    @Override
    public void func_73660_a() {
    }

    public int func_145904_a() { return skullType; }
    public int func_145906_b() { return skullRotation; }
    public void func_145903_a(int rotation) { skullRotation = rotation; }

    /**
     * This is always 0 in this stub, unlike Minecraft, where it grows while a dragon head is
     * powered.
     */
    public float func_184295_a(float partialTicks) { return 0.0F; }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74774_a("SkullType", (byte) (skullType & 255));
        compound.func_74774_a("Rot", (byte) (skullRotation & 255));
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        skullType = compound.func_74771_c("SkullType");
        skullRotation = compound.func_74771_c("Rot");
    }
}
