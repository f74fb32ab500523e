// Stand-in for emoji2's font-request EmojiCompat config (FontRequestEmojiCompatConfig), built here
// from its metadata loader (off the job path).
package androidx.emoji2.text;

public class EmojiCompatConfig {
    public EmojiCompatConfig(FontRequestMetadataLoader loader) {
    }
}
