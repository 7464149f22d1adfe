/*
 * Collects the types an activity's view-model factory is built from. The activity's component
 * returns a FactoryHolder through FactoryEntryPoint, and the holder pairs the component builder
 * with the map of view-model classes.
 */
package viewmodel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * What an activity's view-model factory is made of: the graph's view-model classes and the builder
 * of the component that creates them.
 */
public final class ViewModelFactories {

    /**
     * The constructor is private, so the class serves only to group its nested types.
     */
    private ViewModelFactories() {
    }

    /** Implemented by the activity's component. */
    public interface FactoryEntryPoint {
        FactoryHolder getFactoryHolder();
    }

    public static final class FactoryHolder {
        public final ViewModelComponentBuilder componentBuilder;

        /** Each view-model class the graph builds, mapped to false (none takes assisted input). */
        public final Map<Class<?>, Boolean> viewModelMap;

        public FactoryHolder(ViewModelComponentBuilder componentBuilder, Map<Class<?>, Boolean> viewModelMap) {
            this.componentBuilder = componentBuilder;
            // Both references are stored as given, so the map is not copied.
            this.viewModelMap = viewModelMap;
        }
    }
}
