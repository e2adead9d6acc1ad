/*
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry here serves: the
 * settings of one app id.
 */
package com.mbridge.msdk.c;

public class a_2 {
    public final String appId;

    public a_2(String appId) {
        this.appId = appId;
    }
}
