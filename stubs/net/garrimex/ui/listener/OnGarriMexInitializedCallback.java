// Stand-in for the GarriMex customer-support SDK's init callback (the SDK is not served): told once the SDK is ready.
package net.garrimex.ui.listener;

public interface OnGarriMexInitializedCallback {
    void onGarriMexInitialized();
}
