package io.github.calrino.smoothWidgets.neoforge.client;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Subscribes on the mod bus, on the physical client only.
 */
@EventBusSubscriber(modid = "smooth_hover", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class SmoothWidgetsNeoForgeClient {


    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {

        // Registering must precede getConfigHolder, which requires a registered class; registering
        // also loads the saved file.
        AutoConfig.register(ModConfigImpl.class, GsonConfigSerializer::new);
        ModConfigImpl config = AutoConfig.getConfigHolder(ModConfigImpl.class).getConfig();

        // Expose the AutoConfig screen as this mod's config screen in the mod list
        ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class, () -> (minecraft, screen) -> AutoConfig.getConfigScreen(ModConfigImpl.class, screen).get());

        // Receives the loaded instance, so init sees values read from disk.
        SmoothWidgetsClient.init(config);

    }
}
