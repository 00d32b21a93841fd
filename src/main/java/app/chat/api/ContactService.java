/*
 * contacts() returns the list synchronously, while add and delete take a ContactAction reason and
 * return Completables.
 */
package app.chat.api;

import co.weldania.core.dao.User;

import java.util.List;

import app.model2.ContactAction;
import io.reactivex.Observable;

import io.reactivex.Completable;

public interface ContactService {

    List<User> contacts();

    Completable addContact(User user, ContactAction reason);

    Completable deleteContact(User user, ContactAction reason);

}
