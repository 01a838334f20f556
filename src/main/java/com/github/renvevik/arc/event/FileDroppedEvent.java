/*
 * Game event carrying the dropped files; the constructor rejects a null sequence with
 * NullPointerException.
 */
package com.github.renvevik.arc.event;

import arc.files.Fi;
import arc.struct.Seq;

import java.util.Objects;

public final class FileDroppedEvent extends GameEvent {
    public final Seq<Fi> files;

    public FileDroppedEvent(Seq<Fi> files) {
        this.files = Objects.requireNonNull(files, "files");
    }
}
