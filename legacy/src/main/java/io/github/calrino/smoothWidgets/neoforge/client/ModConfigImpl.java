/*
 * Holds the mod's client settings as fields that AutoConfig saves, loads and shows in its screen,
 * with the defaults as initial values, and exposes them through the ModConfig getters.
 */
package io.github.calrino.smoothWidgets.neoforge.client;

import io.github.calrino.smoothWidgets.ModConfig;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

/**
 * The config name sets the saved file's name; the ConfigData interface lets AutoConfig register
 * and serialize this class.
 */
@Config(name = "smooth_hover")
public class ModConfigImpl extends ModConfig implements ConfigData {

    /**
     * Each Tooltip annotation gives the entry a hover tooltip in the generated screen.
     */
    @ConfigEntry.Gui.Tooltip
    float buttonTransitionSpeed = 0.4f;

    @ConfigEntry.Gui.Tooltip
    float imageButtonTransitionSpeed = 0.4f;

    @ConfigEntry.Gui.Tooltip
    float slotTransitionSpeed = 0.5f;

    @ConfigEntry.Gui.Tooltip
    boolean slotHighlightBehindItem = true;

    @ConfigEntry.Gui.Tooltip
    float worldSelectionButtonTransitionSpeed = 0.4f;


    @Override
    public float getSlotTransitionSpeed() {
        return slotTransitionSpeed;
    }

    @Override
    public boolean isSlotHighlightBehindItem() {
        return slotHighlightBehindItem;
    }

    @Override
    public float getButtonTransitionSpeed() {
        return buttonTransitionSpeed;
    }

    @Override
    public float getImageButtonTransitionSpeed() {
        return imageButtonTransitionSpeed;
    }

    @Override
    public float getWorldSelectionButtonTransitionSpeed() {
        return worldSelectionButtonTransitionSpeed;
    }
}
