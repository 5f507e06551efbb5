/*
 * Keeps the categories tab's root, its category list and its floating button together. The caller
 * supplies all three, and getRoot returns the root field.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of layout fragment_link_url_category_list_item: the categories tab.
 */
public final class FragmentLinkUrlCategoryListBinding {
    public final ConstraintLayout root;
    public final RecyclerView categoryRecyclerview;
    public final FloatingActionButton floatingActionButton;

    /**
     * The list comes before the button, the reverse of the field names' alphabetical order.
     */
    public FragmentLinkUrlCategoryListBinding(ConstraintLayout root, RecyclerView categoryRecyclerview,
                                              FloatingActionButton floatingActionButton) {
        this.root = root;
        this.categoryRecyclerview = categoryRecyclerview;
        this.floatingActionButton = floatingActionButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
