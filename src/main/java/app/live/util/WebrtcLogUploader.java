/*
 * Handles the response to a log file upload. It reads the stored file key from the JSON body and
 * sends it to collect_webrtc_log, together with the sid, caller, callee and time from the
 * call-info JSON saved for this log. MultiCallback receives this uploader, the key and the file,
 * and CompletionListener receives this uploader and the key.
 */
package app.live.util;

import java.io.File;

import org.json.JSONObject;

import com.lanreto.livechat.module.friends.MultiCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import app.dispatch.CompletionListener;
import okhttp3.ResponseBody;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.WebrtcLogMapper;

public final class WebrtcLogUploader implements Consumer {
    public final WebrtcFileLogger logger;
    public final String callInfo;
    public final String key;
    public final File file;

    public WebrtcLogUploader(final WebrtcFileLogger logger, final String callInfo, final String key, final File file) {
        this.logger = logger;
        this.callInfo = callInfo;
        this.key = key;
        this.file = file;
    }

    @Override
    public final void accept(final Object o) throws Exception {
        // string() consumes the body, so it is read only once here.
        final String s = ((ResponseBody) o).string();
        final String key = this.key;
        final File file = this.file;
        final String optString = new JSONObject(s).optString("key");
        // optString and optLong give an empty string or 0 for missing fields, but a callInfo that
        // isn't valid JSON throws, and RxJava passes that exception to the upload's error
        // consumer.
        final JSONObject jsonObject = new JSONObject(callInfo);
        final String optString2 = jsonObject.optString("sid");
        final String optString3 = jsonObject.optString("caller");
        final String optString4 = jsonObject.optString("callee");
        final long optLong = jsonObject.optLong("time");
        int defaultType = RequestFactory.DEFAULT_TYPE;
        final RequestParams requestParams = new RequestParams();
        requestParams.putValue(optString, "fileUrl");
        requestParams.putValue(optString2, "sid");
        requestParams.putValue(optString3, "caller");
        requestParams.putValue(optString4, "callee");
        requestParams.putValue(optLong, "eventTime");
        final MultiCallback multiCallback = new MultiCallback(this, key, file);
        final CompletionListener completionListener = new CompletionListener(6, this, key);
        RemoteRequests.fetchWith("collect_webrtc_log", new WebrtcLogMapper(requestParams)).subscribe(multiCallback, completionListener, Functions.EMPTY_ACTION);
    }
}
