/*
 * Boots the game as a dedicated server and checks that Core.app is the HeadlessApplication and
 * that settings live in config/arclib under the game directory. It then records every trigger, a
 * runnable posted from ready, and a listener's updates, and asks for exit on the second update.
 * Finally it runs a MinecraftServer fed "tick 5" and checks both the printed ticks and the exact
 * order of what was recorded.
 */
package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import arc.ApplicationListener;
import arc.Core;
import arc.Events;

import com.github.renvevik.arc.Trigger;
import com.github.renvevik.arc.runtime.HeadlessApplication;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Job 2: the dedicated server runs the headless application through its hooks. */
class ServerTest {
    @Test
    void dedicatedServerDrivesTheHeadlessApplication() {
        Game.boot(EnvType.SERVER);
        assertInstanceOf(HeadlessApplication.class, Core.app);
        assertEquals(new File(Game.dir, "config/arclib"), Core.settings.getDataDirectory().file());

        List<Object> seen = new ArrayList<>();
        for (Trigger trigger : Trigger.values()) Events.run(trigger, () -> seen.add(trigger));
        // Posted from ready, so the expected order shows it running before the first listener
        // update.
        Events.run(Trigger.ready, () -> Core.app.post(() -> seen.add("posted")));
        int[] updates = {0};
        Events.run(Trigger.update, () -> {
            // The array lets the lambda keep a counter; exit is requested on the second update.
            if (++updates[0] == 2) Core.app.exit();
        });
        Core.app.addListener(new ApplicationListener() {
            @Override
            public void update() {
                seen.add("listener update");
            }
        });

        String out = Game.capture(new MinecraftServer(true, new StringReader("tick 5\n"))::method_29741);
        // exit() halts the server at once: the loop stops after the second tick, then stop disposes.
        assertTrue(out.contains("server tick 2") && !out.contains("server tick 3"), out);
        // In each tick the listener's update comes before the update trigger, and exit comes
        // before dispose.
        assertEquals(List.of(Trigger.init, Trigger.ready, "posted", "listener update", Trigger.update,
            "listener update", Trigger.update, Trigger.exit, Trigger.dispose), seen);
    }
}
