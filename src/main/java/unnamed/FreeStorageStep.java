/*
 * Boost step that calls the PackageManager's freeStorageAndNotify method through reflection,
 * passing SystemInfo.getTotalDataBytes() as the requested size.
 */
package unnamed;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

final class FreeStorageStep implements BoostStep
{
    private final Context context;
    
    FreeStorageStep(Context context) {
        this.context = context;
    }
    
    @Override
    public final String getLabel() {
        return "Clearing all cache...";
    }
    
    @Override
    public final void run()
    {
        PackageManager pm = context.getPackageManager();
        
        try 
        {
            Class<?>[] classes = new Class[]
                {
                Long.TYPE, IPackageDataObserver.class
                };
            // Looked up by name and by its (long, IPackageDataObserver) signature because the
            // method is not public API. Any failure, such as a missing method or a denied
            // permission, is caught and only printed.
            Method freeStorageAndNotify = pm.getClass().getMethod("freeStorageAndNotify", classes);
            // NoOpDataObserver receives the completion callback and ignores it.
            freeStorageAndNotify.invoke(pm, SystemInfo.getTotalDataBytes(), new NoOpDataObserver());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
