/*
 * A runnable unit of boost work whose label is shown as its progress text.
 */
package unnamed;

public interface BoostStep extends Runnable 
{
    public String getLabel();
}
