// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** Base map types; the stand-in paints each as a solid colour. */
public enum WSIMapType {
    LIGHT(0xFFE8E4D8, 0xFF202020),
    DARK(0xFF242832, 0xFFF0F0F0),
    SATELLITE_LIGHT(0xFF7A8F62, 0xFF101010),
    SATELLITE_DARK(0xFF2E3B2A, 0xFFF0F0F0);

    final int backgroundColor;
    final int textColor;

    WSIMapType(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    /** The type with that constant name, or null. */
    public static WSIMapType fromName(String name) {
        for (WSIMapType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
