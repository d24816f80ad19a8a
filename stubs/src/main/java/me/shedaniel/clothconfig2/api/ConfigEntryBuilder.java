package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Cloth Config's entry builder.
 */
public class ConfigEntryBuilder {
    /**
     * One generic FieldBuilder here, where Cloth Config has typed builders.
     */
    public FieldBuilder<Float> startFloatField(Component fieldName, float value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Boolean> startBooleanToggle(Component fieldName, boolean value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Integer> startColorField(Component fieldName, int value) {
        return new FieldBuilder<>(fieldName, value);
    }
}
