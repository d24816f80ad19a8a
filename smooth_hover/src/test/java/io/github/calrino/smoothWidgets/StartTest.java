/*
 * Loads the mods over a given settings file, or over none, and checks what
 * SmoothWidgetsClient.CONFIG holds and what the file then contains.
 */
package io.github.calrino.smoothWidgets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadingTheModsReadsTheSettingsFile() throws Exception {
        Game.start("{\"imageButtonTransitionSpeed\": 0.9}");
        // The value in the file replaces the default of 0.4.
        assertEquals(0.9f, SmoothWidgetsClient.CONFIG.getImageButtonTransitionSpeed());
    }

    @Test
    void withNoSettingsFileTheDefaultsAreWritten() throws Exception {
        // Passing null deletes the file, so loading has to write one with the defaults.
        Game.start(null);
        JsonObject written = JsonParser.parseString(Files.readString(Game.SETTINGS)).getAsJsonObject();
        assertEquals(0.4f, written.get("imageButtonTransitionSpeed").getAsFloat());
        assertEquals(0xFF0000, written.get("trashSlotHighlightColor").getAsInt());
        assertEquals(0.4f, SmoothWidgetsClient.CONFIG.getImageButtonTransitionSpeed());
    }
}
