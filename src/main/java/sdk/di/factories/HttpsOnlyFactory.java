/*
 * Returns the flag fixed at construction, boxed through Boolean.valueOf, which yields the shared
 * Boolean.TRUE or Boolean.FALSE.
 */
package sdk.di.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class HttpsOnlyFactory implements ClassFactory {
    public final boolean httpsOnly;

    public HttpsOnlyFactory(boolean httpsOnly) {
        this.httpsOnly = httpsOnly;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return Boolean.valueOf(this.httpsOnly);
    }
}
