/*
 * Runs the entity store under Robolectric with a plain Application. It sets up DaoCore for one
 * user and builds a thread between that user and Bob with two messages. It reads the thread back
 * through EntityStore as the conversation list needs it. It then checks that blocking Bob makes
 * the list's raw SQL skip his user row.
 */
package co.weldania.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import app.model2.ContactAction;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import storage.EntityStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoCoreTest {

    @Test
    public void storesAThreadWithItsMessagesAndReadsThemBackForTheConversationList() {
        Context context = ApplicationProvider.getApplicationContext();
        // Done before any entity is fetched or created, so everything below goes through the store
        // it opens for this user.
        DaoCore.init(context, "alice");

        // Neither JID was stored before, and the test goes on to rename, update and link what
        // comes back, so fetchEntity is relied on to create an entity when none exists.
        User me = EntityStore.fetchEntity("alice@localhost");
        User bob = EntityStore.fetchEntity("bob@localhost");
        bob.setName("Bob");
        bob.update();

        Thread thread = new Thread();
        thread.setEntityID("bob@localhost");
        thread.setType(2);
        // The thread is created in the store before addUsers and addMessage link users and
        // messages to it.
        DaoCore.createEntity(thread);
        thread.addUsers(me, bob);

        Message hello = new Message();
        hello.setEntityID("m1");
        hello.setType(0);
        hello.setTextString("hello");
        hello.setDate(new DateTime(1000L));
        hello.setSender(bob);
        thread.addMessage(hello);

        Message answer = new Message();
        answer.setEntityID("m2");
        answer.setType(0);
        answer.setTextString("hi Bob");
        answer.setDate(new DateTime(2000L));
        // Only this message is marked read, so of the two the unread count asserted below is 1,
        // the hello.
        answer.setIsRead(true);
        answer.setSender(me);
        thread.addMessage(answer);

        Thread stored = EntityStore.fetchThread("bob@localhost");
        assertEquals(2, stored.getUsers().size());
        List<Message> messages = stored.getMessages();
        // The asserts expect the messages in the order they were added, which here is also date
        // order (1000 ms before 2000 ms), so index 0 is the hello and its sender resolves to the
        // renamed user.
        assertEquals("hello", messages.get(0).getTextString());
        assertEquals("Bob", messages.get(0).getSender().getName());
        assertEquals("hi Bob", messages.get(1).getTextString());
        assertEquals(1, stored.getUnreadMessagesCount());
        assertTrue(stored.containsMessageWithID("m2"));

        // A blocked contact is marked in his metadata, which the conversation list's query skips.
        me.addContact(bob, ContactAction.Blocked);
        // The query matches Bob's row only while his METADATA lacks the Blocked contactType
        // fragment, so a count of 0 shows addContact wrote it into his metadata.
        Cursor cursor = DaoCore.daoSession.getDatabase().rawQuery(
                "select USER._id from USER where ENTITY_ID = ? AND METADATA NOT LIKE '%\"contactType\":\"Blocked\"%'",
                new String[]{"bob@localhost"});
        assertEquals(0, cursor.getCount());
        cursor.close();
    }
}
