/*
 * Draws the ArcRuntime scene host inside class_757.method_3192, just before its call to
 * class_332.method_51452, on a fresh class_332 built from the shadowed class_310 field.
 */
package com.github.renvevik.arc.mixin;

import arc.backend.minecraft.ArcRuntime;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {
	@Shadow
	@Final
    class_310 field_4015;

	@Inject(method = "method_3192", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51452()V"))
	private void arclib$renderArcScene(float tickDelta, long timeNanos, boolean renderLevel, CallbackInfo ci) {
        // Drawing is skipped before the runtime is initialized and whenever
        // field_4015.method_18506 returns non-null.
        if (!ArcRuntime.initialized() || field_4015.method_18506() != null) return;
        class_332 graphics = new class_332(field_4015, field_4015.method_22940().method_23000());
        // method_1534 is divided by 20 before it reaches draw, e.g. 10 becomes 0.5.
        ArcRuntime.sceneHost().draw(graphics, field_4015.method_1534() / 20f);
        graphics.method_51452();
	}
}
