package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.12.2's SoundHandler: keeps the sounds playing (no audio). */
public class SoundHandler {
    public final List<ISound> playingSounds = new ArrayList<>();

    public void func_147682_a(ISound sound) {
        if (!playingSounds.contains(sound)) playingSounds.add(sound);
    }

    public void func_147683_b(ISound sound) {
        playingSounds.remove(sound);
    }
}
