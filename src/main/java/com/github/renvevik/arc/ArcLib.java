/*
 * Holds the shared logger and fills Arc's Core globals for a run without a window. One
 * synchronized call installs a HeadlessApplication, mock graphics, audio and input, game-directory
 * file access, and settings loaded from a chosen directory, guarded by a once-only flag. A nested
 * holder builds a single ScriptEnvironment on first use of scripts().
 */
package com.github.renvevik.arc;

import arc.Core;
import arc.Settings;
import arc.files.Fi;
import arc.mock.MockAudio;
import arc.mock.MockGraphics;
import arc.mock.MockInput;

import com.github.renvevik.arc.runtime.GameFiles;
import com.github.renvevik.arc.runtime.HeadlessApplication;
import com.github.renvevik.arc.script.ScriptEnvironment;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ArcLib {
    public static final String MOD_ID = "arclib";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static boolean headlessInitialized;

    private ArcLib() {
    }

    public static ScriptEnvironment scripts() {
        return ScriptsHolder.instance;
    }

    public static synchronized void initHeadless(File gameDirectory) {
        // With one argument, settings live under config/arclib inside the game directory, e.g.
        // /game gives /game/config/arclib.
        initHeadless(gameDirectory, gameDirectory.toPath().resolve("config/" + MOD_ID).toFile());
    }

    public static synchronized void initHeadless(File gameDirectory, File settingsDirectory) {
        if (headlessInitialized) return;

        Core.app = new HeadlessApplication();
        Core.graphics = new MockGraphics();
        Core.audio = new MockAudio();
        Core.input = new MockInput();
        Core.files = new GameFiles(gameDirectory);
        Core.settings = new Settings();
        Core.settings.setDataDirectory(new Fi(settingsDirectory));
        Core.settings.load();

        // Set only after every assignment succeeds, so an exception partway leaves the flag false
        // and a later call retries.
        headlessInitialized = true;
        LOGGER.info("ArcLib headless backend initialized");
    }

    private static final class ScriptsHolder {
        private static final ScriptEnvironment instance = new ScriptEnvironment();
    }
}
