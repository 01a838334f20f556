/*
 * Routes mouse buttons, scrolls, moves and file drops from class_312 to ArcRuntime. Button, scroll
 * and move handlers are cancelled when the scene host consumes the input. File drops are always
 * forwarded to fileDropped after the original handler runs.
 */
package com.github.renvevik.arc.mixin;

import arc.backend.minecraft.ArcRuntime;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseHandlerMixin {
	@Shadow
	private double field_1795;

	@Shadow
	private double field_1794;

	@Shadow
    private boolean field_1784;

	@Inject(method = "method_1601", at = @At("HEAD"), cancellable = true)
	private void arclib$onPress(long window, int button, int action, int modifiers, CallbackInfo ci) {
        if (ArcRuntime.initialized() && ArcRuntime.sceneHost().mouseButton(button, action)) ci.cancel();
	}

	@Inject(method = "method_29616", at = @At("TAIL"))
	private void arclib$onDrop(long window, List<Path> paths, CallbackInfo ci) {
		ArcRuntime.fileDropped(paths);
	}

	@Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
	private void arclib$onScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (ArcRuntime.initialized() && ArcRuntime.sceneHost().scrolled(horizontal, vertical)) ci.cancel();
	}

	@Inject(method = "method_1600", at = @At("HEAD"), cancellable = true)
	private void arclib$onMove(long window, double xpos, double ypos, CallbackInfo ci) {
		class_310 minecraft = class_310.method_1551();
		// Moves reported for any other window handle are left to the original method.
		if (window != minecraft.method_22683().method_4490()) return;

		// Scales the raw position by the ratio of method_4486 to method_4480 and of method_4502 to
		// method_4507, e.g. x 1708 with 854 over 1708 gives 854.
		double scaledX = xpos * minecraft.method_22683().method_4486() / minecraft.method_22683().method_4480();
		double scaledY = ypos * minecraft.method_22683().method_4502() / minecraft.method_22683().method_4507();
        boolean grabbed = minecraft.field_1729.method_1613();
        // The host still receives the move when grabbed is true, but the original method then runs
        // as well.
        if (!ArcRuntime.initialized() || !ArcRuntime.sceneHost().mouseMoved(scaledX, scaledY) || grabbed) return;

		// Because the original is cancelled, the shadowed fields are set here to the raw, unscaled
		// position and field_1784 is cleared.
		field_1795 = xpos;
		field_1794 = ypos;
        field_1784 = false;
		ci.cancel();
	}
}
