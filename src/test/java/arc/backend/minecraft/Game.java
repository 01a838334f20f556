package arc.backend.minecraft;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_310;

/** Starts the game the way the launcher does (entrypoints, then the client) and records what it prints. */
final class Game {
    static final File dir = tempDir();

    private Game() {
    }

    private static File tempDir() {
        try {
            File dir = Files.createTempDirectory("arclib").toFile();
            System.setProperty("fabric.gameDir", dir.getPath());
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void boot(EnvType side) {
        Launcher.boot(side);
    }

    static class_310 client() {
        // Boot comes first: the hooked client class must not load before the mixin configs are in.
        boot(EnvType.CLIENT);
        return class_310.method_1551() != null ? class_310.method_1551() : new class_310(dir);
    }

    /** Runs the player actions on the client and returns what the game printed meanwhile. */
    static String act(String... actions) {
        class_310 client = client();
        return capture(() -> {
            for (String action : actions) client.perform(action);
        });
    }

    static String capture(Runnable runnable) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            runnable.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }
}
