// Stand-in for a minified AppCompat class (font callback, off the job path).
package o;

public class Q_2 {
}
