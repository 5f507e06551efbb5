package app.melnevik.data;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.emoji2.text.v_2;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.q1_2;
import androidx.fragment.app.v0_2;
import androidx.fragment.app.y0_2;
import androidx.fragment.app.z_2;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

import j.f0_2;
import j.w_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import n2.u_2;

// The four fields are shared by several roles; what each one holds depends on the constructor used.
public final class LinkUrlDaoImpl implements i.b_2 {
    public static LinkUrlDaoImpl instance;
    public final Object database;
    public  Object insertAdapter;
    public  Object deleteAdapter;
    public  Object updateAdapter;

    /**
     * Unset fields stay null: kind 5 leaves updateAdapter null, and kind 8 leaves deleteAdapter
     * and updateAdapter null. Methods that cast those fields must not be used on such instances.
     */
    public LinkUrlDaoImpl(int kind) {
        switch (kind) {
            case 3:
                this.database = new q.e_2(10, 1);
                this.insertAdapter = new o.j_2();
                this.deleteAdapter = new ArrayList<>();
                this.updateAdapter = new HashSet<>();
                break;
            case 5:
                this.database = new ArrayList<>();
                this.insertAdapter = new HashMap<>();
                this.deleteAdapter = new HashMap<>();
                break;
            case 6:
                this.database = new o.b_2();
                this.insertAdapter = new SparseArray<>();
                this.deleteAdapter = new o.d_2();
                this.updateAdapter = new o.b_2();
                break;
            case 7:
                this.database = new ArrayList<>();
                this.insertAdapter = null;
                this.deleteAdapter = null;
                this.updateAdapter = new androidx.appcompat.widget.d_2(6, this);
                break;
            case 8:
                this.database = new Object();
                this.insertAdapter = new Handler(Looper.getMainLooper(), new w2.e_2(this));
                break;
            default:
                this.database = new q.e_2(256, 0);
                this.insertAdapter = new q.e_2(256, 0);
                this.deleteAdapter = new q.e_2(256, 0);
                this.updateAdapter = new q.i_2[32];
                break;
        }
    }

    /**
     * Action-mode role: insertAdapter is the context, database the callback, deleteAdapter the
     * wrapper list and updateAdapter the menu cache.
     */
    public LinkUrlDaoImpl(Context windowContext, ActionMode.Callback callback) {
        this.insertAdapter = windowContext;
        this.database = callback;
        this.deleteAdapter = new ArrayList<>();
        this.updateAdapter = new o.j_2();
    }

    /**
     * Room role: the three adapters are insert, delete (operation 0) and update (operation 1) for
     * linkUrl.
     */
    public LinkUrlDaoImpl(LinkUrlAndToDoListRoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new LinkUrlInsertAdapter(this, database2, 2);
        this.deleteAdapter = new LinkUrlDeletionOrUpdateAdapter(database2, 0);
        this.updateAdapter = new LinkUrlDeletionOrUpdateAdapter(database2, 1);
    }

    public final void flushPending() {
        synchronized (this.database) {
            q1_2.p(this.deleteAdapter);
        }
    }

    /**
     * Adding the same fragment twice throws. The contains check runs outside the lock; only the
     * add itself is locked.
     */
    public final void addFragment(z_2 fragment) {
        if (!((ArrayList) this.database).contains(fragment)) {
            synchronized (((ArrayList) this.database)) {
                ((ArrayList) this.database).add(fragment);
            }
            fragment.m = true;
            return;
        }
        throw new IllegalStateException("Fragment already added: " + fragment);
    }

    public final z_2 findActiveFragment(String who) {
        b1_2 stateManager = (b1_2) ((HashMap) this.insertAdapter).get(who);
        if (stateManager != null) {
            return stateManager.c;
        }
        return null;
    }

