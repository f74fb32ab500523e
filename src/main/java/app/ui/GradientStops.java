/*
 * Holds the colors of a gradient and their positions as parallel arrays of equal length. Each
 * constructor fills both arrays: from two lists, from two or three colors spaced evenly across 0
 * to 1, or as five zeroed slots.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Gradient stops: colors and their offset positions.
 */
public final class GradientStops {
  /**
   * Color values for the stops.
   */
  public final int[] colors;
  /**
   * Offset positions of the stops.
   */
  public final float[] positions;

  /**
   * The stop count comes from colors alone, so offsets must hold at least that many entries or get
   * throws. Any extra offsets are ignored, and a null element throws on unboxing.
   */
  public GradientStops(ArrayList<Integer> colors, ArrayList<Float> offsets) {
    int stopCount = colors.size();
    this.colors = new int[stopCount];
    this.positions = new float[stopCount];

    for (int i = 0; i < stopCount; i++) {
      this.colors[i] = colors.get(i);
      this.positions[i] = offsets.get(i);
    }
  }

  public GradientStops(int startColor, int endColor) {
    this.colors = new int[]{startColor, endColor};
    this.positions = new float[]{0.0F, 1.0F};
  }

  public GradientStops(int startColor, int centerColor, int endColor) {
    this.colors = new int[]{startColor, centerColor, endColor};
    this.positions = new float[]{0.0F, 0.5F, 1.0F};
  }

  /**
   * The five slots start at zero color and position 0, so a caller must fill them.
   */
  public GradientStops() {
    this.colors = new int[5];
    this.positions = new float[5];
  }
}
