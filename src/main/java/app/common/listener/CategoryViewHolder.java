package app.common.listener;

import androidx.fragment.app.g_2;

import com.google.android.material.card.MaterialCardView;

import i1.t1_2;

/**
 * Holder for a single URL category card row.
 */
public final class CategoryViewHolder extends t1_2 {
    public final g_2 binding;

    public CategoryViewHolder(g_2 binding) {
        super((MaterialCardView) binding.d);
        this.binding = binding;
    }
}
