// Stand-in subclass of ViewModelProvider.NewInstanceFactory declaring the shared instance that merged code sets (off the job path).
package androidx.lifecycle;

public class ForkNewInstanceFactory extends ViewModelProvider.NewInstanceFactory {
    public static ForkNewInstanceFactory sInstance;
}
