// Stand-in for Kotlin reflection's lock-based storage manager, merged into the app (off the job path).
package storage;

public class LockBasedStorageManager implements StorageManager {
    public LockBasedStorageManager(String debugText) {
    }
}
