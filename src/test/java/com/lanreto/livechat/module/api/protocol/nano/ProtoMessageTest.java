/*
 * Round-trips nano protobuf messages: a login request through an Android Parcel using the
 * message's CREATOR, and a remote config with a repeated field through toByteArray and mergeFrom.
 * In both cases the test checks that what is read back equals what was written.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtoMessageTest {

    @Test
    public void loginRequestParcelsAndReadsBackEqual() {
        VCProto$LoginRequest request = new VCProto$LoginRequest();
        request.clientInfo = new VCProto$ClientInfo();
        request.clientInfo.packageName = "com.lanreto.live.chat";
        request.clientInfo.versionCode = 37;
        request.clientInfo.appsFlyerUid = "1700000000000-123";
        request.clientInfo.clientType = 1;
        request.deviceInfo = new VCProto$DeviceInfo();
        request.deviceInfo.platform = "android";
        request.deviceInfo.deviceId = "d-42";
        request.username = "open-id";
        request.password = "login-token";
        request.platform = 2;
        request.token = "user@example.org";

        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // The read has to start at position 0; without the rewind, createFromParcel would start
        // reading at the end of what was written.
        parcel.setDataPosition(0);
        VCProto$LoginRequest read = VCProto$LoginRequest.CREATOR.createFromParcel(parcel);
        // The parcel can be recycled here because read is already a separate object.
        parcel.recycle();

        // assertNotSame proves a new object was built; messageNanoEquals compares every field,
        // nested messages included.
        assertNotSame(request, read);
        assertTrue(MessageNano.messageNanoEquals(request, read));
        assertEquals("1700000000000-123", read.clientInfo.appsFlyerUid);
        assertEquals("d-42", read.deviceInfo.deviceId);
    }

    @Test
    public void remoteConfigWithRepeatedMapsRoundTripsThroughBytes() throws Exception {
        BackUp$RemoteConfig config = new BackUp$RemoteConfig();
        config.naviUrl = "https://navi.service.example/navi";
        config.eventsUrl = "https://e.service.example/events";
        BackUp$XmppMap first = new BackUp$XmppMap();
        first.key = "xmpp-a.example";
        first.value = "203.0.113.7";
        first.weight = 5222;
        BackUp$XmppMap second = new BackUp$XmppMap();
        second.key = "xmpp-b.example";
        second.value = "203.0.113.8";
        // The repeated field is an array, and the check below relies on its order being kept.
        config.xmppMaps = new BackUp$XmppMap[]{first, second};

        byte[] bytes = MessageNano.toByteArray(config);
        BackUp$RemoteConfig read = MessageNano.mergeFrom(new BackUp$RemoteConfig(), bytes);

        assertEquals(config.naviUrl, read.naviUrl);
        assertEquals(config.eventsUrl, read.eventsUrl);
        assertEquals(2, read.xmppMaps.length);
        assertEquals("xmpp-b.example", read.xmppMaps[1].key);
        assertEquals(5222, read.xmppMaps[0].weight);
        // The second entry never had a weight set, so it reads back as 0, the default for an unset
        // integer.
        assertEquals(0, read.xmppMaps[1].weight);
        // Re-serialising what was read gives the same bytes, so nothing was dropped or reordered.
        assertArrayEquals(bytes, MessageNano.toByteArray(read));
    }
}
