/*
 * Holds the set of top-level destination ids and a drawerLayout; the third constructor argument is
 * not stored.
 */
package app.navigation;

import java.util.Set;

public final class AppBarConfig {
    public final Set topLevelDestinationIds;
    public q0.c_2 drawerLayout;

    public AppBarConfig(Set topLevelDestinationIds, q0.c_2 drawerLayout, d3.b_2 ignored) {
        this.topLevelDestinationIds = topLevelDestinationIds;
        this.drawerLayout = drawerLayout;
    }
}
