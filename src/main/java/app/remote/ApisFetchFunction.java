/*
 * Turns a cache key string into an Observable of the control center API list, using a copy from
 * the file cache while it is younger than RemoteRequests.CACHE_TTL_MILLIS and otherwise posting a
 * GetApisRequest. The cache path reads the whole file into bytes and parses it, and any failure
 * there falls through to the network path instead of failing the stream. The network path lazily
 * builds one ControlCenterApi held in HttpClientFactory, then fills client and device details from
 * the ClientSettings and DeviceSettings singletons. The refreshing flag shared with the caller is
 * cleared only when the cached reply is used.
 */
package app.remote;

import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$ClientInfo;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$DeviceInfo;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisRequest;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisResponse;
import com.lanreto.livechat.utility.FileCache;
import app.config.ServerConfig;
import app.net.secure.NanoConverterFactory;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;
import app.remoteconfig2.ServerConfigManager;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import settings.ClientSettings;
import settings.DeviceSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * apply returns an Observable rather than a plain value, so this fits a flatMap-style operator
 * that switches from the key to the reply stream.
 */
public final class ApisFetchFunction implements Function {
    /**
     * Owned by the caller; this class only ever sets it to false, and only on the cache path, so
     * clearing it after a network fetch is left to whoever subscribes to the returned Observable.
     */
    public final AtomicBoolean refreshing;

    public ApisFetchFunction(AtomicBoolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public final Object apply(Object obj) throws java.lang.Exception {
        // The upstream item is only a cache key; it is hashed with FileCache.hashKey to find the
        // file under fileCache.directory, and the request address comes from the server config
        // instead.
        String str = (String) obj;
        AtomicBoolean atomicBoolean = this.refreshing;
        FileCache fileCache = FileCache.getInstance();
        String hashKey = FileCache.hashKey(str);
        // File.lastModified gives 0 for a missing file, so the lastModified > 0 test below treats
        // no file as a cache miss.
        long lastModified = new File(fileCache.directory, hashKey).lastModified();
        ControlCenter$GetApisResponse response = null;
        // Example: a file written 1000 ms ago is used only if CACHE_TTL_MILLIS is above 1000; at
        // or past the limit the fetch goes to the network.
        if (lastModified > 0 && System.currentTimeMillis() - lastModified < RemoteRequests.CACHE_TTL_MILLIS) {
            // Any failure while reading or parsing the cached response leaves it null
            try {
                FileInputStream inputStream = null;
                byte[] bytes = null;
                try {
                    inputStream = fileCache.openStream(str);
                    // available() only sizes the first buffer; the loop still reads in 4096-byte
                    // chunks until read returns -1.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(inputStream.available());
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    bytes = byteArrayOutputStream.toByteArray();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                } finally {
                    // Runs whether the read finished or failed, including when openStream threw
                    // before inputStream was assigned.
                    FileCache.closeQuietly(inputStream);
                }
                response = MessageNano.mergeFrom(new ControlCenter$GetApisResponse(), bytes);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Reached on a stale or missing cache file and on any read or parse failure above.
        if (response == null) {
            ControlCenterApi controlCenterApi;
            // Lazily creates the shared control center API
            synchronized (HttpClientFactory.class) {
                // The read of controlCenterApi at the end of the outer block is under the same
                // class lock, so every caller gets the one instance built here.
                if (HttpClientFactory.controlCenterApi == null) {
                    synchronized (HttpClientFactory.class) {
                        if (HttpClientFactory.controlCenterApi == null) {
                            Retrofit.Builder builder = new Retrofit.Builder();
                            // getApis takes its full URL through @Url; Retrofit still asks for a base.
                            builder.baseUrl("http://localhost/");
                            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                            NanoConverterFactory converterFactory = new NanoConverterFactory(5.6481325225E06, 5.6481325225E06);
                            builder.addConverterFactory(converterFactory);
                            // requireNonNull stops the build with the message "client == null" if
                            // createHttpClient returns null.
                            OkHttpClient client = HttpClientFactory.createHttpClient();
                            Objects.requireNonNull(client, "client == null");
                            builder.client(client);
                            HttpClientFactory.controlCenterApi = builder.build().create(ControlCenterApi.class);
                        }
                    }
                }
                controlCenterApi = HttpClientFactory.controlCenterApi;
            }
            String url = null;
            // url stays null when ServerConfigManager has no server config loaded, and that null
            // is then passed to getApis as the @Url value.
            ServerConfig serverConfig = ServerConfigManager.getInstance().serverConfig;
            if (serverConfig != null) {
                url = serverConfig.ccApiUrl;
            }
            ControlCenter$GetApisRequest request = new ControlCenter$GetApisRequest();
            ClientSettings clientSettings = ClientSettings.getInstance();
            ControlCenter$ClientInfo clientInfo = new ControlCenter$ClientInfo();
            // The message has no version code or platform field: the client is named by its
            // package and version name.
            clientInfo.clientId = clientSettings.getClientConfig().packageName;
            clientInfo.appVersion = clientSettings.getClientConfig().versionName;
            clientInfo.channel = clientSettings.getClientConfig().channel;
            clientInfo.language = clientSettings.getClientConfig().language;
            request.clientInfo = clientInfo;
            DeviceSettings dp = DeviceSettings.getInstance();
            ControlCenter$DeviceInfo deviceInfo = new ControlCenter$DeviceInfo();
            // The device ID is read through getDeviceId(), while every other device field comes
            // from the getDeviceConfig() snapshot.
            deviceInfo.deviceId = dp.getDeviceId();
            deviceInfo.model = dp.getDeviceConfig().model;
            deviceInfo.brand = dp.getDeviceConfig().brand;
            deviceInfo.osVersion = dp.getDeviceConfig().osVersion;
            deviceInfo.sdkVersion = dp.getDeviceConfig().sdkVersion;
            // Width and height are joined with an x, so a 1080 by 2340 screen is sent as
            // "1080x2340".
            deviceInfo.screenResolution = dp.getDeviceConfig().screenWidth + "x" + dp.getDeviceConfig().screenHeight;
            deviceInfo.screenDensity = dp.getDeviceConfig().density;
            deviceInfo.locale = dp.getDeviceConfig().locale;
            deviceInfo.timezone = dp.getDeviceConfig().timezone;
            deviceInfo.networkType = dp.getDeviceConfig().networkType;
            deviceInfo.androidId = dp.getDeviceConfig().androidId;
            request.deviceInfo = deviceInfo;
            // The network reply is returned as is: this method writes nothing to the file cache
            // and leaves the refreshing flag untouched on this path.
            return controlCenterApi.getApis(url, request);
        }
        // Only the cache path gets here, so the flag is cleared before the cached reply is
        // emitted.
        atomicBoolean.set(false);
        return Observable.just(response);
    }
}
