// Stand-in for a minified analytics SDK logger (off the job path).
package a0;

public class e_2 {
    public static void c(String message) {
    }

    public static void c0(String message) {
    }
}
