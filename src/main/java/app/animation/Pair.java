/*
 * A mutable two-slot holder whose kind chooses its behavior. Kind 0 compares, hashes and prints by
 * first and second; every other kind falls back to Object's identity versions.
 */
package app.animation;

import java.util.Objects;

public final class Pair {
  public Object
      first,
      second;
  public final int kind;

  public Pair(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean equals(Object other) {
    switch (kind) {
      case 0:
    if (!(other instanceof Pair)) {
      return false;
    }

    Pair p = (Pair) other;
    // Compares first and second, with nulls equal to nulls.
    return Objects.equals(p.first, first) && Objects.equals(p.second, second);
      default:
        return super.equals(other);

    }
  }

  @Override
  public int hashCode() {
    switch (kind) {
      case 0:
    // XOR gives (a, b) and (b, a) the same hash, and gives any (a, a) a hash of 0.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
      default:
        return super.hashCode();
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case 0:
    return "Pair{" + first + " " + second + "}";
      default:
        return super.toString();
    }
  }
}
