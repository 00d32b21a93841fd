/*
 * Routes many unrelated framework callbacks through one class: each instance pairs a captured
 * target with an integer kind. Methods that serve several roles (accept, apply, onChanged and the
 * Observable subscribe) switch on kind to pick a behaviour, while single-role methods ignore kind
 * and only cast target. Every branch casts target, and often the incoming value, to the type it
 * expects, so whoever constructs an instance must pair each kind with a matching target or the
 * call fails with a ClassCastException. Some branches build further instances, such as kind 4 for
 * an auto-sent message, to chain later steps of the same flow. The flows covered include payment
 * and purchase results, friend-event messages, remote server config, a weight-file parser and
 * Firebase task bridging.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.StringHelpers;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.q_2;
import androidx.lifecycle.Observer;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.languagepref.LanguageViewModel;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import com.facebook.StreamErrorHandlers;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.WithinAppServiceConnection;
import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.BackUp$RemoteConfig;
import com.lanreto.livechat.module.api.protocol.nano.BackUp$XmppMap;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OrderDetail;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateUserLanguageResponse;
import com.lanreto.livechat.module.billing.ui.coinstore.LiveRechargeDialogFragment;
import com.lanreto.livechat.module.billing.ui.coinstore.PurchaseResult;
import com.lanreto.livechat.module.billing.ui.intent.IntentPaymentActivity;
import com.lanreto.livechat.module.billing.ui.webview.WebPaymentActivity;
import com.lanreto.livechat.module.billing.ui.webview.WebViewChannelActivity;
import com.lanreto.livechat.module.dialog.MiCountDownActivity;
import com.lanreto.livechat.module.live.view.VideoChatFooter;
import com.lanreto.livechat.module.messages.converstions.MiConversationListFragment;
import com.lanreto.livechat.module.messages.converstions.ConversationsFragment;
import com.lanreto.livechat.module.mine.edit.MiTextEditActivity;
import com.lanreto.livechat.module.notify.NotifyRequestDialogActivity;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.module.search.SearchActivity;
import com.lanreto.livechat.ui.widgets.LBEToast;
import com.lanreto.livechat.utility.LocaleSetter;
import com.lanreto.livechat.utility.UIHelper;

import app.videocall.VideoChatDialog;
import app.videocall.VideoChatFragment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import tasks.TaskRunner;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.google.android.gms.tasks.TaskExecutors;

import app.databinding.ButtonListBinding;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import friend.FriendManager;
import friend.FriendManager.FriendManagerCallback;

import app.remote.ApiClientFactory;
import app.remote.ApiService;
import app.remote.HotAnchorMapper;
import app.remote.RequestFactory;
import app.remote.RequestParams;

import account.SessionManager;
import analyticsbridge.AnalyticsReceiver;
import app.dispatch2.ListenerRegistry;
import events.EventHandler;
import breadcrumbs.BlockingEventLogger;
import breadcrumbs.BreadcrumbCollector;
import callbacks.IndexedCallback;
import sku.SkuCatalog;
import java.nio.charset.StandardCharsets;
import params.EventParams;
import androidx.collection.ArrayMap;
import app.config2.ConfigurationStore;
import conversations.ConversationListMerger;
import ac.ByteCipher;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import settings.DeviceSettings;
import download.AssetDownloadTask;
import events.ConnectionStateEvent;
import fragment.BaseFragment;
import friendevents.FriendEventHandler;
import friendevents.FriendEventListener;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import imaging.ImageLoader;
import loading.LoadTask;
import mainthread.MainThreadScheduler;
import app.maintenance.MaintenanceState;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import app.chat.message.MessageFactory;
import app.chat.message.TranslateSessionHolder;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.payment.intent.PaymentIntentHelper;
import app.permission.PermissionSettingsDialog;
import app.obradex.RecommendFriendPrefs;
import livechat.request.RequestBuilder;
import schedulers.Schedulers;
import app.config.ServerConfig;
import analytics.EventLogger;
import androidx.lifecycle.MutableLiveData;

/**
 * One callback object serving many listener interfaces; {@code kind} selects
 * which behaviour a call runs and {@code target} is the captured object.
 */
