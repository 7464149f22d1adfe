/*
 * Declares the single injection call HiltFragment makes on its component.
 */
package app.locations.saved;

public interface FragmentComponent {
    void inject();
}
