// Stand-in for AndroidX core's CAM16 colour utilities (CamUtils, package-private there): the D65
// white point, the XYZ to CAM16 RGB matrix and the Y of mid grey (L* 50). Off the job path.
package app.ui;

public class CamUtils {
    public static final float[] WHITE_POINT_D65 = new float[3];
    public static final float[][] XYZ_TO_CAM16RGB = new float[3][3];

    public static float midGrayY() {
        return 0f;
    }
}
