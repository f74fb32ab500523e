/*
 * Holds a name with a width and height; the constructor takes width, height, then name.
 */
package app.animation;

public final class Metrics {
  public final String name;
  public final float height;
  public final float width;

  public Metrics(float width, float height, String name) {
    this.name = name;
    this.height = height;
    this.width = width;
  }
}
