/*
 * Concrete here, unlike Cloth Config's abstract class, with the value kept in a plain field.
 */
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for a Cloth Config screen entry: label, value, default and tooltip. Saving hands the
 * value to its save consumer.
 */
public class AbstractConfigListEntry<T> {
    private final Component fieldName;
    private T value;
    private final T defaultValue;
    private final Component[] tooltip;
    private final Consumer<T> saveConsumer;

    public AbstractConfigListEntry(Component fieldName, T value, T defaultValue, Component[] tooltip, Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = defaultValue;
        this.tooltip = tooltip;
        this.saveConsumer = saveConsumer;
    }

    public Component getFieldName() { return fieldName; }

    public T getValue() { return value; }

    public void setValue(T value) { this.value = value; }

    public Component[] getTooltip() { return tooltip; }

    public void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return String.format("%s = %s (default %s)%s", fieldName, value, defaultValue, tooltip.length > 0 ? ": " + tooltip[0] : "");
    }
}
