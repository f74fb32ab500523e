// Stand-in for a minified AndroidX emoji2 class (off the job path).
package androidx.emoji2.text;

public class q_2 {
    public q_2(FontRequestMetadataLoader loader) {
    }
}
