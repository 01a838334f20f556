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
