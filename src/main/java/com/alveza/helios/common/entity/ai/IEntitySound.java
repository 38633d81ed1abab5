/*
 * Lets an entity supply optional music and start or stop it through Main.proxy. Both defaults do
 * nothing when getBossMusic() returns null.
 */
package com.alveza.helios.common.entity.ai;

import com.alveza.helios.Main;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundEvent;

public interface IEntitySound {

    @Nullable
    SoundEvent getBossMusic();

    default void playMusic(Entity boss){
        if(this.getBossMusic() != null){
            Main.proxy.playMusic(this.getBossMusic(),boss);
        }
    }

    default void stopMusic(){
        if(this.getBossMusic() != null){
            // No sound is passed here, so this only needs getBossMusic() to be non-null.
            Main.proxy.stopMusic();
        }
    }

}
