// Stand-in for a minified analytics SDK log sender (off the job path).
package o2;

public class c_2 {
}
