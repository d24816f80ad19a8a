package net.minecraft.client.gui.components.tabs;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's screen tab: its title.
 */
public interface Tab {
    Component getTabTitle();
}
