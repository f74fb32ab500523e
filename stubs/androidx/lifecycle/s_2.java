// Stand-in for a minified AndroidX lifecycle class (off the job path).
package androidx.lifecycle;

public interface s_2 {
}
