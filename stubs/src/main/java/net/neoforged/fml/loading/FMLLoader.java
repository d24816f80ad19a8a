package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for NeoForge's loader, the host's part that NeoForge does. As a Java agent it
 * bootstraps Mixin, adds the mixin configs of every mod on the class path and transforms classes
 * as they load; loadMods() registers each mod's client subscribers on its mod bus and posts
 * client setup.
 */
public final class FMLLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Pattern LIBRARIES = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|com/electronwill|net/jodah|net/neoforged/bus|org/apache|org/junit|org/opentest4j|org/apiguardian)/");

    /**
     * The game directory, where the settings files go: the gameDir system property, or run/.
     */
    public static Path gameDir() {
        return Path.of(System.getProperty("gameDir", "run"));
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        // The event bus logs through Log4j's API, which has no logging implementation here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        MixinBootstrap.init();
        // Mixin can't detect the side; client mixins are skipped silently without this.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL modsToml : modsTomls()) {
            for (Config mixins : parse(modsToml).<List<Config>>getOrElse("mixins", List.of())) Mixins.addConfiguration(mixins.get("config"));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || LIBRARIES.matcher(name).lookingAt()) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM drops what a transformer throws and loads the class unchanged, so it
                    // is printed here.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /**
     * Registers each mod's client classes marked @EventBusSubscriber(bus = MOD) on a mod bus of its
     * own, and posts client setup there. Returns the mod ids.
     */
    public static List<String> loadMods() throws Exception {
        List<String> modIds = new ArrayList<>();
        for (URL modsToml : modsTomls()) {
            String modId = parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
            IEventBus modBus = BusBuilder.builder().build();
            for (Class<?> subscriber : clientModBusSubscribers(modsToml.toURI())) modBus.register(subscriber);
            Language.loadModLanguage(modId);
            ModLoadingContext.get().setActiveMod(modId);
            modBus.post(new FMLClientSetupEvent());
            ModLoadingContext.get().setActiveMod(null);
            modIds.add(modId);
        }
        return modIds;
    }

    private static List<URL> modsTomls() throws Exception {
        return Collections.list(ClassLoader.getSystemResources(MODS_TOML));
    }

    private static Config parse(URL modsToml) {
        return new TomlParser().parse(modsToml);
    }

    /**
     * Scans the mod's classes with ASM, as NeoForge does, so that only the marked ones load.
     */
    private static List<Class<?>> clientModBusSubscribers(URI modsToml) throws Exception {
        List<Class<?>> subscribers = new ArrayList<>();
        boolean jar = modsToml.getScheme().equals("jar");
        try (FileSystem fs = jar ? FileSystems.newFileSystem(modsToml, Map.of()) : null;
             Stream<Path> files = Files.walk((jar ? fs.provider().getPath(modsToml) : Path.of(modsToml)).getParent().getParent())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;") && isClientModBus(annotation.values)) {
                        subscribers.add(Class.forName(node.name.replace('/', '.')));
                    }
                }
            }
        }
        return subscribers;
    }

    /**
     * Annotation values come as name, value pairs; an enum value as its descriptor and name.
     */
    private static boolean isClientModBus(List<Object> values) {
        boolean modBus = false;
        boolean client = true;
        for (int i = 0; values != null && i < values.size(); i += 2) {
            if (values.get(i).equals("bus")) modBus = ((String[]) values.get(i + 1))[1].equals("MOD");
            if (values.get(i).equals("value")) client = ((List<?>) values.get(i + 1)).stream().anyMatch(dist -> ((String[]) dist)[1].equals("CLIENT"));
        }
        return modBus && client;
    }
}
