package com.github.renvevik.arc.ui;

import arc.Core;
import arc.graphics.Color;
import arc.graphics.g2d.Font;
import arc.scene.Scene;
import arc.scene.style.TextureRegionDrawable;
import arc.scene.ui.TextField;
import arc.scene.ui.layout.Scl;

/**
 * Default widget styles, drawn with GeneratedAtlas's regions.
 */
public final class ArcStyles {
    static final Color themeColor = new Color();
    static final Color fieldColor = new Color(0f, 0f, 0f, 0.6f);
    private static final Color defaultThemeColor = Color.valueOf("ffd37f");

    private static TextureRegionDrawable fieldBackground, cursor;

    private ArcStyles() {
    }

    /**
     * Must run before the atlas is generated, which paints its patches with this colour.
     */
    public static void initializeThemeColor() {
        themeColor.set(defaultThemeColor);
    }

    public static void install(Scene scene, Font font) {
        fieldBackground = new TextureRegionDrawable(Core.atlas.find("field"));
        cursor = new TextureRegionDrawable(Core.atlas.find("cursor"));
        TextField.TextFieldStyle field = new TextField.TextFieldStyle();
        field.font = field.messageFont = font;
        field.fontColor = Color.white;
        field.disabledFontColor = Color.gray;
        field.messageFontColor = Color.lightGray;
        field.background = fieldBackground;
        field.cursor = cursor;
        field.selection = new TextureRegionDrawable(Core.atlas.find("selection"));
        rescale();
        scene.addStyle(TextField.TextFieldStyle.class, field);
    }

    /**
     * Min sizes are in scaled units, so they are recomputed whenever Scl changes.
     */
    public static void rescale() {
        if (fieldBackground == null) return;
        fieldBackground.setMinSize(Scl.scl(8f), Scl.scl(8f));
        cursor.setMinSize(Scl.scl(2f), Scl.scl(2f));
    }
}
