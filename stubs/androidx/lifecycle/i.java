// Stand-in for a minified AndroidX lifecycle interface (HasDefaultViewModelProviderFactory, off the job path).
package androidx.lifecycle;

public interface i {
    T_2 e();

    h0.b_2 a();
}
