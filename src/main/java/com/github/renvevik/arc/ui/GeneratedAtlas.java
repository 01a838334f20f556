package com.github.renvevik.arc.ui;

import arc.graphics.Color;
import arc.graphics.Pixmap;
import arc.graphics.Texture;
import arc.graphics.g2d.TextureAtlas;
import arc.graphics.g2d.TextureRegion;

/**
 * Paints solid colour patches side by side into one pixmap and uploads it as one texture; there
 * is no atlas file. Patch colours come from ArcStyles, so its theme colour must be set first.
 */
public class GeneratedAtlas extends TextureAtlas {
    private static final String[] names = {"white", "field", "cursor", "selection"};
    // Regions cover the inner 2x2 pixels of each 4x4 patch, so sampling never bleeds into a
    // neighbour.
    private static final int patchSize = 4;

    public GeneratedAtlas() {
        Color selection = new Color(ArcStyles.themeColor).a(0.4f);
        Color[] colors = {Color.white, ArcStyles.fieldColor, ArcStyles.themeColor, selection};
        Pixmap pixmap = new Pixmap(patchSize * names.length, patchSize);
        for (int i = 0; i < names.length; i++) pixmap.fillRect(i * patchSize, 0, patchSize, patchSize, colors[i].rgba8888());
        Texture texture = new Texture(pixmap);
        // The upload copies the pixels, so the pixmap can go at once.
        pixmap.dispose();
        for (int i = 0; i < names.length; i++) addRegion(names[i], new TextureRegion(texture, i * patchSize + 1, 1, patchSize - 2, patchSize - 2));
    }
}
