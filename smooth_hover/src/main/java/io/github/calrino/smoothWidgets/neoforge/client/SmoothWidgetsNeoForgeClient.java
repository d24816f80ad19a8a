package io.github.calrino.smoothWidgets.neoforge.client;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;

import net.minecraft.network.chat.Component;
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
    // Filled at client setup; ModConfigImpl.setupEntries reads it.
    public static ModConfigImpl config;


    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {

        // init() registers before getConfigHolder, which requires a registered class; registering
        // also loads the saved file.
        config = ModConfigImpl.init();

        // Expose the screen built through setupEntries as this mod's config screen in the mod list
        ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class, () -> (minecraft, screen) -> {
            Component title = Component.translatable("text.autoconfig.smooth_hover.title");
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(screen)
                    .setTitle(title)
                    .setSavingRunnable(() -> AutoConfig.getConfigHolder(ModConfigImpl.class).save());
            ModConfigImpl.setupEntries(builder.getOrCreateCategory(title), builder.entryBuilder());
            return builder.build();
        });

        // Receives the loaded instance, so init sees values read from disk.
        SmoothWidgetsClient.init(config);

    }
}
