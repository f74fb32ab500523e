// Stand-in for analytics/UI SDK helper code merged into the app (off the job path).
package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Each lookup, invoke, field-read, type-mapping and signature method here ignores its arguments
 * and returns null.
 */
public class ReflectHelpers {
    public static Method findMethod(String className, String methodName, Class... parameterTypes) {
        return null;
    }

    public static Method findClassMethod(Class cls, String methodName) {
        return null;
    }

    public static Class findClass(String className) {
        return null;
    }

    public static Object invoke(Object target, Method method, Object... args) {
        return null;
    }

    public static Object getFieldValue(Object target, Field field) {
        return null;
    }

    public static Object mapType(types.TypeRef type, Object mode, Object callback) {
        return null;
    }

    public static String signatureOf(descriptors.ClassMember owner, String signature) {
        return null;
    }
}
