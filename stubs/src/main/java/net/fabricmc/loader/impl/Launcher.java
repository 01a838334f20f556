// Stand-in for Fabric Loader's launch (Knot's main): adds the mods' mixin configs, calls their entrypoints, starts the game.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
    public static EnvType side; // set by boot

    // java -Djava.system.class.loader=net.fabricmc.loader.impl.launch.knot.KnotClassLoader ... Launcher client|server [game args]
    public static void main(String[] args) throws Exception {
        boot(args[0].equals("client") ? EnvType.CLIENT : EnvType.SERVER);
        String[] rest = Arrays.copyOfRange(args, 1, args.length);
        if (side == EnvType.CLIENT) net.minecraft.client.main.Main.main(rest);
        else net.minecraft.server.Main.main(rest);
    }

    // must run before the first Minecraft class loads; later calls do nothing
    public static synchronized void boot(EnvType environment) {
        if (side != null) return;
        side = environment;
        String sideName = environment.name().toLowerCase();
        MixinEnvironment.getCurrentEnvironment().setSide(environment == EnvType.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        try {
            List<JsonObject> mods = new ArrayList<>();
            // Every fabric.mod.json on the class path is taken as a mod, unlike Fabric Loader,
            // which also checks dependencies and skips mods whose top-level environment field
            // names the other side.
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            for (JsonObject mod : mods) {
                for (JsonElement config : list(mod, "mixins")) {
                    JsonObject object = config.isJsonObject() ? config.getAsJsonObject() : null;
                    String configSide = object == null || !object.has("environment") ? "*" : object.get("environment").getAsString();
                    if (configSide.equals("*") || configSide.equals(sideName)) Mixins.addConfiguration(object == null ? config.getAsString() : object.get("config").getAsString());
                }
            }
            for (String key : List.of("main", environment == EnvType.CLIENT ? "client" : "server")) {
                for (JsonObject mod : mods) {
                    for (JsonElement entry : list(mod.getAsJsonObject("entrypoints"), key)) {
                        // Only a class name with a public no-arg constructor works here: an
                        // adapter field is ignored, and Fabric's Class::member form fails in
                        // Class.forName.
                        String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                        Object entrypoint = Class.forName(className).getConstructor().newInstance();
                        switch (key) {
                            case "main" -> ((ModInitializer) entrypoint).onInitialize();
                            case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                            default -> ((DedicatedServerModInitializer) entrypoint).onInitializeServer();
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Iterable<JsonElement> list(JsonObject object, String key) {
        return object == null || !object.has(key) ? List.of() : object.getAsJsonArray(key);
    }
}
