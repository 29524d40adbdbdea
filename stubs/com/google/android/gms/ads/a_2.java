// Stand-in for the ads library's ad listener (obfuscated name kept): a() is called when an ad closes.
package com.google.android.gms.ads;

public abstract class a_2 {

    /** The ad was closed. */
    public void a() {
    }
}
