/*
 * Static helpers that report the running API level and the total size of the data partition.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SystemInfo extends BaseModel {

	static {
		SystemInfo.class.getCanonicalName();
	}
	
	public static int getSdkVersion(){
		return Build.VERSION.SDK_INT;
	}
	
	public static long getTotalDataBytes(){
		File dataDir = Environment.getDataDirectory();
		long res = 0;
		if(dataDir != null){
			String path = dataDir.getPath();
			StatFs stats = new StatFs(path);
			long blockSize = stats.getBlockSize();
			long blockCount = stats.getBlockCount();
			// Total is block count times block size, e.g. 1000 blocks of 4096 bytes give 4096000;
			// the result is 0 when there is no data directory.
			res =  blockCount * blockSize;
		}
		return res;
	}
	
}
