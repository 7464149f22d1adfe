package layers

/**
 * The two tabs of the Layers screen, in tab order; each tab shows its constant's name.
 */
enum class LayersPage {
    /** The grid of weather layers and overlays. */
    LAYERS,

    /** Map type, intensity and legend settings. */
    MORE,
}
