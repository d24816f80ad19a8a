/*
 * Gives Mod Menu a config screen factory that builds the AutoConfig screen for ModConfigImpl over
 * the given parent screen, cast to class_437.
 */
package io.github.calrino.smoothWidgets.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_437;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> (class_437) AutoConfig.getConfigScreen(ModConfigImpl.class, parent).get();
    }
}
