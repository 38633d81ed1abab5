package com.alveza.helios.client.item.animation;

import com.alveza.helios.client.entity.animation.AnimationStrings;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Sends an item's animation for the stack a player holds. The callers run it on the server.
 */
public class ADispatcherItem {

    /**
     * Plays the animation on attack_controller, the controller the item animator registers; loop
     * repeats it instead of playing it once.
     */
    public void performItemAnimation(EntityPlayer player, ItemStack stack, boolean loop, String animation) {
        // The controller name must be the one AnimatorHeliosItem registers, or no controller there
        // plays the command.
        AzCommand.create(AnimationStrings.ATTACK_CONTROLLER, animation, loop ? AzPlayBehaviors.LOOP : AzPlayBehaviors.PLAY_ONCE).sendForItem(player, stack);
    }
}
