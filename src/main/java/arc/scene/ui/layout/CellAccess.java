/*
 * Public static getters and setters for the layout fields of Cell, placed in Cell's own package so
 * outside code can read and change them. Setters write the raw field with no check and no
 * relayout, so a change takes effect only after flush, or after the owning table lays out again.
 * The computed padding, element bounds, row and column have getters only, since table layout works
 * them out. cell finds the Cell for an element inside a Table, and the other methods then act on
 * that Cell.
 */
package arc.scene.ui.layout;

import arc.scene.Element;

/** Exposes the layout fields of {@link Cell}. */
public final class CellAccess{

    private CellAccess(){
    }

    public static Cell<?> cell(Element element){
        // Returns null for a null element, or for one whose parent is not a Table; otherwise the
        // table's own getCell lookup decides the result.
        return element == null || !(element.parent instanceof Table table) ? null : table.getCell(element);
    }

    public static int column(Cell<?> cell){
        return cell.column;
    }

    public static int row(Cell<?> cell){
        return cell.row;
    }

    public static int align(Cell<?> cell){
        return cell.align;
    }

    /**
     * The value is stored as given and is not checked against any set of alignment flags.
     */
    public static void align(Cell<?> cell, int value){
        cell.align = value;
    }

    public static float padTop(Cell<?> cell){
        return cell.padTop;
    }

    public static void padTop(Cell<?> cell, float value){
        cell.padTop = value;
    }

    public static float padLeft(Cell<?> cell){
        return cell.padLeft;
    }

    public static void padLeft(Cell<?> cell, float value){
        cell.padLeft = value;
    }

    public static float padBottom(Cell<?> cell){
        return cell.padBottom;
    }

    public static void padBottom(Cell<?> cell, float value){
        cell.padBottom = value;
    }

    public static float padRight(Cell<?> cell){
        return cell.padRight;
    }

    public static void padRight(Cell<?> cell, float value){
        cell.padRight = value;
    }

    /**
     * These four padding values come out of layout, so reading them before the table has been laid
     * out gives whatever layout left there last.
     */
    public static float computedPadTop(Cell<?> cell){
        return cell.computedPadTop;
    }

    public static float computedPadLeft(Cell<?> cell){
        return cell.computedPadLeft;
    }

    public static float computedPadBottom(Cell<?> cell){
        return cell.computedPadBottom;
    }

    public static float computedPadRight(Cell<?> cell){
        return cell.computedPadRight;
    }

    public static float minWidth(Cell<?> cell){
        return cell.minWidth;
    }

    public static void minWidth(Cell<?> cell, float value){
        cell.minWidth = value;
    }

    public static float minHeight(Cell<?> cell){
        return cell.minHeight;
    }

    public static void minHeight(Cell<?> cell, float value){
        cell.minHeight = value;
    }

    public static float maxWidth(Cell<?> cell){
        return cell.maxWidth;
    }

    public static void maxWidth(Cell<?> cell, float value){
        cell.maxWidth = value;
    }

    public static float maxHeight(Cell<?> cell){
        return cell.maxHeight;
    }

    public static void maxHeight(Cell<?> cell, float value){
        cell.maxHeight = value;
    }

    public static float fillX(Cell<?> cell){
        return cell.fillX;
    }

    public static void fillX(Cell<?> cell, float value){
        cell.fillX = value;
    }

    public static float fillY(Cell<?> cell){
        return cell.fillY;
    }

    public static void fillY(Cell<?> cell, float value){
        cell.fillY = value;
    }

    /**
     * The expand values are ints, not booleans; the setter stores any int as given.
     */
    public static int expandX(Cell<?> cell){
        return cell.expandX;
    }

    public static void expandX(Cell<?> cell, int value){
        cell.expandX = value;
    }

    public static int expandY(Cell<?> cell){
        return cell.expandY;
    }

    public static void expandY(Cell<?> cell, int value){
        cell.expandY = value;
    }

    public static int colspan(Cell<?> cell){
        return cell.colspan;
    }

    /**
     * The value is not checked here, so a value past the row's column count is only seen when
     * layout runs.
     */
    public static void colspan(Cell<?> cell, int value){
        cell.colspan = value;
    }

    public static boolean uniformX(Cell<?> cell){
        return cell.uniformX;
    }

    public static void uniformX(Cell<?> cell, boolean value){
        cell.uniformX = value;
    }

    public static boolean uniformY(Cell<?> cell){
        return cell.uniformY;
    }

    public static void uniformY(Cell<?> cell, boolean value){
        cell.uniformY = value;
    }

    public static boolean endRow(Cell<?> cell){
        return cell.endRow;
    }

    public static void endRow(Cell<?> cell, boolean value){
        cell.endRow = value;
    }

    /**
     * Element position and size come from the last layout and go stale after a setter call until
     * flush.
     */
    public static float elementX(Cell<?> cell){
        return cell.elementX;
    }

    public static float elementY(Cell<?> cell){
        return cell.elementY;
    }

    public static float elementWidth(Cell<?> cell){
        return cell.elementWidth;
    }

    public static float elementHeight(Cell<?> cell){
        return cell.elementHeight;
    }

    /**
     * A null cell, or a cell not attached to a table, is ignored. The hierarchy is invalidated
     * first so that the layout call that follows recomputes sizes, rather than relying on values
     * it has already cached.
     */
    public static void flush(Cell<?> cell){
        if(cell == null || cell.getTable() == null) return;
        cell.getTable().invalidateHierarchy();
        cell.getTable().layout();
    }
}
