package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's text field: only its private sprites.
 */
public class EditBox {
    private static final WidgetSprites SPRITES = new WidgetSprites(Identifier.withDefaultNamespace("widget/text_field"), Identifier.withDefaultNamespace("widget/text_field"),
            Identifier.withDefaultNamespace("widget/text_field_highlighted"), Identifier.withDefaultNamespace("widget/text_field_highlighted"));
}
