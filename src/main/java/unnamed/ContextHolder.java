/*
 * Base for models that need an Android Context, kept in a protected field for subclasses.
 */
package unnamed;

import android.content.Context;

public class ContextHolder extends BaseModel {
	
	protected Context context;
	
	public ContextHolder(Context context){
		this.context = context;
	}
	
}
