// Stand-in for Minecraft 1.20.1's class_310 (Minecraft, the client): game loop on player actions.
package net.minecraft;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import org.lwjgl.glfw.GLFW;

public class class_310 implements Executor {
    private static class_310 instance;
    public final File field_1697;
    public final class_312 field_1729 = new class_312(this);
    public final class_309 field_1774 = new class_309(this);
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757(this);
    public class_437 field_1755;
    private final class_1041 window;
    private final class_1060 textureManager = new class_1060();
    private final class_4599 renderBuffers = new class_4599();
    private final class_378 fontManager = new class_378();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_4071 overlay;
    private boolean running = true;
    private long lastFrameNanos = System.nanoTime(), fpsStartNanos = lastFrameNanos;
    private float frameDelta;
    private int frames, framesThisSecond, fps;

    public class_310(File gameDir) {
        instance = this;
        field_1697 = gameDir;
        window = new class_1041(854, 480, "Minecraft 1.20.1");
    }

    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    public class_4071 method_18506() { return overlay; }
    // Ticks (1/20 s) between the last two frames.
    public float method_1534() { return frameDelta; }
    // Frames counted in the last full second (0 until one has passed).
    public int method_47599() { return fps; }
    public class_4599 method_22940() { return renderBuffers; }
    public class_1060 method_1531() { return textureManager; }
    /**
     * Always queued until the next tick or frame; Minecraft's event loop runs a task at once when
     * called on the game thread outside another task.
     */
    public void execute(Runnable task) { tasks.add(task); }

    private void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public void method_1574() {
        runTasks();
        if (overlay == null && field_1755 != null) field_1755.method_25393();
    }

    /**
     * Only the window's GUI scale is recomputed; Minecraft also resizes the open screen here.
     */
    public void method_15993() { window.updateGuiScale(); }
    public void method_1592() { running = false; }
    public void close() { window.close(); }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        // Minecraft's setScreen also turns null into the title screen when no world is loaded and
        // grabs the mouse, and on opening releases all key bindings and calls the screen's init;
        // here only the mouse is released and method_49589 called.
        if (screen == null) return;
        field_1729.method_1610();
        screen.method_49589();
    }

    public void method_1514() { run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))); }

    // One action per line until quit, the end of input or a stop; then closes.
    public void run(BufferedReader actions) {
        try {
            for (String line; running && (line = actions.readLine()) != null; ) perform(line);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (running) method_1592();
        close();
    }

    public void perform(String line) {
        line = line.strip();
        if (line.isEmpty()) return;
        System.out.println("> " + line);
        String[] words = line.split("\\s+");
        int count = words.length > 1 && words[1].matches("\\d+") ? Integer.parseInt(words[1]) : 1;
        long handle = window.method_4490();
        switch (words[0]) {
            case "frame" -> {
                for (int i = 0; i < count; i++) frame();
            }
            case "tick" -> {
                for (int i = 0; i < count; i++) method_1574();
            }
            case "key" -> {
                int key = Integer.parseInt(words[1]), action = words.length > 2 ? List.of("release", "press", "repeat").indexOf(words[2]) : 1;
                field_1774.method_1466(handle, key, GLFW.glfwGetKeyScancode(key), action, 0);
            }
            case "type" -> Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(line.substring(Math.min(5, line.length())))
                .replaceAll(match -> Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(match.group(1), 16))))
                .codePoints().forEach(codePoint -> field_1774.method_1457(handle, codePoint, 0));
            case "move", "press", "release", "click" -> {
                field_1729.method_1600(handle, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
                if (words[0].matches("press|click")) field_1729.method_1601(handle, button, GLFW.GLFW_PRESS, 0);
                if (words[0].matches("release|click")) field_1729.method_1601(handle, button, GLFW.GLFW_RELEASE, 0);
            }
            case "scroll" -> field_1729.method_1598(handle, words.length > 2 ? Double.parseDouble(words[2]) : 0, Double.parseDouble(words[1]));
            case "resize" -> {
                window.resize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                method_15993();
            }
            case "drop" -> field_1729.method_29616(handle, Arrays.stream(words, 1, words.length).map(Path::of).toList());
            case "reload" -> fontManager.method_25931(this, line.endsWith(" fail"));
            case "overlay" -> overlay = line.endsWith(" on") ? new class_4071() : null;
            case "close" -> method_1507(null);
            case "quit" -> method_1592();
            default -> System.out.println("unknown action: " + line);
        }
    }

    private void frame() {
        long now = System.nanoTime();
        frameDelta = (now - lastFrameNanos) / 50_000_000f;
        lastFrameNanos = now;
        GLFW.glfwPollEvents();
        runTasks();
        field_1773.method_3192(frameDelta, now, true);
        framesThisSecond++;
        if (now - fpsStartNanos >= 1_000_000_000L) {
            fps = framesThisSecond;
            framesThisSecond = 0;
            fpsStartNanos = now;
        }
        System.out.println("frame " + ++frames + " end");
    }
}
