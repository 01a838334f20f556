/*
 * Chains ArcRuntime.fontsChanged onto the future returned by class_378.method_25931 and runs it
 * with the class_310.method_1551 instance as executor.
 */
package com.github.renvevik.arc.mixin;

import arc.backend.minecraft.ArcRuntime;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_310;
import net.minecraft.class_378;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_378.class)
public class FontManagerMixin {
	@Inject(method = "method_25931", at = @At("RETURN"), cancellable = true)
	private void arclib$afterFontReload(CallbackInfoReturnable<CompletableFuture<Void>> ci) {
		// Replacing the return value means anything waiting on this future also waits for
		// fontsChanged to finish.
		ci.setReturnValue(ci.getReturnValue().thenRunAsync(ArcRuntime::fontsChanged, class_310.method_1551()));
	}
}
