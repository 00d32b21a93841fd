/*
 * Picks an ApiService call by request name and applies it to the URL given as input, so one
 * Function class serves many endpoints. The request body is built from the held params and name
 * before the switch. Fifteen names map to a call, and any other name returns null instead of
 * throwing.
 */
package app.remote;

import com.google.protobuf.nano.android.ParcelableMessageNano;

import livechat.request.RequestBuilder;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class RequestDispatcher implements Function {
    public final String name;
    public final RequestParams params;

    public RequestDispatcher(RequestParams requestParams, String str) {
        this.name = str;
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        int type = RequestFactory.DEFAULT_TYPE;
        RequestParams params = this.params;
        String name = this.name;
        // Built before the name is checked, so it is built even for a name that has no case below.
        ParcelableMessageNano nano = RequestBuilder.buildRequest(params, name);
        ApiService apiService = ApiClientFactory.getApiService();
        Observable observable;
        // Names must match exactly, case included; a switch on a null name throws
        // NullPointerException.
        switch (name) {
            case "user_msg_auto_greet":
                observable = apiService.msgJalriToReply(str, nano);
                break;
            // Several cases, such as this one, record_profile_update, account_info,
            // match_qc_videos_v2 and signout, call methods whose names differ from the request
            // name, so search by request name when tracing a call.
            case "version_migrate":
                observable = apiService.migrate(str, nano);
                break;
            case "rating":
                observable = apiService.rating(str, nano);
                break;
            case "update_vcard":
                observable = apiService.updateVCard(str, nano);
                break;
            case "usr_pwd_login":
                observable = apiService.userPwdLogin(str, nano);
                break;
            case "msg_auto_greet_list":
                observable = apiService.msgJalriToList(str, nano);
                break;
            case "main_info":
                observable = apiService.mainInfo(str, nano);
                break;
            case "record_profile_update":
                observable = apiService.recordModificationTime(str, nano);
                break;
            case "login":
                observable = apiService.login(str, nano);
                break;
            case "user_click_like":
                observable = apiService.userClickLike(str, nano);
                break;
            case "account_info":
                observable = apiService.accountService(str, nano);
                break;
            case "get_vcard":
                observable = apiService.vCard(str, nano);
                break;
            case "match_qc_videos_v2":
                observable = apiService.matchAnchorList(str, nano);
                break;
            case "unlock_private":
                observable = apiService.unlockPrivate(str, nano);
                break;
            case "signout":
                observable = apiService.logout(str, nano);
                break;
            // An unknown name builds its request but sends nothing, and the caller receives null.
            default:
                observable = null;
                break;
        }
        return observable;
    }
}
