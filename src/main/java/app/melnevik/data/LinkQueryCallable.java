/*
 * Runs one prepared Room query and turns its rows into result objects, with the shape chosen by
 * kind. Kind 3 maps the first row to a single LinkUrl or null, kind 4 maps the first column of
 * each row to a list of UrlCategory, and every other kind maps all rows to a list of LinkUrl. Each
 * run opens a fresh cursor on dao.database and closes it in finally, and the query is not released
 * after a run, so call can run again for the same query. The query is released only from finalize.
 */
package app.melnevik.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LinkQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final LinkUrlDaoImpl dao;
    /**
     * Selects the result shape. The cases handle 0 to 4, and any other value behaves like 0 to 2.
     */
    public final int kind;

    public LinkQueryCallable(LinkUrlDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Every kind takes the same branch, so release() is called on the query whatever kind is.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                query.release();
                break;
        }

    }

    @Override
    public Object call() {
        Object result = null;
        // Every kind except 3 delegates to queryLinks, which switches on kind again to pick the
        // row mapping.
        switch (this.kind) {
            case 0:
                result = queryLinks();
                return result;
            case 1:
                result = queryLinks();
                return result;
            case 2:
                result = queryLinks();
                return result;
            case 3:
                Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
                try {
                    // Columns are looked up by name, so getColumnIndexOrThrow fails if the result
                    // set lacks any of the five linkUrl columns.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int category = CursorUtil.getColumnIndexOrThrow(cursor,"category");
                    int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int linkUrl = CursorUtil.getColumnIndexOrThrow(cursor, "link_url");
                    int note = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    // Only the first row is read. With no rows, result stays null and null is
                    // returned.
                    if (cursor.moveToFirst()) {
                        // id is read as a plain int, while each of the four text columns becomes
                        // null when it holds SQL NULL.
                        int intId = cursor.getInt(id);
                        String stringCategory = null;
                        if (!cursor.isNull(category)) {
                            stringCategory = cursor.getString(category);
                        }
                        String stringTitle = null;
                        if (!cursor.isNull(title)) {
                            stringTitle = cursor.getString(title);
                        }
                        String stringLinkUrl = null;
                        if (!cursor.isNull(linkUrl)) {
                            stringLinkUrl = cursor.getString(linkUrl);
                        }
                        String stringNote = null;
                        if (!cursor.isNull(note)) {
                            stringNote = cursor.getString(note);
                        }
                        result = new LinkUrl(intId, stringCategory, stringTitle, stringLinkUrl, stringNote);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            case 4:
                result = queryLinks();
                return result;
            default:
                result = queryLinks();
                return result;
        }
    }

    public final ArrayList queryLinks() {
        // Returns an ArrayList whose element type depends on kind: LinkUrl for most kinds,
        // UrlCategory for kind 4. Cases 0 to 3 share the default branch, so only kind 4 takes the
        // second block.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int linkUrl = CursorUtil.getColumnIndexOrThrow(cursor, "link_url");
                    int note = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    // getCount sizes the list to the row count up front. moveToNext starts before
                    // the first row and visits each row once, so an empty result gives an empty
                    // list.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LinkUrl item;
                        int idValue = cursor.getInt(id);
                        String categoryString = null;
                        if (!cursor.isNull(category)) {
                            categoryString = cursor.getString(category);
                        }
                        String titleString = null;
                        if (!cursor.isNull(title)) {
                            titleString = cursor.getString(title);
                        }
                        String urlString = null;
                        if (!cursor.isNull(linkUrl)) {
                            urlString = cursor.getString(linkUrl);
                        }
                        String noteString = null;
                        if (!cursor.isNull(note)) {
                            noteString = cursor.getString(note);
                        }
                        item = new LinkUrl(
                                idValue, categoryString, titleString, urlString, noteString);
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            case 4:
                // The category query selects a single column, so it is read at index 0 instead of
                // by name.
                Cursor categoryCursor = DBUtil.query(this.dao.database, query, false, null);
                try {
                    ArrayList categories = new ArrayList(categoryCursor.getCount());
                    while (categoryCursor.moveToNext()) {
                        UrlCategory urlCategory;
                        String category = null;
                        // A NULL category still yields a UrlCategory, holding null.
                        if (!categoryCursor.isNull(0)) {
                            category = categoryCursor.getString(0);
                        }
                        urlCategory = new UrlCategory(category);
                        categories.add(urlCategory);
                    }
                    return categories;
                } finally {
                    categoryCursor.close();
                }
        }
    }
}
