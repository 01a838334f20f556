/*
 * Hosts an Arc UI inside the Minecraft client. It installs Minecraft-backed implementations into
 * Arc's Core globals, renders scenes into a GUI draw context and forwards mouse, key, scroll and
 * text events to them. All state is static: init must succeed before the frame, input, tick and
 * resize entry points do anything, and dispose tears the globals down again. Each render and input
 * call first makes its scene active and converts GUI-sized width and height into Arc pixels by
 * multiplying by the window's scale factor.
 */
package arc.backend.minecraft;

import arc.Core;
import arc.Events;
import arc.Settings;
import arc.files.Fi;
import arc.func.Cons;
import arc.graphics.Camera;
import arc.graphics.Color;
import arc.mock.MockAudio;
import arc.scene.Element;
import arc.scene.Group;
import arc.scene.Scene;
import arc.scene.event.Touchable;
import arc.scene.ui.TextField;
import arc.scene.ui.layout.Scl;
import arc.scene.ui.layout.Table;
import arc.struct.Seq;

import com.github.renvevik.arc.Trigger;
import com.github.renvevik.arc.runtime.ArcClientRuntime;
import com.github.renvevik.arc.runtime.GameFiles;
import com.github.renvevik.arc.ui.ArcStyles;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_332;
import net.minecraft.class_4587;

public final class ArcRuntime {
    private static class_310 minecraft;
    private static MinecraftApplication app;
    private static MinecraftGraphics graphics;
    private static MinecraftInput input;
    private static MinecraftBatch batch;
    private static ArcSceneHost sceneHost;
    /**
     * Once dispose has run, disposed stays true until the next init resets it, so endTick, resize,
     * guiScaleChanged and fileDropped become no-ops in between.
     */
    private static boolean initialized, disposed;
    /**
     * Kept separately from initialized and never reset, so a dispose followed by init does not
     * register the scale listener twice.
     */
    private static boolean scaleListenerInstalled;
    /**
     * The Scl value that current table layouts were built at; fontsChanged divides the new value
     * by it to get a rescale ratio.
     */
    private static float layoutScale = 1f;

    private ArcRuntime() {
    }

    /**
     * A second call is ignored while initialized. The order matters: Core.files must exist before
     * Settings can find its data directory, and Scl is set before ArcStyles.install so styles are
     * built at the current scale.
     */
    public static void init(class_310 client) {
        if (initialized) return;
        if (cannotInitialize(client)) {
            throw new IllegalStateException("ArcRuntime requires a created Minecraft window");
        }
        minecraft = client;
        app = new MinecraftApplication(client);
        graphics = new MinecraftGraphics(client);
        input = new MinecraftInput();
        batch = new MinecraftBatch(graphics.textureStore());
        Core.app = app;
        Core.graphics = graphics;
        Core.input = input;
        Core.files = new GameFiles(client.field_1697);
        Core.settings = new Settings();
        Core.settings.setDataDirectory(Core.files.local("config/arclib"));
        Core.settings.load();
        Core.audio = new MockAudio();
        Core.camera = new Camera();
        Core.batch = batch;
        Core.gl = graphics.getGL20();
        Core.gl20 = graphics.getGL20();
        Core.gl30 = null;
        ArcStyles.initializeThemeColor();
        Core.atlas = new MinecraftAtlas();
        // Arc scale is half the window scale, floored at 1 first: window scale 3 gives Scl 1.5,
        // and 1 or below gives 0.5.
        Scl.setProduct(Math.max(1f, (float) client.method_22683().method_4495()) / 2);
        Scene scene = new Scene();
        setActiveScene(scene);
        ArcStyles.install(scene, MinecraftFont.create());
        // Recorded after the styles are installed so the first fontsChanged ratio is measured from
        // the scale they were built at.
        layoutScale = Scl.scl();
        sceneHost = new ArcSceneHost(scene);
        ArcClientRuntime.attach(scene);
        initialized = true;
        disposed = false;
        if (!scaleListenerInstalled) {
            Events.run(Trigger.scaleChanged, () -> {
                MinecraftFontData.rescaleFonts();
                ArcStyles.rescale();
                fontsChanged();
            });
            scaleListenerInstalled = true;
        }
        app.initialize();
        resize();
    }

