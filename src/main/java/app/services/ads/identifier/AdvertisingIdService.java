/*
 * Binder interface to read the advertising id and limit-tracking flag and to set an opt-out; each
 * call may throw RemoteException.
 */
package app.services.ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setOptOut(boolean optOutValue) throws RemoteException;
}
