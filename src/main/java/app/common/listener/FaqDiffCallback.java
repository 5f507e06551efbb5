package app.common.listener;

import e4.w_2;

/**
 * kind is only stored. FaqAdapter creates its shared instance with 0.
 */
public final class FaqDiffCallback extends w_2 {

    public final int kind;

    public FaqDiffCallback(int kind) {
        super();
        this.kind = kind;
    }
}
