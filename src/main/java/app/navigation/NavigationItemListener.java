/*
 * Handles a tap on a NavigationView item by navigating navController to the item's id with options
 * built here. It then acts on the view's container when w_2.P0 holds for the controller's g() and
 * that id. Animations come from R.anim when the id, looked up in the parent graph, is a b1.b_2,
 * and from R.animator otherwise. The return value says whether the tap was handled, and it is
 * false whenever navigation throws IllegalArgumentException.
 */
package app.navigation;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import b1.b0_2;
import b1.e0_2;
import b1.g0_2;
import b1.j0_2;
import b1.v_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.wellerex.todolistandlinksaver.R;

import e4.w_2;

public final class NavigationItemListener implements o2.a_2 {
    public final g0_2 navController;
    public final NavigationView navigationView;

    public NavigationItemListener(g0_2 navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public final boolean i(MenuItem item) {
        g0_2 navController = this.navController;
        boolean handled = false;
        l3.c_2.e(navController, "$navController");
        NavigationView navigationView = this.navigationView;
        l3.c_2.e(navigationView, "$navigationView");
        l3.c_2.e(item, "item");
        b0_2 graph = navController.g();
        l3.c_2.b(graph);
        e0_2 parentGraph = graph.d;
        l3.c_2.b(parentGraph);
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        if(parentGraph.i(item.getItemId(), true) instanceof b1.b_2) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        }else {
            enterAnim = R.animator.nav_default_enter_anim;
            exitAnim = R.animator.nav_default_exit_anim;
            popEnterAnim = R.animator.nav_default_pop_enter_anim;
            popExitAnim = R.animator.nav_default_pop_exit_anim;
        }
        boolean saveState;
        int popUpTo;
        // An item whose order has no bits in 0x30000 gets popUpTo from v_2.d on navController.i()
        // and saveState true. Any other item gets -1 and false. For example, an order of 0 takes
        // the first branch.
        if((item.getOrder() & 0x30000) == 0) {
            int navGraphMarker = e0_2.q;
        popUpTo = v_2.d(navController.i()).j;
        saveState = true;
        }else {
            popUpTo = -1;
            saveState = false;
        }
        j0_2 build = new j0_2(true, true, popUpTo, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        try {
            navController.l(item.getItemId(),null,build);
            b0_2 graph1 = navController.g();
            if(graph1 != null && w_2.P0(graph1, item.getItemId())){
                handled = true;
            }
        }catch(IllegalArgumentException e){
            handled = false;
        }
        if(handled) {
            ViewParent parent = navigationView.getParent();
            // When the parent is a q0.c_2, it is cast to DrawerLayout and c() is called. Otherwise
            // w_2.a0 is asked for a BottomSheetBehavior, and C(5) is called only if one is
            // returned.
            if(parent instanceof q0.c_2) {
                DrawerLayout drawerLayout = (DrawerLayout) parent;
                drawerLayout.c();
            }else {
                BottomSheetBehavior sheetBehavior = w_2.a0(navigationView);
                if(sheetBehavior != null) {
                    sheetBehavior.C(5);
                }
            }
        }
        return handled;
    }
}
