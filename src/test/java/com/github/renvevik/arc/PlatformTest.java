/*
 * Checks that ArcLib.scripts() returns the same object on every call, that the platform target
 * reports fabric, and that ArcNativesLoader.loaded is true after load().
 */
package com.github.renvevik.arc;

import static org.junit.jupiter.api.Assertions.*;

import arc.util.ArcNativesLoader;

import architectury_inject_arclib1201_bridge_e0fcc04b4ca54a97adfd343e0ff66745_bee6e6d4141c0581d498b39195a159ccc39cb671a038258e624cb77776a67de9arclib1201bridge100devjar.PlatformMethods;

import org.junit.jupiter.api.Test;

/** Jobs 18 and 19: the shared script environment and the platform bits. */
class PlatformTest {
    @Test
    void scriptsAreOneSharedEnvironment() {
        assertSame(ArcLib.scripts(), ArcLib.scripts());
    }

    @Test
    void platformIsFabricAndNativesAreMarkedLoaded() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
        ArcNativesLoader.load();
        // The flag is read after load() runs.
        assertTrue(ArcNativesLoader.loaded);
    }
}
