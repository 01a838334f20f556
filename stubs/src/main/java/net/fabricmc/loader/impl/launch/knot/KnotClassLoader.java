// Stand-in for Fabric Loader's Knot class loader: as the JVM's system class loader it runs game, mod and test classes through Mixin.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;

public final class KnotClassLoader extends ClassLoader {
    // loaded by the parent, untransformed
    private static final String[] PARENT_PACKAGES = {"org.spongepowered.", "org.objectweb.asm.", "com.google.",
            "net.fabricmc.loader.impl.launch.knot.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
            "org.apache.maven.surefire.", "org.apache.maven.plugin.surefire."};
    static KnotClassLoader instance;
    private boolean mixinStarted;

    public KnotClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                try {
                    type = getPlatformClassLoader().loadClass(name);
                } catch (ClassNotFoundException notJdk) {
                    type = fromParent(name) ? getParent().loadClass(name) : findClass(name);
                }
            }
            if (resolve) resolveClass(type);
            return type;
        }
    }

    private static boolean fromParent(String name) {
        for (String prefix : PARENT_PACKAGES) if (name.startsWith(prefix)) return true;
        return false;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = classBytes(name);
        if (bytes == null) throw new ClassNotFoundException(name);
        if (!mixinStarted) {
            mixinStarted = true;
            startMixin();
        }
        // Only Mixin transforms the bytes; Fabric Loader's Knot also applies access wideners and
        // strips members marked for the other side.
        bytes = KnotMixinService.transformer.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    private static void startMixin() {
        MixinBootstrap.init();
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, Phase.INIT);
            gotoPhase.invoke(null, Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // the class file of a.b.C (or a/b/C) from the parent's class path, or null
    static byte[] classBytes(String name) {
        try (InputStream in = instance.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
