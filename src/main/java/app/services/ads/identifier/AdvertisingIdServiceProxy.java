/*
 * Calls the remote advertising-id service over a binder. Each method gets a request parcel from
 * obtainRequest, sends it through callRemote with a fixed transaction code, reads one value from
 * the reply and recycles the reply.
 */
package app.services.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class AdvertisingIdServiceProxy extends BaseProxy implements AdvertisingIdService {
    AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = callRemote(1, obtainRequest());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel reply = callRemote(6, obtainRequest());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean setOptOut(boolean optOut) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeBoolean(parcel, optOut);
        parcel = callRemote(2, parcel);
        // The argument variable is reused for the reply, so the returned flag is what the service
        // reports, not the value passed in.
        optOut = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return optOut;
    }
}
