/*
 * Builds a map from model class to factory out of the set of ModelEntry objects passed to the
 * constructor. Every entry's class is LocalModel.class, so each later entry replaces the earlier
 * one. The map therefore holds at most one factory: the last one the set's iterator yields. An
 * empty set leaves it empty.
 */
package mlkit.remotemodel;

import com.google.android.gms.common.annotation.KeepForSdk;

import provider.ResultProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class RemoteModelRegistry {

    public final HashMap models = new HashMap();

    @KeepForSdk
    public static final class ModelEntry {

        public final Class modelClass = LocalModel.class;
        public final ResultProvider factory;

        @KeepForSdk
        public ModelEntry(ResultProvider factory) {

            this.factory = factory;
        }
    }

    @KeepForSdk
    public RemoteModelRegistry(Set<ModelEntry> entries) {

        Iterator<ModelEntry> iterator1 = entries.iterator();
        while (iterator1.hasNext()) {
            ModelEntry moden = iterator1.next();
            models.put(moden.modelClass, moden.factory);
        }
    }
}
