// Stand-in for AndroidX concurrent-futures library code merged into the app (off the job path).
package futures;

public class Waiter {
}
