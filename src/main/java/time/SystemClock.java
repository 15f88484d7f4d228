/*
 * Implements Clock with wall-clock time: currentMillis returns System.currentTimeMillis(), in
 * milliseconds since the Unix epoch, from the single instance that getInstance creates on first
 * call.
 */
package time;

//==============================================================================
// Static instantiation (factory), use - time.SystemClock.getInstance()
// Private Constructor
// Static Attribute
//==============================================================================
//==============================================================================
// Singleton
//==============================================================================
public class SystemClock implements Clock {
    
    private static SystemClock instance;
    
    private SystemClock() {}
    
    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }
    
    @Override
    public long currentMillis() {
        // Wall-clock time can jump when the system clock is changed, so the difference between two
        // readings may be negative.
        return System.currentTimeMillis();
    }
}
