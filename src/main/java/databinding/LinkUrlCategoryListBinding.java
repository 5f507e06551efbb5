/*
 * Holds the views of one category card, given by the caller. getRoot returns the card.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout link_url_category_list: one category row.
 */
public final class LinkUrlCategoryListBinding {
    public final MaterialCardView root;
    public final View divider;
    public final View divider2;
    public final ImageView imageView2;
    public final TextView linkUrlCategory;

    /**
     * divider and divider2 share a type and sit side by side, so swapping them compiles.
     */
    public LinkUrlCategoryListBinding(MaterialCardView root, View divider, View divider2, ImageView imageView2,
                                      TextView linkUrlCategory) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.imageView2 = imageView2;
        this.linkUrlCategory = linkUrlCategory;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
