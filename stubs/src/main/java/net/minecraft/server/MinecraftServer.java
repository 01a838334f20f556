// Stand-in for Minecraft 1.20.1's MinecraftServer: run loop on actions "tick [n]", "halt"/"stop" (end of input halts).
package net.minecraft.server;

import java.io.*;
import java.util.function.BooleanSupplier;

/**
 * Reads one whitespace-split action per line, runs the requested number of ticks or halts, then
 * prints stop and close once input ends or a halt occurs; unknown actions are only reported.
 */
public class MinecraftServer {
    private final boolean dedicated;
    private final BufferedReader actions;
    private boolean running = true;
    private int ticks;

    public MinecraftServer(boolean dedicated, Reader actions) {
        this.dedicated = dedicated;
        this.actions = new BufferedReader(actions);
    }

    public boolean method_3816() { return dedicated; }

    public void method_29741() {
        try {
            for (String line; running && (line = actions.readLine()) != null; ) if (!(line = line.strip()).isEmpty()) perform(line);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (running) method_3747(false);
        method_3782();
        close();
    }

    private void perform(String line) {
        System.out.println("> " + line);
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0 && running; i--) method_3748(() -> true);
            }
            case "halt", "stop" -> method_3747(false);
            default -> System.out.println("unknown action: " + line);
        }
    }

    public void method_3748(BooleanSupplier hasTimeLeft) { System.out.println("server tick " + ++ticks); }

    public void method_3747(boolean waitForShutdown) {
        running = false;
        System.out.println("server halt");
    }

    public void method_3782() { System.out.println("server stop"); }
    public void close() { System.out.println("server close"); }
}
