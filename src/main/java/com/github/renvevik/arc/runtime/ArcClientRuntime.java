package com.github.renvevik.arc.runtime;

import arc.Core;
import arc.scene.Scene;

/**
 * Holds the client runtime's scene; it is null until attach and again after detach.
 */
public final class ArcClientRuntime {
    private static Scene scene;

    private ArcClientRuntime() {
    }

    public static void attach(Scene runtimeScene) {
        scene = runtimeScene;
    }

    public static void detach() {
        scene = null;
    }

    public static Scene scene() {
        return scene;
    }

    /**
     * The active scene is the one Arc code reaches through Core.scene.
     */
    public static void setActiveScene(Scene activeScene) {
        Core.scene = activeScene;
    }
}
