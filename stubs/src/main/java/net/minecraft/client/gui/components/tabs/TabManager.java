package net.minecraft.client.gui.components.tabs;

/**
 * Stand-in for the game's tab manager: the current tab.
 */
public class TabManager {
    private Tab currentTab;

    public Tab getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(Tab tab) {
        currentTab = tab;
    }
}
