package app.services.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: builds requests carrying the interface token and sends them.
 */
class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Every request starts with the interface token, which the remote side checks before reading
     * any arguments.
     */
    protected Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /**
     * Sends the request, which is recycled, and returns the reply; an exception the remote side
     * wrote into the reply is thrown here.
     */
    protected Parcel callRemote(int code, Parcel request) throws RemoteException {
        // The reply is not recycled here. The caller owns it and recycles it after reading.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            // Rethrows an exception the remote side wrote. The finally still recycles the request.
            reply.readException();
        } finally {
            request.recycle();
        }
        return reply;
    }
}
