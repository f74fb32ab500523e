// Stand-in for Kotlin reflection's class finder result, which holds the binary class found (off the job path).
package binary;

public class ClassFinderResult {
    public Object binaryClass;
}
