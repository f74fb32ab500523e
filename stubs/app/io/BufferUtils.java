// Stand-in for emoji2's font file mapping helper merged into the app (off the job path).
package app.io;

import android.content.Context;
import android.net.Uri;

import java.nio.ByteBuffer;

public class BufferUtils {
    public static ByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }
}
