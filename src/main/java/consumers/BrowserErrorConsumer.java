/*
 * Holds an error code, message and detail, and on accept reports all three to the given
 * BrowserModel.Callback through onGeneralError, so one instance can replay the same error to any
 * number of callbacks.
 */
package consumers;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BrowserErrorConsumer implements Consumer {
    public BrowserErrorConsumer(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public final void accept(Object value) {
        BrowserModel.Callback callback = (BrowserModel.Callback) value;
        callback.onGeneralError(errorCode, errorMessage, errorDetail);
    }

    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;
}
