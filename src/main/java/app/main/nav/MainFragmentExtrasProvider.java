package app.main.nav;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * The creation extras of a fragment's view-model lazy: its activity's, since the view models live
 * in the activity's store. The kind value only tells instances apart.
 */
public final class MainFragmentExtrasProvider implements Function0<CreationExtras> {
    public final int kind;
    public final Fragment fragment;

    public MainFragmentExtrasProvider(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
