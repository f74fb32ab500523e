package app.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names. "*" matches any single key, "**" (globstar) matches any number of keys,
 * and the "__container" key always matches.
 */
public final class KeyPath {
  public final List keys;
  public KeyPathElement resolvedElement;

  public KeyPath(String... keys) {
    // Arrays.asList gives a fixed-size list backed by the array; the copy constructor makes a
    // resizable ArrayList.
    this.keys = Arrays.asList(keys);
  }

  @SuppressWarnings("unchecked")
  public KeyPath(KeyPath keyPath) {
    this.keys = new ArrayList(keyPath.keys);
    // The copy shares the same resolvedElement reference.
    this.resolvedElement = keyPath.resolvedElement;
  }

  /**
   * A plain or "*" element matches only on the last key, or the second-last before a trailing
   * "**". For ["a","**"], matchesAt(0,"a") is true.
   */
  public boolean matchesAt(int depth, String key) {
    if (depth >= keys.size()) {
      return false;
    }
    boolean isLastKey = depth == keys.size() - 1;
    String keyPathElement = (String) keys.get(depth);
    boolean isGlobstar = keyPathElement.equals("**");
    if (!isGlobstar) {
      boolean matches = keyPathElement.equals(key) || keyPathElement.equals("*");
      return (isLastKey || (depth == keys.size() - 2 &&
          keys.get(keys.size() - 1).equals("**"))) &&
          matches;
    }

    // At a globstar, a match of the following element ends the path. For ["**","b"],
    // matchesAt(0,"b") is true.
    boolean matches = !isLastKey && keys.get(depth + 1).equals(key);
    if (matches) {
      return depth == keys.size() - 2 ||
          ((depth == keys.size() - 3) && keys.get(keys.size() - 1).equals("**"));
    }

    // A trailing globstar matches any key.
    if (isLastKey) {
      return true;
    }

    // We are a globstar and the next element in the path doesn't match.
    // If the next element after the globstar doesn't match, then it can't match ever so
    // this is not a match.
    if (!isLastKey && (depth + 1 < keys.size() - 1)) {
      return false;
    }

    return keys.get(depth + 1).equals(key);
  }

  /**
   * Returns how many levels the keypath should be skipped.
   */
  public int skipDepth(int depth, String key) {
    // "__container" consumes no level of the path.
    if ("__container".equals(key)) {
      return 0;
    }
    if (!keys.get(depth).equals("**")) {
      return 1;
    }

    // 2 or 0
    if (depth == keys.size() - 1) {
      // A globstar (**) at the end.
      return 0;
    }
    if (keys.get(depth + 1).equals(key)) {
      // The next key is this content. Return 2 so that we skip the globstar (**) and
      // this key.
      return 2;
    }

    // The globstar keeps its depth so it can absorb this key too.
    return 0;
  }

  public boolean partiallyMatches(int depth, String key) {
    if ("__container".equals(key)) {
      return true;
    }
    // Past the end nothing matches, except "__container" above.
    if (depth >= keys.size()) {
      return false;
    }

    return keys.get(depth).equals(key) ||
        keys.get(depth).equals("**") ||
        keys.get(depth).equals("*");
  }

  public boolean isAtEnd(int depth, String key) {
    if ("__container".equals(key)) {
      return true;
    }
    // True while keys remain after depth. Otherwise depth must be within the list or get throws.
    return depth < keys.size() - 1 || keys.get(depth).equals("**");
  }

  @Override public String toString() {
    return "KeyPath{" +
        "keys=" + keys +
        ",resolved=" + (resolvedElement != null) +
        '}';
  }
}
