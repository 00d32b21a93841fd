/*
 * Declares the remote calls the client makes, one Retrofit method per server operation, each
 * taking the full request address as its @Url argument instead of a path fixed on the annotation.
 * All but one send a protobuf nano message as the POST body and get back the generated response
 * type named in the signature, decoded by the converter registered on whichever Retrofit instance
 * creates the interface. Callers in this package wrap these calls in RxJava functions that receive
 * the address as their upstream item, as FriendDismissFunction does for unFriend and
 * ResponseMapper does for paymentOrder.
 */
package app.remote;

import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorListHotResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ApplyDeleteAccountResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AttributionResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$EventsControlResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$FreeUserInfoV2Response;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetAttributionResultResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMigrateCodeResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginTypeResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LogoutResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaintananceStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MigrateResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToReplyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$NewUserRewardResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannelsV2Response;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentHistoryTokenResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentReportResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PhoneBindingResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$QueryMatchRemainingResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RatingResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecordModificationTimeResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ReduceCardVideoRemainingResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RewardResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RewardSMSUserResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$TranslateResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPriceResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UnlockPrivateResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateUserLanguageResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateVCardResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserPwdLoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VCardResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBDealResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$WebJumpInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AddFriendResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AnchorLanguagesResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$DriftingBottleStoryResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$FriendRelativeResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetAllFriendsListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetFriendsJidListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetOnlineFriendsListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$SMSSyncResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$StoryQuestionTextResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$UnFriendResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoInfoResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Each method returns an Observable wrapping one decoded reply; the request is only built when the
     * returned object is used, as Retrofit call adapters do.
     */
    @POST
    Observable<VCProto$UserPwdLoginResponse> userPwdLogin(@Url String str, @Body MessageNano messageNano);

    @Multipart
    @PUT
    Observable<ResponseBody> uploadFile(@Url String str, @Part MultipartBody.Part part);

    /**
     * The body is typed as the MessageNano base class, so the compiler accepts any request message
     * here and on every POST below; sending the message an endpoint expects is up to the caller.
     */
    @POST
    Observable<VCProto$UserLanguageResponse> userLanguage(@Url String str, @Body MessageNano messageNano);

    /**
     * Subscribing twice to one returned Observable posts the request twice, because each
     * subscription executes a fresh copy of the call; share or cache the Observable when a single
     * send matters.
     */
    @POST
    Observable<VCProto$UserClickLikeResponse> userClickLike(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$PaymentChannelsV2Response> paymentChannelsV2(@Url String str, @Body MessageNano messageNano);

    /**
     * login and loginType are independent calls with their own reply types; nothing in this
     * interface makes one wait for the other, so any needed order is kept by the caller.
     */
    @POST
    Observable<VCProto$LoginResponse> login(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$LoginTypeResponse> loginType(@Url String str, @Body MessageNano messageNano);

    /**
     * The friend replies come from a different generated protocol class than most replies here;
     * the converter decodes into the exact class declared in each signature, so changing a return
     * type changes how the reply bytes are parsed.
     */
    @POST
    Observable<VeegoProto$FriendRelativeResponse> friendRelative(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$GetAllFriendsListResponse> getAllFriendsList(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$AddFriendResponse> addFriend(@Url String str, @Body MessageNano messageNano);

    /**
     * FriendDismissFunction calls this with a body that RequestBuilder builds for the
     * "friend_dismiss" action.
     */
    @POST
    Observable<VeegoProto$UnFriendResponse> unFriend(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$RatingResponse> rating(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$UpdateResponse> update(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$ActivityResponse> activity(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$AccountServiceResponse> accountService(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$MigrateResponse> migrate(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$PaymentReportResponse> paymentReport(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$TranslateResponse> translate(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$MainInfoResponse> mainInfo(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$EventsControlResponse> eventsControl(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$VPBDealResponse> vpbDeal(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$UnlockPrivateResponse> unlockPrivate(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$RewardResponse> reward(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$RewardSMSUserResponse> rewardSmsUser(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$RecommendFriendListResponse> recommendFriendList(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$AnchorLanguagesResponse> anchorLanguages(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$MaintananceStatusResponse> maintenanceStatus(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$ReduceCardVideoRemainingResponse> reduceCardVideoRemaining(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$SearchAnchorResponse> searchAnchor(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$WebrtcLogCollectionResponse> webrtcLogCollection(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$PaymentHistoryTokenResponse> paymentHistoryToken(@Url String str, @Body MessageNano messageNano);

    /**
     * ResponseMapper kind 2 reads this reply: it needs resultCode 1 and a non-empty statusList,
     * takes the status code from the first entry only and ignores any further entries.
     */
    @POST
    Observable<VCProto$GetMultiOnlineStatusResponse> getMultiOnlineStatus(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$RecordModificationTimeResponse> recordModificationTime(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$AnchorListHotResponse> anchorListHot(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$UpdateVCardResponse> updateVCard(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$VCardResponse> vCard(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$PaymentVerifyResponse> paymentVerify(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$DriftingBottleStoryResponse> driftingBottleStory(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$VeegoInfoResponse> veegoInfo(@Url String str, @Body MessageNano messageNano);

    /**
     * Disposing the subscription before the reply arrives cancels the HTTP call in flight, so the
     * reply is then neither decoded nor delivered.
     */
    @POST
    Observable<VCProto$PhoneBindingResponse> phoneBinding(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$UnitPriceResponse> unitPrice(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$IABVerifyResponse> iabVerify(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$LogoutResponse> logout(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$UpdateUserLanguageResponse> updateUserLanguage(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$MatchAnchorListResponse> matchAnchorList(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$FreeUserInfoV2Response> freeUserInfoV2(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$QueryMatchRemainingResponse> queryMatchRemaining(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$ApplyDeleteAccountResponse> applyDeleteAccount(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$WebJumpInfoResponse> webJumpInfo(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$SMSSyncResponse> smsSync(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$MsgJalriToListResponse> msgJalriToList(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$MsgJalriToReplyResponse> msgJalriToReply(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$StoryQuestionTextResponse> storyQuestionText(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$GetFriendsJidListResponse> getFriendsJidList(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$NewUserRewardResponse> newUserReward(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$GetAttributionResultResponse> getAttributionResult(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VeegoProto$GetOnlineFriendsListResponse> getOnlineFriendsList(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$GetMigrateCodeResponse> getMigrateCode(@Url String str, @Body MessageNano messageNano);

    /**
     * ResponseMapper kind 0 calls this with the URL it receives and a "create_order" request that
     * RequestBuilder builds from its RequestParams.
     */
    @POST
    Observable<VCProto$PaymentOrderResponse> paymentOrder(@Url String str, @Body MessageNano messageNano);

    @POST
    Observable<VCProto$AttributionResponse> attribution(@Url String str, @Body MessageNano messageNano);
}
