package app.services.common;

/**
 * A certificate given by its encoded bytes, as a package signature gives them.
 */
final class ByteArrayCertificate extends CertificateRegistry.Certificate {
    private final byte[] bytes;

    ByteArrayCertificate(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    byte[] getBytes() {
        // Returns the stored array itself, so changing it changes this certificate's equality and
        // hash.
        return bytes;
    }
}
