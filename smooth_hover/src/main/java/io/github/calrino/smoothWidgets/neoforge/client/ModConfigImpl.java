/*
 * Holds the mod's hover and slot-highlight settings as fields managed by AutoConfig, stored
 * through a Gson serializer, and exposes them through the ModConfig getters. init registers the
 * class and returns the loaded instance. setupEntries builds Cloth Config GUI entries that read
 * from and write back to the shared instance in SmoothWidgetsNeoForgeClient.config. text builds
 * the translation keys for entry labels and tooltips.
 */
package io.github.calrino.smoothWidgets.neoforge.client;

import io.github.calrino.smoothWidgets.ModConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;

/**
 * The name given here must stay equal to the smooth_hover segment that text() puts in every
 * translation key, or labels will not resolve.
 */
@Config(name = "smooth_hover")
public class ModConfigImpl extends ModConfig implements ConfigData {
	@ConfigEntry.Gui.Tooltip
	float buttonTransitionSpeed = 0.4f;

	@ConfigEntry.Gui.Tooltip
	float imageButtonTransitionSpeed = 0.4f;

	@ConfigEntry.Gui.Tooltip
	float slotTransitionSpeed = 0.4f;

	@ConfigEntry.Gui.Tooltip
	boolean slotHighlightBehindItem = true;

	/**
	 * The stored int is edited with a color picker in the generated screen; the same field is
	 * edited with startColorField in setupEntries.
	 */
	@ConfigEntry.ColorPicker
	int slotHighlightColor = 0xFFFFFF;

	@ConfigEntry.ColorPicker
	int trashSlotHighlightColor = 0xFF0000;

	@ConfigEntry.Gui.Tooltip
	float slotHighlightOpacity = 0.5f;

	@ConfigEntry.Gui.Tooltip
	float worldSelectionButtonTransitionSpeed = 0.4f;

	@ConfigEntry.Gui.Tooltip
	boolean dynamicSliderBrightness = true;


	/**
	 * Each getter returns its field as-is, so values edited in the GUI are seen on the next call
	 * with no caching.
	 */
	@Override
	public float getSlotTransitionSpeed() {
		return slotTransitionSpeed;
	}

	@Override
	public boolean isSlotHighlightBehindItem() {
		return slotHighlightBehindItem;
	}

	@Override
	public int getSlotHighlightColor() {
		return slotHighlightColor;
	}

	@Override
	public int getTrashSlotHighlightColor() { return trashSlotHighlightColor; }

	@Override
	public float getSlotHighlightOpacity() {
		return slotHighlightOpacity;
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

	@Override
	public boolean isDynamicSliderBrightness() {
		return dynamicSliderBrightness;
	}

	/**
	 * Adds one entry per setting, in the order shown, to the given category; each save consumer
	 * writes the edited value straight into the shared config object's field.
	 */
	public static void setupEntries(ConfigCategory category, ConfigEntryBuilder entryBuilder) {
		// The static field must already hold the loaded config, for example the result of init();
		// if it is null, reading the first field below throws a NullPointerException.
		ModConfigImpl config = SmoothWidgetsNeoForgeClient.config;
		// Each setDefaultValue repeats the field's initializer (0.4f here), so changing a default
		// means changing both places.
		category.addEntry(entryBuilder.startFloatField(text("buttonTransitionSpeed"), config.buttonTransitionSpeed)
				.setDefaultValue(0.4f)
				.setSaveConsumer(num -> config.buttonTransitionSpeed = num)
				.setTooltip(text("buttonTransitionSpeed.@Tooltip"))
				.build());
		category.addEntry(entryBuilder.startFloatField(text("imageButtonTransitionSpeed"), config.imageButtonTransitionSpeed)
				.setDefaultValue(0.4f)
				.setSaveConsumer(num -> config.imageButtonTransitionSpeed = num)
				.setTooltip(text("imageButtonTransitionSpeed.@Tooltip"))
				.build());
		category.addEntry(entryBuilder.startFloatField(text("slotTransitionSpeed"), config.slotTransitionSpeed)
				.setDefaultValue(0.4f)
				.setSaveConsumer(num -> config.slotTransitionSpeed = num)
				.setTooltip(text("slotTransitionSpeed.@Tooltip"))
				.build());
		category.addEntry(entryBuilder.startFloatField(text("worldSelectionButtonTransitionSpeed"), config.worldSelectionButtonTransitionSpeed)
				.setDefaultValue(0.4f)
				.setSaveConsumer(num -> config.worldSelectionButtonTransitionSpeed = num)
				.setTooltip(text("worldSelectionButtonTransitionSpeed.@Tooltip"))
				.build());
		category.addEntry(entryBuilder.startBooleanToggle(text("dynamicSliderBrightness"), config.dynamicSliderBrightness)
				.setDefaultValue(true)
				.setSaveConsumer(bool -> config.dynamicSliderBrightness = bool)
				.setTooltip(text("dynamicSliderBrightness.@Tooltip"))
				.build());
		category.addEntry(entryBuilder.startBooleanToggle(text("slotHighlightBehindItem"), config.slotHighlightBehindItem)
				.setDefaultValue(true)
				.setSaveConsumer(bool -> config.slotHighlightBehindItem = bool)
				.setTooltip(text("slotHighlightBehindItem.@Tooltip"))
				.build());
		// The two color entries set no tooltip, unlike the other entries.
		category.addEntry(entryBuilder.startColorField(text("slotHighlightColor"), config.slotHighlightColor)
				.setDefaultValue(0xFFFFFF)
				.setSaveConsumer(num -> config.slotHighlightColor = num)
				.build());
		category.addEntry(entryBuilder.startColorField(text("trashSlotHighlightColor"), config.trashSlotHighlightColor)
				.setDefaultValue(0xFF0000)
				.setSaveConsumer(num -> config.trashSlotHighlightColor = num)
				.build());
		category.addEntry(entryBuilder.startFloatField(text("slotHighlightOpacity"), config.slotHighlightOpacity)
				.setDefaultValue(0.5f)
				.setSaveConsumer(num -> config.slotHighlightOpacity = num)
				.setTooltip(text("slotHighlightOpacity.@Tooltip"))
				.build());
	}

	/**
	 * Registration must happen before getConfigHolder, because the holder is looked up by this
	 * class.
	 */
	public static ModConfigImpl init() {
		AutoConfig.register(ModConfigImpl.class, GsonConfigSerializer::new);
		return AutoConfig.getConfigHolder(ModConfigImpl.class).getConfig();
	}

	/**
	 * Prefixes the option name, so text("slotHighlightOpacity") gives
	 * "text.autoconfig.smooth_hover.option.slotHighlightOpacity" and its tooltip key ends in
	 * ".slotHighlightOpacity.@Tooltip".
	 */
	public static Component text(String text) {
		return Component.translatable("text.autoconfig.smooth_hover.option." + text);
	}
}
