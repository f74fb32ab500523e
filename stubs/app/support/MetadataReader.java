// Stand-in for emoji2's metadata reader merged into the app (off the job path).
package app.support;

import java.nio.ByteBuffer;

public class MetadataReader {
    public static Object read(ByteBuffer buffer) {
        return null;
    }
}
