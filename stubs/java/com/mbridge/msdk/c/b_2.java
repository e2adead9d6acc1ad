/*
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry here serves: a request
 * for the settings of an app id (b(appId)).
 */
package com.mbridge.msdk.c;

public class b_2 {
    public a_2 b(String appId) {
        return new a_2(appId);
    }
}
