// Stand-in for a minified Lottie value callback type (off the job path).
package B;

public class i {
}
