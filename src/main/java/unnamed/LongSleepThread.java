/*
 * Thread whose run sleeps 4000 milliseconds; an interrupt only prints a stack trace.
 */
package unnamed;

final class LongSleepThread extends Thread{
    @Override
    public final void run(){
        try{
            sleep(4000);
        }catch(InterruptedException e){
            e.printStackTrace();
        }
    }
}
