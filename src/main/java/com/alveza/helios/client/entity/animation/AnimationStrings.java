/*
 * Holds the animation controller names shared by animators, which register controllers under these
 * names, and by dispatchers, which send commands to them. Both sides must use the same string.
 */
package com.alveza.helios.client.entity.animation;

public final class AnimationStrings {

    /**
     * Universal
     */
    public static final String IDLE_CONTROLLER = "idle_controller";
    public static final String IDLE_UPPER_CONTROLLER = "idle_upper_controller";
    public static final String IDLE_LOWER_CONTROLLER = "idle_lower_controller";

    public static final String WALK_UPPER_CONTROLLER = "walk_upper_controller";
    public static final String WALK_LOWER_CONTROLLER = "walk_lower_controller";

    public static final String STATES_CONTROLLER = "states_controller";
    public static final String ATTACK_CONTROLLER = "attack_controller";


}
