// Stand-in for the Baidu map SDK initializer: records the privacy consent and the initialisation.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static Boolean agreePrivacy;
    public static Context initializedWith;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /**
     * Only records the context here; Baidu's initializer starts the map SDK.
     */
    public static void initialize(Context context) {
        initializedWith = context;
    }
}
