/*
 * Links class_310 lifecycle points to ArcRuntime. The end of the constructor marks the window as
 * created and tries init. The end of method_1574, the end of method_15993, the start of
 * method_1592 and the start of close drive the end-of-tick, gui-scale, exit-request and dispose
 * calls.
 */
package com.github.renvevik.arc.mixin;

import arc.backend.minecraft.ArcRuntime;

import com.github.renvevik.arc.ArcLibClient;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftMixin {
	@Inject(method = "<init>", at = @At("TAIL"))
	private void arclib$initAfterWindow(CallbackInfo ci) {
		ArcLibClient.afterWindowCreated();
	}

    @Inject(method = "method_1574", at = @At("TAIL"))
    private void arclib$endTick(CallbackInfo ci) {
        if (!ArcRuntime.initialized()) return;
        ArcRuntime.endTick();
    }

	@Inject(method = "method_15993", at = @At("TAIL"))
	private void arclib$resize(CallbackInfo ci) {
		// Unlike the tick and dispose hooks, this call is made whether or not the runtime is
		// initialized.
		ArcRuntime.guiScaleChanged();
	}

	@Inject(method = "method_1592", at = @At("HEAD"))
	private void arclib$requestExit(CallbackInfo ci) {
		ArcRuntime.requestExit();
	}

    @Inject(method = "close", at = @At("HEAD"))
    private void arclib$close(CallbackInfo ci) {
        if (!ArcRuntime.initialized()) return;
        ArcRuntime.dispose();
    }
}
