/*
 * Gives static access to the edit box's private sprite set; the throwing body applies only if
 * Mixin never generates the real accessor.
 */
package io.github.calrino.smoothWidgets.mixin.accessor;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.WidgetSprites;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EditBox.class)
public interface EditBoxAccessor {
    @Accessor("SPRITES")
    static WidgetSprites getSPRITES(){
        throw new AssertionError();
    }
}
