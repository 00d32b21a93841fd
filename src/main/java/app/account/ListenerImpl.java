/*
 * Carries a DeleteAccountFragment so that ConfirmDeleteDialog can start deletion on it.
 */
package app.account;

public final class ListenerImpl implements ConfirmDeleteDialog.Listener {
  public final DeleteAccountFragment fragment;

  public ListenerImpl(DeleteAccountFragment deleteAccountFragment) {
    this.fragment = deleteAccountFragment;
  }
}
