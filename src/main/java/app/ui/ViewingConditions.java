/*
 * Computes, once at class load, a fixed set of color-appearance viewing values from the white
 * point, mid-gray luminance and conversion matrix in CamUtils, and stores them in
 * DEFAULT_CONDITIONS. The static block derives the adaptation degree, per-channel factors,
 * luminance adaptation, background ratio and an achromatic response. It then passes them to the
 * constructor, which only stores them.
 */
package app.ui;

public final class ViewingConditions {
  public static final ViewingConditions DEFAULT_CONDITIONS;
  public final float adaptationRoot;
  public final float backgroundRatio;
  public final float achromaticResponse;
  public final float luminanceAdaptation;
  public final float brightnessFactor;
  public final float chromaFactor;
  public final float discountFactor;
  public final float nonlinearity;
  public final float surroundFactor;
  public final float[] rgbFactors;

  static {
    float[] standardWhite = CamUtils.WHITE_POINT_D65;
    // The mid-gray Y is scaled by a fixed factor and divided by 100.
    float standardLuminance = (float) (CamUtils.midGrayY() * 63.66197723675813 / 100.0);
    float[][] conversionMatrix = CamUtils.XYZ_TO_CAM16RGB;
    // Each row of the matrix is dotted with the white point, giving that channel's response to
    // white.
    float redSum = standardWhite[0] * conversionMatrix[0][0] + standardWhite[1] * conversionMatrix[0][1] + standardWhite[2] * conversionMatrix[0][2];
    float greenSum = standardWhite[0] * conversionMatrix[1][0] + standardWhite[1] * conversionMatrix[1][1] + standardWhite[2] * conversionMatrix[1][2];
    float blueSum = standardWhite[0] * conversionMatrix[2][0] + standardWhite[1] * conversionMatrix[2][1] + standardWhite[2] * conversionMatrix[2][2];
    float environmentFactor = 1.0F;
    // environmentFactor is fixed at 1.0, so surroundFactor is always 0.69 here.
    float surroundFactor = environmentFactor >= 0.9 ? 0.69F : 0.655F;
    // The degree works out to 1 - exp((-L - 42) / 92) / 3.6, scaled by environmentFactor and then
    // clamped to the range 0 to 1.
    float degreeAdaptation = (1.0F - (float) Math.exp((-standardLuminance - 42.0F) / 92.0F) * 0.2777778F) * environmentFactor;
    if ((double) degreeAdaptation > 1.0D) {
      degreeAdaptation = 1.0F;
    } else if ((double) degreeAdaptation < 0.0D) {
      degreeAdaptation = 0.0F;
    }

    float redResponse = 100.0F / redSum;
    float greenResponse = 100.0F / greenSum;
    float blueResponse = 100.0F / blueSum;
    // The factor blends between full and no adaptation. D = 1 gives 100/sum, and D = 0 gives 1.
    // For example, D = 0.5 with sum 95 gives about 1.026.
    redResponse = degreeAdaptation * redResponse + 1.0F - degreeAdaptation;
    greenResponse = degreeAdaptation * greenResponse + 1.0F - degreeAdaptation;
    blueResponse = degreeAdaptation * blueResponse + 1.0F - degreeAdaptation;
    float[] rgbFactors = {redResponse, greenResponse, blueResponse};
    // For example, a luminance of 1 gives 1/6, and the fourth power of this value is reused in the
    // next line.
    float adaptationRoot = 1.0F / (5.0F * standardLuminance + 1.0F);
    float luminanceAdaptation = adaptationRoot * adaptationRoot * adaptationRoot * adaptationRoot * standardLuminance + 0.1F * (1.0F - adaptationRoot * adaptationRoot * adaptationRoot * adaptationRoot) * (1.0F - adaptationRoot * adaptationRoot * adaptationRoot * adaptationRoot) * (float) Math.cbrt(standardLuminance * 5.0);
    float backgroundRatio = CamUtils.midGrayY() / standardWhite[1];
    float baseExponent = (float) Math.sqrt((double) backgroundRatio) + 1.48F;
    float nonlinearity = 0.725F / (float) Math.pow((double) backgroundRatio, 0.2D);
    float brightnessFactor = nonlinearity;
    float chromaFactor = nonlinearity;
    float[] rgbCurrent = new float[] {
        (float)Math.pow(rgbFactors[0] * luminanceAdaptation * redSum / 100.0, 0.42D),
        (float)Math.pow(rgbFactors[1] * luminanceAdaptation * greenSum / 100.0, 0.42D),
        (float)Math.pow(rgbFactors[2] * luminanceAdaptation * blueSum / 100.0, 0.42D)
    };
    // The formula 400x/(x+27.13) maps 0 to 0 and approaches 400 as x grows.
    float[] rgbCompressed = new float[] {
        rgbCurrent[0] * 400.0F / (rgbCurrent[0] + 27.13F),
        rgbCurrent[1] * 400.0F / (rgbCurrent[1] + 27.13F),
        rgbCurrent[2] * 400.0F / (rgbCurrent[2] + 27.13F)
    };
    // The compressed channels are weighted 2, 1 and 0.05, then scaled by nonlinearity.
    float computeBrightness = (2.0F * rgbCompressed[0] + rgbCompressed[1] + 0.05F * rgbCompressed[2]) * nonlinearity;
    // Arguments map to fields by position. computeBrightness goes to achromaticResponse and
    // environmentFactor to discountFactor. The fourth root of luminanceAdaptation goes to the
    // adaptationRoot field, not to the local of that name, and baseExponent goes to nonlinearity.
    DEFAULT_CONDITIONS = new ViewingConditions(
        backgroundRatio,
        computeBrightness,
        brightnessFactor,
        chromaFactor,
        surroundFactor,
        environmentFactor,
        rgbFactors,
        luminanceAdaptation,
        (float) Math.pow((double) luminanceAdaptation, 0.25D),
        baseExponent);
  }

  /**
   * The constructor stores the rgbFactors array as passed, so later changes the caller makes to it
   * show through.
   */
  public ViewingConditions(
      float backgroundRatio,
      float achromaticResponse,
      float brightnessFactor,
      float chromaFactor,
      float surroundFactor,
      float discountFactor,
      float[] rgbFactors,
      float luminanceAdaptation,
      float adaptationRoot,
      float nonlinearity) {
    this.backgroundRatio = backgroundRatio;
    this.achromaticResponse = achromaticResponse;
    this.brightnessFactor = brightnessFactor;
    this.chromaFactor = chromaFactor;
    this.surroundFactor = surroundFactor;
    this.discountFactor = discountFactor;
    this.rgbFactors = rgbFactors;
    this.luminanceAdaptation = luminanceAdaptation;
    this.adaptationRoot = adaptationRoot;
    this.nonlinearity = nonlinearity;
  }
}
