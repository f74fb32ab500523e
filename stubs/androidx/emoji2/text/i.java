// Stand-in for a minified AndroidX emoji2 class (off the job path).
package androidx.emoji2.text;

public interface i {
    void r(analytics.AnalyticsLog callback);
}
