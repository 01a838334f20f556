// Stand-in for Minecraft 1.20.1's client main class.
package net.minecraft.client.main;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

// Player actions on standard input, one per line, each echoed as "> line" (x y in window pixels; button 0 left):
//   frame [n]             run queued tasks, render (screen, then the Arc hook), print "frame <n> end"
//   tick [n]              client tick: queued tasks, screen tick
//   key <glfwKey> [press|repeat|release]    default press
//   type <text>           a char event per code point; backslash-u plus 4 hex digits is one UTF-16 unit
//   move x y, press|release|click x y [button]    a cursor move, then the button events
//   scroll v [h]          at the cursor
//   resize w h            window resize, then GUI scale recomputed
//   drop path...          file drop
//   reload fonts [fail]   font reload on the game thread (or a failing one)
//   overlay on|off        loading overlay
//   close screen
//   quit                  stop and close (as does the end of input)
public class Main {
    public static void main(String[] args) {
        new class_310(FabricLoader.getInstance().getGameDir().toFile()).method_1514();
    }
}
