// Stand-in for AndroidX core view-compat library code merged into the app (off the job path).
package viewcompat;

public class ContentInfoHolder {
    public final ContentCompat compat;

    public ContentInfoHolder(ContentCompat compat) {
        this.compat = compat;
    }
}
