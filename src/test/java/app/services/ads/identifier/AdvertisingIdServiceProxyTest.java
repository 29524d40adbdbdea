/*
 * Tests AdvertisingIdServiceProxy against local Binder objects, so the parcels it writes pass
 * through Binder.transact in process. One test checks each call's result, and the other checks
 * that an exception written by the service is rethrown to the caller.
 */
package app.services.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /** Service side: answers getId, isLimitAdTrackingEnabled and setOptOut (echoing the value). */
    static class Service extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the proxy wrote this interface token first, so a wrong token fails the
            // test.
            data.enforceInterface(DESCRIPTOR);
            // The no-exception header must precede the result, because the proxy reads it before
            // the value.
            reply.writeNoException();
            // Code 1 answers getId, code 6 answers isLimitAdTrackingEnabled with true, and code 2
            // answers setOptOut by returning the int it received.
            if (code == 1)
                reply.writeString("ad-id");
            else if (code == 6)
                reply.writeInt(1);
            else if (code == 2)
                reply.writeInt(data.readInt());
            else
                return false;
            return true;
        }
    }

    @Test
    public void readsAnswersOfRemoteService() throws Exception {
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(new Service());

        assertEquals("ad-id", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        // setOptOut returns whatever the service echoes, so false and true both round-trip.
        assertFalse(proxy.setOptOut(false));
        assertTrue(proxy.setOptOut(true));
    }

    @Test
    public void exceptionWrittenByServiceReachesCaller() throws Exception {
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // No result follows the exception, so reading the reply must rethrow it with its
                // message.
                reply.writeException(new SecurityException("denied"));
                return true;
            }
        });

        try {
            proxy.getId();
            fail();
        } catch (SecurityException e) {
            assertEquals("denied", e.getMessage());
        }
    }
}
