// Stand-in for a minified gson internal class (off the job path).
package com.google.gson.internal;

public interface m_2 {
    Object I();
}
