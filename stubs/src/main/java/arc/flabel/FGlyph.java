// Stand-in for Arc's FGlyph: a glyph with its own colour (null: the run's).
package arc.flabel;

import arc.graphics.Color;
import arc.graphics.g2d.Font;

public class FGlyph extends Font.Glyph{
    public Color color;
}
