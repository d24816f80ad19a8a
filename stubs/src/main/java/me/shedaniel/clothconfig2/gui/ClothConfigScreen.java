package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Cloth Config's built screen: it holds its entries, and saving, as the player's
 * save button does, saves each entry and then runs the saving runnable.
 */
public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<AbstractConfigListEntry<?>> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<AbstractConfigListEntry<?>> entries, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }

    public void saveAll() {
        entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
    }
}
