/*
 * Contact service that forwards each call to the session's contact store when one exists. Without
 * a store, adds and deletes do nothing yet still report completion, and both list queries return a
 * new empty list. contactFromJid instead looks the user up in the entity store.
 */
package app.model4;

import auth.AuthManager;

import app.chat.api.ContactService;
import app.model2.ContactAction;

import co.weldania.core.dao.User;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import storage.EntityStore;

public class ContactsManager implements ContactService {

  @Override
  public Completable addContact(User user, ContactAction type) {
    if (AuthManager.contactStore() != null) {
      AuthManager.contactStore().addContact(user, type);
    }
    // The Completable is already complete when returned, so a store exception is thrown from this
    // method rather than delivered through the Completable.
    return Completable.complete();
  }

  public User contactFromJid(String xmppJid) {

    return EntityStore.findUser(xmppJid);
  }

  @Override
  public List<User> contacts() {
    if (AuthManager.contactStore() != null) {
      return AuthManager.contactStore().getContacts();
    } else {
      return new ArrayList<>();
    }
  }

  public List<User> contactsWithType(ContactAction type) {
    if (AuthManager.contactStore() != null) {
      return AuthManager.contactStore().getContacts(type);
    } else {
      return new ArrayList<>();
    }
  }

  @Override
  public Completable deleteContact(User user, ContactAction type) {
    if (AuthManager.contactStore() != null) {
      AuthManager.contactStore().deleteContact(user, type);
    }
    return Completable.complete();
  }

}
