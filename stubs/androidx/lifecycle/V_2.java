// Stand-in for a minified AndroidX lifecycle interface (ViewModelStoreOwner, off the job path).
package androidx.lifecycle;

public interface V_2 {
    U_2 c();
}