    public static boolean initialized() {
        return initialized;
    }

    // True while there is no client or its window has not been created yet.
    public static boolean cannotInitialize(class_310 client) {
        return client == null || client.method_22683().method_4490() == 0L;
    }

    /**
     * Falls back to the client from class_310.method_1551() before init has stored one.
     */
    public static class_310 minecraft() {
        return minecraft == null ? class_310.method_1551() : minecraft;
    }

    public static MinecraftBatch batch() {
        return batch;
    }

    public static MinecraftGraphics graphics() {
        return graphics;
    }

    public static MinecraftInput input() {
        return input;
    }

    public static ArcSceneHost sceneHost() {
        return sceneHost;
    }

    public static Scene scene() {
        return ArcClientRuntime.scene();
    }

    /**
     * Does not construct a new Scene; it returns the runtime's current scene after making it
     * active.
     */
    public static Scene createScene() {
        Scene scene = scene();
        setActiveScene(scene);
        return scene;
    }

    public static Table createContainer() {
        Scene scene = createScene();
        Table container = new Table();
        container.touchable = Touchable.childrenOnly;
        scene.root.addChild(container);
        return container;
    }

    /**
     * Moves every root child of a foreign scene into a new container on the current scene. first()
     * is taken each pass because remove() shrinks the list; a null scene or the current scene
     * itself yields an empty container.
     */
    public static Table createContainer(Scene scene) {
        Table container = createContainer();
        if (scene == null || scene == scene()) return container;
        while (scene.root.getChildren().size > 0) {
            Element element = scene.root.getChildren().first();
            element.remove();
            container.addChild(element);
        }
        return container;
    }

    public static void buildInContainer(Table container, Cons<Scene> builder) {
        Scene scene = createScene();
        // Children that already existed are left on root; only those the builder adds from this
        // index on are moved into the container.
        int firstChild = scene.root.getChildren().size;
        builder.get(scene);
        while (scene.root.getChildren().size > firstChild) container.addChild(scene.root.getChildren().get(firstChild));
    }

    public static void setActiveScene(Scene scene) {
        ArcClientRuntime.setActiveScene(scene);
    }

    public static void renderFrame(Scene scene, class_332 context, int width, int height, float deltaSeconds) {
        renderScene(scene, context, 0, 0, width, height, deltaSeconds, true);
    }

    /**
     * Arc draws in pixels scaled up by the frame scale, so the matrix maps back down and flips Y.
     * With height 200 and scale 3, the scene is 600 tall, and Arc y=600 lands at originY, the top
     * edge.
     */
    private static void renderScene(Scene scene, class_332 context, int originX, int originY, int width, int height, float deltaSeconds, boolean updateApplication) {
        if (scene == null || context == null || width <= 0 || height <= 0) return;
        setActiveScene(scene);
        FrameScale scale = frameScale();
        int arcWidth = toArcSize(width, scale.x()), arcHeight = toArcSize(height, scale.y());
        graphics.beginFrame(arcWidth, arcHeight, deltaSeconds, context, originX, originY, scale.x(), scale.y());
        batch.begin(context);
        // The scene is resized before the application update so listeners see the new size.
        scene.resize(arcWidth, arcHeight);
        if (updateApplication) {
            resize();
            app.defaultUpdate();
        }
        // Delta comes from Core.graphics, which beginFrame has just fed with deltaSeconds.
        scene.act(Core.graphics.getDeltaTime());
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(originX, originY + height, 0f);
        matrices.method_22905(1f / scale.x(), -1f / scale.y(), 1f);
        if (updateApplication) {
            app.update();
            app.fireDraw();
        }
        scene.draw();
        // Pops the matrix pushed above before the batch and frame end, so the flip does not leak
        // into later GUI drawing.
        matrices.method_22909();
        batch.end();
        graphics.endFrame();
        releaseMouseIfFocused(scene, minecraft().field_1729);
    }

