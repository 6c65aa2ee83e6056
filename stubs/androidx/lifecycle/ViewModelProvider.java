/* Stand-in for the lifecycle library's ViewModelProvider: one model a class, kept in the owner's store. */
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T a(Class<T> modelClass);
    }

    public interface KeyedFactory extends Factory {
        <T extends ViewModel> T c(String key, Class<T> modelClass);
    }

    public interface OnRequeryFactory {
        void b(ViewModel model);
    }

    public final ViewModelStore store;
    public final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = store.a.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.a(modelClass);
            store.a.put(key, model);
        }
        return modelClass.cast(model);
    }
}
