/*
 * Registers the SDK core's dependency factories into the DiRegistry passed to accept, using the
 * Application, manifest expectations and two flags captured at construction. The named Boolean and
 * String bindings and the Application use registerFactory. AppMetaData, SdkConfigHintBuilder,
 * AppConfigChecker, AppBackgroundDetector, HeaderUtils and SdkConfiguration use
 * registerSingletonFactory. Several factories resolve others when their get runs; for example,
 * AppConfigChecker needs AppMetaData, which in turn needs Application.
 */
package sdk.di.factories;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.core.util.fi.Consumer;

public final class SdkInitConsumer implements Consumer {
    public final boolean httpsOnly;
    public final boolean loggingEnabled;
    public final Application application;
    public final ExpectedManifestEntries expectedManifestEntries;

    public SdkInitConsumer(Application application, ExpectedManifestEntries expectedManifestEntries, boolean httpsOnly, boolean loggingEnabled) {
        this.httpsOnly = httpsOnly;
        this.loggingEnabled = loggingEnabled;
        this.application = application;
        this.expectedManifestEntries = expectedManifestEntries;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The argument must be a DiRegistry; anything else throws ClassCastException before any
        // factory is registered.
        DiRegistry diRegistry = (DiRegistry) obj;
        boolean httpsOnly = this.httpsOnly;
        // Both flags are registered for Boolean.class, so the name string is what tells them
        // apart.
        diRegistry.registerFactory("https_only", Boolean.class, new HttpsOnlyFactory(httpsOnly));
        boolean loggingEnabled = this.loggingEnabled;
        diRegistry.registerFactory("name_is_logging_enabled", Boolean.class, new LoggingEnabledFactory(loggingEnabled));
        Application application = this.application;
        diRegistry.registerFactory(Application.class, new ApplicationFactory(application));
        // Unlike the other named entries, this value is computed when it is resolved:
        // SomaApiUrlFactory reads it from GenericConfigProvider, which must be resolvable at that
        // point.
        diRegistry.registerFactory("SOMA_API_URL", String.class, new SomaApiUrlFactory());
        diRegistry.registerSingletonFactory(AppMetaData.class, new AppMetaDataFactory());
        diRegistry.registerSingletonFactory(SdkConfigHintBuilder.class, new SdkConfigHintBuilderFactory());
        ExpectedManifestEntries expectedManifestEntries = this.expectedManifestEntries;
        diRegistry.registerSingletonFactory(AppConfigChecker.class, new AppConfigCheckerFactory(expectedManifestEntries));
        diRegistry.registerSingletonFactory(AppBackgroundDetector.class, new AppBackgroundDetectorFactory());
        diRegistry.registerSingletonFactory(HeaderUtils.class, new HeaderUtilsFactory());
        diRegistry.registerSingletonFactory(SdkConfiguration.class, new SdkConfigurationFactory());
    }
}
