// Stand-in for Minecraft 1.20.1's class_378 (FontManager): a reload run on the game executor.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class class_378 {
    public CompletableFuture<Void> method_25931(Executor gameExecutor, boolean fail) {
        return CompletableFuture.runAsync(() -> {
            System.out.println(fail ? "fonts reload failed" : "fonts reloaded");
            if (fail) throw new IllegalStateException("font reload failed");
        }, gameExecutor);
    }
}
