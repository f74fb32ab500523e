// Stand-in for a minified AndroidX core ContentInfoCompat (off the job path).
package Q;

public class g_2 {
}
