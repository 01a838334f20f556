/*
 * On dedicated server start, sets up the headless backend with the loader's game directory and
 * settings under config/arclib.
 */
package com.github.renvevik.arc.fabric;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class ArcLibFabric implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
        com.github.renvevik.arc.ArcLib.initHeadless(FabricLoader.getInstance().getGameDir().toFile());
    }
}
