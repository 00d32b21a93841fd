package app.upgrade;

/**
 * The upgrade dialog's host activity, which the dialog's buttons close once they have acted.
 */
public interface UpgradeDialogCallback {
}
