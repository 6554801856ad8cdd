/*
 * Package data observer whose completion callback does nothing, for calls that require an
 * observer.
 */
package unnamed;

import android.content.pm.IPackageDataObserver;

final class NoOpDataObserver extends IPackageDataObserver.Stub
{
    public NoOpDataObserver() {
    }

    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) {
    }
}
