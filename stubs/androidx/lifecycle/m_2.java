// Stand-in for a minified AndroidX lifecycle event type (off the job path).
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
