/*
 * Looks up an API value by key inside an ApiGroup, as a step in an Rx chain. The entries are
 * scanned in order, and the value of the first entry whose key equals the stored name is returned.
 * A missing group, a missing entry list or no match throws an ApiException that names the key.
 */
package app.remote;

import android.text.TextUtils;

import androidx.appcompat.widget.StringHelpers;

import apiclient.ApiException;

import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$Api;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$ApiGroup;

public final class ApiLookupMapper implements io.reactivex.functions.Function {
    public final String apiName;

    public ApiLookupMapper(String str) {
        this.apiName = str;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ControlCenter$ApiGroup controlCenter$ApiGroup = (ControlCenter$ApiGroup) obj;
        String str = this.apiName;
        if (controlCenter$ApiGroup != null) {
            ControlCenter$Api[] controlCenter$ApiArr = controlCenter$ApiGroup.apis;
            if (controlCenter$ApiArr != null && controlCenter$ApiArr.length > 0) {
                for (ControlCenter$Api controlCenter$Api : controlCenter$ApiArr) {
                    // TextUtils.equals treats two nulls as equal, so a null apiName matches an
                    // entry whose key is null.
                    if (TextUtils.equals(str, controlCenter$Api.key)) {
                        return controlCenter$Api.value;
                    }
                }
            }
        }
        throw new ApiException(StringHelpers.concat("apiName:", str, " not found in ApiGroup"));
    }
}
