/*
 * Starts the ArcRuntime backend once the window exists. afterWindowCreated sets a flag and calls
 * init, and init does nothing before that flag is set, when the runtime is already initialized, or
 * when cannotInitialize rejects the class_310 instance.
 */
package com.github.renvevik.arc;

import arc.backend.minecraft.ArcRuntime;

import net.minecraft.class_310;

public final class ArcLibClient {
    private static boolean windowCreated;

    private ArcLibClient() {
    }

    public static void afterWindowCreated() {
        windowCreated = true;
        init();
    }

    public static void init() {
        if (!windowCreated) return;
        class_310 minecraft = class_310.method_1551();
        if (ArcRuntime.initialized() || ArcRuntime.cannotInitialize(minecraft)) return;
        ArcRuntime.init(minecraft);
        ArcLib.LOGGER.info("ArcLib Minecraft backend initialized");
    }
}
