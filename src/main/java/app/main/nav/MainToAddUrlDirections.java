/*
 * Navigation action from the main screen to the add-URL screen, carrying one int id as its only
 * argument.
 */
package app.main.nav;

import android.os.Bundle;

import com.wellerex.todolistandlinksaver.R;

import androidx.navigation.NavDirections;

public class MainToAddUrlDirections implements NavDirections {
    public final int urlId;

    public MainToAddUrlDirections(int urlId) {
        this.urlId = urlId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key urlId must match the argument name the destination reads.
        bundle.putInt("urlId", this.urlId);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_mainFragment_to_addUrlFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainToAddUrlDirections)) {
            return false;
        }
        return this.urlId == ((MainToAddUrlDirections) obj).urlId;
    }

    public final int hashCode() {
        // The id itself is the hash, consistent with equals comparing only urlId.
        return this.urlId;
    }

    public final String toString() {
        return "ActionMainFragmentToAddUrlFragment(urlId=" + this.urlId + ")";
    }
}
