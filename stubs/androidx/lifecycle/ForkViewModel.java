// Stand-in subclass of ViewModel: merged ViewModelProvider code calls its onCleared directly (off the job path).
package androidx.lifecycle;

public class ForkViewModel extends ViewModel {
    @Override
    public void onCleared() {
    }
}
