package app.injection;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import componentprovider.GeneratedComponentProvider;

import java.util.Map;

import viewmodel.ViewModelFactories;
import viewmodel.ViewModelFactory;
import viewmodelcomponent.ViewModelComponentBuilder;

/**
 * The component is created lazily. Injection is tied to context availability through the listener
 * added in the constructor.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentProvider {
    public volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;
    public boolean injected;
    public dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object lock;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: at most one manager is created, and a reader
        // that sees non-null sees it fully constructed.
        if (this.generatedComponentManager == null) {
            synchronized(this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return this.generatedComponentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        ViewModelFactories.FactoryHolder entryPoint = ((ViewModelFactories.FactoryEntryPoint) com.google.gson.internal.c.h(ViewModelFactories.FactoryEntryPoint.class, this)).getFactoryHolder();

        ViewModelComponentBuilder extras = entryPoint.componentBuilder;
        Map viewModelFactories = entryPoint.viewModelMap;

        // Combines the injected view-model map and component builder with the platform default
        // factory.
        return new ViewModelFactory(viewModelFactories, defaultFactory, extras);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only when the Application also provides generated components. Otherwise
        // componentManager stays null, which onDestroy tolerates.
        if (this.getApplication() instanceof GeneratedComponentProvider) {
            if (this.generatedComponentManager == null) {
                synchronized(this.lock) {
                    if (this.generatedComponentManager == null) {
                        this.generatedComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                    }
                }
            }

            dagger.hilt.android.internal.managers.c holder = this.generatedComponentManager.e;
            ComponentActivity storeOwner = holder.b;
            ComponentActivity factoryActivity = holder.c_3;
            dagger.hilt.android.internal.managers.b factory = new dagger.hilt.android.internal.managers.b(factoryActivity);
            // Obtained through ViewModelProvider, so the same instance comes back after a
            // configuration change for the same store owner.
            dagger.hilt.android.internal.managers.c.b retainedViewModel = new ViewModelProvider(storeOwner, factory).get(dagger.hilt.android.internal.managers.c.b.class);
            this.componentManager = retainedViewModel.b;
            dagger.hilt.android.internal.managers.g_2 manager = this.componentManager;
            boolean defaultCreationExtras;
            if (manager.a == null) {
                defaultCreationExtras = true;
            } else {
                defaultCreationExtras = false;
            }

            // Extras are set only while empty. onDestroy clears them, so each new activity
            // instance supplies its own.
            if (defaultCreationExtras) {
                manager.a = this.getDefaultViewModelCreationExtras();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.g_2 manager = this.componentManager;
        if (manager != null) {
            // Cleared so the retained manager does not keep this destroyed activity's creation
            // extras.
            manager.a = null;
        }
    }
}
