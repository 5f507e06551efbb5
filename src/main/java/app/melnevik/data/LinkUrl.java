/*
 * Immutable value for one stored link: an int id plus category, title, URL and note strings, any
 * of which may be null. Equality compares all five fields and treats two nulls as equal. The hash
 * is derived from the same fields, so equal objects always hash alike.
 */
package app.melnevik.data;

import java.util.Objects;

public final class LinkUrl {
    public final String category;
    public final int id;
    public final String note;
    public final String title;
    public final String url;

    /**
     * Arguments come in column order id, category, title, link_url, note, the same order the query
     * mapping passes them.
     */
    public LinkUrl(int linkId, String linkCategory, String linkTitle, String linkUrl, String linkNote) {
        this.id = linkId;
        this.category = linkCategory;
        this.title = linkTitle;
        this.url = linkUrl;
        this.note = linkNote;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text form labels the string fields with link-prefixed names that differ from the
        // field names.
        sb.append("LinkUrl(id=").append(this.id).append(", linkCategory=").append(this.category);
        sb.append(", linkTitle=").append(this.title).append(", linkUrl=").append(this.url).append(", linkNote=").append(this.note).append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Starts from id and folds each string in with multiplier 31; the text columns allow
        // NULL, which counts as 0.
        int hash = this.id;
        hash = (hash * 31) + Objects.hashCode(this.category);
        hash = (hash * 31) + Objects.hashCode(this.title);
        hash = (hash * 31) + Objects.hashCode(this.url);
        hash = (hash * 31) + Objects.hashCode(this.note);
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkUrl)) {
            return false;
        }
        LinkUrl linkUrl = (LinkUrl)other;
        // The id is compared as an int. The strings go through Objects.equals, which returns true
        // for two nulls and never calls equals on a null.
        if (this.id != linkUrl.id) {
            return false;
        }
        if (!Objects.equals(this.category, linkUrl.category)) {
            return false;
        }
        if (!Objects.equals(this.title, linkUrl.title)) {
            return false;
        }
        if (!Objects.equals(this.url, linkUrl.url)) {
            return false;
        }
        if (!Objects.equals(this.note, linkUrl.note)) {
            return false;
        }
        return true;
    }
}
