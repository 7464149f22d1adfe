/*
 * Base activity that creates its Hilt activity component manager lazily, runs member injection
 * through a context listener, and supplies a Hilt view-model factory. The manager is created with
 * double-checked locking by componentManager or onCreate, whichever runs first, and the volatile
 * field lets readers outside the lock see the finished object. onCreate sets up the manager's
 * saved-state holders and onDestroy clears them. getDefaultViewModelProviderFactory wraps the
 * platform default factory together with the view-model map and component builder read from the
 * component.
 */
package app.injection;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Map;

import viewmodel.ViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Null until first requested; volatile so a thread that skips the lock still sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    /**
     * Set to true by ActivityContextListener before it injects, so injection runs at most once per
     * instance.
     */
    public boolean injected;
    public final Object lock;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the context first
        // becomes available.
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /** The manager of this activity's component; Hilt's fragment and view managers ask for it. */
    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked test skips locking once the manager exists; the second test under the lock
        // stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized(this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Kept and handed to HiltViewModelFactory as its delegate factory.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        // The factory holder is fetched from this activity's component through the
        // FactoryEntryPoint.
        ViewModelFactories.FactoryHolder factoryHolder = EntryPoints.get(this, ViewModelFactories.FactoryEntryPoint.class).getFactoryHolder();

        ViewModelComponentBuilder componentBuilder = factoryHolder.componentBuilder;
        Map<Class<?>, Boolean> viewModelMap = factoryHolder.viewModelMap;

        return new HiltViewModelFactory(viewModelMap, defaultFactory, componentBuilder);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application is a Hilt generated-component manager; otherwise onCreate
        // neither creates the manager nor sets up its saved-state holders.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            if (this.generatedComponentManager == null) {
                synchronized(this.lock) {
                    if (this.generatedComponentManager == null) {
                        this.generatedComponentManager = new ActivityComponentManager(this);
                    }
                }
            }

            // The retained saved-state holder takes this instance's creation extras while it has
            // none; onDestroy clears them, so each new activity instance supplies its own.
            this.generatedComponentManager.initSavedStateHandleHolders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the manager was never created, for example when the application check in
        // onCreate failed and componentManager was never called.
        if (this.generatedComponentManager != null) {
            // Cleared so the retained holder does not keep this destroyed activity's creation
            // extras.
            this.generatedComponentManager.clearSavedStateHandleHolders();
        }
    }
}
