package unnamed;

/**
 * Sleeps 6 s on the caller's thread after the toggle; an interruption cuts it short.
 */
final class AirplaneDelayThread extends Thread
{
    @Override
    public final void run()
    {
        try
        {
            sleep(6000); // 6 seconds delay on post processing to do nothing
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
