/*
 * FML also reads mods from jar files and orders them by their dependencies, but this loader finds
 * them only in class-path directories and keeps the order the walk finds them in. The dependencies
 * attribute is never read.
 */
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Stand-in for FML 1.12.2's Loader, doing the host's part of loading: it finds the @Mod classes on
 * the class path, and for each mod, on the side asked, syncs its @Config classes, registers its
 * @Mod.EventBusSubscriber classes, notes its @CapabilityInject fields, builds the mod, fills
 * @SidedProxy and @Mod.Instance, then fires preInit, the registry events, (on the client) the model
 * event, init and postInit; server starting fires when a server starts. The game directory is the
 * system property minecraft.gameDir, or "run".
 */
public class Loader {
    private static final Loader INSTANCE = new Loader();
    private static final byte[] MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);

    private final List<Object[]> mods = new ArrayList<>();
    private final File gameDir = new File(System.getProperty("minecraft.gameDir", "run"));
    private String activeModId = "minecraft";
    private boolean loaded;

    public static Loader instance() { return INSTANCE; }

    public String activeModId() { return activeModId; }

    public File getConfigDir() { return new File(gameDir, "config"); }

    /** Loads every mod on the class path for the side; later calls do nothing. */
    public synchronized void loadMods(Side side) {
        if (loaded) return;
        loaded = true;
        FMLCommonHandler.instance().setSide(side);
        bootstrap();
        if (side == Side.CLIENT) new Minecraft();
        try {
            for (Class<?> modClass : findModClasses()) construct(modClass, side);
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        fire(FMLPreInitializationEvent.class, new FMLPreInitializationEvent(getConfigDir()));
        forEachMod(() -> {
            // Only these seven registries get a Register event here, while FML fires one for each
            // of its registries, enchantments and recipes among them.
            register(new ResourceLocation("minecraft", "blocks"), ForgeRegistries.BLOCKS);
            register(new ResourceLocation("minecraft", "items"), ForgeRegistries.ITEMS);
            register(new ResourceLocation("minecraft", "potions"), ForgeRegistries.POTIONS);
            register(new ResourceLocation("minecraft", "biomes"), ForgeRegistries.BIOMES);
            register(new ResourceLocation("minecraft", "soundevents"), ForgeRegistries.SOUND_EVENTS);
            register(new ResourceLocation("minecraft", "potiontypes"), ForgeRegistries.POTION_TYPES);
            register(new ResourceLocation("minecraft", "entities"), ForgeRegistries.ENTITIES);
            if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        });
        fire(FMLInitializationEvent.class, new FMLInitializationEvent());
        fire(FMLPostInitializationEvent.class, new FMLPostInitializationEvent());
    }

    /** Fires the mods' server-starting handlers for a server that starts. */
    public void serverStarting(MinecraftServer server) {
        fire(FMLServerStartingEvent.class, new FMLServerStartingEvent(server));
    }

    private static void bootstrap() {
        I18n.loadDomain("minecraft");
        // The vanilla content registers itself as these classes load.
        for (Class<?> c : new Class<?>[]{Blocks.class, Items.class, MobEffects.class, SoundEvents.class, Biomes.class}) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private <T extends IForgeRegistryEntry<T>> void register(ResourceLocation name, IForgeRegistry<T> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(name, registry));
    }

    /** Runs work with the mod active when exactly one is loaded, as registration happens for it. */
    private void forEachMod(Runnable work) {
        activeModId = mods.size() == 1 ? (String) mods.get(0)[0] : "minecraft";
        try {
            work.run();
        } finally {
            activeModId = "minecraft";
        }
    }

    private void fire(Class<?> eventType, Object event) {
        for (Object[] mod : mods) {
            activeModId = (String) mod[0];
            try {
                for (Method method : mod[1].getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0] == eventType) {
                        method.invoke(mod[1], event);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mod " + mod[0] + " failed on " + eventType.getSimpleName(), e.getCause() != null ? e.getCause() : e);
            } finally {
                activeModId = "minecraft";
            }
        }
    }

    private void construct(Class<?> modClass, Side side) throws IOException, ReflectiveOperationException, URISyntaxException {
        Mod mod = modClass.getAnnotation(Mod.class);
        activeModId = mod.modid();
        try {
            I18n.loadDomain(mod.modid());
            List<Class<?>> classes = classesBeside(modClass);
            CapabilityManager.INSTANCE.injectCapabilities(classes);
            ConfigManager.setConfigDir(getConfigDir());
            for (Class<?> c : classes) if (c.isAnnotationPresent(Config.class)) ConfigManager.register(c);
            ConfigManager.sync(mod.modid(), Config.Type.INSTANCE);
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && Arrays.asList(sub.value()).contains(side)) MinecraftForge.EVENT_BUS.register(c);
            }
            for (Class<?> c : classes) {
                for (Field f : c.getDeclaredFields()) {
                    SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                    if (proxy == null || !Modifier.isStatic(f.getModifiers())) continue;
                    String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    f.setAccessible(true);
                    f.set(null, Class.forName(name).getConstructor().newInstance());
                }
            }
            Object instance = modClass.getConstructor().newInstance();
            // Only the mod class's own fields are filled here, each with this mod's instance, and
            // the Instance value is ignored. FML also fills @Mod.Instance fields in other classes,
            // matched by that value.
            for (Field f : modClass.getDeclaredFields()) {
                if (f.isAnnotationPresent(Mod.Instance.class)) {
                    f.setAccessible(true);
                    f.set(null, instance);
                }
            }
            mods.add(new Object[]{mod.modid(), instance});
        } finally {
            activeModId = "minecraft";
        }
    }

    /** The @Mod classes in the class path's directories (stand-in packages skipped). */
    private static List<Class<?>> findModClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        for (Path root : roots()) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = className(root, p);
                    if (name.startsWith("net.minecraft") || name.startsWith("mod.azure")) continue;
                    if (contains(Files.readAllBytes(p), MOD_DESCRIPTOR)) {
                        Class<?> c = Class.forName(name, false, Loader.class.getClassLoader());
                        if (c.isAnnotationPresent(Mod.class)) found.add(c);
                    }
                }
            }
        }
        return found;
    }

    /** Every class in the mod class's package and below, from the same class path root. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        Path classFile = Paths.get(modClass.getResource(modClass.getSimpleName() + ".class").toURI());
        Path dir = classFile.getParent();
        Path root = dir;
        for (int i = modClass.getPackage().getName().split("\\.").length; i > 0; i--) root = root.getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                classes.add(Class.forName(className(root, p), false, Loader.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static List<Path> roots() throws IOException, URISyntaxException {
        List<Path> roots = new ArrayList<>();
        Enumeration<URL> urls = Loader.class.getClassLoader().getResources("");
        for (URL url : Collections.list(urls)) if ("file".equals(url.getProtocol())) roots.add(Paths.get(url.toURI()));
        return roots;
    }

    private static String className(Path root, Path file) {
        String rel = root.relativize(file).toString().replace(File.separatorChar, '.');
        return rel.substring(0, rel.length() - ".class".length());
    }

    private static boolean contains(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= data.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }
}
