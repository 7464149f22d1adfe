/*
 * Abstract ad controller built on DTBAdMRAIDController with a null constructor argument and a zero
 * default code.
 */
package logging

import androidx.annotation.VisibleForTesting
import com.amazon.device.ads.DTBAdMRAIDController

@VisibleForTesting
abstract class BaseAdController protected constructor() : DTBAdMRAIDController(null) {
    companion object {
        const val defaultCode = 0
    }
}
