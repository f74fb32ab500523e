// Stand-in for a minified AndroidX lifecycle class (ViewModel factory, off the job path).
package androidx.lifecycle;

public interface T_2 {
    default <T extends P_2> T f(Class<T> modelClass, h0.c_2 extras) {
        return b(modelClass);
    }

    default <T extends P_2> T b(Class<T> modelClass) {
        return null;
    }
}
