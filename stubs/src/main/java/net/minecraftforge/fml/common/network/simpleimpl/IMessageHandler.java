package net.minecraftforge.fml.common.network.simpleimpl;

/** Stand-in for FML 1.12.2's IMessageHandler: handles a message on its receiving side. */
public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
