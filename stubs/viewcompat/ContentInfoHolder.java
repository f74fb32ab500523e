// Stand-in for AndroidX core view-compat library code merged into the app (off the job path).
package viewcompat;

public class ContentInfoHolder {
    public ContentInfoHolder(ContentCompat compat) {
    }
}
