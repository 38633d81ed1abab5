package net.minecraft.world.gen.structure;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.TemplateManager;

/** Stand-in for Minecraft 1.12.2's StructureComponent: one piece of a structure, saved by its registered name. */
public abstract class StructureComponent {
    protected StructureBoundingBox field_74887_e;
    protected int field_74886_g;

    public StructureComponent() {
    }

    protected StructureComponent(int type) {
        this.field_74886_g = type;
    }

    public NBTTagCompound func_143010_b() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("id", MapGenStructureIO.func_143036_a(this));
        nbt.func_74782_a("BB", field_74887_e.func_151535_h());
        nbt.func_74768_a("GD", field_74886_g);
        func_143012_a(nbt);
        return nbt;
    }

    public void func_143009_a(World world, NBTTagCompound nbt) {
        if (nbt.func_74764_b("BB")) field_74887_e = new StructureBoundingBox(nbt.func_74759_k("BB"));
        field_74886_g = nbt.func_74762_e("GD");
        // Minecraft passes the world's template manager and also saves and loads the orientation
        // under "O", while this stub makes a new manager and keeps no orientation.
        func_143011_b(nbt, new TemplateManager());
    }

    protected abstract void func_143012_a(NBTTagCompound nbt);

    protected abstract void func_143011_b(NBTTagCompound nbt, TemplateManager templateManager);

    public abstract boolean func_74875_a(World world, Random random, StructureBoundingBox box);

    public StructureBoundingBox func_74874_b() { return field_74887_e; }
}
