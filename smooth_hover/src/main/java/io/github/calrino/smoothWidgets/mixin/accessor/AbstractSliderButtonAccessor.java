/*
 * Exposes four private static sprite identifiers of the vanilla slider, the track and handle each
 * in plain and highlighted form, as static getters. Mixin supplies the real bodies when it applies
 * the accessor, so the AssertionError is reached only if that never happens.
 */
package io.github.calrino.smoothWidgets.mixin.accessor;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractSliderButton.class)
public interface AbstractSliderButtonAccessor {
    @Accessor("SLIDER_SPRITE")
    static Identifier getSLIDER_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("HIGHLIGHTED_SPRITE")
    static Identifier getHIGHLIGHTED_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("SLIDER_HANDLE_SPRITE")
    static Identifier getSLIDER_HANDLE_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("SLIDER_HANDLE_HIGHLIGHTED_SPRITE")
    static Identifier getSLIDER_HANDLE_HIGHLIGHTED_SPRITE(){
        throw new AssertionError();
    }
}
