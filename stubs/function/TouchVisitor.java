// Stand-in for a minified toolbar touch-area callback (off the job path).
package function;

import touch.TouchDelegateHelper;

public interface TouchVisitor {
    void accept(TouchDelegateHelper helper);
}
