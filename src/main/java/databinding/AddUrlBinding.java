/*
 * Holds ready references to the views of the link form. The constructor only stores the nine views
 * it is given, so whoever builds it decides where each comes from. getRoot hands back the scroll
 * view that wraps the form.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout fragment_add_url: the add/edit link screen.
 */
public final class AddUrlBinding {
    public final ScrollView root;
    public final ImageView addCategory;
    public final TextInputEditText url;
    public final TextInputEditText note;
    public final TextInputEditText title;
    public final Spinner category;
    public final Button button;
    public final TextInputLayout urlLayout;
    public final TextInputLayout urlTitleLayout;

    /**
     * Three arguments in a row are TextInputEditText, as are the two layouts at the end, so
     * swapping same-typed neighbours compiles unnoticed.
     */
    public AddUrlBinding(ScrollView root, ImageView addCategory, TextInputEditText url, TextInputEditText note,
                         TextInputEditText title, Spinner category, Button button, TextInputLayout urlLayout,
                         TextInputLayout urlTitleLayout) {
        this.root = root;
        this.addCategory = addCategory;
        this.url = url;
        this.note = note;
        this.title = title;
        this.category = category;
        this.button = button;
        this.urlLayout = urlLayout;
        this.urlTitleLayout = urlTitleLayout;
    }

    /**
     * Returns the same object as the root field.
     */
    public ScrollView getRoot() {
        return root;
    }
}
