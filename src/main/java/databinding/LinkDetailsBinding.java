/*
 * Holds every view of one link card, all passed in by whoever builds it. getRoot returns the card
 * itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout link_details: one link card.
 */
public final class LinkDetailsBinding {
    public final MaterialCardView root;
    public final View divider3;
    public final LinearLayout linearLayout;
    public final TextView linkNote;
    public final TextView linkTitle;
    public final TextView linkUrl;
    public final ImageView urlCopy;
    public final ImageView urlDelete;
    public final ImageView urlEdit;
    public final ImageView urlShare;

    /**
     * After the root, the nine arguments run in alphabetical order. Same-typed neighbours such as
     * urlCopy, urlDelete, urlEdit and urlShare, or linkNote, linkTitle and linkUrl, can be swapped
     * without the compiler noticing.
     */
    public LinkDetailsBinding(MaterialCardView root, View divider3, LinearLayout linearLayout, TextView linkNote,
                              TextView linkTitle, TextView linkUrl, ImageView urlCopy, ImageView urlDelete,
                              ImageView urlEdit, ImageView urlShare) {
        this.root = root;
        this.divider3 = divider3;
        this.linearLayout = linearLayout;
        this.linkNote = linkNote;
        this.linkTitle = linkTitle;
        this.linkUrl = linkUrl;
        this.urlCopy = urlCopy;
        this.urlDelete = urlDelete;
        this.urlEdit = urlEdit;
        this.urlShare = urlShare;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
