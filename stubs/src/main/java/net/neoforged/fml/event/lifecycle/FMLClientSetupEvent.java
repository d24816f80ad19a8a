package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/**
 * Stand-in for NeoForge's client setup event, posted on each mod's bus once the mods are loaded.
 */
public class FMLClientSetupEvent extends Event {
}
