package net.minecraft.world;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

/** Stand-in for Minecraft 1.12.2's BossInfoServer: a boss bar with the players who see it. */
public class BossInfoServer extends BossInfo {
    private final Set<EntityPlayerMP> players = new LinkedHashSet<>();

    public BossInfoServer(ITextComponent name, Color color, Overlay overlay) {
        super(name, color, overlay);
    }

    /**
     * Records only; Minecraft also sends the bar to the player when visible.
     */
    public void func_186760_a(EntityPlayerMP player) { players.add(player); }
    public void func_186761_b(EntityPlayerMP player) { players.remove(player); }
    public Collection<EntityPlayerMP> func_186757_c() { return Collections.unmodifiableSet(players); }
}
