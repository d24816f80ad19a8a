package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's collector that a widget's label is drawn through.
 */
public interface ActiveTextCollector {
    void accept(int x, int y, Component text);
}
