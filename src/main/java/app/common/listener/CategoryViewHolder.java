package app.common.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import databinding.LinkUrlCategoryListBinding;

/**
 * Holder for a single URL category card row.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final LinkUrlCategoryListBinding binding;

    public CategoryViewHolder(LinkUrlCategoryListBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
