/*
 * Empty abstract base shared by the resize and file-drop event classes.
 */
package com.github.renvevik.arc.event;

public abstract class GameEvent {
}
