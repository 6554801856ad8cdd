/*
 * Thread whose run only sleeps for five seconds and prints any interruption.
 */
package unnamed;

final class ScanDelayThread extends Thread
{
    @Override
    public final void run()
    {
        try
        {
            sleep(5000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
