/*
 * Drives the HeadlessApplication held in Core.app from MinecraftServer lifecycle methods. It
 * starts the app at method_29741, ticks it after each method_3748, requests exit from method_3747
 * and close, and disposes it at method_3782. Every hook does nothing when Core.app is another
 * application type.
 */
package com.github.renvevik.arc.mixin;

import arc.Core;

import com.github.renvevik.arc.runtime.HeadlessApplication;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class MinecraftServerMixin {
    @Inject(method = "method_29741", at = @At("HEAD"))
    private void arclib$start(CallbackInfo ci) {
        MinecraftServer server = (MinecraftServer) (Object) this;
        // Start runs only when method_3816 returns true. The supplied callback calls
        // method_3747(false), which also fires the exit hook below.
        if (!server.method_3816() || !(Core.app instanceof HeadlessApplication app)) return;
        app.start(() -> server.method_3747(false));
    }

    @Inject(method = "method_3748", at = @At("TAIL"))
    private void arclib$endTick(CallbackInfo ci) {
        if (!(Core.app instanceof HeadlessApplication app)) return;
        app.tick();
    }

    @Inject(method = "method_3747", at = @At("HEAD"))
    private void arclib$requestExit(boolean flag, CallbackInfo ci) {
        if (!(Core.app instanceof HeadlessApplication app)) return;
        app.requestExit();
    }

    @Inject(method = "close", at = @At("HEAD"))
    private void arclib$close(CallbackInfo ci) {
        if (!(Core.app instanceof HeadlessApplication app)) return;
        // close only requests exit; disposal happens in the method_3782 hook.
        app.requestExit();
    }

    @Inject(method = "method_3782", at = @At("HEAD"))
    private void arclib$stop(CallbackInfo ci) {
        if (!(Core.app instanceof HeadlessApplication app)) return;
        app.dispose();
    }
}