    /**
     * GUI coordinates are scaled by the same factor as the frame, and the Arc height is passed
     * along, so positions match what renderScene drew.
     */
    public static boolean mouseMoved(Scene scene, double guiX, double guiY, int width, int height) {
        FrameScale scale = frameScale();
        int arcHeight = toArcSize(height, scale.y());
        return withScene(scene, toArcSize(width, scale.x()), arcHeight, () ->
            input.mouseMoved(scene, guiX * scale.x(), guiY * scale.y(), arcHeight)
        );
    }

    public static boolean mouseButton(Scene scene, double guiX, double guiY, int width, int height, int button, int action) {
        FrameScale scale = frameScale();
        int arcHeight = toArcSize(height, scale.y());
        return withScene(scene, toArcSize(width, scale.x()), arcHeight, () ->
            input.mouseButton(scene, guiX * scale.x(), guiY * scale.y(), arcHeight, button, action)
        );
    }

    public static boolean mouseDragged(Scene scene, double guiX, double guiY, int width, int height) {
        FrameScale scale = frameScale();
        int arcHeight = toArcSize(height, scale.y());
        return withScene(scene, toArcSize(width, scale.x()), arcHeight, () ->
            input.mouseDragged(scene, guiX * scale.x(), guiY * scale.y(), arcHeight)
        );
    }

    public static boolean scrolled(Scene scene, double guiX, double guiY, int width, int height, double horizontal, double vertical) {
        FrameScale scale = frameScale();
        int arcHeight = toArcSize(height, scale.y());
        return withScene(scene, toArcSize(width, scale.x()), arcHeight, () ->
            input.scrolled(scene, guiX * scale.x(), guiY * scale.y(), arcHeight, horizontal, vertical)
        );
    }

    public static boolean keyPressed(Scene scene, int key, int scanCode, int width, int height) {
        FrameScale scale = frameScale();
        return withScene(scene, toArcSize(width, scale.x()), toArcSize(height, scale.y()), () ->
            input.keyPressed(scene, key)
        );
    }

    public static boolean keyReleased(Scene scene, int key, int scanCode, int width, int height) {
        FrameScale scale = frameScale();
        return withScene(scene, toArcSize(width, scale.x()), toArcSize(height, scale.y()), () ->
            input.keyReleased(scene, key, scanCode)
        );
    }

    public static boolean charTyped(Scene scene, char character, int width, int height) {
        FrameScale scale = frameScale();
        return withScene(scene, toArcSize(width, scale.x()), toArcSize(height, scale.y()), () ->
            input.charTyped(scene, character)
        );
    }

    /**
     * Runs once per client tick. postUpdate sits in finally so the input's per-tick state is still
     * advanced when an update listener throws.
     */
    public static void endTick() {
        if (!initialized || disposed) return;
        if (minecraft.method_18506() == null) app.markReady();
        try {
            app.fireUpdate();
        } finally {
            if (input != null) input.postUpdate();
        }
    }

    public static void resize() {
        if (initialized && !disposed)
            app.resize(minecraft.method_22683().method_4489(), minecraft.method_22683().method_4506());
    }

    /**
     * Fires scaleChanged only when the recomputed Scl value actually differs; resize runs either
     * way.
     */
    public static void guiScaleChanged() {
        if (!initialized || disposed) return;
        float previousScale = Scl.scl();
        Scl.setProduct(Math.max(1f, (float) minecraft.method_22683().method_4495()) / 2);
        if (Scl.scl() != previousScale) Events.fire(Trigger.scaleChanged);
        resize();
    }

    public static void requestExit() {
        if (app != null) app.requestExit();
    }

