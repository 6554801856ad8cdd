package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Broadcasts one SHOW before, one MESSAGE per step label and one HIDE after, which keeps Wait's
 * count balanced.
 */
public class WaitAsyncTask extends AsyncTask<BoostStep, String, Void>
{
    private Context context;
    
    public WaitAsyncTask(final Context context) {
            this.context = context;
    }
    
    public Void runSteps(BoostStep... boostSteps)
    {
        // Steps run in array order, and each label is sent before its step starts.
        for (BoostStep step : boostSteps) 
        {
            publishProgress(step.getLabel());
            step.run();
        }
        return null;
    }
    
    public void onStepsDone(Void v)
    {
        // Calls the base onPostExecute, not this class's own, which would call back into this
        // method.
        super.onPostExecute(v);
        // Ask the wait indicator to hide
        Intent hideIntent = new Intent();
        hideIntent.setAction("com.evlavio.booster.base.intent.wait.HIDE");
        context.sendBroadcast(hideIntent);
    }
    
    // This is run in a background thread
    @Override
    protected Void doInBackground(BoostStep... boostSteps) {
    	return runSteps(boostSteps);
    }
    
    // This is called from background thread but runs in UI
    @Override
    protected void onProgressUpdate(String... messages)
    {
        super.onProgressUpdate(messages);
        Intent messageIntent = new Intent();
        messageIntent.setAction("com.evlavio.booster.base.intent.wait.MESSAGE");
        // Only the first published label is forwarded.
        messageIntent.putExtra("message", messages[0]);
        context.sendBroadcast(messageIntent);
    }
    
    // This runs in UI when background thread finishes
    @Override
    protected void onPostExecute(Void v) 
    {
        onStepsDone(v);
    }
    
    // This runs in UI before background thread starts
    @Override
    protected void onPreExecute() 
    {
        super.onPreExecute();
        Intent showIntent = new Intent();
        showIntent.setAction("com.evlavio.booster.base.intent.wait.SHOW");
        context.sendBroadcast(showIntent);
    }
}
