// Stand-in for a minified Kotlin reflection argument range (off the job path).
package G2;

public class c_2 {
}
