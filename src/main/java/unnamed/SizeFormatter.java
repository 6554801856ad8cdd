/*
 * Formats a byte count as KB, MB or GB with at most two decimals.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class SizeFormatter {
	
	private static NumberFormat decimalFormat = new DecimalFormat("0.##");
	
	public static String formatSize(long data) {
		
		String res;
		// Below 1 MiB the value is shown in KB, so 1536 gives "1.5KB" and 1048576 gives "1MB".
		if (data < 1048576L) {
			res = String.valueOf(decimalFormat.format((double) data / 1024)) + "KB";
		} else if (data < 1073741824L) {
			res = String.valueOf(decimalFormat.format((double) data / 1048576)) + "MB";
		} else {
			res = String.valueOf(decimalFormat.format((double) data / 1073741824)) + "GB";
		}
		return res;
	}
}
