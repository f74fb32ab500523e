// Stand-in for a minified analytics SDK task type merged into TaskWrapper (off the job path).
package n2;

public interface a_2 extends Runnable {
    int i();
}
