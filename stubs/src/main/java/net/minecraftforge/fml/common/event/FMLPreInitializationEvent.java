/*
 * FML exposes the configuration directory and more through getters; this stub has none.
 */
package net.minecraftforge.fml.common.event;

import java.io.File;

/** Stand-in for FML 1.12.2's FMLPreInitializationEvent. */
public class FMLPreInitializationEvent {
    private final File configDir;

    public FMLPreInitializationEvent(File configDir) {
        this.configDir = configDir;
    }
}
