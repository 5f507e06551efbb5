package app.common.producer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * What a fragment's lazies read from it. The kinds that feed a navigation-args lazy (8 the web
 * view's, 10 the reminder's, 13 the tasks') give the fragment's arguments; every other kind feeds
 * a view-model lazy and gives the activity's view-model store, so the fragments of one activity
 * share their view models. T is what the lazy takes (Bundle or ViewModelStore), which kind gives.
 */
@SuppressWarnings("unchecked")
public final class FragmentProducer<T> implements Function0<T> {
    public final int kind;
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public T invoke() {
        switch (kind) {
            case 8:
            case 10:
            case 13:
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return (T) arguments;
            default:
                return (T) fragment.requireActivity().getViewModelStore();
        }
    }
}
