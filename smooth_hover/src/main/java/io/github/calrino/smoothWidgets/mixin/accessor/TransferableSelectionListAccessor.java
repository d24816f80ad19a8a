/*
 * Exposes the pack list's private static select, unselect and move sprites and its
 * incompatible-pack title. PackEntryMixin uses them to redraw the entry's action buttons with a
 * faded tint and to swap in the title. Each action has a plain and a highlighted sprite, so the
 * caller can pick one by hover. Mixin replaces every body, so the AssertionError appears only if
 * the accessor was never applied.
 */
package io.github.calrino.smoothWidgets.mixin.accessor;

import net.minecraft.client.gui.screens.packs.TransferableSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(TransferableSelectionList.class)
public interface TransferableSelectionListAccessor {
    @Accessor("SELECT_HIGHLIGHTED_SPRITE")
    static Identifier getSELECT_HIGHLIGHTED_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("SELECT_SPRITE")
    static Identifier getSELECT_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("UNSELECT_HIGHLIGHTED_SPRITE")
    static Identifier getUNSELECT_HIGHLIGHTED_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("UNSELECT_SPRITE")
    static Identifier getUNSELECT_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("MOVE_UP_HIGHLIGHTED_SPRITE")
    static Identifier getMOVE_UP_HIGHLIGHTED_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("MOVE_UP_SPRITE")
    static Identifier getMOVE_UP_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("MOVE_DOWN_HIGHLIGHTED_SPRITE")
    static Identifier getMOVE_DOWN_HIGHLIGHTED_SPRITE(){
        throw new AssertionError();
    }

    @Accessor("MOVE_DOWN_SPRITE")
    static Identifier getMOVE_DOWN_SPRITE(){
        throw new AssertionError();
    }

    /**
     * Returned as a Component so it can be passed straight to the name widget's setMessage.
     */
    @Accessor("INCOMPATIBLE_TITLE")
    static Component getINCOMPATIBLE_TITLE(){
        throw new AssertionError();
    }
}
