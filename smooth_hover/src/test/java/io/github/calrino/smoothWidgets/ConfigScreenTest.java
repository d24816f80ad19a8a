/*
 * Builds the settings screen through the screen factory registered under the mod id, as the mod
 * list does. It then edits two entries and saves. The test checks that the saved values reach both
 * the live settings in SmoothWidgetsClient.CONFIG and the JSON file. Game.start has to run first,
 * since loading the mods is what registers the factory and the settings.
 */
package io.github.calrino.smoothWidgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    @Test
    @SuppressWarnings("unchecked")
    void savingTheModListScreenUpdatesTheSettingsAndTheirFile() throws Exception {
        Game.start(null);
        IConfigScreenFactory factory = ModLoadingContext.get().getExtensionPoint("smooth_hover", IConfigScreenFactory.class).orElseThrow();
        ClothConfigScreen screen = (ClothConfigScreen) factory.createScreen(Minecraft.getInstance(), new Screen(Component.literal("Mods")));

        assertEquals("Smooth Widgets", screen.getTitle().getString());
        // Entries are keyed by their shown label, so Collectors.toMap throws if two entries share
        // one.
        Map<String, AbstractConfigListEntry<?>> entries = screen.getEntries().stream()
                .collect(Collectors.toMap(entry -> entry.getFieldName().getString(), Function.identity()));
        assertEquals(9, entries.size());
        // No tooltip line and no label may begin with "text.". The label check passes the label
        // itself as its failure message.
        entries.values().forEach(entry -> Arrays.stream(entry.getTooltip()).forEach(tooltip -> assertFalse(tooltip.getString().startsWith("text."))));
        entries.keySet().forEach(label -> assertFalse(label.startsWith("text."), label));

        ((AbstractConfigListEntry<Float>) entries.get("Image Button Transition Speed")).setValue(0.8f);
        ((AbstractConfigListEntry<Integer>) entries.get("Slot Highlight Color")).setValue(0x00FF00);
        // Saving hands each entry's value to its save consumer, then runs the saving runnable. The
        // asserts after it check the in-memory values and the file written by that save.
        screen.saveAll();

        assertEquals(0.8f, SmoothWidgetsClient.CONFIG.getImageButtonTransitionSpeed());
        assertEquals(0x00FF00, SmoothWidgetsClient.CONFIG.getSlotHighlightColor());
        // Reads the file back as raw JSON rather than through the settings class, so the stored
        // keys and values are checked directly.
        JsonObject saved = JsonParser.parseString(Files.readString(Game.SETTINGS)).getAsJsonObject();
        assertEquals(0.8f, saved.get("imageButtonTransitionSpeed").getAsFloat());
        assertEquals(0x00FF00, saved.get("slotHighlightColor").getAsInt());
    }
}
