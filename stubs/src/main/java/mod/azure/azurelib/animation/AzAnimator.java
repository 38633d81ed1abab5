package mod.azure.azurelib.animation;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;

import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for AzureLib's AzAnimator: registers its controllers once, reads the animation names of
 * its animation file, and hands each command sent for the animatable to the controller of that
 * name (a command for an unregistered controller does nothing). Nothing is animated.
 */
public abstract class AzAnimator<T> {
    private final AzAnimationControllerContainer<T> container = new AzAnimationControllerContainer<>();
    private boolean registered;
    private Set<String> animationNames;

    /** Animation files that could not be read, and animations asked for that they lack. */
    public final Set<String> missing = new LinkedHashSet<>();

    public abstract void registerControllers(AzAnimationControllerContainer<T> animationControllerContainer);

    public abstract ResourceLocation getAnimationLocation(T animatable);

    public AzAnimationControllerContainer<T> getAnimationControllerContainer() { return container; }

    /** Applies the commands to the controllers they name. */
    public void animate(T animatable, Map<String, AzCommand> commands) {
        if (!registered) {
            registered = true;
            registerControllers(container);
        }
        if (animationNames == null) animationNames = readAnimationNames(getAnimationLocation(animatable));
        for (AzCommand command : commands.values()) {
            AzAnimationController<T> controller = container.get(command.controllerName());
            if (controller == null) continue;
            if (!animationNames.contains(command.animationName())) missing.add(command.animationName());
            controller.play(command);
        }
    }

    private Set<String> readAnimationNames(ResourceLocation location) {
        Set<String> names = new LinkedHashSet<>();
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        try (InputStream in = AzAnimator.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                missing.add(location.toString());
                return names;
            }
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (json.has("animations")) names.addAll(json.getAsJsonObject("animations").keySet());
        } catch (java.io.IOException | RuntimeException e) {
            missing.add(location.toString());
        }
        return names;
    }
}
