/*
 * Sets a loaded flag on the first load call; later calls return immediately.
 */
package arc.util;

public class ArcNativesLoader {
    public static boolean disableNativesLoading;

    public static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
    }
}
