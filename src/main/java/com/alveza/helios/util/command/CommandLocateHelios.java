/*
 * Handles the locatehelios command. It takes the spacing and salt of the named structure kind and
 * scans the square of chunks within one spacing of the sender's chunk. Each chunk is tested with
 * ModWorldGenerator.isStructureChunk, the same test the generator uses, and the nearest match is
 * reported in block coordinates, or a not-found message is sent.
 */
package com.alveza.helios.util.command;

import com.alveza.helios.common.world.structures.ModWorldGenerator;
import com.alveza.helios.common.world.structures.champion_structure.WorldGenChampionStructure;
import com.alveza.helios.common.world.structures.finger_structure.WorldGenFingerStructure;
import com.alveza.helios.config.WorldConfig;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * Tells the nearest champion grave or Manus structure, by the placement rule the world generator
 * uses. The kinds are the names the structures are saved under.
 */
public class CommandLocateHelios extends CommandBase {

    @Override
    public String func_71517_b() {
        return "locatehelios";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/locatehelios <ChampionStructure|ManusStructure>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            // A missing kind argument is a usage error, as is an unknown one below.
            throw new WrongUsageException(func_71518_a(sender));
        }

        int spacing;
        int salt;
        if (args[0].equals("ChampionStructure")) {
            spacing = WorldConfig.champion_grave_spacing;
            salt = WorldGenChampionStructure.SALT;
        } else if (args[0].equals("ManusStructure")) {
            spacing = WorldGenFingerStructure.SPACING;
            salt = WorldGenFingerStructure.SALT;
        } else {
            throw new WrongUsageException(func_71518_a(sender));
        }

        World world = sender.func_130014_f_();
        BlockPos pos = sender.func_180425_c();
        // Shifting right by 4 gives the chunk and floors for negative blocks too: block x = -1
        // lies in chunk -1.
        int chunkX = pos.func_177958_n() >> 4;
        int chunkZ = pos.func_177952_p() >> 4;

        // Every chunk within one spacing of the sender's chunk is tried, keeping the closest match
        int best = -1;
        int bestX = 0;
        int bestZ = 0;
        // With a spacing of 3 this tries a 7 by 7 square, 49 chunks, and measures distance as the
        // squared chunk offset, with no square root.
        for (int i = -spacing; i <= spacing; i++) {
            for (int j = -spacing; j <= spacing; j++) {
                // The cheap distance test runs first, so isStructureChunk is only asked about
                // chunks that would beat the current best. On a tie the chunk scanned earlier
                // stays.
                if ((best < 0 || i * i + j * j < best) && ModWorldGenerator.isStructureChunk(world, chunkX + i, chunkZ + j, spacing, salt)) {
                    best = i * i + j * j;
                    // Shifting left by 4 turns a chunk back into its corner block coordinate:
                    // chunk -2 gives block -32.
                    bestX = (chunkX + i) << 4;
                    bestZ = (chunkZ + j) << 4;
                }
            }
        }

        // best is still -1 only when no chunk in the square matched.
        if (best < 0) {
            sender.func_145747_a(new TextComponentTranslation("helios.no_structure"));
        } else {
            // Both structures start at their chunk's north-west corner
            sender.func_145747_a(new TextComponentTranslation("commands.locate.success", args[0], bestX, bestZ));
        }
    }
}
