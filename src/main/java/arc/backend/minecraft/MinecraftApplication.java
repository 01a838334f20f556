/*
 * Supplies the runtime's application services by delegating to the wrapped class_310: it reports a
 * desktop type, reads and writes the clipboard, queues work with execute, and schedules shutdown
 * on exit.
 */
package arc.backend.minecraft;

import arc.Application;

import com.github.renvevik.arc.runtime.RuntimeApplication;

import net.minecraft.class_310;

public class MinecraftApplication extends RuntimeApplication {
    private final class_310 minecraft;

    public MinecraftApplication(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public Application.ApplicationType getType() {
        return Application.ApplicationType.desktop;
    }

    @Override
    public String getClipboardText() {
        return minecraft.field_1774.method_1460();
    }

    @Override
    public void setClipboardText(String text) {
        // Null is written as an empty string.
        minecraft.field_1774.method_1455(text == null ? "" : text);
    }

    @Override
    public void post(Runnable runnable) {
        minecraft.execute(runnable);
    }

    @Override
    public void exit() {
        requestExit();
        // requestExit runs first; the shutdown call is queued, not run at once.
        minecraft.execute(minecraft::method_1592);
    }
}
