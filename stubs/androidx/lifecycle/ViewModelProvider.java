/* Stand-in for the lifecycle library's ViewModelProvider: one model a class, kept in the owner's store. */
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public interface KeyedFactory extends Factory {
        <T extends ViewModel> T create(String key, Class<T> modelClass);
    }

    public interface OnRequeryFactory {
        void onRequery(ViewModel model);
    }

    public final ViewModelStore store;
    public final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A class with no canonical name gets a key ending in null here, while the library throws
        // IllegalArgumentException.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = store.map.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.map.put(key, model);
        }
        return modelClass.cast(model);
    }
}
