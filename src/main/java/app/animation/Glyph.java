/*
 * An immutable record of one font character with its shapes, size, family and style.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * A single character of a font.
 */
public final class Glyph {

  /**
   * Combines character, style and family with the usual 31 multiplier. Size and shapes are left
   * out, and style and fontFamily must be non-null.
   */
  public static int hash(char character, String style, String fontFamily) {
    int result = character;
    result = 31 * result + style.hashCode();
    result = 31 * result + fontFamily.hashCode();
    return result;
  }

  public final List shapes;
  public final char character;
  public final double size;
  public final String fontFamily;
  public final String style;

  public Glyph(ArrayList shapes, char character, double size,
               String fontFamily, String style) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.fontFamily = fontFamily;
    this.style = style;
  }

  @Override public int hashCode() {
    return hash(character, style, fontFamily);
  }
}
