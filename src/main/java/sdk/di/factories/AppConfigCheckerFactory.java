/*
 * Creates an AppConfigChecker from the DiConstructor's logger and AppMetaData, plus the
 * ExpectedManifestEntries fixed at construction.
 */
package sdk.di.factories;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppConfigCheckerFactory implements ClassFactory {
    public final ExpectedManifestEntries expectedManifestEntries;

    public AppConfigCheckerFactory(ExpectedManifestEntries expectedManifestEntries) {
        this.expectedManifestEntries = expectedManifestEntries;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        Logger logger = DiLogLayer.getLoggerFrom(diConstructor);
        // Resolved from the container rather than built here, so the checker gets whatever
        // AppMetaData the registry supplies; the cast fails if another type is returned.
        AppMetaData appMetaData = (AppMetaData) diConstructor.get(AppMetaData.class);
        return new AppConfigChecker(logger, this.expectedManifestEntries, appMetaData);
    }
}
