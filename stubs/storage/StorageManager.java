// Stand-in for Kotlin reflection's storage manager interface, merged into the app (off the job path).
package storage;

public interface StorageManager {
}
