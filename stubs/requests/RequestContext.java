// Stand-in for AndroidX core font-request code merged into the app (off the job path).
package requests;

import java.util.List;

public class RequestContext {
    public RequestContext(String authority, String packageName, String query, List certificates) {
    }
}
