// Stand-in for a ViewModelStoreOwner whose store is a ForkViewModelStore (off the job path).
package androidx.lifecycle;

public interface ForkViewModelStoreOwner extends ViewModelStoreOwner {
    @Override
    ForkViewModelStore getViewModelStore();
}
