// Stand-in for a minified library lock (off the job path).
package support;

public class ScopedLock {
    public void release() {
    }
}
