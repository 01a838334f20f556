// Stand-in for Arc's arc.scene.ui.layout.Table: a group laying its elements out in rows and columns of cells.
package arc.scene.ui.layout;

import arc.Core;
import arc.graphics.Gl;
import arc.graphics.g2d.Draw;
import arc.math.geom.Vec2;
import arc.scene.Element;
import arc.scene.Group;
import arc.scene.style.Drawable;
import arc.struct.Seq;
import arc.util.Align;

public class Table extends Group{
    private final Seq<Cell> cells = new Seq<>();
    private Drawable background;
    private boolean clip, fillParent;
    private float pad;
    private float[] columnWidths, rowHeights;

    public Table(){}

    public Table(Drawable background){ this.background = background; }

    public <T extends Element> Cell<T> add(T element){
        addChild(element);
        Cell<T> cell = new Cell<>();
        cell.table = this;
        cell.element = element;
        cells.add(cell);
        index();
        return cell;
    }

    public Table row(){
        if(cells.any()) cells.peek().endRow = true;
        invalidateHierarchy();
        return this;
    }

    public Cell<?> getCell(Element element){
        for(Cell<?> cell : cells) if(cell.element == element) return cell;
        return null;
    }

    @Override
    public boolean removeChild(Element element){
        if(!super.removeChild(element)) return false;
        Cell<?> cell = getCell(element);
        if(cell != null) cells.remove(cell);
        return true;
    }

    public void setFillParent(boolean fill){ fillParent = fill; }

    public void background(Drawable background){ this.background = background; invalidateHierarchy(); }

    public void setClip(boolean clip){ this.clip = clip; }

    public void rescale(float ratio){
        pad *= ratio;
        for(Cell<?> cell : cells){
            cell.pad(cell.padTop * ratio, cell.padLeft * ratio, cell.padBottom * ratio, cell.padRight * ratio);
            cell.minWidth = scale(cell.minWidth, ratio);
            cell.minHeight = scale(cell.minHeight, ratio);
            cell.maxWidth = scale(cell.maxWidth, ratio);
            cell.maxHeight = scale(cell.maxHeight, ratio);
        }
        invalidate();
    }

    @Override
    public float getPrefWidth(){
        computeSize();
        return Math.max(sum(columnWidths, 0, columnWidths.length) + pad * 2, background == null ? 0 : background.getMinWidth());
    }

    @Override
    public float getPrefHeight(){
        computeSize();
        return Math.max(sum(rowHeights, 0, rowHeights.length) + pad * 2, background == null ? 0 : background.getMinHeight());
    }

    @Override
    public void validate(){
        if(fillParent && parent != null) setSize(parent.width, parent.height);
        super.validate();
    }

    @Override
    public void layout(){
        computeSize();
        float[] widths = columnWidths, heights = rowHeights;
        // When the table is narrower than its preferred size, the negative extra comes back
        // unchanged, so columns (and rows, below) keep their preferred sizes and overflow, unlike
        // Arc, which shrinks them toward their cells' min sizes.
        float extraWidth = expand(widths, width - pad * 2 - sum(widths, 0, widths.length), true);
        float extraHeight = expand(heights, height - pad * 2 - sum(heights, 0, heights.length), false);
        // Space no cell expands into centres the cells in the table.
        float left = pad + Math.max(0, extraWidth) / 2, top = height - pad - Math.max(0, extraHeight) / 2;
        for(Cell<?> cell : cells){
            float cellWidth = sum(widths, cell.column, cell.colspan), cellHeight = heights[cell.row];
            float innerWidth = cellWidth - cell.padLeft - cell.padRight, innerHeight = cellHeight - cell.padTop - cell.padBottom;
            float elementWidth = cell.prefWidth(), elementHeight = cell.prefHeight();
            if(cell.fillX > 0) elementWidth = cell.maxWidth < 0 ? innerWidth * cell.fillX : Math.min(innerWidth * cell.fillX, cell.maxWidth);
            if(cell.fillY > 0) elementHeight = cell.maxHeight < 0 ? innerHeight * cell.fillY : Math.min(innerHeight * cell.fillY, cell.maxHeight);
            float x = left + sum(widths, 0, cell.column) + cell.padLeft;
            float y = top - sum(heights, 0, cell.row) - cellHeight + cell.padBottom;
            x += (cell.align & Align.left) != 0 ? 0 : (cell.align & Align.right) != 0 ? innerWidth - elementWidth : (innerWidth - elementWidth) / 2;
            y += (cell.align & Align.bottom) != 0 ? 0 : (cell.align & Align.top) != 0 ? innerHeight - elementHeight : (innerHeight - elementHeight) / 2;
            cell.elementX = x;
            cell.elementY = y;
            cell.elementWidth = elementWidth;
            cell.elementHeight = elementHeight;
            cell.element.setBounds(x, y, elementWidth, elementHeight);
        }
    }