public final class MultiCallback
		implements SynchronizationGuard.CriticalSection, AssetDownloadTask.Callback, Deferred.DeferredHandler,
		           Continuation, SuccessContinuation, OnCompleteListener, SingleOnSubscribe, Consumer,
		           Observer, ConfigurationStore.OnConfigurationChangeListener, ObservableOnSubscribe,
		           VideoChatDialog.DismissListener, Function {

	/**
	 * Selects the branch in the switching methods. A kind that no case names falls to that
	 * method's default branch, which casts target to the default branch's own type.
	 */
	public final int kind;
	/**
	 * The captured object each callback acts on. Its real type depends on both kind and the method
	 * that is called.
	 */
	public final Object target;

	/**
	 * The object comes first and the kind second, the reverse of the field order above.
	 */
	public MultiCallback(Object o, int i) {
		this.kind = i;
		this.target = o;
	}

	/**
	 * Runs inside a SynchronizationGuard critical section, so the store cleanup happens under the
	 * guard. It returns null because the caller needs no value.
	 */
	@Override
	public Object execute() {
		((TaskRunner)target).store.cleanUp();
		return null;
	}

	/**
	 * Consumer entry point. The value's type depends on kind: a SKU map, a payment response, a
	 * connection event, a language response, a Boolean, a Throwable or an image listener. Kind 14
	 * and the default branch ignore the value.
	 */
	@Override
	public void accept(Object o) {
		int i = kind;
		switch (i) {
			case 10: {
				Map map = (Map)o;
				SkuCatalog cache = (SkuCatalog)target;
				// An empty map leaves both the in-memory items and the saved copy untouched, so an
				// empty fetch never wipes the cache.
				if (!map.isEmpty()) {
					// The map is cleared before putAll, so SKUs missing from the new map are
					// dropped rather than kept beside the new ones. save then persists the
					// replaced set.
					HashMap hashMap = cache.skuItems;
					hashMap.clear();
					hashMap.putAll(map);
					cache.save();
				}
			}
			break;
			case 12: {
				IntentPaymentActivity activity = (IntentPaymentActivity)target;
				VCProto$PaymentVerifyResponse response = (VCProto$PaymentVerifyResponse)o;
				int flag = IntentPaymentActivity.DEFAULT_INT;
				String result = "failed";
				// Account info is applied only when resultCode is 1, and the message then picks
				// the outcome. For example, resultCode 1 with "PENDING" shows pending and logs
				// "pending". Code 1 with any other message shows a failed screen, and the logged
				// result stays "failed".
				if (response != null && response.resultCode == 1) {
					SessionManager.getInstance().applyAccountInfo(response.accountInfo);
					if (TextUtils.equals(response.message, "TXN_SUCCESS")) {
						VCProto$OrderDetail orderDetail = response.orderDetail;
						result = "success";
						activity.showResult("success", "success", orderDetail);
					} else if (TextUtils.equals(response.message, "PENDING")) {
						VCProto$OrderDetail orderDetail = response.orderDetail;
						result = "pending";
						activity.showResult("pending", "pending", orderDetail);
					} else {
						activity.showResult("failed", "exception", response.orderDetail);
					}
				} else if (response != null) {
					activity.showResult("failed", "exception", response.orderDetail);
				} else {
					activity.showResult("failed", "exception", null);
				}
				// The key is written into the activity's own bundle, so it stays there after this
				// log call.
				activity.resultBundle.putString("from", "paymentVerify");
				EventLogger.logOtherPaymentPurchaseVerify(result, null, activity.resultBundle, null);
			}
			break;
			case 13: {
				WebViewChannelActivity activity = (WebViewChannelActivity)target;
				VCProto$PaymentOrderResponse response = (VCProto$PaymentOrderResponse)o;
				int flag = WebViewChannelActivity.DEFAULT_FLAG;
				// Only resultCode 1 opens the web payment. A null response or any other code falls
				// through to the failure handling below.
				if (response != null) {
					if (response.resultCode == 1) {
						Bundle bundle = PaymentIntentHelper.buildExtras(activity.paymentExtras, response, null);
						EventLogger.logPaymentCreateOrderResult("success", null, bundle, null);
						// The built extras must carry EXTRA_URL. Without it the callback throws
						// instead of opening a payment page with no address.
						if (!bundle.containsKey("EXTRA_URL")) {
							throw new RuntimeException("invalid order url, please set up url through BillingExtraKey.KEY_EXTRA_URL");
						}
						Intent intent = new Intent(activity, WebPaymentActivity.class);
						intent.putExtra("extra_bundle", bundle);
						// The web payment screen is started for a result with request code 597,
						// carrying the whole extras bundle.
						activity.startActivityForResult(intent, 597);
						String sku = bundle.getString("sku");
						String url = bundle.getString("EXTRA_URL");
						EventParams params = EventLogger.createParams();
						params.putAll((Map)EventLogger.bundleParams(bundle));
						params.put("sku", sku);
						params.put("url", url);
						EventLogger.sendEvent("event_payment_webview_page_show", params);
						// Returning here skips the failure logging and the toast below.
						return;
					}
				}
				EventLogger.logPaymentChannelShowFailed("error response", null);
				// The toast is shown only while the activity is still valid, since the response
				// can arrive after the screen has gone.
				if (UIHelper.isValidActivity(activity)) {
					UIHelper.showToast(activity.getResources()
							.getString(com.lanreto.live.chat.R.string.payment_unavailable));
				}
				EventLogger.logPaymentCreateOrderResult("failed", "error response", activity.paymentExtras, null);
			}
			break;
			case 14: {
				LoadTask task = (LoadTask)target;
				// The value is ignored; the callback only reports an error on the captured load
				// task.
				task.onError();
			}
			break;
			case 16: {
				FriendManager friendManager = (FriendManager)target;
				ConnectionStateEvent event = (ConnectionStateEvent)o;
				// The four friend actions go to the else branch. AutoRequest and AutoSendMsg are
				// handled in this branch, and any other action is ignored.
				String textAction = event.message.getTextAction();
				if (!TextUtils.equals(textAction, "FriendRequest") && !TextUtils.equals(textAction, "rejectFriend")
						&& !TextUtils.equals(textAction, "acceptFriend")
						&& !TextUtils.equals(textAction, "unFriend")) {
					// AutoRequest passes this check, but below only AutoSendMsg logs or sends
					// anything.
					if (TextUtils.equals(textAction, "AutoRequest") || TextUtils.equals(textAction, "AutoSendMsg")) {
						Objects.toString(friendManager.friendEvents);
						if (friendManager.friendEvents != null) {
							Message message = event.message;
							String peerJid = "";
							String action = message != null ? message.getTextAction() : "";
							Message current = event.message;
							if (current != null) {
								peerJid = current.getPeerJid();
							}
							// A missing or empty source becomes "none", so the logged event always
							// carries a value.
							String source = (String)event.message.valueForKey("source");
							if (TextUtils.isEmpty(source)) {
								source = "none";
							}
							if ("AutoSendMsg".equals(action)) {
								EventParams params = EventLogger.createParams();
								androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "user_jid", "target_jid", peerJid);
								params.put("source", source);
								EventLogger.sendEvent("event_receive_auto_send_msg", params);
								// Only source "detail" triggers a reply send; every other source
								// is only logged.
								if ("detail".equals(source)) {
									Message autoMessage = event.message;
									if (autoMessage != null && !TextUtils.isEmpty(autoMessage.getPeerJid())
											&& !TextUtils.isEmpty(event.message.getTextString())) {
										TranslateSessionHolder.getInstance().getPageHelper();
										// createRequest yields the peer's thread, and a kind-4
										// MultiCallback (see apply) sends the original message
										// text into it. Both subscription and observation run on
										// the io scheduler.
										Observable messages = MessageFactory.createRequest(peerJid).toObservable()
												.flatMap(new MultiCallback(event, 4));
										Scheduler io = Schedulers.io;
										messages.subscribeOn(io).observeOn(io)
												.subscribe(new FriendEventHandler.AutoSendObserver(peerJid, source));
									} else if (event.message == null) {
										EventLogger.logReceiveAutoSendMsgResult(peerJid, "null message", source, false);
									} else if (TextUtils.isEmpty(peerJid)) {
										EventLogger.logReceiveAutoSendMsgResult(peerJid, "null target", source, false);
									} else {
										EventLogger.logReceiveAutoSendMsgResult(peerJid, "null body", source, false);
									}
								}
							}
						}
					}
				} else {
					Objects.toString(friendManager.friendEvents);
					FriendEventHandler handler = friendManager.friendEvents;
					if (handler != null) {
						event.message.getPeerJid();
						event.message.getTextAction();
						String action = event.message.getTextAction();
						// This first pass updates the local friend state: unFriend removes the
						// peer if one is present. acceptFriend adds the peer, then fetches its
						// thread off the main thread. Results go to an IndexedCallback and errors
						// to a StreamErrorHandlers, each built with its own kind.
						if (!action.equals("unFriend")) {
							if (action.equals("acceptFriend")) {
								String peerJid = event.message.getPeerJid();
								UIHelper.addFriend(peerJid);
								TranslateSessionHolder.getInstance().getPageHelper();
								Single thread = MessageFactory.createRequest(peerJid);
								HotAnchorMapper mapper = new HotAnchorMapper(2);
								Single single = new SingleMap<>(thread, mapper).subscribeOn(Schedulers.io)
										.observeOn(MainThreadScheduler.get());
								IndexedCallback onSuccess = new IndexedCallback(19);
								StreamErrorHandlers onError = new StreamErrorHandlers(14);
								single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
							}
						} else {
							Message message = event.message;
							if (message != null && !TextUtils.isEmpty(message.getPeerJid())) {
								UIHelper.removeFriend(event.message.getPeerJid());
							}
						}
						// This second pass notifies the handler's listener. Each case needs a
						// non-empty peer jid before calling it, and does nothing when no listener
						// is set.
						String currentAction = event.message.getTextAction();
						switch (currentAction) {
							case "unFriend": {
								Message message = event.message;
								if (message != null && !TextUtils.isEmpty(message.getPeerJid())) {
									FriendEventListener listener = handler.listener;
									if (listener != null) {
										String peerJid = event.message.getPeerJid();
										((FriendManagerCallback)listener).this$0.onUnfriended(peerJid);
									}
								}
							}
							break;
							case "FriendRequest": {
								// The peer and source default to "" and "none", so the receive
								// event is still sent when the message has no peer.
								String peerJid = "";
								String source = "none";
								Message message = event.message;
								if (message != null && !TextUtils.isEmpty(message.getPeerJid())) {
									peerJid = event.message.getPeerJid();
									source = (String)event.message.valueForKey("source");
									if (TextUtils.isEmpty(source)) {
										source = "none";
									}
									if (!TextUtils.equals(source, "none") && !TextUtils.equals(source, "auto")) {
										TextUtils.equals(source, "video");
									}
									FriendEventListener listener = handler.listener;
									if (listener != null) {
										String requester = event.message.getPeerJid();
										((FriendManagerCallback)listener).onFriendRequest(requester, source);
									}
								}
								EventParams params = EventLogger.createParams();
								androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "user_jid", "target_jid", peerJid);
								params.put("from", source);
								EventLogger.sendEvent("event_receive_friend_request", params);
							}
							break;
							case "acceptFriend": {
								Message message = event.message;
								if (message != null && !TextUtils.isEmpty(message.getPeerJid())) {
									String source = (String)event.message.valueForKey("source");
									if (TextUtils.isEmpty(source)) {
										source = "none";
									}
									FriendEventListener listener = handler.listener;
									if (listener != null) {
										String peerJid = event.message.getPeerJid();
										((FriendManagerCallback)listener).this$0.onFriendAccepted(peerJid, source);
									}
								}
							}
							break;
							case "rejectFriend": {
								Message message = event.message;
								if (message != null && !TextUtils.isEmpty(message.getPeerJid())) {
									TextUtils.isEmpty((String)event.message.valueForKey("source"));
									FriendEventListener listener = handler.listener;
									if (listener != null) {
										event.message.getPeerJid();
										FriendManager manager = ((FriendManagerCallback)listener).this$0;
										// The listeners are walked under the manager's lock, so
										// other code holding the same lock cannot change the list
										// mid-loop.
										synchronized (manager.lock) {
											for (FriendManager.FriendListener friendListener
													: manager.listeners) {
												friendListener.onFriendRejected();
											}
										}
									}
								}
							}
							break;
							default:
								break;
						}
					}
				}
			}
			break;
			case 18: {
				LanguageViewModel viewModel = (LanguageViewModel)target;
				VCProto$UpdateUserLanguageResponse response = (VCProto$UpdateUserLanguageResponse)o;
				MutableLiveData<Boolean> updateResult = viewModel.updateResult;
				// Only code 1 posts true; a null response or any other code posts false. setValue
				// must be called on the main thread, so this callback has to be delivered there.
				if (response != null && response.code == 1) {
					updateResult.setValue(Boolean.TRUE);
				} else {
					updateResult.setValue(Boolean.FALSE);
				}
			}
			break;
			case 19: {
				VideoChatFragment fragment = (VideoChatFragment)target;
				((ImageLoader.LoadListener)o).bind(fragment.binding.videoView);
			}
			break;
			case 22: {
				MaintenanceState state = (MaintenanceState)target;
				// Only the fetched flag is cleared; nothing else in the state changes here.
				state.configFetched.set(false);
			}
			break;
			case 23: {
				BaseFragment fragment = (MiConversationListFragment)target;
				Boolean changed = (Boolean)o;
				int flag = MiConversationListFragment.DEFAULT_FLAG;
				// Nothing is refreshed unless the value is true and the fragment's root view
				// exists. The cast below also requires the target to be a ConversationsFragment.
				if (changed && fragment.rootView != null) {
					ConversationsFragment conversations = (ConversationsFragment)fragment;
					if (conversations.getAdapter() != null) {
						conversations.getAdapter().notifyDataSetChanged();
					}
				}
			}
			break;
			case 24: {
				MiTextEditActivity.SaveClickListener listener = (MiTextEditActivity.SaveClickListener)target;
				Throwable error = (Throwable)o;
				// Besides printing the error, this ends the loading state of the edit activity
				// that owns the listener.
				error.printStackTrace();
				listener.mOuter.hideLoading();
			}
			break;
			default: {
				// Any kind not named above lands here and hides the loading indicator on the
				// registration screen.
				MiVideoChatActivity activity = (RegisterNameActivity)target;
				int flag = RegisterNameActivity.DEFAULT_FLAG;
				activity.hideLoading();
			}
			break;
		}
	}

	/**
	 * Function entry point. Kind 0 builds a phone-binding call, 1 loads the SKU catalog, 2 decodes
	 * a server config and 3 checks a recommend-list response. Kind 4 sends an auto message, and
	 * every other kind merges conversation lists.
	 */
	@Override
	public Object apply(Object o) {
		int i = kind;
		Object obj = target;
		switch (i) {
			case 0: {
				RequestParams requestParams = (RequestParams)obj;
				String str = (String)o;
				ApiService apiService = ApiClientFactory.getApiService();
				int i4 = RequestFactory.DEFAULT_TYPE;
				// The input string is passed as the first argument. The request body comes from
				// the captured params under the "phone_binding" name.
				return apiService.phoneBinding(str, RequestBuilder.buildRequest(requestParams, "phone_binding"));
			}
			case 1: {
				// The input is ignored; the result depends only on the catalog load.
				return SkuCatalog.load();
			}
			case 2: {
				ResponseBody body = (ResponseBody)o;
				ServerConfig serverConfig = null;
				BackUp$RemoteConfig remoteConfig = null;
				try {
					// The body is decrypted, then parsed. A failure at any step (reading,
					// decrypting or parsing) leaves remoteConfig null, so the method returns null.
					byte[] bytes = ByteCipher.decrypt(
						body.bytes(), 8.976251685E06);
					remoteConfig = MessageNano.mergeFrom(
						new BackUp$RemoteConfig(), bytes);
				} catch (Exception unused) {
				}
				if (remoteConfig != null) {
					// Every key gets a server entry, but only positive weights are recorded. For
					// example, entries a with weight 3 and b with weight 0 give servers {a, b} and
					// weights {a=3}. With a duplicate key, the later value wins in servers, while
					// an earlier positive weight stays unless a later one is positive.
					ArrayMap servers = new ArrayMap<>();
					ArrayMap weights = new ArrayMap<>();
					BackUp$XmppMap[] xmppMaps = remoteConfig.xmppMaps;
					if (xmppMaps != null) {
						for (BackUp$XmppMap xmppMap : xmppMaps) {
							servers.put(xmppMap.key, xmppMap.value);
							int weight = xmppMap.weight;
							if (weight > 0) {
								weights.put(xmppMap.key, weight);
							}
						}
					}
					serverConfig = new ServerConfig(remoteConfig.naviUrl, remoteConfig.eventsUrl, servers, weights, false, "S3");
				}
				return serverConfig;
			}
			case 3: {
				VCProto$RecommendFriendListResponse response = (VCProto$RecommendFriendListResponse)o;
				// Error code -3 rewrites the stored recommend prefs with status -3. Any read,
				// parse or write failure is swallowed, including a null result when nothing is
				// stored. The response is returned unchanged either way.
				if (response.errorCode == -3) {
					try {
						String json = ConfigurationStore.getInstance().readString("friend_recommend_info");
						RecommendFriendPrefs info = new Gson().fromJson(json, RecommendFriendPrefs.class);
						info.status = -3;
						ConfigurationStore.getInstance().putString2("friend_recommend_info", new Gson().toJson(info));
					} catch (Exception unused) {
					}
				}
				return response;
			}
			case 4: {
				// Here target is the event whose text is resent, and the input is the thread
				// produced by createRequest in the auto-send chain.
				Message sender = ((ConnectionStateEvent)obj).message;
				co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread)o;
				MessageFactory messageFactory = TranslateSessionHolder.getInstance().getPageHelper();
				String textString = sender.getTextString();
				return MessageFactory.sendTextMessage(thread, textString, 0);
			}
			default: {
				// The incoming list is merged with the items the fragment currently shows, and the
				// merged list is the result.
				MiConversationListFragment fragment = (MiConversationListFragment)obj;
				List list = (List)o;
				int flag = MiConversationListFragment.DEFAULT_FLAG;
				return ConversationListMerger.merge(list, fragment.getCurrentItems());
			}
		}
	}

	/**
	 * Parses the downloaded weight file into float tensors, renames their keys and builds a
	 * RuleModel. Then each ModelTask in the captured list starts its rule download. If parsing,
	 * renaming or model construction fails, nothing is downloaded.
	 */
	@Override
	public void onDownloaded(File file) {
		List tasks = (List)target;
		HashMap keyRenames = RuleModel.weightKeyRenames;
		HashMap tensors;
		// File layout: a 4-byte little-endian header length, a JSON header mapping each
		// weight name to its shape, then the float data of the weights in sorted name order.
		parse: {
			try {
				InputStream fileinputstream = new FileInputStream(file);
				int available = fileinputstream.available();
				DataInputStream dataInputStream = new DataInputStream(fileinputstream);
				byte[] array = new byte[available];
				dataInputStream.readFully(array);
				dataInputStream.close();
				// A file under 4 bytes, or one whose header length runs past its end, leaves the
				// labeled block and sets tensors to null.
				if (available >= 4) {
					ByteBuffer wrap = ByteBuffer.wrap(array, 0, 4);
					wrap.order(ByteOrder.LITTLE_ENDIAN);
					int headerLength = wrap.getInt();
					// This offset is the first data byte. For example, a header length of 20 puts
					// the JSON at bytes 4 to 23 and the data from byte 24.
					int offset = headerLength + 4;
					if (available >= offset) {
						JSONObject header = new JSONObject(new String(array, 4, headerLength, StandardCharsets.UTF_8));
						JSONArray names = header.names();
						int length = names.length();
						String[] sortedNames = new String[length];
						for (int index = 0; index < length; index++) {
							sortedNames[index] = names.getString(index);
						}
						// The names are sorted so that reading proceeds in the order the data was
						// written.
						if (length > 1) {
							Arrays.sort(sortedNames);
						}
						tensors = new HashMap<>();
						int nameIndex = 0;
						while (true) {
							// Breaking out of the label only after every name is read skips the
							// null assignment below, so the filled map is kept.
							if (nameIndex >= length) {
								break parse;
							}
							String weightName = sortedNames[nameIndex];
							nameIndex++;
							if (weightName == null) {
								continue;
							}
							JSONArray shapeArray = header.getJSONArray(weightName);
							int dimensions = shapeArray.length();
							int[] shape = new int[dimensions];
							// The element count is the product of the dimensions. For example,
							// shape [2, 3] gives 6 floats, or 24 bytes. An empty shape gives a
							// count of 1.
							int count = 1;
							for (int dim = 0; dim < dimensions; dim++) {
								shape[dim] = shapeArray.getInt(dim);
								count *= shape[dim];
							}
							int byteLength = count * 4;
							int end = offset + byteLength;
							// A weight that runs past the end ends the loop and falls through to
							// the null assignment, so a truncated file yields no tensors at all.
							if (end > available) {
								break;
							}
							ByteBuffer wrap2 = ByteBuffer.wrap(array, offset, byteLength);
							wrap2.order(ByteOrder.LITTLE_ENDIAN);
							FloatTensor tensor = new FloatTensor(shape);
							wrap2.asFloatBuffer().get(tensor.data, 0, count);
							tensors.put(weightName, tensor);
							// The offset moves on so the next sorted name reads the bytes that
							// follow.
							offset = end;
						}
					}
				}
			} catch (Exception unused) {
			}
			// Reached after any exception, a too-short file or a truncated weight.
			tensors = null;
		}
		HashMap renamedTensors = null;
		// A key present in the rename map is replaced by its mapped name, and any other key is
		// kept as is. A rename that maps to null discards the whole map. If two keys end up with
		// the same name, the one iterated last wins, and HashMap order is unspecified.
		if (tensors != null) {
			renamedTensors = new HashMap<>();
			HashMap renames = RuleModel.weightKeyRenames;
			for (Map.Entry entry : (Set<Map.Entry>)tensors.entrySet()) {
				String key = (String)entry.getKey();
				if (renames.containsKey(entry.getKey())) {
					key = (String)renames.get(entry.getKey());
					if (key == null) {
						renamedTensors = null;
						break;
					}
				}
				renamedTensors.put(key, entry.getValue());
			}
		}
		RuleModel model = null;
		if (renamedTensors != null) {
			try {
				// If the constructor throws, model stays null and no task is downloaded.
				model = new RuleModel(renamedTensors);
			} catch (Exception unused) {
				model = null;
			}
		}
		if (model != null) {
			for (RuleModelManager.ModelTask task : (List<RuleModelManager.ModelTask>)tasks) {
				// The rule name combines the task name and '_' with the version and "_rule".
				String ruleName = StringHelpers.appendAndBuild(new StringBuilder().append(task.name).append('_'), task.version, "_rule");
				CompletionListener completionListener = new CompletionListener(0, task, model);
				// Each task gets its own CompletionListener holding that task and the shared
				// model.
				RuleModelManager.ModelTask.Downloader.download(task.source, ruleName, completionListener);
			}
		}
	}

	/**
	 * Opens a transaction on the captured database and returns null. Ending the transaction is
	 * left to the caller.
	 */
	public Object beginTransaction() {
		SQLiteDatabase database = (SQLiteDatabase)target;
		Encoding encoding = Encoding.of("proto");
		database.beginTransaction();
		return null;
	}

	/**
	 * Observer entry point. Kind 11 fills the recharge list, 15 handles a purchase result and 26
	 * fills the permission list. Any other kind shows a search result.
	 */
	@Override
	public void onChanged(Object o) {
		int i = kind;
		switch (i) {
			case 11: {
				LiveRechargeDialogFragment fragment = (LiveRechargeDialogFragment)target;
				List list = (List)o;
				// A null list leaves the adapter's current items on screen.
				if (list != null) {
					fragment.adapter.setItems(list);
					fragment.adapter.notifyDataSetChanged();
				} else {
					int flag = LiveRechargeDialogFragment.DEFAULT_FLAG;
				}
			}
			break;
			case 15: {
				MiCountDownActivity activity = (MiCountDownActivity)target;
				PurchaseResult result = (PurchaseResult)o;
				// Status 1 sets the recharge status to 257 (as the recharge dialog does after a
				// purchase), refreshes the account, returns result -1 to the caller
				// and closes the screen; status 2 only shows a toast. Any other status, or a null
				// result, changes nothing.
				if (result != null) {
					int status = result.getResult();
					if (status == 1) {
						com.lanreto.livechat.module.billing.util.RechargeStatusNotifier.getInstance().setStatus(257);
						LBEToast.createToast(activity, com.lanreto.live.chat.R.string.purchase_success, Toast.LENGTH_SHORT).show();
						activity.resultReceiver.send(-1, null);
						SessionManager.getInstance().loadTargetUser(null);
						activity.finish();
					} else if (status == 2) {
						LBEToast.createToast(activity, com.lanreto.live.chat.R.string.purchase_failed, Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
			case 26: {
				PermissionSettingsDialog fragment = (PermissionSettingsDialog)target;
				List list = (List)o;
				// The list goes straight to the adapter, with no null check in this branch.
				fragment.adapter.setItems(list);
				fragment.adapter.notifyDataSetChanged();
				// The button text is set only while the dialog is attached and its binding exists.
				// The cast requires that binding to be a ButtonListBinding.
				if (fragment.getActivity() != null) {
					ViewDataBinding binding = fragment.binding;
					if (binding != null) {
						((ButtonListBinding)binding).confirmButton.setText(com.lanreto.live.chat.R.string.permission_setting);
					}
				}
			}
			break;
			default: {
				SearchActivity activity = (SearchActivity)target;
				VCProto$SearchAnchorResponse response = (VCProto$SearchAnchorResponse)o;
				// A response is shown as a one-item list. Null shows the empty view in its place.
				if (response != null) {
					activity.binding.recyclerView.setVisibility(View.VISIBLE);
					activity.binding.emptyView.setVisibility(View.GONE);
					ArrayList<Object> list = new ArrayList<>(1);
					list.add(response);
					activity.adapter.setItems(list);
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.binding.recyclerView.setVisibility(View.GONE);
					activity.binding.emptyView.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
	}

	/**
	 * Runs once the analytics component becomes available. It registers a receiver under "clx",
	 * and if that fails it tries "crash" and logs an upgrade warning. If both registrations fail,
	 * it only logs a warning and leaves the registry unchanged.
	 */
	@Override
	public void handle(Provider resultProvider) {
		ListenerRegistry fileAppender = (ListenerRegistry)target;
		Log.isLoggable("FirebaseCrashlytics", 3);
		AnalyticsConnector analyticsApi = (AnalyticsConnector)resultProvider.get();
		q_2 eventSource = new q_2(analyticsApi, 4);
		AnalyticsReceiver receiver = new AnalyticsReceiver();
		AnalyticsConnector.AnalyticsConnectorHandle handle = analyticsApi.registerAnalyticsConnectorListener("clx", receiver);
		if (handle == null) {
			Log.isLoggable("FirebaseCrashlytics", 3);
			handle = analyticsApi.registerAnalyticsConnectorListener("crash", receiver);
			if (handle != null) {
				String str2 = "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.";
				Log.w("FirebaseCrashlytics", str2, null);
			}
		}
		if (handle != null) {
			Log.isLoggable("FirebaseCrashlytics", 3);
			BreadcrumbCollector collector = new BreadcrumbCollector();
			BlockingEventLogger eventLogger = new BlockingEventLogger(eventSource, TimeUnit.MILLISECONDS);
			// While holding the registry's lock, every handler queued so far is moved into the new
			// collector before the registry's listener and store are switched. This stops handlers
			// added earlier from being lost between the two steps.
			synchronized (fileAppender) {
				for (EventHandler handler : fileAppender.pending) {
					collector.register(handler);
				}
				receiver.breadcrumbCollector = collector;
				receiver.eventLogger = eventLogger;
				fileAppender.listener = collector;
				fileAppender.store = eventLogger;
			}
		} else {
			String str2 = "Could not register Firebase Analytics listener; a listener is already registered.";
			Log.w("FirebaseCrashlytics", str2, null);
		}
	}

	@Override
	public void onComplete(Task task) {
		// The bind request is completed with null whatever the task's outcome. trySetResult
		// ignores a source that is already complete instead of throwing.
		WithinAppServiceConnection.BindRequest pending = (WithinAppServiceConnection.BindRequest)target;
		pending.taskCompletionSource.trySetResult(null);
	}

	@Override
	public void onConfigurationChange(ConfigurationStore.ConfigKey key) {
		// The change is forwarded to the footer's static handler, together with the captured
		// footer.
		VideoChatFooter.onConfigurationChanged(
			(VideoChatFooter)target, key);
	}

	@Override
	public void onDismiss() {
		// Dismissing the dialog closes the activity that hosts it.
		MiVideoChatActivity activity = (NotifyRequestDialogActivity)target;
		int flag = NotifyRequestDialogActivity.DEFAULT_FLAG;
		activity.finish();
	}

	@Override
	public void subscribe(SingleEmitter emitter) {
		// The language is always overwritten from the current locale, but the country code is
		// filled from the device region only when empty. A plain placeholder object is emitted,
		// since the updated user is the point of the call.
		User user = (User)target;
		String lang = LocaleSetter.getInstance().getLocale().toString();
		user.setLang(lang);
		if (TextUtils.isEmpty(user.getCountryCode())) {
			String str = DeviceSettings.getInstance().getRegion().countryCode;
			user.setCountryCode(str);
		}
		Object obj = new Object();
		emitter.onSuccess(obj);
	}

	@Override
	public Object then(Task task) {
		Executor executor = TaskExecutors.MAIN_THREAD;
		TaskCompletionSource taskCompletionSource = (TaskCompletionSource)target;
		if (task.isSuccessful()) {
			Object result = task.getResult();
			taskCompletionSource.trySetResult(result);
		} else {
			boolean hasException = task.getException() != null;
			if (hasException) {
				Exception exception = task.getException();
				taskCompletionSource.trySetException(exception);
			}
		}
		return null;
	}

	@Override
	public Task then(Object obj) {
		String topic = (String)target;
		// The topic subscription goes through Firebase Messaging's public call.
		return FirebaseMessaging.getInstance().subscribeToTopic(topic);
	}

	@Override
	public void subscribe(ObservableEmitter emitter) {
		int i = kind;
		switch (i) {
			case 9: {
				Context context = (MiApp)target;
				MiApp instance = MiApp.instance;
				Context applicationContext = context.getApplicationContext();
				String str = null;
				try {
					// The id is fetched by reflection. Any failure, from a missing method to a
					// service error, leaves str null, so nothing is stored.
					Object info = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class)
							.invoke(null, applicationContext);
					if (info != null) {
						str = (String)info.getClass().getMethod("getId").invoke(info);
					}
				} catch (Exception unused) {
				}
				// The id is written only when it is non-empty and differs from the stored one, so
				// an unchanged id causes no write.
				if (!TextUtils.isEmpty(str) && !TextUtils.equals(str, ConfigurationStore.getInstance().getString("adid", ""))) {
					ConfigurationStore.getInstance().putString2("adid", str);
				}
			}
			break;
			default: {
				// The sender's entity id is emitted once, then the stream completes, so
				// subscribers get exactly one item.
				String entityID = ((ConnectionStateEvent)target).message.getSender().getEntityID();
				emitter.onNext(entityID);
				emitter.onComplete();
			}
			break;
		}
	}
}
