// Stand-in for Arc's arc.scene.ui.layout.Cell: one element's slot in a Table and its layout settings.
package arc.scene.ui.layout;

import arc.scene.Element;
import arc.util.Align;

public class Cell<T extends Element>{
    // Read and written by the mod's CellAccess; min/max -1 means unset (the element's own size).
    int column, row, align = Align.center;
    float padTop, padLeft, padBottom, padRight, computedPadTop, computedPadLeft, computedPadBottom, computedPadRight;
    float minWidth = -1, minHeight = -1, maxWidth = -1, maxHeight = -1, fillX, fillY;
    float elementX, elementY, elementWidth, elementHeight;
    int expandX, expandY, colspan = 1;
    boolean uniformX, uniformY, endRow;
    Table table;
    T element;

    public Table getTable(){ return table; }

    public T get(){ return element; }

    public Cell<T> size(float size){ return size(size, size); }

    public Cell<T> size(float width, float height){ return width(width).height(height); }

    public Cell<T> width(float width){ return minWidth(width).maxWidth(width); }

    public Cell<T> height(float height){ return minHeight(height).maxHeight(height); }

    public Cell<T> minWidth(float value){ minWidth = value; return this; }

    public Cell<T> minHeight(float value){ minHeight = value; return this; }

    public Cell<T> maxWidth(float value){ maxWidth = value; return this; }

    public Cell<T> maxHeight(float value){ maxHeight = value; return this; }

    public Cell<T> pad(float pad){ return pad(pad, pad, pad, pad); }

    public Cell<T> pad(float top, float left, float bottom, float right){
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        return this;
    }

    public Cell<T> padTop(float value){ padTop = value; return this; }

    public Cell<T> padLeft(float value){ padLeft = value; return this; }

    public Cell<T> padBottom(float value){ padBottom = value; return this; }

    public Cell<T> padRight(float value){ padRight = value; return this; }

    public Cell<T> fill(){ return fillX().fillY(); }

    public Cell<T> fillX(){ fillX = 1; return this; }

    public Cell<T> fillY(){ fillY = 1; return this; }

    public Cell<T> grow(){ return expand().fill(); }

    public Cell<T> growX(){ return expandX().fillX(); }

    public Cell<T> expand(){ return expandX().expandY(); }

    public Cell<T> expandX(){ expandX = 1; return this; }

    public Cell<T> expandY(){ expandY = 1; return this; }

    public Cell<T> colspan(int value){ colspan = value; return this; }

    public Cell<T> uniformX(){ uniformX = true; return this; }

    public Cell<T> uniformY(){ uniformY = true; return this; }

    public Cell<T> left(){ align = align & ~Align.right | Align.left; return this; }

    public Cell<T> right(){ align = align & ~Align.left | Align.right; return this; }

    public Cell<T> top(){ align = align & ~Align.bottom | Align.top; return this; }

    public Cell<T> bottom(){ align = align & ~Align.top | Align.bottom; return this; }

    public Cell<T> center(){ align = Align.center; return this; }

    public Table row(){ return table.row(); }

    // The element's size inside the cell before fill: its pref size clamped by the cell's min/max.
    float prefWidth(){
        float width = Math.max(element.getPrefWidth(), minWidth < 0 ? element.getMinWidth() : minWidth);
        return maxWidth < 0 ? width : Math.min(width, maxWidth);
    }

    float prefHeight(){
        float height = Math.max(element.getPrefHeight(), minHeight < 0 ? element.getMinHeight() : minHeight);
        return maxHeight < 0 ? height : Math.min(height, maxHeight);
    }
}
