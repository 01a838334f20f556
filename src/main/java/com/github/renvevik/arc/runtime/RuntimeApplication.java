package com.github.renvevik.arc.runtime;

import arc.Application;
import arc.ApplicationListener;
import arc.Events;
import arc.files.Fi;
import arc.struct.Seq;

import com.github.renvevik.arc.Trigger;
import com.github.renvevik.arc.event.FileDroppedEvent;
import com.github.renvevik.arc.event.ResizeEvent;

/**
 * The lifecycle shared by the client and the headless application: listeners first, then the
 * matching Trigger or event. Listeners are called on a copy, so one may add or remove listeners.
 */
public abstract class RuntimeApplication implements Application {
    private final Seq<ApplicationListener> listeners = new Seq<>();
    private boolean ready, exitRequested;
    private int width = -1, height = -1;

    @Override
    public Seq<ApplicationListener> getListeners() {
        return listeners;
    }

    private Seq<ApplicationListener> listeners() {
        synchronized (listeners) {
            return listeners.copy();
        }
    }

    public void initialize() {
        for (ApplicationListener listener : listeners()) listener.init();
        Events.fire(Trigger.init);
    }

    /** Fires ready once; later calls do nothing. */
    public void markReady() {
        if (ready) return;
        ready = true;
        Events.fire(Trigger.ready);
    }

    public void update() {
        for (ApplicationListener listener : listeners()) listener.update();
    }

    public void fireUpdate() {
        Events.fire(Trigger.update);
    }

    public void fireDraw() {
        Events.fire(Trigger.draw);
    }

    /** Reaches listeners and fires a ResizeEvent only when the size differs from the last one. */
    public void resize(int width, int height) {
        if (width == this.width && height == this.height) return;
        this.width = width;
        this.height = height;
        for (ApplicationListener listener : listeners()) listener.resize(width, height);
        Events.fire(new ResizeEvent(width, height));
    }

    /** Only the first request reaches listeners and fires exit. */
    public void requestExit() {
        if (exitRequested) return;
        exitRequested = true;
        for (ApplicationListener listener : listeners()) listener.exit();
        Events.fire(Trigger.exit);
    }

    /** Each file reaches every listener, then one event carries them all. */
    public void fileDropped(Seq<Fi> files) {
        for (ApplicationListener listener : listeners()) {
            for (Fi file : files) listener.fileDropped(file);
        }
        Events.fire(new FileDroppedEvent(files));
    }

    @Override
    public void dispose() {
        for (ApplicationListener listener : listeners()) listener.dispose();
        Events.fire(Trigger.dispose);
        Application.super.dispose();
    }
}
