/*
 * Unlike the game's own entry point, which parses launch arguments and starts the client with its
 * window and render loop, main ignores its arguments. It loads the mods and prints each mod's
 * config screen and entries. It then renders fixed runs of frames of a world list, a slider, an
 * image button, a tab bar and a pack list, with the mouse held at listed points, and prints each
 * frame's recorded draws instead of showing them.
 */
package net.minecraft.client.main;

import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.components.tabs.MenuTabBar;
import net.minecraft.client.gui.components.tabs.Tab;
import net.minecraft.client.gui.components.tabs.TabManager;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.packs.PackSelectionModel;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.repository.PackCompatibility;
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

        // One tick a frame, so that every run fades alike.
        Minecraft.getInstance().getDeltaTracker().setRealtimeDeltaTicks(1.0f);
        WorldSelectionList worlds = new WorldSelectionList(0, 0, 300, 200);
        for (String name : List.of("Survival", "Creative", "Hardcore")) worlds.addEntry(new WorldSelectionList.WorldListEntry(name));
        worlds.setFocused(true);
        worlds.setSelected(worlds.children().get(0));
        frame("World list, first world selected", worlds, 0, 0);
        worlds.setSelected(worlds.children().get(2));
        for (int i = 0; i < 3; i++) frame("World list, third world selected", worlds, 0, 0);
        worlds.setSelected(null);
        frame("World list, selection cleared", worlds, 0, 0);

        AbstractSliderButton slider = new AbstractSliderButton(0, 0, 150, 20, Component.literal("Volume"), 0.75);
        for (int mouseX : new int[] {100, 100, 100, 300, 300, 300}) frame("Slider", slider, mouseX, 10);

        ImageButton button = new ImageButton(0, 0, 20, 20, new WidgetSprites(Identifier.withDefaultNamespace("widget/button"),
                Identifier.withDefaultNamespace("widget/button_disabled"), Identifier.withDefaultNamespace("widget/button_highlighted"), Identifier.withDefaultNamespace("widget/button_disabled")));
        for (int mouseX : new int[] {10, 10, 10, 100, 100, 100}) frame("Image button", button, mouseX, 10);

        TabManager tabManager = new TabManager();
        Tab game = () -> Component.literal("Game");
        Tab world = () -> Component.literal("World");
        tabManager.setCurrentTab(game);
        MenuTabBar tabBar = new MenuTabBar(tabManager, 0, 0, List.of(game, world));
        for (int mouseX : new int[] {60, 60, 190, 190, 400, 400}) frame("Tab bar", tabBar, mouseX, 10);

        TransferableSelectionList packs = new TransferableSelectionList(0, 0, 300, 200);
        for (PackSelectionModel.Entry pack : List.of(
                new PackSelectionModel.PlainEntry(Component.literal("Sharp Textures"), Component.literal("Crisper blocks"), PackCompatibility.COMPATIBLE, false, false, false),
                new PackSelectionModel.PlainEntry(Component.literal("Quiet Sounds"), Component.literal("Softer steps"), PackCompatibility.COMPATIBLE, true, true, true),
                new PackSelectionModel.PlainEntry(Component.literal("Old Pack"), Component.literal("From long ago"), PackCompatibility.TOO_OLD, false, false, false))) {
            packs.addEntry(new TransferableSelectionList.PackEntry(packs, pack));
        }
        int[][] mouse = {{50, 10}, {50, 10}, {65, 42}, {65, 42}, {50, 80}, {50, 80}, {0, 300}, {0, 300}, {0, 300}};
        for (int[] at : mouse) frame("Pack list", packs, at[0], at[1]);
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
