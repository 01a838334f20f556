package arclib.example;

import arc.ApplicationListener;
import arc.Core;
import arc.Events;
import arc.files.Fi;
import arc.graphics.Color;
import arc.graphics.g2d.Draw;
import arc.graphics.g2d.TextureRegion;
import arc.input.KeyCode;
import arc.scene.style.TextureRegionDrawable;
import arc.scene.ui.TextField;
import arc.scene.ui.layout.Table;
import arc.backend.minecraft.ArcScreen;
import arc.backend.minecraft.MinecraftTexture;

import com.github.renvevik.arc.Trigger;
import com.github.renvevik.arc.event.FileDroppedEvent;
import com.github.renvevik.arc.event.ResizeEvent;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * An example caller mod. It prints every Trigger, event and ApplicationListener call it gets. On the
 * client it opens an ArcScreen once the game is ready (again when the player presses O with no
 * screen open) and spins an atlas region from its draw listener. On a dedicated server it posts a
 * runnable when ready and asks the server to exit on its fifth tick.
 */
public final class ExampleMod implements ClientModInitializer, DedicatedServerModInitializer {
    private static ArcScreen screen;
    private static float rotation;
    private static int ticks;

    @Override
    public void onInitializeClient() {
        listen();
        Events.run(Trigger.ready, ExampleMod::openScreen);
        Events.run(Trigger.update, () -> {
            if (class_310.method_1551().field_1755 == null && Core.input.keyboard.keyTap(KeyCode.o)) openScreen();
        });
        Events.run(Trigger.draw, () -> {
            Draw.color(Color.sky);
            Draw.rect(Core.atlas.find("white"), 60, 60, 40, 40, rotation += 15);
            Draw.reset();
        });
    }

    @Override
    public void onInitializeServer() {
        listen();
        Events.run(Trigger.ready, () -> Core.app.post(() -> System.out.println("example: posted runnable ran")));
        Events.run(Trigger.update, () -> {
            if (++ticks == 5) Core.app.exit();
        });
    }

    private static void listen() {
        for (Trigger trigger : Trigger.values()) Events.run(trigger, () -> System.out.println("example: Trigger." + trigger));
        Events.on(ResizeEvent.class, event -> System.out.println("example: ResizeEvent " + event.width + "x" + event.height));
        Events.on(FileDroppedEvent.class, event -> System.out.println("example: FileDroppedEvent " + event.files.size + " file(s)"));
        // The application exists once init fires, so the listener joins then and hears from resize on.
        Events.run(Trigger.init, () -> Core.app.addListener(new ApplicationListener() {
            @Override
            public void resize(int width, int height) {
                System.out.println("example: listener resize " + width + "x" + height);
            }

            @Override
            public void update() {
                System.out.println("example: listener update");
            }

            @Override
            public void exit() {
                System.out.println("example: listener exit");
            }

            @Override
            public void dispose() {
                System.out.println("example: listener dispose");
            }

            @Override
            public void fileDropped(Fi file) {
                System.out.println("example: listener fileDropped " + file.name());
            }
        }));
    }

    private static void openScreen() {
        if (screen == null) {
            Table root = new Table();
            root.setClip(true);
            root.background(((TextureRegionDrawable) Core.atlas.drawable("white")).tint(new Color(0.1f, 0.1f, 0.2f, 0.8f)));
            root.add(new TextField("type here")).width(300);
            root.row();
            MinecraftTexture stone = new MinecraftTexture(new class_2960("minecraft", "textures/block/stone.png"), 16, 16);
            root.add(new Table(new TextureRegionDrawable(new TextureRegion(stone)))).size(64).pad(8);
            screen = new ArcScreen(root);
        }
        class_310.method_1551().method_1507(screen);
        System.out.println("example: screen opened");
    }
}
