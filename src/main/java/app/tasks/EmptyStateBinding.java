package app.tasks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** One name for several of the app's holders; each constructor is one of them. */
public final class EmptyStateBinding {
    private ViewModelProvider provider;

    /** The view models of a store, made by the factory. */
    public EmptyStateBinding(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    public <T extends ViewModel> T getViewModel(String key, KClass<T> modelClass) {
        return provider.get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }
}
