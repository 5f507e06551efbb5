/*
 * Base for item animators: subclasses supply the animations and running state, while the shared
 * code decides when a finished holder is reported to its RecyclerView and how a holder is restored
 * once its animation ends. endAnimation works through the callback in listener, so it does nothing
 * until a listener is set.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAnimator {
    public RecyclerViewCallback listener = null;
    public final ArrayList finishedListeners = new ArrayList();
    /**
     * Fixed durations: 120 for removals and moves, 250 for additions and changes.
     */
    public final long removeDuration = 120;
    public final long moveDuration = 120;
    public final long addDuration = 250;
    public final long changeDuration = 250;

    /**
     * Reports only holders that are still valid and lack flag bit 4, and only when an owning
     * RecyclerView is set.
     */
    public static void dispatchFinishedWhenDone(ItemViewHolder viewHolder) {
        int flags = viewHolder.flags;
        if (viewHolder.isInvalid()) {
            return;
        }
        if ((flags & 4) != 0) {
            return;
        }
        RecyclerView recyclerView = viewHolder.ownerRecyclerView;
        if (recyclerView != null) {
            recyclerView.G(viewHolder);
        }
    }

    public abstract boolean animateChange(ItemViewHolder oldHolder, ItemViewHolder newHolder, HolderInfo preInfo, HolderInfo postInfo);

    public abstract void animateRemove(ItemViewHolder holder);

    public final void endAnimation(ItemViewHolder holder) {
        View view;
        RecyclerViewCallback callback = this.listener;
        if (callback != null) {
            holder.setIsRecyclable(true);
            // The shadowed link is dropped only when the holder is not itself shadowing another;
            // the shadowing link is always cleared.
            if (holder.shadowedHolder != null && holder.shadowingHolder == null) {
                holder.shadowedHolder = null;
            }
            holder.shadowingHolder = null;
            // With flag bit 16 set the holder's view is left in place.
            if ((holder.flags & 16) == 0) {
                RecyclerView recyclerView = callback.recyclerView;
                recyclerView.d0();
                ChildViewHelper childHelper = recyclerView.g;
                RecyclerViewCallback childCallback = (RecyclerViewCallback) childHelper.callback;
                ViewGroup parent = childCallback.recyclerView;
                View itemView = holder.itemView;
                int index = parent.indexOfChild(itemView);
                // A view that is no longer a child only needs to be unhidden; a hidden child is also removed
                if (index == -1) {
                    childHelper.unhideView(itemView);
                    view = itemView;
                } else {
                    ChildBucket bucket = (ChildBucket) childHelper.bucket;
                    // A child whose bucket bit is unset is not hidden, so nothing is removed and
                    // view stays null.
                    if (bucket.isSet(index)) {
                        bucket.remove(index);
                        childHelper.unhideView(itemView);
                        childCallback.removeViewAt(index);
                        view = itemView;
                    } else {
                        view = null;
                    }
                }
                boolean removed = view != null;
                if (removed) {
                    // A removed view's holder is taken out of scrap and then recycled through the
                    // recycler.
                    ItemViewHolder removedHolder = RecyclerView.J(view);
                    ViewRecycler recycler = recyclerView.d;
                    recycler.unscrapView(removedHolder);
                    recycler.recycleViewHolder(removedHolder);
                }
                // e0 receives true when nothing was removed.
                recyclerView.e0(!removed);
                // When the view was not removed but the holder is temporarily detached, that
                // detached view is removed instead.
                if (!removed && holder.isTmpDetached()) {
                    recyclerView.removeDetachedView(holder.itemView, false);
                }
            }
        }
    }

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();
}
