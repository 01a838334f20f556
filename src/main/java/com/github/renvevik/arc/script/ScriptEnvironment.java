package com.github.renvevik.arc.script;

/**
 * The shared environment handed out by ArcLib.scripts(); it holds no members yet.
 */
public final class ScriptEnvironment {
}
