/*
 * Dialog button listener that opens this app's store page through a market: URI, sets
 * dont_show_again in the given preferences editor when one is supplied, and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateAppDialogListener implements DialogInterface.OnClickListener
{
    private final Context context;
    private final SharedPreferences.Editor editor;

    public RateAppDialogListener(Context context, final SharedPreferences.Editor editor)
    {
        this.context = context;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", context.getPackageName())));
        // NEW_TASK is needed because the given context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles market: URIs, startActivity throws ActivityNotFoundException, and the
        // preference write and dismissal below are skipped.
        context.startActivity(intent);

        if (editor != null)
        {
        	this.editor.putBoolean("dont_show_again", true);
        	this.editor.commit();
        }

        dialog.dismiss();
    }
}
