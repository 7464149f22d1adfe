/*
 * Returns a new SdkConfigHintBuilder on every get call and takes no dependencies from the
 * DiConstructor.
 */
package sdk.di.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;

public final class SdkConfigHintBuilderFactory implements ClassFactory {
    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new SdkConfigHintBuilder();
    }
}
