/*
 * Calls the result step of MemoryBoostTask and BoostStats directly with preset counts, without
 * running a boost. It checks the lines of the BoostDialog_ that follows, including byte sizes
 * formatted to units.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;

import com.evlavio.booster.BoosterTestCase;
import com.evlavio.booster.R;
import com.evlavio.booster.activities.BoostDialog_;
import com.evlavio.booster.activities.HomeActivity_;
import com.evlavio.booster.activities.MemoryActivity_;

/** The result dialogs' lines for what a boost freed. */
public class ResultLinesTest extends BoosterTestCase {

  @Test
  public void memoryResultCountsTheAppsAndSizesTheBytes() {
    MemoryActivity_ memory = start(MemoryActivity_.class);
    MemoryBoostTask task = new MemoryBoostTask(memory, memory);
    // With counts set by hand, the lines show exactly these values; 2048 bytes format as "2KB".
    task.cacheAppCount = 3;
    task.cacheBytes = 2048;
    task.onStepsDone(null);

    Intent results = runUntilStarted(BoostDialog_.class);
    assertEquals(Arrays.asList(text(R.string.dialog_item_cache_app, 3), text(R.string.dialog_item_cache, "2KB"),
        app.getString(R.string.dialog_item_gc)), dialogValues(results));
  }

  @Test
  public void boostResultListsWhatWasFreed() {
    HomeActivity_ home = start(HomeActivity_.class);
    BoostStats stats = new BoostStats(home, true);
    // Each nonzero count gives its own line. 1048576 bytes format as "1MB", and the line for
    // garbage collection comes last.
    stats.runningAppCount = 2;
    stats.cacheAppCount = 1;
    stats.cacheSize = 1048576L;
    stats.onStepsDone(null);

    Intent results = runUntilStarted(BoostDialog_.class);
    assertEquals(Arrays.asList(text(R.string.dialog_item_running_apps, 2), text(R.string.dialog_item_cache_app, 1),
        text(R.string.dialog_item_cache, "1MB"), app.getString(R.string.dialog_item_gc)), dialogValues(results));
  }
}
