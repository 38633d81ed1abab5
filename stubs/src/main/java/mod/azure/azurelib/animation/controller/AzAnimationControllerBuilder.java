package mod.azure.azurelib.animation.controller;

/** Stand-in for AzureLib's AzAnimationControllerBuilder. */
public class AzAnimationControllerBuilder<T> {
    private final String name;

    AzAnimationControllerBuilder(String name) {
        this.name = name;
    }

    public AzAnimationController<T> build() {
        return new AzAnimationController<>(name);
    }
}
