/*
 * Keeps one process-wide verifier, created on the first getInstance together with a one-time
 * CertificateRegistry.init, and matches a package's signing certificate against KnownCertificates.
 * A package matches only when it carries exactly one signature equal to a candidate. The debug
 * flag widens the candidates from the first known certificate to all of them.
 */
package app.services.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Checks whether a package is signed with one of the known Google signatures.
 */
public class PackageSignatureVerifier {
    private static PackageSignatureVerifier instance;
    private final Context appContext;

    private PackageSignatureVerifier(Context context) {
        // Uses the application context because the instance is held in a static field for the life
        // of the process.
        this.appContext = context.getApplicationContext();
    }

    private static CertificateRegistry.Certificate matchSignature(PackageInfo packageInfo, CertificateRegistry.Certificate... signatures) {
        Signature[] signatureArray = packageInfo.signatures;
        if (signatureArray == null) {
            return null;
        }

        // Zero signatures also end here and return null, the same as several signatures.
        if (signatureArray.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }

        ByteArrayCertificate signature = new ByteArrayCertificate(packageInfo.signatures[0].toByteArray());

        for (int i = 0; i < signatures.length; ++i) {
            if (signatures[i].equals(signature)) {
                return signatures[i];
            }
        }
        return null;
    }

    public static PackageSignatureVerifier getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // Locking on the class means concurrent first calls build one instance and run
        // CertificateRegistry.init only once.
        synchronized (PackageSignatureVerifier.class) {
            if (instance == null) {
                CertificateRegistry.init(context);
                instance = new PackageSignatureVerifier(context);
            }
        }
        return instance;
    }

    public boolean isGoogleSigned(PackageInfo packageInfo, boolean isDebug) {
        // With isDebug false, the candidate array holds only CERTIFICATES[0].
        return packageInfo != null && packageInfo.signatures != null && matchSignature(packageInfo, (isDebug ? KnownCertificates.CERTIFICATES : new CertificateRegistry.Certificate[]{
                KnownCertificates.CERTIFICATES[0]
        })) != null;
    }
}
