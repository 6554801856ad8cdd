/*
 * Final class whose only constructor builds two ArrayLists and keeps neither.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
	
	public ListHolder(){
		new ArrayList();
		new ArrayList();
	}
}
