/*
 * Backs the protected-apps screen: every app passed in is a candidate, and the inherited item set
 * marks which are protected. The constructor seeds that set from the saved package names, and
 * getView derives each checkbox from membership in it, so the box never holds state of its own.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.booster.R;
import com.evlavio.booster.activities.SpeedProtectActivity;

import java.util.List;

/**
 * One row per app with its icon, label and protect box. The saved apps start in items, checked.
 */
public final class ProtectedAppsAdapter extends AppListAdapter {

	public ProtectedAppsAdapter(SpeedProtectActivity activity, Context context, List<AppItem> apps) {
		super(context, apps);
		List<String> saved = SpeedProtectActivity.getSavedProtectedApps(activity);
		for (AppItem app : apps) {
			// Exact package-name match; saved names with no matching installed app are skipped.
			if (saved.contains(app.getPackageName())) {
				addItem(app);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Only a null convertView inflates a new row; a recycled row is reused as is.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.speed_protect_app, parent, false);
		}
		// The cast assumes each item the base adapter returns is an AppItem.
		AppItem app = (AppItem) getItem(position);
		((ImageView) row.findViewById(R.id.app_icon)).setImageDrawable(app.getIcon());
		((TextView) row.findViewById(R.id.app_label)).setText(app.getLabel());
		((CheckBox) row.findViewById(R.id.protect_check)).setChecked(getItems().contains(app));
		return row;
	}
}
