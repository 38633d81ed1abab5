package mod.azure.azurelib.animation.controller;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** Stand-in for AzureLib's AzAnimationControllerContainer: an animator's controllers by name. */
public class AzAnimationControllerContainer<T> {
    private final Map<String, AzAnimationController<T>> controllers = new LinkedHashMap<>();

    @SafeVarargs
    public final void add(AzAnimationController<T>... added) {
        for (AzAnimationController<T> c : added) controllers.put(c.name(), c);
    }

    @Nullable
    public AzAnimationController<T> get(String name) { return controllers.get(name); }
}
