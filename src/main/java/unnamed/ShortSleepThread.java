/*
 * Thread whose run sleeps 1500 milliseconds; an interrupt ends the wait early and prints a stack
 * trace.
 */
package unnamed;

final class ShortSleepThread extends Thread{
    @Override
    public final void run(){
        try{
            sleep(1500);
        } catch(InterruptedException e){
            e.printStackTrace();
        }
    }
}
