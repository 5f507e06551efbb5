package app.main.nav;

import androidx.fragment.app.z_2;

import functions.Function0;

import lambdas.BaseLambda;

import lifecycle.ViewModelExtras;

/**
 * The kind value only tells instances apart. Every kind returns owner.N().a(), so the result never
 * depends on it.
 */
public final class MainFragmentExtrasProvider extends BaseLambda implements Function0 {
    public final int kind;
    public final z_2 fragment;

    public MainFragmentExtrasProvider(z_2 fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * All branches are identical, and an unlisted kind behaves the same as a listed one.
     */
    public final ViewModelExtras getExtras() {
        z_2 owner = this.fragment;
        switch (this.kind) {
            case 0:
                return owner.N().a();
            case 1:
                return owner.N().a();
            case 2:
                return owner.N().a();
            case 3:
                return owner.N().a();
            case 4:
                return owner.N().a();
            case 5:
                return owner.N().a();
            case 6:
                return owner.N().a();
            default:
                return owner.N().a();
        }
    }

    @Override // functions.Function0
    public final Object invoke() {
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
