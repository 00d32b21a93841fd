package app.net.secure;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$Api;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$ApiGroupList;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$DeviceInfo;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisRequest;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisResponse;

import org.junit.Test;

import app.remote.ControlCenterApi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import standin.ApiStandInServer;

public class EncryptedRequestRoundTripTest {

    /** The control centre's API, through the app's encrypting converter, at the stand-in server. */
    private static ControlCenterApi controlCentre(ApiStandInServer server) {
        // A fresh client is built for each test. The RxJava 2 adapter makes getApis return an
        // Observable the test can block on. The trailing slash is added because Retrofit requires
        // a base URL ending in one.
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl() + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new NanoConverterFactory(ApiStandInServer.CONTROL_CENTRE_KEY, ApiStandInServer.CONTROL_CENTRE_KEY))
                .client(new OkHttpClient())
                .build()
                .create(ControlCenterApi.class);
    }

    @Test
    public void getApisGoesOutEncryptedAndItsReplyComesBackDecoded() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            ControlCenter$GetApisRequest request = new ControlCenter$GetApisRequest();
            request.deviceInfo = new ControlCenter$DeviceInfo();
            request.deviceInfo.deviceId = "device-42";

            // blockingFirst waits on the test thread for the first reply and rethrows any failure,
            // failing the test.
            ControlCenter$GetApisResponse response = controlCentre(server)
                    .getApis(server.controlCentreUrl(), request).blockingFirst();

            // The server could only log the device id after decoding the encrypted request.
            assertEquals("getApis device-42", server.requestLog.get(0));
            assertEquals(1, response.code);
            // The response's data field holds a serialized ApiGroupList, which is merged into a
            // fresh message to be read.
            ControlCenter$ApiGroupList groups = MessageNano.mergeFrom(new ControlCenter$ApiGroupList(), response.data);
            String loginUrl = null;
            // Only the first group is searched. loginUrl stays null if no login key is found
            // there, so the final assert fails.
            for (ControlCenter$Api api : groups.groups[0].apis) {
                if (api.key.equals("login")) {
                    loginUrl = api.value;
                }
            }
            assertEquals(server.apiUrl("login"), loginUrl);
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEmptyRequestStillGoesOut() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            ControlCenter$GetApisResponse response = controlCentre(server)
                    .getApis(server.controlCentreUrl(), new ControlCenter$GetApisRequest()).blockingFirst();

            // Nothing follows "getApis " in the log entry, which shows the server decoded a
            // request that carried no device id.
            assertEquals("getApis ", server.requestLog.get(0));
            assertEquals(1, response.code);
        } finally {
            server.stop();
        }
    }
}
