package net.minecraftforge.fml.common.network.simpleimpl;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

/** Stand-in for FML 1.12.2's MessageContext: the receiving side (and the sender, on the server). */
public class MessageContext {
    public final Side side;
    /**
     * Never read; FML gives the sender through getServerHandler.
     */
    @Nullable
    private final EntityPlayerMP sender;

    public MessageContext(Side side, @Nullable EntityPlayerMP sender) {
        this.side = side;
        this.sender = sender;
    }
}