    @Override
    public void act(float delta){ validate(); super.act(delta); }

    @Override
    public Element hit(float x, float y, boolean touchable){ validate(); return super.hit(x, y, touchable); }

    @Override
    public void draw(){
        validate();
        Vec2 position = localToStageCoordinates(new Vec2());
        if(background != null) background.draw(position.x, position.y, width, height);
        if(!clip){
            drawChildren();
            return;
        }
        // Clipping sets one GL scissor box from the stage position, unlike Arc, which pushes onto
        // a scissor stack so nested clips intersect; a nested clipping table here replaces its
        // parent's box and then switches scissoring off.
        Draw.flush();
        Core.gl.glEnable(Gl.scissorTest);
        Core.gl.glScissor((int)position.x, (int)position.y, (int)width, (int)height);
        drawChildren();
        Draw.flush();
        Core.gl.glDisable(Gl.scissorTest);
    }

    // Numbers cells by column and row from colspans and row ends.
    private void index(){
        int column = 0, row = 0;
        for(Cell<?> cell : cells){
            cell.column = column;
            cell.row = row;
            column += cell.colspan;
            if(cell.endRow){
                column = 0;
                row++;
            }
        }
    }

    // Column widths and row heights from the cells' sizes plus pads; spanning cells spread what they lack evenly.
    private void computeSize(){
        index();
        int columns = 0, rows = 0;
        for(Cell<?> cell : cells){
            columns = Math.max(columns, cell.column + cell.colspan);
            rows = Math.max(rows, cell.row + 1);
        }
        columnWidths = new float[columns];
        rowHeights = new float[rows];
        for(Cell<?> cell : cells){
            cell.computedPadTop = cell.padTop;
            cell.computedPadLeft = cell.padLeft;
            cell.computedPadBottom = cell.padBottom;
            cell.computedPadRight = cell.padRight;
            if(cell.colspan == 1) columnWidths[cell.column] = Math.max(columnWidths[cell.column], cell.prefWidth() + cell.padLeft + cell.padRight);
            rowHeights[cell.row] = Math.max(rowHeights[cell.row], cell.prefHeight() + cell.padTop + cell.padBottom);
        }
        float uniformWidth = 0, uniformHeight = 0;
        for(Cell<?> cell : cells){
            if(cell.colspan == 1) continue;
            float missing = cell.prefWidth() + cell.padLeft + cell.padRight - sum(columnWidths, cell.column, cell.colspan);
            if(missing > 0) for(int i = 0; i < cell.colspan; i++) columnWidths[cell.column + i] += missing / cell.colspan;
        }
        for(Cell<?> cell : cells){
            if(cell.uniformX && cell.colspan == 1) uniformWidth = Math.max(uniformWidth, columnWidths[cell.column]);
            if(cell.uniformY) uniformHeight = Math.max(uniformHeight, rowHeights[cell.row]);
        }
        for(Cell<?> cell : cells){
            if(cell.uniformX && cell.colspan == 1) columnWidths[cell.column] = uniformWidth;
            if(cell.uniformY) rowHeights[cell.row] = uniformHeight;
        }
    }

    // Shares positive extra space among the expanding columns (or rows) by weight; returns what is left.
    private float expand(float[] sizes, float extra, boolean horizontal){
        if(extra <= 0) return extra;
        float[] weights = new float[sizes.length];
        float total = 0;
        for(Cell<?> cell : cells){
            int index = horizontal ? cell.column : cell.row, weight = horizontal ? (cell.colspan == 1 ? cell.expandX : 0) : cell.expandY;
            weights[index] = Math.max(weights[index], weight);
        }
        for(float weight : weights) total += weight;
        if(total == 0) return extra;
        for(int i = 0; i < sizes.length; i++) sizes[i] += extra * weights[i] / total;
        return 0;
    }

    private static float sum(float[] values, int start, int count){
        float sum = 0;
        for(int i = start; i < start + count; i++) sum += values[i];
        return sum;
    }

    // Min/max sizes below 0 are unset and stay so.
    private static float scale(float value, float ratio){ return value < 0 ? value : value * ratio; }
}
