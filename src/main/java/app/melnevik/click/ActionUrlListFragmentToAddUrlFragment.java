/*
 * Navigation direction from the URL list to the add-URL screen, carrying one int urlId.
 * getActionId returns the action resource id on each call instead of storing it. getArguments
 * writes urlId under the key "urlId", which AddUrlFragmentArgs.fromBundle reads back. Equality and
 * hash use urlId alone, and the hash is the id itself: urlId 7 hashes to 7.
 */
package app.melnevik.click;

import android.os.Bundle;

import com.wellerex.todolistandlinksaver.R;

import androidx.navigation.NavDirections;

public final class  ActionUrlListFragmentToAddUrlFragment implements NavDirections {

    public final int urlId;

    public ActionUrlListFragmentToAddUrlFragment(final int urlId) {
        this.urlId = urlId;
    }

    @Override
    public int getActionId() {
        return R.id.action_urlListFragment_to_addUrlFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("urlId", urlId);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionUrlListFragmentToAddUrlFragment)) {
            return false;
        }

        final ActionUrlListFragmentToAddUrlFragment that = (ActionUrlListFragmentToAddUrlFragment) obj;
        if (this.urlId != that.urlId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = urlId;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionUrlListFragmentToAddUrlFragment(");
        sb.append("urlId=");
        sb.append(urlId);
        sb.append(")");
        return sb.toString();
    }
}
