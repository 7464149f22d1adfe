/*
 * Declares the injection call that ActivityContextListener makes on the activity's generated
 * component.
 */
package app.injection;

import com.ixteren.presentation.MainActivity;

public interface ActivityInjector {
    void injectActivity(MainActivity activity);
}
