// Stand-in for Lottie animation-parsing library code merged into the app (off the job path).
package json;

public class JsonInput {
}
