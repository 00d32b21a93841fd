// Stand-in for the unserved androidx.databinding runtime: the listener a binding keeps on an observed field.
package androidx.databinding;

import java.lang.ref.WeakReference;

/** Listens to one observed field of a binding, holding the binding weakly. */
public class WeakListener extends Observable.OnPropertyChangedCallback {
    private final WeakReference<ViewDataBinding> mBinding;
    private final int mLocalFieldId;
    private Observable mTarget;

    WeakListener(ViewDataBinding binding, int localFieldId) {
        mBinding = new WeakReference<>(binding);
        mLocalFieldId = localFieldId;
    }

    public Observable getTarget() {
        return mTarget;
    }

    void setTarget(Observable target) {
        unregister();
        mTarget = target;
        if (target != null) {
            target.addOnPropertyChangedCallback(this);
        }
    }

    public boolean unregister() {
        boolean wasRegistered = false;
        if (mTarget != null) {
            mTarget.removeOnPropertyChangedCallback(this);
            wasRegistered = true;
        }
        mTarget = null;
        return wasRegistered;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ViewDataBinding binding = mBinding.get();
        if (binding == null) {
            unregister();
        } else if (mTarget == sender) {
            binding.handleFieldChange(mLocalFieldId, sender, propertyId);
        }
    }
}
