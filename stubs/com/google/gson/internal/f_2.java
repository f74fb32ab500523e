// Stand-in for a minified gson internal class (off the job path).
package com.google.gson.internal;

public class f_2 {
    public Object b;
}
