package net.minecraft.client.main;

import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Stand-in for the game's start, run with the loader as its Java agent. It loads the mods, opens
 * each mod's config screen from the mod list, then renders a few frames of the widgets that mods
 * change while the mouse moves across them, printing each frame's draw calls.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        Screen modList = new Screen(Component.literal("Mods"));
        for (String modId : FMLLoader.loadMods()) {
            System.out.println("Loaded " + modId + "; settings in " + FMLLoader.gameDir().resolve("config").toAbsolutePath());
            ModLoadingContext.get().getExtensionPoint(modId, IConfigScreenFactory.class).ifPresent(factory -> {
                Screen screen = factory.createScreen(Minecraft.getInstance(), modList);
                System.out.println("Config screen: " + screen.getTitle());
                if (screen instanceof ClothConfigScreen cloth) cloth.getEntries().forEach(entry -> System.out.println("  " + entry));
            });
        }

        WorldSelectionList worlds = new WorldSelectionList(0, 0, 300, 200);
        for (String name : List.of("Survival", "Creative", "Hardcore")) worlds.addEntry(new WorldSelectionList.WorldListEntry(name));
        worlds.setFocused(true);
        worlds.setSelected(worlds.children().get(0));
        frame("World list, first world selected", worlds, 0, 0);
        worlds.setSelected(worlds.children().get(2));
        for (int i = 0; i < 3; i++) frame("World list, third world selected", worlds, 0, 0);
        worlds.setSelected(null);
        frame("World list, selection cleared", worlds, 0, 0);
    }

    /**
     * Renders one frame of the widget with the mouse at the given place, and prints its draws.
     */
    static void frame(String what, Renderable widget, int mouseX, int mouseY) {
        GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();
        widget.extractRenderState(guiGraphics, mouseX, mouseY, 0.0f);
        System.out.println(what + ", mouse at " + mouseX + "," + mouseY + ":\n" + guiGraphics);
    }
}
