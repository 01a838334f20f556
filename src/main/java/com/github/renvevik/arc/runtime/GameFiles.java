package com.github.renvevik.arc.runtime;

import arc.Files;
import arc.files.Fi;

import java.io.File;

/**
 * Local paths resolve under the game directory, e.g. "config/arclib" becomes gameDir/config/arclib.
 */
public class GameFiles implements Files {
    private final File gameDirectory;

    public GameFiles(File gameDirectory) {
        this.gameDirectory = gameDirectory;
    }

    @Override
    public Fi local(String path) {
        return new Fi(new File(gameDirectory, path));
    }
}
