package com.github.renvevik.arc.runtime;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The dedicated server's application. The server drives it: start when it runs, tick after each
 * server tick. Posted runnables run on the next tick; a server has no clipboard.
 */
public class HeadlessApplication extends RuntimeApplication {
    private final Queue<Runnable> posted = new ConcurrentLinkedQueue<>();
    private Runnable exitCallback;

    public void start(Runnable exitCallback) {
        this.exitCallback = exitCallback;
        initialize();
        markReady();
    }

    public void tick() {
        // Only what was posted before this tick runs now; runnables they post wait for the next.
        for (int count = posted.size(); count > 0; count--) posted.poll().run();
        defaultUpdate();
        update();
        fireUpdate();
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.headless;
    }

    @Override
    public String getClipboardText() {
        return null;
    }

    @Override
    public void setClipboardText(String text) {
    }

    @Override
    public void post(Runnable runnable) {
        posted.add(runnable);
    }

    /** Requests exit, then lets the server halt through the callback given to start. */
    @Override
    public void exit() {
        requestExit();
        if (exitCallback != null) exitCallback.run();
    }
}
