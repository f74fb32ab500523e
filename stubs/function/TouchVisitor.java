// Stand-in for a minified touch-area callback: an action queued on a TouchAreaHolder (off the job
// path).
package function;

import touch.TouchDelegateHelper;

public interface TouchVisitor {
    void accept(TouchDelegateHelper helper);
}
