/*
 * Client-side IPackageStatsObserver that packs onGetStatsCompleted into a Parcel and sends it over
 * the wrapped IBinder as a one-way transaction. The parcel holds the interface token, a 1/0 flag
 * for whether stats follow, the stats if present, and then the success flag.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StatsObserverProxy implements IPackageStatsObserver {
	
	private IBinder remote;
	
	public StatsObserverProxy(IBinder binder) {
		this.remote = binder;
	}

	@Override
	public final IBinder asBinder() {	
		return remote;
	}

	@Override
	public final void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.content.pm.IPackageStatsObserver");
			if (pStats != null) {
				data.writeInt(1);
				pStats.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			data.writeInt(succeeded ? 1 : 0);
			remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);		
		} finally {
			// The parcel is recycled even if transact throws.
			data.recycle();
		}
	}

}
