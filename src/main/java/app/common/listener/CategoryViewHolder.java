/*
 * Keeps the category card's binding, so a bind writes the text without finding views again; the
 * card root becomes itemView.
 */
package app.common.listener;

import androidx.recyclerview.widget.RecyclerView;


import databinding.LinkUrlCategoryListBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final LinkUrlCategoryListBinding binding;

    public CategoryViewHolder(LinkUrlCategoryListBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
