/*
 * Client-side binder proxy for IPackageDataObserver: onRemoveCompleted writes the package name and
 * success flag into a Parcel and sends them one-way through the wrapped binder.
 */
package unnamed;

import android.content.pm.IPackageDataObserver;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PackageDataObserverProxy implements IPackageDataObserver
{
    private IBinder binder;
    
    public PackageDataObserverProxy(IBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
    
    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            // Token, then string, then an int of 1 or 0: the receiving stub must read them in this
            // order.
            data.writeInterfaceToken("android.content.pm.IPackageDataObserver");
            data.writeString(packageName);
            data.writeInt(succeeded ? 1 : 0);
            // FLAG_ONEWAY returns without waiting for the receiver and gets no reply, so the reply
            // parcel is null.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        }
        finally
        {
            // Recycling in finally returns the pooled parcel even when transact throws.
            data.recycle();
        }
    }
}
