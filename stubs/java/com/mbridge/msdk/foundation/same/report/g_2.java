/*
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry here serves: a report
 * request to a URL, made with its builder a_2(url).a().
 */
package com.mbridge.msdk.foundation.same.report;

public final class g_2 {
    public final String url;

    g_2(String url) {
        this.url = url;
    }

    public static final class a_2 {
        private final String url;

        public a_2(String url) {
            this.url = url;
        }

        public g_2 a() {
            return new g_2(url);
        }
    }
}
