package mod.azure.azurelib.animation.play_behavior;

/** Stand-in for AzureLib's AzPlayBehavior: how an animation plays. */
public final class AzPlayBehavior {
    private final String name;

    AzPlayBehavior(String name) {
        this.name = name;
    }
}
