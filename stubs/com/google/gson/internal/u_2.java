// Stand-in for a minified gson internal class (off the job path).
package com.google.gson.internal;

public class u_2 {
    public static u_2 a = new u_2();

    public Object a(Class type) throws Exception {
        return null;
    }
}
