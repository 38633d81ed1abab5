package mod.azure.azurelib.animation.controller;

import javax.annotation.Nullable;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehavior;

/** Stand-in for AzureLib's AzAnimationController: a named channel playing one animation at a time. */
public class AzAnimationController<T> {
    private final String name;
    @Nullable
    private String currentAnimation;
    @Nullable
    private AzPlayBehavior playBehavior;

    AzAnimationController(String name) {
        this.name = name;
    }

    public static <T> AzAnimationControllerBuilder<T> builder(AzAnimator<T> animator, String name) {
        return new AzAnimationControllerBuilder<>(name);
    }

    public String name() { return name; }

    @Nullable
    public String currentAnimation() { return currentAnimation; }

    public void play(AzCommand command) {
        currentAnimation = command.animationName();
        playBehavior = command.playBehavior();
    }
}
