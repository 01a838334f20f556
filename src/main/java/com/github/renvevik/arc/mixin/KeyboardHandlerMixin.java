/*
 * Offers key presses and typed characters from class_309 to the ArcRuntime scene host first. The
 * original method is cancelled whenever the host reports that it handled the input.
 */
package com.github.renvevik.arc.mixin;

import arc.backend.minecraft.ArcRuntime;

import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public class KeyboardHandlerMixin {
    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true)
    private void arclib$keyPress(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        if (ArcRuntime.initialized() && ArcRuntime.sceneHost().keyPressed(key, scancode, action)) ci.cancel();
    }

    @Inject(method = "method_1457", at = @At("HEAD"), cancellable = true)
    private void arclib$charTyped(long window, int codePoint, int modifiers, CallbackInfo ci) {
        // Code points above U+FFFF cannot fit in one char, so they bypass the scene host and reach
        // the original method unchanged.
        if (!ArcRuntime.initialized() || !Character.isBmpCodePoint(codePoint)) return;
        if (ArcRuntime.sceneHost().charTyped((char) codePoint)) ci.cancel();
    }
}
