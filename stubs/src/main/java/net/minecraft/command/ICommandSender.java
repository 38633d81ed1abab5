package net.minecraft.command;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's ICommandSender: whoever runs a command. */
public interface ICommandSender {
    String func_70005_c_();

    ITextComponent func_145748_c_();

    void func_145747_a(ITextComponent component);

    boolean func_70003_b(int permLevel, String commandName);

    BlockPos func_180425_c();

    Vec3d func_174791_d();

    World func_130014_f_();

    @Nullable
    Entity func_174793_f();

    @Nullable
    MinecraftServer func_184102_h();
}
