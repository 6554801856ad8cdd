/*
 * Thread that asks the PackageManager for one package's size statistics by calling
 * getPackageSizeInfo through reflection, with a new StatsObserver as the callback. Results arrive
 * through that observer, not from run. If the method can't be found or invoked, the exception is
 * only printed and the latch is never counted down, so a waiting getCacheSize times out.
 */
package unnamed;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

final class PackageSizeThread extends Thread {

	private AppItem appItem;
	private Context context;
	private String packageName;

    public PackageSizeThread(AppItem appItem, Context context, String packageName) {
    	this.appItem = appItem;
    	this.context = context;
    	this.packageName = packageName;
    }
    
    @Override
    public final void run() {
    	
    	PackageManager manager = context.getPackageManager();
    	
	    	try {
	    		// Hidden API, reached through reflection
	    		Method statsMethod = manager.getClass().getMethod(
							"getPackageSizeInfo", 
							 new Class[] { String.class, IPackageStatsObserver.class });
	    		
	    		statsMethod.invoke(manager, 
	    				new Object[] {packageName, new StatsObserver()} );
	    		
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
}
