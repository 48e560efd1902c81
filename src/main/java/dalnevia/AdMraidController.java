/*
 * Abstract subclass of DTBAdMRAIDController whose protected constructor passes null upward.
 */
package dalnevia;

import com.amazon.device.ads.DTBAdMRAIDController;

public abstract class AdMraidController extends DTBAdMRAIDController {

    public static final int baseCode = 0;

    protected AdMraidController() {
        super(null);
    }
}
