/*
 * Client entry point calling ArcLibClient.init, which does nothing before the window flag is set.
 */
package com.github.renvevik.arc.fabric;

import net.fabricmc.api.ClientModInitializer;

public final class ArcLibFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        com.github.renvevik.arc.ArcLibClient.init();
    }
}
