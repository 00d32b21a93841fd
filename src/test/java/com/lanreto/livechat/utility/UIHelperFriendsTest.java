/*
 * Checks that UIHelper's friend checks match whole ids only, against the friend list kept in the
 * shared ConfigurationStore.
 */
package com.lanreto.livechat.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config2.ConfigurationStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIHelperFriendsTest {

    @Before
    public void noFriendsYet() {
        // The store is a shared singleton, so clearing the list keeps friends from earlier tests
        // out.
        ConfigurationStore.getInstance().putString2("friend_relationship", "");
    }

    @Test
    public void anIdInsideAStoredIdOrAcrossTwoIsNoFriendAndIsAddedAndRemovedOnItsOwn() {
        UIHelper.setFriends(new String[]{"45", "67"});
        // 56 is the last digit of 45 followed by the first digit of 67.
        assertFalse(UIHelper.isFriend("56"));

        UIHelper.addFriend("123");
        // 12 is a prefix of 123 but is not yet a friend.
        assertFalse(UIHelper.isFriend("12"));
        UIHelper.addFriend("12");
        assertTrue(UIHelper.isFriend("12"));
        assertTrue(UIHelper.isFriend("123"));

        UIHelper.removeFriend("12");
        assertFalse(UIHelper.isFriend("12"));
        assertTrue(UIHelper.isFriend("123"));
        assertTrue(UIHelper.isFriend("45"));
        assertTrue(UIHelper.isFriend("67"));
    }
}
