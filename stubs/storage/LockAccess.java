// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package storage;

public interface LockAccess {
    void lockStorage();

    void unlockStorage();
}
