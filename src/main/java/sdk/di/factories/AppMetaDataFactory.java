/*
 * Builds AppMetaData from the Application and the logger resolved from the DiConstructor, so both
 * must be resolvable when get runs.
 */
package sdk.di.factories;

import android.app.Application;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppMetaDataFactory implements ClassFactory {
    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new AppMetaData((Application) diConstructor.get(Application.class), DiLogLayer.getLoggerFrom(diConstructor));
    }
}
