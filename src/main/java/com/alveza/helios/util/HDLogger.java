/*
 * Writes the mod's error lines to a file of its own. clearLog empties it and logError appends one
 * line per error. Both go through write, which opens and closes the file on every call.
 */
package com.alveza.helios.util;

import com.alveza.helios.Main;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.common.Loader;

/**
 * The mod's own error log, helios.log in the game directory, emptied at each launch.
 */
public class HDLogger {
    private static final File LOG_FILE = new File(Loader.instance().getConfigDir().getParentFile(), "helios.log");

    public static void clearLog() {
        // Opening without append truncates the file, so writing no text leaves it empty.
        write("", false);
    }

    public static void logError(String message, Throwable error) {
        write(message + ": " + error + System.lineSeparator(), true);
    }

    private static void write(String text, boolean append) {
        try (FileWriter writer = new FileWriter(LOG_FILE, append)) {
            writer.write(text);
        } catch (IOException e) {
            // A failed write is reported to the main logger instead of being thrown to the caller.
            Main.LOGGER.error("Could not write " + LOG_FILE, e);
        }
    }
}
