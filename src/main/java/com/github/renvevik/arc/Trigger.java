/*
 * Names lifecycle points, from init through dispose, as enum constants.
 */
package com.github.renvevik.arc;

public enum Trigger {
    init,
    ready,
    update,
    draw,
    scaleChanged,
    fontsChanged,
    exit,
    dispose
}
