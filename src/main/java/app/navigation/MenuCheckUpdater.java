/*
 * Keeps a NavigationView's menu checks in step with the current destination while holding the view
 * only weakly. Each call to a receives the controller and the new destination. If the view is
 * gone, the listener removes itself from navController.p. Otherwise it sets every menu item's
 * checked state from w_2.P0 on the destination and that item's id.
 */
package app.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import b1.b0_2;
import b1.g0_2;
import b1.o_2;

import com.google.android.material.navigation.NavigationView;

import e4.w_2;

import java.lang.ref.WeakReference;

public final class MenuCheckUpdater implements o_2 {
    /**
     * The reference is weak so this listener doesn't keep the view alive once nothing else uses
     * it.
     */
    public final WeakReference viewRef;
    public final g0_2 navController;

    public MenuCheckUpdater(WeakReference view, g0_2 navController) {
        this.viewRef = view;
        this.navController = navController;
    }

    @Override
    public final void a(g0_2 controller, b0_2 destination, Bundle arguments) {
        l3.c_2.e(controller, "controller");
        l3.c_2.e(destination, "destination");
        NavigationView view = (NavigationView) this.viewRef.get();
        if(view == null) {
            g0_2 navController = this.navController;
       navController.p.remove(this);
        }else {
            Menu menu = view.getMenu();
            l3.c_2.d(menu, "view.menu");
            int i = 0;
            for (int size = menu.size(); i < size; i++) {
                MenuItem item = menu.getItem(i);
                // A null item throws IllegalStateException after it is passed to l3.c_2.g.
                if(item == null) {
                    IllegalStateException illegalState = new IllegalStateException("getItem(index) must not be null");
                    l3.c_2.g(l3.c_2.class.getName(), illegalState);
                    throw illegalState;
                }
                // Every item is written, not only a match, so an item checked earlier is unchecked
                // when its result is false.
                item.setChecked(w_2.P0(destination, item.getItemId()));
            }
        }
    }
}
