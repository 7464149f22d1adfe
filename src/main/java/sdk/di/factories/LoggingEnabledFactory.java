/*
 * Returns the logging flag fixed at construction as a boxed Boolean on every get call, without
 * consulting the DiConstructor.
 */
package sdk.di.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class LoggingEnabledFactory implements ClassFactory {
    public final boolean loggingEnabled;

    public LoggingEnabledFactory(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return Boolean.valueOf(this.loggingEnabled);
    }
}
