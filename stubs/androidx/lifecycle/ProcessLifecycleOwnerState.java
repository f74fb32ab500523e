// Stand-in for the private members of ProcessLifecycleOwner that its delayed pause runnable reads
// (off the job path).
package androidx.lifecycle;

public class ProcessLifecycleOwnerState {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
