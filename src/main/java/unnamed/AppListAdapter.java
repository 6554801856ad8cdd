/*
 * ArrayAdapter that shows the given objects with the speed_protect_app row layout and keeps a
 * separate item list, which addItem keeps free of duplicates. clear empties both lists, and remove
 * drops the object from both.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.evlavio.booster.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends ArrayAdapter {
	
	private List items = new ArrayList();
	
	public AppListAdapter(Context context, List objects) {
		super(context, R.layout.speed_protect_app, objects);
	}
	
	public final List getItems() {
		return this.items;
	}
	
	public final void addItem(Object object){
		if(!this.items.contains(object))
			this.items.add(object);
	}
	
	public final void removeItem(Object object){
		if(this.items.contains(object))
			this.items.remove(object);
	}
	
	@Override
	public void clear() {
		this.items.clear();
		super.clear();
	}
	
	@Override
	public void remove(Object object) {
		super.remove(object);
		this.items.remove(object);
	}
}
