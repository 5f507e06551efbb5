/*
 * Collects prefetch requests as pairs of layout position and pixel distance in one flat int array.
 * collectPrefetchPositionsFromView clears the list, asks the layout manager to fill it through
 * addPosition, then raises the manager's prefetch maximum when more positions were gathered than
 * ever before.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class LayoutPrefetchRegistryImpl {
    public int count;
    public int prefetchDx;
    public int prefetchDy;
    public int[] prefetchArray;

    public LayoutPrefetchRegistryImpl() {
    }

    public final void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        // Each entry takes two slots: the position, then its distance
        int index = this.count * 2;
        int[] positions = this.prefetchArray;
        if (positions == null) {
            // The first array holds two entries, four slots, all set to -1.
            int[] created = new int[4];
            this.prefetchArray = created;
            Arrays.fill(created, -1);
        } else if (index >= positions.length) {
            // Growth doubles the slots needed: with count 2, index 4 reaches length 4 and a new
            // array of 8 is made; the added slots start at 0, not -1.
            int[] grown = new int[index * 2];
            this.prefetchArray = grown;
            System.arraycopy(positions, 0, grown, 0, positions.length);
        }
        int[] current = this.prefetchArray;
        current[index] = layoutPosition;
        current[index + 1] = pixelDistance;
        this.count++;
    }

    public final void collectPrefetchPositionsFromView(RecyclerView view, boolean nested) {
        // Resets the count and marks old slots -1 but keeps the array for reuse.
        this.count = 0;
        int[] positions = this.prefetchArray;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }
        ItemLayoutManager layoutManager = view.o;
        if (view.n == null || layoutManager == null || !layoutManager.prefetchEnabled) {
            return;
        }
        // The nested pass uses the adapter's item count; the other pass uses the stored prefetchDx
        // and prefetchDy and needs u set and D clear. Both are skipped while f reports pending
        // updates.
        if (nested) {
            if (!view.f.hasPendingUpdates()) {
                layoutManager.collectInitialPrefetchPositions(view.n.getItemCount(), this);
            }
        } else if (view.u && !view.D && !view.f.hasPendingUpdates()) {
            layoutManager.collectAdjacentPrefetchPositions(this.prefetchDx, this.prefetchDy, view.h0, this);
        }
        int collected = this.count;
        // A new high records whether it came from a nested pass and has the recycler resize its
        // view cache.
        if (collected > layoutManager.prefetchMaxCount) {
            layoutManager.prefetchMaxCount = collected;
            layoutManager.prefetchMaxFromNested = nested;
            view.d.updateViewCacheSize();
        }
    }
}
