// Stand-in for the ads library's interstitial ad (obfuscated name in the package's style). There is
// no ad server: a load never completes, so a() stays false and nothing is shown.
package com.google.android.gms.ads;

public class f_2 {

    /** Whether an ad is loaded; never, without an ad server. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }

    /** Loads an ad for the request; nothing answers. */
    public void a(c_2 request) {
    }

    /** Sets the listener told when the ad closes; no ad ever closes here. */
    public void a(a_2 listener) {
    }
}
