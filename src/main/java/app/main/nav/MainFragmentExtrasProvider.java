/*
 * Supplies CreationExtras for view model creation as a zero-argument Kotlin function, reading them
 * from the fragment's host activity.
 */
package app.main.nav;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The kind value only tells instances apart. Every kind returns the activity's creation extras,
 * so the result never depends on it.
 */
public final class MainFragmentExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final int kind;
    public final Fragment fragment;

    public MainFragmentExtrasProvider(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * requireActivity() throws IllegalStateException when the fragment is not attached, so this
     * must only run while the fragment has an activity.
     */
    public final CreationExtras getExtras() {
        Fragment owner = this.fragment;
        switch (this.kind) {
            case 0:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 6:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        switch (this.kind) {
            case 0:
                return getExtras();
            case 1:
                return getExtras();
            case 2:
                return getExtras();
            case 3:
                return getExtras();
            case 4:
                return getExtras();
            case 5:
                return getExtras();
            case 6:
                return getExtras();
            default:
                return getExtras();
        }
    }
}
