/*
 * Returns a new SdkConfiguration on every get call, built with its no-argument constructor and
 * with no container lookups.
 */
package sdk.di.factories;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class SdkConfigurationFactory implements ClassFactory {
    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new SdkConfiguration();
    }
}
