package app.melnevik.data;

/**
 * Immutable row of the linkUrl table, keyed by id.
 */
public final class LinkUrl {
    public final String category;
    public final int id;
    public final String note;
    public final String title;
    public final String url;

    /**
     * Parameter order is id, category, title, url, note; values are stored unchecked, so null
     * strings are accepted.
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
        sb.append("LinkUrl(id=").append(this.id).append(", linkCategory=").append(this.category);
        sb.append(", linkTitle=").append(this.title).append(", linkUrl=").append(this.url).append(", linkNote=").append(this.note).append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Starts from id and folds each string in with multiplier 31; every string field must be
        // non-null or this throws NullPointerException.
        int hash = this.id;
        hash = (hash * 31) + this.category.hashCode();
        hash = (hash * 31) + this.title.hashCode();
        hash = (hash * 31) + this.url.hashCode();
        hash = (hash * 31) + this.note.hashCode();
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
        // The int id is compared first, so differing rows fail before any string comparison.
        if (this.id != linkUrl.id) {
            return false;
        }
        if (!l3.c_2.a(this.category, linkUrl.category)) {
            return false;
        }
        if (!l3.c_2.a(this.title, linkUrl.title)) {
            return false;
        }
        if (!l3.c_2.a(this.url, linkUrl.url)) {
            return false;
        }
        if (!l3.c_2.a(this.note, linkUrl.note)) {
            return false;
        }
        return true;
    }
}
