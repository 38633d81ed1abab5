package com.alveza.helios.util;

/**
 * Implemented by items and blocks that register their item model through the proxy.
 */
public interface IHasModel {
    /**
     * Through CommonProxy the renderer call does nothing. Only ClientProxy registers a model.
     */
    void registerModels();
}
