// Stand-in for Minecraft 1.20.1's dedicated server main class.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Main {
    public static void main(String[] args) {
        new MinecraftServer(true, new InputStreamReader(System.in, StandardCharsets.UTF_8)).method_29741();
    }
}
