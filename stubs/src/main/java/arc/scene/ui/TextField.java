// Stand-in for Arc's arc.scene.ui.TextField: a one-line text input drawn through its style's font cache.
package arc.scene.ui;

import arc.Core;
import arc.graphics.Color;
import arc.graphics.g2d.Font;
import arc.graphics.g2d.FontCache;
import arc.graphics.g2d.GlyphLayout;
import arc.input.KeyCode;
import arc.math.geom.Vec2;
import arc.scene.Element;
import arc.scene.style.Drawable;

/**
 * Unlike Arc's TextField, this has no selection, clipboard, password mode, message text, change
 * events or horizontal scrolling. The whole text is drawn unclipped and the cursor does not blink.
 */
public class TextField extends Element{
    private TextFieldStyle style;
    private FontCache cache;
    private String text = "";
    private int cursor;
    private GlyphLayout layout;
    private float lineHeight, cursorX;

    public TextField(){ this(""); }

    public TextField(String text){ this(text, Core.scene.getStyle(TextFieldStyle.class)); }

    public TextField(String text, TextFieldStyle style){ setStyle(style); setText(text); }

    public String getText(){ return text; }

    public void setText(String text){ this.text = text == null ? "" : text; moveCursor(this.text.length()); }

    public TextFieldStyle getStyle(){ return style; }

    public void setStyle(TextFieldStyle style){
        this.style = style;
        cache = style.font.newFontCache();
        refreshFontMetrics();
    }

    public void refreshFontMetrics(){
        lineHeight = style.font.getLineHeight();
        moveCursor(cursor);
        invalidateHierarchy();
    }

    @Override
    public float getPrefWidth(){ return lineHeight * 8 + (style.background == null ? 0 : style.background.getMinWidth()); }

    @Override
    public float getPrefHeight(){ return lineHeight + (style.background == null ? 0 : style.background.getMinHeight()); }

    @Override
    public void draw(){
        Vec2 position = localToStageCoordinates(new Vec2());
        boolean focused = hasKeyboardFocus();
        Drawable background = focused && style.focusedBackground != null ? style.focusedBackground : style.background;
        if(background != null) background.draw(position.x, position.y, width, height);
        // Text is placed by its top edge, centred vertically and inset by half the background's min width.
        float textX = position.x + (style.background == null ? 0 : style.background.getMinWidth() / 2);
        float textTop = position.y + (height + lineHeight) / 2;
        Color color = focused && style.focusedFontColor != null ? style.focusedFontColor : style.fontColor;
        cache.clear();
        cache.addText(layout, textX, textTop);
        if(color != null) cache.setColors(color.toFloatBits());
        cache.draw();
        if(focused && style.cursor != null)
            style.cursor.draw(textX + cursorX, textTop - lineHeight, Math.max(1, style.cursor.getMinWidth()), lineHeight);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, KeyCode button){ requestKeyboard(); return true; }

    // While focused, every key but escape is taken, so typing does not reach game key bindings.
    @Override
    public boolean keyDown(KeyCode key){
        switch(key){
            case left -> moveCursor(cursor - 1);
            case right -> moveCursor(cursor + 1);
            case home -> moveCursor(0);
            case end -> moveCursor(text.length());
            default -> {}
        }
        return key != KeyCode.escape;
    }

    @Override
    public boolean keyTyped(char character){
        if(character == 8 && cursor > 0){
            text = text.substring(0, cursor - 1) + text.substring(cursor);
            moveCursor(cursor - 1);
        }else if(character == 127 && cursor < text.length()){
            text = text.substring(0, cursor) + text.substring(cursor + 1);
        }else if(character >= ' ' && character != 127){
            text = text.substring(0, cursor) + character + text.substring(cursor);
            moveCursor(cursor + 1);
        }
        return true;
    }

    // Clamps the cursor and lays the text out again, with the cursor's x after the text before it.
    private void moveCursor(int position){
        cursor = Math.max(0, Math.min(position, text.length()));
        layout = plainLayout(text);
        cursorX = plainLayout(text.substring(0, cursor)).width;
    }

    // Typed text is shown as is, never read as colour markup.
    private GlyphLayout plainLayout(String value){
        Font.FontData data = style.font.getData();
        boolean markup = data.markupEnabled;
        data.markupEnabled = false;
        GlyphLayout layout = new GlyphLayout(style.font, value);
        data.markupEnabled = markup;
        return layout;
    }

    public static class TextFieldStyle{
        public Font font, messageFont;
        public Color fontColor, focusedFontColor, disabledFontColor, messageFontColor;
        public Drawable background, focusedBackground, cursor, selection;

        public TextFieldStyle(){}
    }
}
