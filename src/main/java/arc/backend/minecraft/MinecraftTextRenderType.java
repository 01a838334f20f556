/*
 * Wraps each class_1921 render type in a copy named arclib_text that reuses its construction
 * values, setup and teardown. While drawing, the copy also disables the depth test and depth
 * writes, and it restores both afterwards.
 */
package arc.backend.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_4597;

final class MinecraftTextRenderType extends class_1921{
    private MinecraftTextRenderType(class_1921 delegate){
        super(
        "arclib_text",
        delegate.method_23031(),
        delegate.method_23033(),
        delegate.method_22722(),
        false,
        false,
        () -> {
            // Draw text in painter's order: no depth test and no depth writes.
            delegate.method_23516();
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
        },
        () -> {
            delegate.method_23518();
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
        });
    }

    /**
     * Each returned source caches one wrapper per type instance, compared by identity, so repeated
     * requests reuse the same wrapper.
     */
    static class_4597 painterOrder(class_4597 source){
        Map<class_1921, class_1921> types = new IdentityHashMap<>();
        return type -> source.getBuffer(types.computeIfAbsent(type, MinecraftTextRenderType::new));
    }
}
