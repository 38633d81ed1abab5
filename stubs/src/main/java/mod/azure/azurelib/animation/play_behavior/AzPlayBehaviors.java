package mod.azure.azurelib.animation.play_behavior;

/** Stand-in for AzureLib's AzPlayBehaviors. */
public final class AzPlayBehaviors {
    public static final AzPlayBehavior LOOP = new AzPlayBehavior("loop");
    public static final AzPlayBehavior PLAY_ONCE = new AzPlayBehavior("play_once");
}