    /**
     * Returns the first match in map iteration order. When the fragment's g differs, its child
     * container is searched instead.
     */
    public final z_2 findFragmentInHierarchy(String who) {
        z_2 fragmentFindFragmentInHierarchy;
        // removeFromActive leaves null values in the map, so loops over it skip them.
        for (b1_2 stateManager : (Collection<b1_2>) ((HashMap) this.insertAdapter).values()) {
            if (stateManager != null) {
                fragmentFindFragmentInHierarchy = stateManager.c;
                if (!who.equals(fragmentFindFragmentInHierarchy.g)) {
                    fragmentFindFragmentInHierarchy = fragmentFindFragmentInHierarchy.w.c.findFragmentInHierarchy(who);
                }
                if (fragmentFindFragmentInHierarchy != null) {
                    return fragmentFindFragmentInHierarchy;
                }
            }
        }
        return null;
    }

    public final ArrayList<b1_2> getActiveFragments() {
        ArrayList<b1_2> result = new ArrayList<>();
        for (b1_2 stateManager : (Collection<b1_2>) ((HashMap) this.insertAdapter).values()) {
            if (stateManager != null) {
                result.add(stateManager);
            }
        }
        return result;
    }

    @Override
    public boolean a(i.c_2 mode, MenuItem item) {
        return ((ActionMode.Callback) this.database).onActionItemClicked(getActionMode(mode), new w_2((Context) this.insertAdapter, (e0.b_2) item));
    }
    @Override
    public boolean c(i.c_2 mode, j.o_2 menu) {
        return ((ActionMode.Callback) this.database).onCreateActionMode(getActionMode(mode), getMenu(menu));
    }
    @Override
    public void d(i.c_2 mode) {
        ((ActionMode.Callback) this.database).onDestroyActionMode(getActionMode(mode));
    }
    @Override
    public boolean b(i.c_2 mode, j.o_2 menu) {
        return ((ActionMode.Callback) this.database).onPrepareActionMode(getActionMode(mode), getMenu(menu));
    }
    /**
     * One Menu wrapper is cached per support menu and reused on later calls.
     */
    public final Menu getMenu(j.o_2 supportMenu) {
        Menu menu = (Menu) ((o.j_2) this.updateAdapter).getOrDefault(supportMenu, null);
        if (menu == null) {
            menu = new f0_2((Context) this.insertAdapter, supportMenu);
            ((o.j_2) this.updateAdapter).put(supportMenu, menu);
        }
        return menu;
    }
    /**
     * Returns a copy made under the list lock, so callers can iterate while fragments are added.
     * An empty list returns the shared immutable empty list.
     */
    public final List<z_2> getAddedFragments() {
        if (((ArrayList) this.database).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList) this.database)) {
            return new ArrayList((ArrayList) this.database);
        }
    }
    /**
     * Reuses the wrapper whose b is this mode, compared by identity. Otherwise it creates and
     * keeps a new wrapper, so each mode maps to one wrapper.
     */
    public final i.h_2 getActionMode(i.c_2 supportActionMode) {
        int size = ((ArrayList) this.deleteAdapter).size();
        for (int index = 0; index < size; index += 1) {
            i.h_2 actionModeWrapper = (i.h_2) ((ArrayList) this.deleteAdapter).get(index);
            if (actionModeWrapper != null && actionModeWrapper.b == supportActionMode) {
                return actionModeWrapper;
            }
        }
        i.h_2 actionModeWrapper = new i.h_2((Context) this.insertAdapter, supportActionMode);
        ((ArrayList) this.deleteAdapter).add(actionModeWrapper);
        return actionModeWrapper;
    }
    public final ArrayList<z_2> getFragments() {
        ArrayList<z_2> result = new ArrayList<>();
        for (b1_2 stateManager : (Collection<b1_2>) ((HashMap) this.insertAdapter).values()) {
            // Null slots are kept, so the result size equals the map size.
            result.add(stateManager != null ? stateManager.c : null);
        }
        return result;
    }
    public final void addToActive(b1_2 stateManager) {
        z_2 fragment = stateManager.c;
        String who = fragment.g;
        // If a state manager is already active under this who, it stays; the new one is ignored.
        if (((HashMap) this.insertAdapter).get(who) != null) {
            return;
        }
        ((HashMap) this.insertAdapter).put(fragment.g, stateManager);
        if (v0_2.I(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }
    public final void removeFromActive(b1_2 stateManager) {
        z_2 fragment = stateManager.c;
        if (fragment.D) {
            ((y0_2) this.updateAdapter).f(fragment);
        }
        // put with null keeps the key. The log runs only when a non-null entry was replaced and
        // verbose logging is on.
        if (((HashMap) this.insertAdapter).put(fragment.g, null) == null || !v0_2.I(2)) {
            return;
        }
        Log.v("FragmentManager", "Removed fragment from active set " + fragment);
    }
    /**
     * updateAdapter must be an Animator.AnimatorListener; it is attached before the tuple is
     * stored.
     */
    public final void addAnimator(int[] childOrdinalPath, ValueAnimator animator) {
        u_2 tuple = new u_2(childOrdinalPath, animator);
        animator.addListener((Animator.AnimatorListener) this.updateAdapter);
        ((ArrayList) this.database).add(tuple);
    }
    public final void removeNullEntries() {
        ((HashMap) this.insertAdapter).values().removeAll(Collections.singleton(null));
    }

    // Depth-first walk that appends each node after all nodes it depends on.
    public final void dfs(Object node, ArrayList result, HashSet visiting) {
        // Already emitted nodes are skipped, so a shared dependency appears once. With A→[B] and
        // B→[C], the result is [C, B, A].
        if (result.contains(node)) {
            return;
        }
        // Meeting a node that is still on the current path means a cycle.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // insertAdapter maps each node to its dependencies; a node without an entry is a leaf.
        ArrayList edges = (ArrayList) ((o.j_2) this.insertAdapter).getOrDefault(node, null);
        if (edges != null) {
            int size = edges.size();
            for (int index = 0; index < size; index++) {
                dfs(edges.get(index), result, visiting);
            }
        }
        visiting.remove(node);
        result.add(node);
    }

    /**
     * A null state removes the entry. Either way the previous state for who is returned.
     */
    public final a1_2 setSavedState(String who, a1_2 state) {
        return (a1_2) (state != null ? ((HashMap) this.deleteAdapter).put(who, state) : ((HashMap) this.deleteAdapter).remove(who));
    }

    public LinkUrlDaoImpl(Typeface family, u0.b_2 metadata) {
        this.updateAdapter = family;
        this.database = metadata;
        this.deleteAdapter = new v_2(1024);
        int listOffset = metadata.a(6);
        int i;
        // A zero offset is treated as an empty list, count 0.
        if (listOffset != 0) {
            int listPosition = listOffset + metadata.a;
            int vectorStart = metadata.b.getInt(listPosition) + listPosition;
            i = metadata.b.getInt(vectorStart);
        } else {
            i = 0;
        }
        // Two chars per entry, because Character.toChars writes one or two UTF-16 units. Entry 3
        // starts at index 6.
        this.insertAdapter = new char[i * 2];

        // The count is read again for the loop; it must match the one used to size the array.
        int listOffset2 = metadata.a(6);
        int size;
        if (listOffset2 != 0) {
            int listPosition2 = listOffset2 + metadata.a;
            int vectorStart2 = metadata.b.getInt(listPosition2) + listPosition2;
            size = metadata.b.getInt(vectorStart2);
        } else {
            size = 0;
        }
        for (int i2 = 0; i2 < size; i2++) {
            androidx.emoji2.text.q_2 emojiMetadata = new androidx.emoji2.text.q_2(this, i2);
            u0.c_2 metadataList = emojiMetadata.c();
            int codepointOffset = metadataList.a(4);
            // A missing codepoint field yields 0.
            int codepoint = codepointOffset != 0 ? metadataList.b.getInt(codepointOffset + metadataList.a) : 0;
            Character.toChars(
                    codepoint,
                    (char[]) this.insertAdapter,
                    i2 * 2);
            // The message names a zero length as invalid; the add below uses b() - 1 as its end.
            e4.w_2.u(
                    "invalid metadata codepoint length", emojiMetadata.b() > 0);
            ((v_2) this.deleteAdapter)
                    .a(emojiMetadata, 0,
                    emojiMetadata.b() - 1);
        }
    }
}
