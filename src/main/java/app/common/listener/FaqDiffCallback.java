/*
 * Compares list items for DiffUtil with equals in both checks, so an edited item counts as one
 * removal plus one insertion rather than a change in place.
 */
package app.common.listener;

import androidx.recyclerview.widget.DiffUtil;

public final class FaqDiffCallback extends DiffUtil.ItemCallback {

    public final int kind;

    public FaqDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
