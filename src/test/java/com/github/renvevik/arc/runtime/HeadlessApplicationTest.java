/*
 * Tests HeadlessApplication's lifecycle. Each test gets a new app with listener "l", and the
 * BeforeAll hook has Events log every trigger name plus ResizeEvent and FileDroppedEvent. The
 * tests compare the exact order of entries in the static log.
 */
package com.github.renvevik.arc.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import arc.ApplicationListener;
import arc.Events;
import arc.files.Fi;
import arc.struct.Seq;
import com.github.renvevik.arc.Trigger;
import com.github.renvevik.arc.event.FileDroppedEvent;
import com.github.renvevik.arc.event.ResizeEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HeadlessApplicationTest {
    static final List<String> log = new ArrayList<>();
    final HeadlessApplication app = new HeadlessApplication();

    {
        // The log is static but each test builds a new instance, so clearing it here drops entries
        // left by earlier tests.
        log.clear();
        app.addListener(listener("l"));
    }

    @BeforeAll
    static void events() {
        // This runs once for the class; the Events listeners then stay for every test.
        for (Trigger trigger : Trigger.values()) Events.run(trigger, () -> log.add(trigger.name()));
        Events.on(ResizeEvent.class, event -> log.add("event " + event.width + "x" + event.height));
        Events.on(FileDroppedEvent.class, event -> log.add("event " + event.files.size));
    }

    static ApplicationListener listener(String name) {
        return new ApplicationListener() {
            public void init() { log.add(name + " init"); }
            public void update() { log.add(name + " update"); }
            public void resize(int width, int height) { log.add(name + " " + width + "x" + height); }
            public void exit() { log.add(name + " exit"); }
            public void dispose() { log.add(name + " dispose"); }
            public void fileDropped(Fi file) { log.add(name + " " + file.name()); }
        };
    }

    @Test
    void postedRunnablesRunOnTheNextTick() {
        app.post(() -> {
            log.add("first");
            app.post(() -> log.add("second"));
        });
        app.tick();
        app.tick();
        // A posted runnable runs before the listeners and triggers of the next tick, and one
        // posted during that tick waits for the tick after it.
        assertEquals(List.of("first", "l update", "update", "second", "l update", "update"), log);
    }

    @Test
    void startExitOnce() {
        app.start(() -> log.add("callback"));
        app.exit();
        app.requestExit();
        // The start callback runs only after exit, and requestExit after an exit adds nothing.
        assertEquals(List.of("l init", "init", "ready", "l exit", "exit", "callback"), log);
    }

    @Test
    void resizeOnlyOnChange() {
        app.resize(10, 20);
        app.resize(10, 20);
        app.resize(10, 30);
        // A repeated size of 10x20 is ignored; only a change triggers the listener and the event.
        assertEquals(List.of("l 10x20", "event 10x20", "l 10x30", "event 10x30"), log);
    }

    @Test
    void fileDropped() {
        app.addListener(listener("m"));
        app.fileDropped(Seq.with(new Fi("a"), new Fi("b")));
        // Each listener receives every file in order before the single event fires.
        assertEquals(List.of("l a", "l b", "m a", "m b", "event 2"), log);
    }

    @Test
    void dispose() {
        app.dispose();
        // The listener's dispose is logged before the dispose trigger.
        assertEquals(List.of("l dispose", "dispose"), log);
    }
}
