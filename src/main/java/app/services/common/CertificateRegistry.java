package app.services.common;

import android.content.Context;

import java.util.Arrays;

/**
 * Holds the application context for the certificate checks and the certificate type they compare.
 */
final class CertificateRegistry {
    private static Context context;

    /**
     * Keeps the application context of the first call; later calls change nothing.
     */
    static synchronized void init(Context context) {
        if (CertificateRegistry.context == null) {
            // Keeps the application context, not the caller's, so an activity passed in is not
            // held by this static field.
            CertificateRegistry.context = context.getApplicationContext();
        }
    }

    /**
     * A signing certificate; two are equal when their bytes are.
     */
    abstract static class Certificate {
        abstract byte[] getBytes();

        @Override
        public boolean equals(Object object) {
            // Compares contents only, so certificates of different subclasses with the same bytes
            // are equal.
            return object instanceof Certificate && Arrays.equals(getBytes(), ((Certificate) object).getBytes());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(getBytes());
        }
    }
}
