// Stand-in for the ads library's ad request and its builder (obfuscated names kept). The request
// carries nothing: there is no ad server here.
package com.google.android.gms.ads;

public class c_2 {

    public static class a_2 {

        /** Adds a test device id. */
        public a_2 b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
