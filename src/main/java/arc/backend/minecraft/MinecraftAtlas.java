/*
 * Adds nothing to GeneratedAtlas, so it behaves exactly like its parent.
 */
package arc.backend.minecraft;

import com.github.renvevik.arc.ui.GeneratedAtlas;

public class MinecraftAtlas extends GeneratedAtlas {}
