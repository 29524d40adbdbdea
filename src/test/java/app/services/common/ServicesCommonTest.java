/*
 * Tests Feature's Parcelable round trip and the rules by which PackageSignatureVerifier accepts or
 * rejects a package's signatures.
 */
package app.services.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicesCommonTest {
    @Test
    public void featureSurvivesParcelRoundTrip() {
        Feature feature = new Feature("feature", 3, 7L);
        Parcel parcel = Parcel.obtain();
        feature.writeToParcel(parcel, 0);
        // Rewinds the parcel so that CREATOR reads from the start of what was written.
        parcel.setDataPosition(0);

        Feature read = Feature.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(feature, read);
        assertEquals(7L, read.getVersion());
    }

    /**
     * Builds a PackageInfo whose signatures array holds one Signature per given certificate, in
     * order.
     */
    private static PackageInfo signedWith(byte[]... certificates) {
        PackageInfo info = new PackageInfo();
        info.signatures = new Signature[certificates.length];
        for (int i = 0; i < certificates.length; i++)
            info.signatures[i] = new Signature(certificates[i]);
        return info;
    }

    @Test
    public void verifierAcceptsOnlySingleKnownSignature() {
        PackageSignatureVerifier verifier = PackageSignatureVerifier.getInstance(RuntimeEnvironment.getApplication());
        // The certificate at index 1 of KnownCertificates serves as a signature the verifier
        // recognises.
        byte[] debug = KnownCertificates.CERTIFICATES[1].getBytes();

        // A null info, an info without signatures and one with two signatures all fail, the last
        // even though both signatures are known. A single known signature passes only when the
        // second argument is true.
        assertFalse(verifier.isGoogleSigned(null, true));
        assertFalse(verifier.isGoogleSigned(new PackageInfo(), true));
        assertFalse(verifier.isGoogleSigned(signedWith(debug, debug), true));
        assertFalse(verifier.isGoogleSigned(signedWith(debug), false));
        assertTrue(verifier.isGoogleSigned(signedWith(debug), true));
    }
}
