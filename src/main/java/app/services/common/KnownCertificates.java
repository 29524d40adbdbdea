package app.services.common;

/**
 * The accepted signing certificates: the release one first, then the debug one. The real
 * certificates are not available here, so both are placeholders that no real package carries and
 * every real package is refused.
 */
final class KnownCertificates {
    /**
     * Matching is by bytes alone, so any certificate with identical bytes equals an entry.
     */
    static final CertificateRegistry.Certificate[] CERTIFICATES = {
            new ByteArrayCertificate("release certificate placeholder".getBytes()),
            new ByteArrayCertificate("debug certificate placeholder".getBytes())
    };
}
