/*
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry here serves: its
 * controller singleton (f()) and the app id it was set up with (k(); null, as nothing sets it up).
 */
package com.mbridge.msdk.foundation.controller;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public String appId;

    public static a_2 f() {
        return INSTANCE;
    }

    public String k() {
        return appId;
    }
}
