/*
 * Holds the permission rows as LiveData, seeded with an empty list so getValue is non-null before
 * a dialog fills it.
 */
package app.permission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PermissionViewModel extends ViewModel {

    public final MutableLiveData<List<Object>> items = new MutableLiveData<>();

    public PermissionViewModel() {
        items.setValue(new ArrayList<>());
    }
}
