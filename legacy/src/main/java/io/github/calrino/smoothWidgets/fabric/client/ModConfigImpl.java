/*
 * Concrete settings object for the smooth_hover config: AutoConfig stores and edits the five
 * fields, and the overridden getters hand those values to code that reads ModConfig.
 */
package io.github.calrino.smoothWidgets.fabric.client;

import io.github.calrino.smoothWidgets.ModConfig;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "smooth_hover")
public class ModConfigImpl extends ModConfig implements ConfigData {
    /**
     * Each Gui.Tooltip entry gets a hover tooltip in the generated screen, and the field
     * initializers are the defaults AutoConfig starts from.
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
        return this.slotTransitionSpeed;
    }

    @Override
    public boolean isSlotHighlightBehindItem() {
        return this.slotHighlightBehindItem;
    }

    @Override
    public float getButtonTransitionSpeed() {
        return this.buttonTransitionSpeed;
    }

    @Override
    public float getImageButtonTransitionSpeed() {
        return this.imageButtonTransitionSpeed;
    }

    @Override
    public float getWorldSelectionButtonTransitionSpeed() {
        return this.worldSelectionButtonTransitionSpeed;
    }
}
