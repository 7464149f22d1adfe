package app.startup;

import h1.u_2;

import z0.d_2;

/**
 * Each launcher builds its own new d_2 before the u_2 constructor runs.
 */
public final class AppLauncher extends u_2 {
    public AppLauncher() {
        super(new d_2());
    }
}
