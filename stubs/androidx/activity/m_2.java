// Stand-in for a minified AndroidX activity class (off the job path).
package androidx.activity;

public class m_2 {
    public static void a(m_2 target) {
    }
}
