// Stand-in for AppCompat's AppCompatDrawableManager merged into the app: get() and the resource manager it delegates to (off the job path).
package support;

public class CompatDrawableManager {
    public DrawableManager resourceManager;

    /**
     * Not shared, unlike AppCompat's singleton.
     */
    public static CompatDrawableManager get() {
        return new CompatDrawableManager();
    }
}
