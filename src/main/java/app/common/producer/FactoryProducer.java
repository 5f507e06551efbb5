package app.common.producer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import viewmodel.ToDoViewModelFactory;

/**
 * The factory of a fragment's view-model lazy, whatever its kind: it makes ToDoListViewModel over
 * the application's database and LinkViewModel from the application.
 */
public final class FactoryProducer implements Function0<ViewModelProvider.Factory> {
    public final int kind;
    public final Fragment fragment;

    public FactoryProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return new ToDoViewModelFactory(fragment, fragment.requireActivity().getApplication());
    }
}
