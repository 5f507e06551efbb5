/*
 * Wraps one non-null category string as a value object whose equality and hash come only from that
 * string, so two instances with equal strings work as interchangeable keys.
 */
package app.melnevik.data;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UrlCategory {
    public final String category;

    public UrlCategory(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlCategory)) {
            return false;
        }
        UrlCategory urlCategory = (UrlCategory) other;
        if (!Objects.equals(category, urlCategory.category)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return category.hashCode();
    }

    /**
     * The printed label is UrlCategories, not the class name, so a search through logs must look
     * for that text.
     */
    @Override
    public final String toString() {
        return "UrlCategories(category=" + category + ")";
    }
}