    public static void fileDropped(List<Path> paths) {
        // An empty list or a call outside the initialized window returns before a Seq is built.
        if (!initialized || disposed || paths.isEmpty()) return;
        Seq<Fi> files = new Seq<>(paths.size());
        for (Path path : paths) files.add(new Fi(path.toFile()));
        app.fileDropped(files);
    }

    /**
     * Each nested finally ensures a failure in one step does not skip the rest: app, atlas,
     * graphics resources, then the initialized flag and detach.
     */
    public static void dispose() {
        if (disposed) return;
        disposed = true;
        try {
            if (app != null) app.dispose();
        } finally {
            try {
                try {
                    if (Core.atlas != null) Core.atlas.dispose();
                } finally {
                    if (graphics != null) graphics.disposeResources();
                }
            } finally {
                initialized = false;
                ArcClientRuntime.detach();
            }
        }
    }

    public static float textAdvance(String text) {
        class_310 client = minecraft();
        // Without a client each character is counted as 6 units, so "abc" measures 18.
        return client == null ? text.length() * 6f : client.field_1772.method_27527().method_27482(text);
    }

    /**
     * Font caches are invalidated even before init; the layout refresh only runs while
     * initialized. Scale moving from 1.0 to 1.5 gives ratio 1.5, and layoutScale is then set to
     * 1.5 so the next change is measured from there.
     */
    public static void fontsChanged() {
        MinecraftFontData.invalidateFonts();
        if (!initialized || disposed) return;
        Scene scene = scene();
        float newScale = Scl.scl(), scaleRatio = newScale / layoutScale;
        layoutScale = newScale;
        if (scene != null) refreshFontLayouts(scene.root, scaleRatio);
        Events.fire(Trigger.fontsChanged);
    }

    /**
     * Walks the whole element tree depth-first, rescaling tables, invalidating every element and
     * refreshing text field metrics before descending into group children.
     */
    private static void refreshFontLayouts(Element element, float scaleRatio) {
        if (element instanceof Table table) table.rescale(scaleRatio);
        element.invalidate();
        if (element instanceof TextField field) field.refreshFontMetrics();
        if (element instanceof Group group)
            for (Element child : group.getChildren()) refreshFontLayouts(child, scaleRatio);
    }

    public static void drawText(String value, float x, float y, Color color, float scaleX, float scaleY) {
        batch.drawText(value, x, y, color, scaleX, scaleY);
    }

    /**
     * Called after every frame and input event so releaseMouse runs whenever an element holds
     * keyboard focus.
     */
    static void releaseMouseIfFocused(Scene scene, class_312 mouse) {
        if (scene.getKeyboardFocus() != null) releaseMouse(mouse);
    }

    static void releaseMouse(class_312 mouse) {
        if (mouse.method_1613()) {
            class_304.method_1437();
            mouse.method_1610();
        }
    }

    /**
     * A null scene reports the event as unhandled. The one-element array carries the result out of
     * the lambda, and withSize applies the Arc size only while the handler runs.
     */
    private static boolean withScene(Scene scene, int width, int height, Bool value) {
        if (scene == null) return false;
        setActiveScene(scene);
        boolean[] result = {false};
        graphics.withSize(width, height, () -> result[0] = value.get());
        releaseMouseIfFocused(scene, minecraft().field_1729);
        return result[0];
    }

    /**
     * Both axes use the same factor, floored at 1; with no client the scale is 1.
     */
    private static FrameScale frameScale() {
        class_310 client = minecraft();
        if (client == null) return new FrameScale(1f, 1f);
        float scale = Math.max(1f, (float) client.method_22683().method_4495());
        return new FrameScale(scale, scale);
    }

    /**
     * Rounds to the nearest pixel and never returns less than 1, so 200 at scale 3 becomes 600 and
     * a width of 0 becomes 1.
     */
    private static int toArcSize(int minecraftSize, float scale) {
        return Math.max(1, Math.round(minecraftSize * scale));
    }

    private interface Bool {
        boolean get();
    }

    private record FrameScale(float x, float y) {
    }
}
