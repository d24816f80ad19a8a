package io.github.calrino.smoothWidgets;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.components.Renderable;
import net.neoforged.fml.loading.FMLLoader;

/**
 * Starts the mod as the stand-in game does, and renders frames for the tests.
 */
public final class Game {
    public static final Path SETTINGS = FMLLoader.gameDir().resolve("config/smooth_hover.json");

    /**
     * Loads the mods over the given settings file, or over none when it is null, at one tick a
     * frame.
     */
    public static void start(String settingsJson) throws Exception {
        Files.deleteIfExists(SETTINGS);
        if (settingsJson != null) {
            Files.createDirectories(SETTINGS.getParent());
            Files.writeString(SETTINGS, settingsJson);
        }
        FMLLoader.loadMods();
        Minecraft.getInstance().getDeltaTracker().setRealtimeDeltaTicks(1.0f);
    }

    public static List<Draw> frame(Renderable widget, int mouseX, int mouseY) {
        GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();
        widget.extractRenderState(guiGraphics, mouseX, mouseY, 0.0f);
        return guiGraphics.draws;
    }

    public static List<Draw> only(String op, List<Draw> draws) {
        return draws.stream().filter(draw -> draw.op().equals(op)).toList();
    }

    public static int alpha(Draw draw) {
        return draw.color() >>> 24;
    }
}
