/*
 * Chooses which binding class to build for a view inflated from one of this app's layouts, for the
 * data binding library. getDataBinder first turns the R.layout id into an internal id from 1 to
 * 301 through layoutIds. It then splits that id into blocks of fifty: ids 1 to 100 are handled
 * inline, 101 to 300 go to four static helpers, and 301 is handled alone. Every branch compares
 * the root view's tag with one expected string such as "layout/toast_0", and throws
 * IllegalArgumentException when the tag differs. getLayoutId works the other way, from a tag
 * string to the R.layout id, through InnerLayoutIdLookup.sKeys; both tables are filled once by
 * static initializers.
 */
package com.lanreto.livechat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBinding;
import app.databinding.AccountInfoBinding;
import app.databinding.ActionCardBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.ActivityHeaderBinding;
import app.databinding.AlbumBinding;
import app.databinding.AlbumCoverBinding;
import app.databinding.AlbumLockBinding;
import app.databinding.AnchorCardBinding;
import app.databinding.AnchorCardBinding2;
import app.databinding.AnchorDialogBinding;
import app.databinding.AnchorItemBinding;
import app.databinding.AnchorOnlineBinding;
import app.databinding.AppItemBinding;
import app.databinding.ArrowVisibilityBinding;
import app.databinding.AvatarBinding2;
import app.databinding.ChooseItemBinding;
import app.databinding.AvatarEmojiBinding;
import app.databinding.AvatarGiftBinding;
import app.databinding.AvatarUrlBinding;
import app.databinding.BackupBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.BeautyStickerBinding;
import app.databinding.BestOfferBinding;
import app.databinding.BillingContainerBinding;
import app.databinding.BillingProgressBinding;
import app.databinding.BillingProgressIncludeBinding;
import app.databinding.BillingWebBinding;
import app.databinding.BindPhoneBinding;
import app.databinding.CallScreenBinding;
import app.databinding.CallingBinding;
import app.databinding.CallingScreenBinding;
import app.databinding.CameraActivityBindingImpl;
import app.databinding.CameraPreviewBinding2;
import app.databinding.CancelBinding;
import app.databinding.CardBindingImpl;
import app.databinding.CardMessageBindingImpl;
import app.databinding.ChatContentBinding;
import app.databinding.ChatEntryBinding2;
import app.databinding.ChatFooterBinding;
import app.databinding.ChatHeaderBinding;
import app.databinding.ChatInputBinding3;
import app.databinding.ChatInputBinding5;
import app.databinding.ChatInputBinding6;
import app.databinding.ChatListItemBinding;
import app.databinding.ChatScreenBinding;
import app.databinding.ChatTipBinding;
import app.databinding.ChatTipBinding2;
import app.databinding.CheckItemBinding;
import app.databinding.CityChoiceBinding;
import app.databinding.ClickRowBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.CloseDialogBinding;
import app.databinding.CloseViewPagerBinding;
import app.databinding.CoinButtonBinding;
import app.databinding.CoinItemBinding;
import app.databinding.CoinOfferBindingImpl;
import app.databinding.CoinRewardBinding;
import app.databinding.CoinRewardBinding2;
import app.databinding.CoinRewardBinding3;
import app.databinding.CoinRewardDialogBinding;
import app.databinding.CoinShopItemBinding;
import app.databinding.CoinVipBinding;
import app.databinding.CoinsBinding;
import app.databinding.CoinsDialogBindingImpl;
import app.databinding.CoinsVipBinding;
import app.databinding.ConfirmBinding;
import app.databinding.ConfirmBodyBinding;
import app.databinding.ConfirmButtonsBinding;
import app.databinding.ConfirmCancelBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ConfirmDialogBinding3;
import app.databinding.ConfirmDialogBinding4;
import app.databinding.ConfirmDialogBinding6;
import app.databinding.ConfirmDialogBinding7;
import app.databinding.ConfirmDialogBinding8;
import app.databinding.ConstraintItemBinding;
import app.databinding.ConstraintRootBinding;
import app.databinding.ContactDialogBindingImpl;
import app.databinding.ContactUsBinding;
import app.databinding.ContentBinding;
import app.databinding.ContentClickBinding;
import app.databinding.CountDownBinding;
import app.databinding.CountryItemBinding;
import app.databinding.CountryPickerBinding;
import app.databinding.CountryPickerBindingImpl;
import app.databinding.CustomTabLayoutBindingImpl;
import app.databinding.DescDialogBinding;
import app.databinding.DialogBinding;
import app.databinding.DialogBinding2;
import app.databinding.DialogListBinding;
import app.databinding.DialogTwoButtonBinding;
import app.databinding.DiscountBinding;
import app.databinding.DiscountDialogBinding;
import app.databinding.DividedTitleBinding;
import app.databinding.DividerRowBinding;
import app.databinding.EditPhotoBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EmojiItemBinding;
import app.databinding.EmojiPagerBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.EmptyStateBinding2;
import app.databinding.EmptyViewBinding;
import app.databinding.EmptyViewBindingImpl;
import app.databinding.FaceFilterDialogBinding;
import app.databinding.FaceVideoBinding2;
import app.databinding.FilterItemBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.FrameBinding2;
import app.databinding.FrameBinding3;
import app.databinding.FriendItemBinding;
import app.databinding.FriendItemBinding2;
import app.databinding.FriendItemBindingImpl;
import app.databinding.FriendItemBinding4;
import app.databinding.FriendListBinding;
import app.databinding.GenderBinding;
import app.databinding.GenderSelectBinding;
import app.databinding.GiftBinding;
import app.databinding.GiftDialogBinding;
import app.databinding.GiftItemBinding;
import app.databinding.GiftItemBindingImpl;
import app.databinding.GiftPopupBinding;
import app.databinding.GiftScrollBinding;
import app.databinding.GiftTextBinding;
import app.databinding.HeadListBinding;
import app.databinding.PlainBindingImpl;
import app.databinding.HistoryLogoBinding;
import app.databinding.HistoryTabsBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.IconRowBinding;
import app.databinding.IconTextBinding;
import app.databinding.IconTextRowBinding;
import app.databinding.ImageBinding3;
import app.databinding.ImageBindingImpl;
import app.databinding.ImageButtonBinding;
import app.databinding.ImageCropBindingImpl;
import app.databinding.ImageFrameBinding;
import app.databinding.ImageMessageBinding;
import app.databinding.ImagePreviewBinding;
import app.databinding.ItemActionBinding2;
import app.databinding.ItemBinding;
import app.databinding.ItemBinding2;
import app.databinding.ItemDividerCardBinding;
import app.databinding.ItemIconBinding;
import app.databinding.LanguageMoreArrowBindingImpl;
import app.databinding.LearnMoreDialogBinding;
import app.databinding.ListBinding;
import app.databinding.ListCardBinding;
import app.databinding.LoadingBinding3;
import app.databinding.LockedPlayBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding3;
import app.databinding.LoginDialogBinding;
import app.databinding.LottieListBinding2;
import app.databinding.LottieLoadingBinding;
import app.databinding.LottieViewBindingImpl;
import app.databinding.MainPagerBinding;
import app.databinding.MaintenanceBinding;
import app.databinding.MaintenanceBinding2;
import app.databinding.ManagerMessageBinding;
import app.databinding.MessageCardBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.MessageItemBindingImpl;
import app.databinding.MessagesBinding;
import app.databinding.MineHeaderBinding2;
import app.databinding.NotificationBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.OkDialogBinding;
import app.databinding.OneRecyclerBinding;
import app.databinding.OneRecyclerBindingImpl;
import app.databinding.OneRecyclerToolbarBindingImpl;
import app.databinding.OrderDetailBinding;
import app.databinding.OrvLogoBinding;
import app.databinding.PayGuideBinding;
import app.databinding.PayListBinding;
import app.databinding.PayOptionBinding;
import app.databinding.PayUnlockBinding;
import app.databinding.PaymentStatusBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.PermissionItemBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.PickerDialogBinding;
import app.databinding.PriceItemBinding;
import app.databinding.ProfileActivityBinding;
import app.databinding.ProgressOverlayBinding;
import app.databinding.ProgressOverlayBinding2;
import app.databinding.PromptStateBinding;
import app.databinding.PurchaseBinding;
import app.databinding.RadioItemBinding;
import app.databinding.RatingDialogBinding;
import app.databinding.ReceiverPictureBinding;
import app.databinding.ReceiverPictureBindingImpl;
import app.databinding.RechargeBinding;
import app.databinding.RechargeDialogBindingImpl;
import app.databinding.RecorderBindingImpl;
import app.databinding.RecycleShadowBinding;
import app.databinding.RecyclerBinding4;
import app.databinding.RecyclerBinding6;
import app.databinding.RecyclerBinding7;
import app.databinding.RecyclerDialogBinding;
import app.databinding.RecyclerLayoutBinding2;
import app.databinding.RecyclerPageBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.ReportDialogBinding;
import app.databinding.RequestPromptBinding;
import app.databinding.RequestTipBinding;
import app.databinding.RetryPromptBindingImpl;
import app.databinding.RetryStateBinding;
import app.databinding.RetryViewBinding;
import app.databinding.SaveBinding;
import app.databinding.SearchBinding;
import app.databinding.SendStateBinding;
import app.databinding.SendStateBinding3;
import app.databinding.SendStateBinding4;
import app.databinding.SendStateBinding6;
import app.databinding.SendStatusBinding2;
import app.databinding.SendStatusBindingImpl;
import app.databinding.SendingProgressBinding;
import app.databinding.SettingBinding2;
import app.databinding.SettingItemBinding;
import app.databinding.ShadowActionBinding;
import app.databinding.ShadowContainerBindingImpl;
import app.databinding.ShimmerBindingImpl;
import app.databinding.SignInBinding;
import app.databinding.SimpleFrameBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextBinding5;
import app.databinding.SpacerBinding;
import app.databinding.StatusDialogBinding;
import app.databinding.StoryContentBinding;
import app.databinding.StoryTipBinding;
import app.databinding.SupportBinding;
import app.databinding.TabBarBinding3;
import app.databinding.TabItemBinding;
import app.databinding.TabLayoutBinding2;
import app.databinding.TabLockBinding;
import app.databinding.TabPagerBinding4;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TabViewPagerBinding;
import app.databinding.TagsBinding;
import app.databinding.TagsFlexBinding;
import app.databinding.TaskProgressBinding;
import app.databinding.TextBinding2;
import app.databinding.TextDialogBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextItemBinding2;
import app.databinding.TextItemBinding3;
import app.databinding.TextLimitEditBinding;
import app.databinding.TextProgressBinding;
import app.databinding.ThumbBinding;
import app.databinding.TipBinding;
import app.databinding.TipCardBinding;
import app.databinding.TipDialogBinding;
import app.databinding.TipsBinding;
import app.databinding.TitleArrowBinding;
import app.databinding.TitleBarBinding;
import app.databinding.TitleContentBinding;
import app.databinding.TitleContentBinding2;
import app.databinding.TitlePairBinding;
import app.databinding.ToolbarBinding3;
import app.databinding.ToolbarFragmentBinding;
import app.databinding.ToolbarProgressBinding;
import app.databinding.TranslateStatusBinding;
import app.databinding.TranslationItemBinding;
import app.databinding.TranslationStatusBinding;
import app.databinding.UnlockBinding;
import app.databinding.UnlockDialogBinding;
import app.databinding.UnlockDialogBindingImpl;
import app.databinding.UnlockDialogBinding3;
import app.databinding.UnlockDialogBinding4;
import app.databinding.UnlockGiftDialogBinding;
import app.databinding.UnlockItemBindingImpl;
import app.databinding.UpgradeBinding;
import app.databinding.UserAvatarBinding2;
import app.databinding.UserInfoBinding2;
import app.databinding.UserItemBinding;
import app.databinding.VideoBackgroundBindingImpl;
import app.databinding.VideoCallBinding;
import app.databinding.VideoCallBinding2;
import app.databinding.VideoCallBinding3;
import app.databinding.VideoCallBindingImpl;
import app.databinding.VideoCardBinding;
import app.databinding.VideoChatBinding;
import app.databinding.VideoHistoryItemBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.VideoPreviewBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.ViewPagerIndicatorBinding;
import app.databinding.ViewPagerIndicatorBindingImpl;
import app.databinding.VipAskBinding;
import app.databinding.VipBinding;
import app.databinding.VipPrivilegeBinding;
import app.databinding.VoiceMessageBinding;
import app.databinding.VoiceMessageBinding2;
import app.databinding.VoiceWaveBinding;
import app.databinding.WalletTabsBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewFragmentBindingImpl;

import com.lanreto.live.chat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static, so instances hold no state of their own and any two instances give the
 * same answers. The work happens in the two getDataBinder overloads, getLayoutId,
 * convertBrIdToString and collectDependencies, all of which read only the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and not 0 because layoutIds.get returns 0 for a resource id it does
   * not hold, so 0 has to stay free to mean "not one of these layouts". Ids 1 to 50, from this one
   * through LAYOUT_CHATITEMRECEIVERVIDEO, form block 0, which getDataBinder handles inline.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACTIVITYPAGE = 2;

  private static final int LAYOUT_ACTIVITYBASEFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONETRANSPARENT = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  private static final int LAYOUT_ACTIVITYCONTAINER = 7;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 8;

  private static final int LAYOUT_ACTIVITYDISPLAYPICTURE = 9;

  /**
   * Worked example of the block arithmetic: (10 - 1) / 50 = 0, so activity_home is handled in the
   * inline block-0 switch of getDataBinder, not by one of the internalGetViewDataBinding helpers.
   */
  private static final int LAYOUT_ACTIVITYHOME = 10;

  private static final int LAYOUT_ACTIVITYLANGUAGEEDIT = 11;

  private static final int LAYOUT_ACTIVITYLIST = 12;

  /**
   * activity_live (id 13) and fragment_live (id 135) are separate layouts with separate tags. They
   * build FragmentContainerBinding and VideoCallBinding respectively, so neither id can stand in
   * for the other.
   */
  private static final int LAYOUT_ACTIVITYLIVE = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMESSAGECHAT = 15;

  private static final int LAYOUT_ACTIVITYMESSAGEVIDEOHISTORY = 16;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 17;

  private static final int LAYOUT_ACTIVITYREGISTERAGE = 18;

  private static final int LAYOUT_ACTIVITYREGISTERGENDER = 19;

  private static final int LAYOUT_ACTIVITYREGISTERNAME = 20;

  private static final int LAYOUT_ACTIVITYRESULTPAGE = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSELECTCITIES = 23;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYTEXTEDIT = 27;

  private static final int LAYOUT_ACTIVITYTRANSPARENTACTIONS = 28;

  private static final int LAYOUT_ACTIVITYUPILAYOUT = 29;

  private static final int LAYOUT_ACTIVITYVIDEOPHOTO = 30;

  private static final int LAYOUT_ACTIVITYVIOLATION = 31;

  private static final int LAYOUT_ACTIVITYVIPRECOMMEND = 32;

  private static final int LAYOUT_ACTIVITYVIPSUB = 33;

  /**
   * app_toast (34) and app_toast2 (35) each have their own id, tag string and binding class
   * (MessageCardBinding and CardMessageBindingImpl), even though the layout names differ only by
   * the trailing digit.
   */
  private static final int LAYOUT_APPTOAST = 34;

  private static final int LAYOUT_APPTOAST2 = 35;

  private static final int LAYOUT_BOTTOMSELECTDIALOG = 36;

  private static final int LAYOUT_CAMERALAYOUT = 37;

  private static final int LAYOUT_CAMERAPREVIEWLAYOUT = 38;

  /**
   * The constant, the R.layout field and the tag string "layout/chat_item_rec_viloate_0" all use
   * the same spelling. The tag comparison is an exact String.equals, so renaming any one of them
   * without the others makes this layout's case throw.
   */
  private static final int LAYOUT_CHATITEMRECVIOLOATE = 39;

  private static final int LAYOUT_CHATITEMRECEIVERASKFORGIFTPIC = 40;

  private static final int LAYOUT_CHATITEMRECEIVERCHATINVITE = 41;

  private static final int LAYOUT_CHATITEMRECEIVERDEMANDGIFT = 42;

  private static final int LAYOUT_CHATITEMRECEIVERGIFT = 43;

  private static final int LAYOUT_CHATITEMRECEIVERMANAGER = 44;

  private static final int LAYOUT_CHATITEMRECEIVERPICTURE = 45;

  private static final int LAYOUT_CHATITEMRECEIVERSTICKER = 46;

  private static final int LAYOUT_CHATITEMRECEIVERSTORYCALL = 47;

  private static final int LAYOUT_CHATITEMRECEIVERSTORYQA = 48;

  private static final int LAYOUT_CHATITEMRECEIVERTEXT = 49;

  /**
   * Last id of block 0: (50 - 1) / 50 = 0. One id later, (51 - 1) / 50 = 1 already moves dispatch
   * to the next inline block.
   */
  private static final int LAYOUT_CHATITEMRECEIVERVIDEO = 50;

  /**
   * First id of block 1, which covers ids 51 to 100 and is also handled inline in getDataBinder.
   */
  private static final int LAYOUT_CHATITEMRECEIVERVIDEOCALL = 51;

  private static final int LAYOUT_CHATITEMRECEIVERVOICE = 52;

  private static final int LAYOUT_CHATITEMSENDGIFT = 53;

  private static final int LAYOUT_CHATITEMSENDPICTURE = 54;

  private static final int LAYOUT_CHATITEMSENDSTICKER = 55;

  private static final int LAYOUT_CHATITEMSENDTEXT = 56;

  private static final int LAYOUT_CHATITEMSENDVIDEO = 57;

  private static final int LAYOUT_CHATITEMSENDVIDEOCALL = 58;

  private static final int LAYOUT_CHATITEMSENDVOICE = 59;

  private static final int LAYOUT_COINSTOREBESTOFFERLAYOUT = 60;

  private static final int LAYOUT_COINSTOREFIRSTRECHARGELAYOUT = 61;

  private static final int LAYOUT_COINSTOREITEMLAYOUT = 62;

  private static final int LAYOUT_COINSTORELAYOUT = 63;

  private static final int LAYOUT_COINSTOREVIPLAYOUT = 64;

  private static final int LAYOUT_CONSUMEFREEMESSAGEREMAINITEM = 65;

  private static final int LAYOUT_CONVERSATIONLAYOUT = 66;

  private static final int LAYOUT_CUSTOMTOOLBARMESSAGEVIEW = 67;

  private static final int LAYOUT_CUSTOMTOOLBARVIEW = 68;

  private static final int LAYOUT_DIALOGACCOUNTINFO = 69;

  private static final int LAYOUT_DIALOGACCOUNTLOGIN = 70;

  private static final int LAYOUT_DIALOGACTIVITYMESSAGE = 71;

  private static final int LAYOUT_DIALOGBALANCENOTENOUGH = 72;

  private static final int LAYOUT_DIALOGBASE = 73;

  private static final int LAYOUT_DIALOGBASECENTER = 74;

  private static final int LAYOUT_DIALOGBILLINGPROGRESS = 75;

  private static final int LAYOUT_DIALOGBLOCK = 76;

  private static final int LAYOUT_DIALOGBOTTOM = 77;

  private static final int LAYOUT_DIALOGCANCELDELETION = 78;

  private static final int LAYOUT_DIALOGCHOOSEPAYMENTRESULT = 79;

  private static final int LAYOUT_DIALOGCONNECTIONCONFLICT = 80;

  private static final int LAYOUT_DIALOGCOUNTDOWN = 81;

  private static final int LAYOUT_DIALOGDELETECONFIRM = 82;

  private static final int LAYOUT_DIALOGDELETEFRIENDS = 83;

  private static final int LAYOUT_DIALOGDELETELAYOUT = 84;

  private static final int LAYOUT_DIALOGFACEFILTER = 85;

  /**
   * Ids follow the alphabetical order of the layout names compared character by character.
   * dialog_face_filter (85) sorts before dialog_facebook_migrate (86) because '_' comes before
   * 'b'.
   */
  private static final int LAYOUT_DIALOGFACEBOOKMIGRATE = 86;

  private static final int LAYOUT_DIALOGFRIENDS = 87;

  private static final int LAYOUT_DIALOGLEARNMORE = 88;

  private static final int LAYOUT_DIALOGLIKEPAGE = 89;

  private static final int LAYOUT_DIALOGLIVERECHARGE = 90;

  private static final int LAYOUT_DIALOGLOGINREMINDER = 91;

  private static final int LAYOUT_DIALOGLOGOUTREMINDER = 92;

  private static final int LAYOUT_DIALOGMANAGERMESSAGESUCCESS = 93;

  private static final int LAYOUT_DIALOGMIGRATESUCCESS = 94;

  private static final int LAYOUT_DIALOGMISSCALLTIP = 95;

  private static final int LAYOUT_DIALOGPAYERROR = 96;

  private static final int LAYOUT_DIALOGPAYMENTPENDING = 97;

  private static final int LAYOUT_DIALOGPAYMENTSUCCESS = 98;

  /**
   * dialog_payment_success (98) and dialog_payment_success2 (99) are distinct layouts that build
   * OkDialogBinding and PaymentStatusBinding.
   */
  private static final int LAYOUT_DIALOGPAYMENTSUCCESS2 = 99;

  /**
   * Last id of block 1: (100 - 1) / 50 = 1. Every id from here down is handled outside
   * getDataBinder's inline switches.
   */
  private static final int LAYOUT_DIALOGPERMISSIONREQUEST = 100;

  /**
   * First id of block 2: (101 - 1) / 50 = 2. Ids 101 to 150 are handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGPERMISSIONSETTINGS = 101;

  private static final int LAYOUT_DIALOGPROGRESS = 102;

  private static final int LAYOUT_DIALOGRECHARGECOINS = 103;

  private static final int LAYOUT_DIALOGREMINDERWHITE = 104;

  private static final int LAYOUT_DIALOGREMOVEFRIEND = 105;

  private static final int LAYOUT_DIALOGREPORT = 106;

  private static final int LAYOUT_DIALOGREQUESTNOTIFY = 107;

  private static final int LAYOUT_DIALOGRETRY = 108;

  private static final int LAYOUT_DIALOGSENDGIFTFORUNLOCK = 109;

  private static final int LAYOUT_DIALOGSHARE = 110;

  private static final int LAYOUT_DIALOGSTORYLINEQUESTION = 111;

  private static final int LAYOUT_DIALOGTIPCREATEACCOUNT = 112;

  private static final int LAYOUT_DIALOGVIDEOCHATCLOSE = 113;

  private static final int LAYOUT_DIALOGVIPGIFT = 114;

  private static final int LAYOUT_EXITFILLUSERDIALOG = 115;

  private static final int LAYOUT_FIXIMAGEITEM = 116;

  private static final int LAYOUT_FRAGMENTADDFRIENDREMINDER = 117;

  private static final int LAYOUT_FRAGMENTANCHORLIST = 118;

  private static final int LAYOUT_FRAGMENTANCHORVIDEO = 119;

  private static final int LAYOUT_FRAGMENTCONNECTING = 120;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 121;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 122;

  private static final int LAYOUT_FRAGMENTDETAIL = 123;

  private static final int LAYOUT_FRAGMENTDETAILVIDEO = 124;

  private static final int LAYOUT_FRAGMENTFACE = 125;

  private static final int LAYOUT_FRAGMENTFACECONNECT = 126;

  private static final int LAYOUT_FRAGMENTFAKERINGCONNECTING = 127;

  private static final int LAYOUT_FRAGMENTFRIENDCALLREMINDER = 128;

  private static final int LAYOUT_FRAGMENTFRIENDLIST = 129;

  private static final int LAYOUT_FRAGMENTFRIENDRECOMMENDDIALOG = 130;

  private static final int LAYOUT_FRAGMENTGIFT = 131;

  private static final int LAYOUT_FRAGMENTHISTORY = 132;

  private static final int LAYOUT_FRAGMENTIMAGE = 133;

  private static final int LAYOUT_FRAGMENTLANGUAGEPREFERENCEDIALOG = 134;

  /**
   * The layout is spelled fragment_live, unrelated to activity_live despite the shared word. Its
   * tag is "layout/fragment_live_0".
   */
  private static final int LAYOUT_FRAGMENTLIVE = 135;

  private static final int LAYOUT_FRAGMENTMAINTANANCEDIALOG = 136;

  private static final int LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG = 137;

  private static final int LAYOUT_FRAGMENTMESSAGEANCHOR = 138;

  private static final int LAYOUT_FRAGMENTMESSAGECONTENT = 139;

  private static final int LAYOUT_FRAGMENTMESSAGEVIDEOHISTORY = 140;

  private static final int LAYOUT_FRAGMENTMESSAGES = 141;

  private static final int LAYOUT_FRAGMENTMINE = 142;

  private static final int LAYOUT_FRAGMENTNEWANCHORLIST = 143;

  private static final int LAYOUT_FRAGMENTNOFRIENDDIALOG = 144;

  private static final int LAYOUT_FRAGMENTPAGER = 145;

  private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 146;

  private static final int LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG = 147;

  private static final int LAYOUT_FRAGMENTPHONEBINDDIALOG = 148;

  private static final int LAYOUT_FRAGMENTSTICKER = 149;

  /**
   * Last id handled by internalGetViewDataBinding2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTTERMOFSERVICEDIALOG = 150;

  /**
   * First id of block 3: (151 - 1) / 50 = 3. Ids 151 to 200 are handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTUNLOCKGIFTPICMESSAGE = 151;

  private static final int LAYOUT_FRAGMENTUNLOCKMESSAGE = 152;

  private static final int LAYOUT_FRAGMENTUNLOCKREMINDER = 153;

  private static final int LAYOUT_FRAGMENTUSEREDIT = 154;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 155;

  private static final int LAYOUT_FRAGMENTVIOLATIONDIALOG = 156;

  private static final int LAYOUT_FRAGMENTVIOLATIONUSERDIALOG = 157;

  private static final int LAYOUT_FRAGMENTWAITING = 158;

  private static final int LAYOUT_FREECOINRESULTLAYOUT = 159;

  private static final int LAYOUT_FREEEVALUATEDIALOGLAYOUT = 160;

  private static final int LAYOUT_FRIENDCONTENT = 161;

  private static final int LAYOUT_HEADITEM = 162;

  private static final int LAYOUT_HEADLAYOUT = 163;

  private static final int LAYOUT_HEADERDETAIL = 164;

  private static final int LAYOUT_HEADERUPLOADPHOTO = 165;

  private static final int LAYOUT_IMAGECROPLAYOUT = 166;

  private static final int LAYOUT_INVOKEITEMLAYOUT = 167;

  private static final int LAYOUT_ITEMABOUTUSVIEW = 168;

  private static final int LAYOUT_ITEMALLHISTORY = 169;

  private static final int LAYOUT_ITEMBLOCKEDUSER = 170;

  private static final int LAYOUT_ITEMCHATFOOTER = 171;

  private static final int LAYOUT_ITEMCHATHEADER = 172;

  private static final int LAYOUT_ITEMCONVERSATION = 173;

  private static final int LAYOUT_ITEMDETAILLANGUAGE = 174;

  private static final int LAYOUT_ITEMDETAILVIDEO = 175;

  private static final int LAYOUT_ITEMFACE = 176;

  private static final int LAYOUT_ITEMFACEFILTER = 177;

  private static final int LAYOUT_ITEMFRIEND = 178;

  private static final int LAYOUT_ITEMFRIENDACTION = 179;

  private static final int LAYOUT_ITEMFRIENDACTIONMSG = 180;

  private static final int LAYOUT_ITEMFRIENDREQUESTITEM = 181;

  private static final int LAYOUT_ITEMFRIENDSFOOTER = 182;

  private static final int LAYOUT_ITEMGIFT = 183;

  private static final int LAYOUT_ITEMLANGUAGEHEADER = 184;

  private static final int LAYOUT_ITEMLANGUAGEMORE = 185;

  private static final int LAYOUT_ITEMLANGUAGESTATUS = 186;

  private static final int LAYOUT_ITEMMESSAGEDIVICE = 187;

  private static final int LAYOUT_ITEMMESSAGELOAD = 188;

  private static final int LAYOUT_ITEMMINE = 189;

  private static final int LAYOUT_ITEMONLINEFRIENDS = 190;

  private static final int LAYOUT_ITEMPERMISSION = 191;

  private static final int LAYOUT_ITEMPERMISSIONSTATUS = 192;

  private static final int LAYOUT_ITEMPHONEBINDING = 193;

  private static final int LAYOUT_ITEMRADIO = 194;

  private static final int LAYOUT_ITEMRECEIVEDGIFT = 195;

  private static final int LAYOUT_ITEMRECHARGESUPPROT = 196;

  private static final int LAYOUT_ITEMSEARCH = 197;

  private static final int LAYOUT_ITEMSELECTCOUNTRY = 198;

  private static final int LAYOUT_ITEMSETTINGVIEW = 199;

  /**
   * Last id of block 3: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMSTICKERIMAGE = 200;

  /**
   * First id of block 4: (201 - 1) / 50 = 4. Ids 201 to 250 are handled by
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_ITEMTEXT = 201;

  private static final int LAYOUT_ITEMUSERBANNER = 202;

  private static final int LAYOUT_ITEMUSERINFO = 203;

  /**
   * The layout name is item_video_history_2 and the tag appends "_0" after it, giving
   * "layout/item_video_history_2_0". The "2" belongs to the name, not to the suffix.
   */
  private static final int LAYOUT_ITEMVIDEOHISTORY2 = 204;

  private static final int LAYOUT_ITEMWEBJUMP = 205;

  private static final int LAYOUT_LAYOUTANCHORVIDEOLOCKED = 206;

  private static final int LAYOUT_LAYOUTBILLINGPROGRESS = 207;

  private static final int LAYOUT_LAYOUTCREATEORDERFAILED = 208;

  private static final int LAYOUT_LAYOUTEMOJIUNLOCK = 209;

  private static final int LAYOUT_LAYOUTEMPTYDATA = 210;

  private static final int LAYOUT_LAYOUTFACECOVER = 211;

  private static final int LAYOUT_LAYOUTFACELOADING = 212;

  private static final int LAYOUT_LAYOUTFRIENDEMPTY = 213;

  private static final int LAYOUT_LAYOUTHOMETAB = 214;

  private static final int LAYOUT_LAYOUTMAINENTRYFIRSTSHOW = 215;

  private static final int LAYOUT_LAYOUTMAINENTRYICON = 216;

  private static final int LAYOUT_LAYOUTMESSAGECHATENTRYICON = 217;

  private static final int LAYOUT_LAYOUTMESSAGEGIFT = 218;

  private static final int LAYOUT_LAYOUTONEEMPTY = 219;

  private static final int LAYOUT_LAYOUTONELOADING = 220;

  private static final int LAYOUT_LAYOUTPHONEBINDFAILED = 221;

  private static final int LAYOUT_LAYOUTPHONEBINDSUCCESS = 222;

  private static final int LAYOUT_LAYOUTPHONEBINDWARNING = 223;

  private static final int LAYOUT_LAYOUTSHOWSUPPORT = 224;

  private static final int LAYOUT_LAYOUTVIDEOCHATENTRYICON = 225;

  private static final int LAYOUT_LAYOUTVIDEOHISTORYEMPTY = 226;

  private static final int LAYOUT_LEARNMORECONTENT = 227;

  private static final int LAYOUT_LOADINGLAYOUT = 228;

  private static final int LAYOUT_MESSAGEHEADER = 229;

  private static final int LAYOUT_MIGRATEDIALOG = 230;

  private static final int LAYOUT_MINEINFOLAYOUT = 231;

  private static final int LAYOUT_MINESPACELAYOUT = 232;

  private static final int LAYOUT_MINEVIPITEM = 233;

  private static final int LAYOUT_MINEVIPSTORELAYOUT = 234;

  private static final int LAYOUT_NOTIFYBECOMEFRIEND = 235;

  private static final int LAYOUT_NOTIFYRECEIVEFRIENDREQUEST = 236;

  private static final int LAYOUT_PARAMINEITEMLAYOUT = 237;

  private static final int LAYOUT_PICKGALLERYDIALOGITEM = 238;

  private static final int LAYOUT_PICKGALLERYLAYOUT = 239;

  private static final int LAYOUT_PMENTINVOKELAYOUT = 240;

  private static final int LAYOUT_POPWINDOWDELETECONVERSATION = 241;

  private static final int LAYOUT_POPWINDOWMESSAGELONGCLICK = 242;

  private static final int LAYOUT_POPWINDOWUNBLOCKCONVERSATION = 243;

  private static final int LAYOUT_RADIOGROUPPROFILE = 244;

  private static final int LAYOUT_RATINGDIALOG = 245;

  private static final int LAYOUT_RECOMMENDITEMLAYOUT = 246;

  private static final int LAYOUT_SEARCHITEMLAYOUT = 247;

  private static final int LAYOUT_SELECTPFRAGMENT = 248;

  private static final int LAYOUT_SHAREDANCHORDIALOG = 249;

  /**
   * Last id of block 4: (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_SKUITEMFLAGVIEW = 250;

  /**
   * First id of block 5: (251 - 1) / 50 = 5. Ids 251 to 300 are handled by
   * internalGetViewDataBinding5.
   */
  private static final int LAYOUT_STICKERITEM = 251;

  private static final int LAYOUT_STICKERLAYOUT = 252;

  private static final int LAYOUT_TABITEMTEXTMESSAGE = 253;

  private static final int LAYOUT_TABSTICKER = 254;

  private static final int LAYOUT_TABVIDEOEMOJI = 255;

  /**
   * toast (256) and toolbar (257) have the shortest tags in the table: "layout/toast_0" and
   * "layout/toolbar_0".
   */
  private static final int LAYOUT_TOAST = 256;

  private static final int LAYOUT_TOOLBAR = 257;

  private static final int LAYOUT_UPIITEMSELECTLAYOUT = 258;

  private static final int LAYOUT_UPIPAYFRAGMENT = 259;

  private static final int LAYOUT_USERINFOWEBVIEWLAYOUT = 260;

  private static final int LAYOUT_VIDEOCHATFOOTER = 261;

  private static final int LAYOUT_VIDEOEMOJIITEM = 262;

  private static final int LAYOUT_VIDEOEMOJIS = 263;

  private static final int LAYOUT_VIDEOGIFTS = 264;

  private static final int LAYOUT_VIDEOMESSAGEINPUT = 265;

  private static final int LAYOUT_VIDEOPROPITEM = 266;

  private static final int LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW = 267;

  private static final int LAYOUT_VIDEORECEIVEDGIFTITEMVIEW = 268;

  private static final int LAYOUT_VIDEORECEIVEDTEXTITEMVIEW = 269;

  private static final int LAYOUT_VIDEOSENTEMOJIITEMVIEW = 270;

  private static final int LAYOUT_VIDEOSENTGIFTITEMVIEW = 271;

  private static final int LAYOUT_VIDEOSENTTEXTITEMVIEW = 272;

  private static final int LAYOUT_VIDEOWIDGETSFRAGMENT = 273;

  private static final int LAYOUT_VIEWACTIVITYPAGE = 274;

  private static final int LAYOUT_VIEWALARM = 275;

  private static final int LAYOUT_VIEWALBUM = 276;

  private static final int LAYOUT_VIEWALBUMIMAGE = 277;

  private static final int LAYOUT_VIEWALBUMVIDEO = 278;

  private static final int LAYOUT_VIEWCITYGROUP = 279;

  private static final int LAYOUT_VIEWCOUNTDOWN = 280;

  private static final int LAYOUT_VIEWDETAILVIDEO = 281;

  private static final int LAYOUT_VIEWEMPTY = 282;

  private static final int LAYOUT_VIEWFRIENDLIST = 283;

  private static final int LAYOUT_VIEWIMAGEVIEW = 284;

  private static final int LAYOUT_VIEWITEMLIVEDIALOGFIRSTRECHARGE = 285;

  private static final int LAYOUT_VIEWITEMLIVEDIALOGRECHARGE = 286;

  private static final int LAYOUT_VIEWITEMLIVESUGGESTRECHARGE = 287;

  private static final int LAYOUT_VIEWMESSAGESTICKER = 288;

  private static final int LAYOUT_VIEWRECEIVEDGIFTS = 289;

  private static final int LAYOUT_VIEWRECORDER = 290;

  private static final int LAYOUT_VIEWRECORDERWAVE = 291;

  private static final int LAYOUT_VIEWRECYCLER = 292;

  private static final int LAYOUT_VIEWREFRESH = 293;

  private static final int LAYOUT_VIEWSENDSTATE = 294;

  private static final int LAYOUT_VIEWTRANSLATIONSTATE = 295;

  /**
   * The only layout with two accepted tags, "layout-tr/view_trumpet_queue_0" and
   * "layout/view_trumpet_queue_0". Both map back to this single id, and the tag then decides which
   * of two binding classes is built.
   */
  private static final int LAYOUT_VIEWTRUMPETQUEUE = 296;

  private static final int LAYOUT_VIEWUSERITEM = 297;

  private static final int LAYOUT_VIEWUSERITEMHINT = 298;

  /**
   * warning_tip (299) sits next to the end of block 5. Anything appended after 300 lands in block
   * 6, which getDataBinder handles separately.
   */
  private static final int LAYOUT_WARNINGTIP = 299;

  /**
   * Last id of block 5: (300 - 1) / 50 = 5, the final id handled by internalGetViewDataBinding5.
   */
  private static final int LAYOUT_WEBPAYMENTLAYOUT = 300;

  /**
   * The only id in block 6: (301 - 1) / 50 = 6. getDataBinder checks for it with a single if
   * instead of a switch or helper.
   */
  private static final int LAYOUT_WEBVIEWLAYOUT = 301;

  /**
   * Maps each R.layout resource id to its internal id from 1 to 301. It is given room for 301
   * entries up front, matching the 301 puts below. SparseIntArray keeps its keys sorted and finds
   * them by binary search, so the resource ids can be added in any order. A missing key reads back
   * as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(301);

  static {
    // Each put pairs a resource id (key) with the internal id (value). Only values above 0 are
    // treated as known layouts by getDataBinder, so every value here must be 1 or more.
    layoutIds.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIds.put(R.layout.activity_activity_page, LAYOUT_ACTIVITYACTIVITYPAGE);
    layoutIds.put(R.layout.activity_base_fragment, LAYOUT_ACTIVITYBASEFRAGMENT);
    layoutIds.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    layoutIds.put(R.layout.activity_bind_phone_transparent, LAYOUT_ACTIVITYBINDPHONETRANSPARENT);
    layoutIds.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    layoutIds.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    layoutIds.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    layoutIds.put(R.layout.activity_display_picture, LAYOUT_ACTIVITYDISPLAYPICTURE);
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.activity_language_edit, LAYOUT_ACTIVITYLANGUAGEEDIT);
    layoutIds.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    layoutIds.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_message_chat, LAYOUT_ACTIVITYMESSAGECHAT);
    layoutIds.put(R.layout.activity_message_video_history, LAYOUT_ACTIVITYMESSAGEVIDEOHISTORY);
    layoutIds.put(R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
    layoutIds.put(R.layout.activity_register_age, LAYOUT_ACTIVITYREGISTERAGE);
    layoutIds.put(R.layout.activity_register_gender, LAYOUT_ACTIVITYREGISTERGENDER);
    layoutIds.put(R.layout.activity_register_name, LAYOUT_ACTIVITYREGISTERNAME);
    layoutIds.put(R.layout.activity_result_page, LAYOUT_ACTIVITYRESULTPAGE);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_select_cities, LAYOUT_ACTIVITYSELECTCITIES);
    layoutIds.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_text_edit, LAYOUT_ACTIVITYTEXTEDIT);
    layoutIds.put(R.layout.activity_transparent_actions, LAYOUT_ACTIVITYTRANSPARENTACTIONS);
    layoutIds.put(R.layout.activity_upi_layout, LAYOUT_ACTIVITYUPILAYOUT);
    layoutIds.put(R.layout.activity_video_photo, LAYOUT_ACTIVITYVIDEOPHOTO);
    layoutIds.put(R.layout.activity_violation, LAYOUT_ACTIVITYVIOLATION);
    layoutIds.put(R.layout.activity_vip_recommend, LAYOUT_ACTIVITYVIPRECOMMEND);
    layoutIds.put(R.layout.activity_vip_sub, LAYOUT_ACTIVITYVIPSUB);
    layoutIds.put(R.layout.app_toast, LAYOUT_APPTOAST);
    layoutIds.put(R.layout.app_toast2, LAYOUT_APPTOAST2);
    layoutIds.put(R.layout.bottom_select_dialog, LAYOUT_BOTTOMSELECTDIALOG);
    layoutIds.put(R.layout.camera_layout, LAYOUT_CAMERALAYOUT);
    layoutIds.put(R.layout.camera_preview_layout, LAYOUT_CAMERAPREVIEWLAYOUT);
    layoutIds.put(R.layout.chat_item_rec_viloate, LAYOUT_CHATITEMRECVIOLOATE);
    layoutIds.put(R.layout.chat_item_receiver_askfor_gift_pic, LAYOUT_CHATITEMRECEIVERASKFORGIFTPIC);
    layoutIds.put(R.layout.chat_item_receiver_chat_invite, LAYOUT_CHATITEMRECEIVERCHATINVITE);
    layoutIds.put(R.layout.chat_item_receiver_demand_gift, LAYOUT_CHATITEMRECEIVERDEMANDGIFT);
    layoutIds.put(R.layout.chat_item_receiver_gift, LAYOUT_CHATITEMRECEIVERGIFT);
    layoutIds.put(R.layout.chat_item_receiver_manager, LAYOUT_CHATITEMRECEIVERMANAGER);
    layoutIds.put(R.layout.chat_item_receiver_picture, LAYOUT_CHATITEMRECEIVERPICTURE);
    layoutIds.put(R.layout.chat_item_receiver_sticker, LAYOUT_CHATITEMRECEIVERSTICKER);
    layoutIds.put(R.layout.chat_item_receiver_story_call, LAYOUT_CHATITEMRECEIVERSTORYCALL);
    layoutIds.put(R.layout.chat_item_receiver_story_qa, LAYOUT_CHATITEMRECEIVERSTORYQA);
    layoutIds.put(R.layout.chat_item_receiver_text, LAYOUT_CHATITEMRECEIVERTEXT);
    layoutIds.put(R.layout.chat_item_receiver_video, LAYOUT_CHATITEMRECEIVERVIDEO);
    // From this entry the values reach 51 and above, so these layouts fall into block 1 when
    // getDataBinder divides (id - 1) by 50.
    layoutIds.put(R.layout.chat_item_receiver_video_call, LAYOUT_CHATITEMRECEIVERVIDEOCALL);
    layoutIds.put(R.layout.chat_item_receiver_voice, LAYOUT_CHATITEMRECEIVERVOICE);
    layoutIds.put(R.layout.chat_item_send_gift, LAYOUT_CHATITEMSENDGIFT);
    layoutIds.put(R.layout.chat_item_send_picture, LAYOUT_CHATITEMSENDPICTURE);
    layoutIds.put(R.layout.chat_item_send_sticker, LAYOUT_CHATITEMSENDSTICKER);
    layoutIds.put(R.layout.chat_item_send_text, LAYOUT_CHATITEMSENDTEXT);
    layoutIds.put(R.layout.chat_item_send_video, LAYOUT_CHATITEMSENDVIDEO);
    layoutIds.put(R.layout.chat_item_send_video_call, LAYOUT_CHATITEMSENDVIDEOCALL);
    layoutIds.put(R.layout.chat_item_send_voice, LAYOUT_CHATITEMSENDVOICE);
    layoutIds.put(R.layout.coin_store_best_offer_layout, LAYOUT_COINSTOREBESTOFFERLAYOUT);
    layoutIds.put(R.layout.coin_store_first_recharge_layout, LAYOUT_COINSTOREFIRSTRECHARGELAYOUT);
    layoutIds.put(R.layout.coin_store_item_layout, LAYOUT_COINSTOREITEMLAYOUT);
    layoutIds.put(R.layout.coin_store_layout, LAYOUT_COINSTORELAYOUT);
    layoutIds.put(R.layout.coin_store_vip_layout, LAYOUT_COINSTOREVIPLAYOUT);
    layoutIds.put(R.layout.consume_free_message_remain_item, LAYOUT_CONSUMEFREEMESSAGEREMAINITEM);
    layoutIds.put(R.layout.conversation_layout, LAYOUT_CONVERSATIONLAYOUT);
    layoutIds.put(R.layout.custom_toolbar_message_view, LAYOUT_CUSTOMTOOLBARMESSAGEVIEW);
    layoutIds.put(R.layout.custom_toolbar_view, LAYOUT_CUSTOMTOOLBARVIEW);
    layoutIds.put(R.layout.dialog_account_info, LAYOUT_DIALOGACCOUNTINFO);
    layoutIds.put(R.layout.dialog_account_login, LAYOUT_DIALOGACCOUNTLOGIN);
    layoutIds.put(R.layout.dialog_activity_message, LAYOUT_DIALOGACTIVITYMESSAGE);
    layoutIds.put(R.layout.dialog_balance_not_enough, LAYOUT_DIALOGBALANCENOTENOUGH);
    layoutIds.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    layoutIds.put(R.layout.dialog_base_center, LAYOUT_DIALOGBASECENTER);
    layoutIds.put(R.layout.dialog_billing_progress, LAYOUT_DIALOGBILLINGPROGRESS);
    layoutIds.put(R.layout.dialog_block, LAYOUT_DIALOGBLOCK);
    layoutIds.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    layoutIds.put(R.layout.dialog_cancel_deletion, LAYOUT_DIALOGCANCELDELETION);
    layoutIds.put(R.layout.dialog_choose_payment_result, LAYOUT_DIALOGCHOOSEPAYMENTRESULT);
    layoutIds.put(R.layout.dialog_connection_conflict, LAYOUT_DIALOGCONNECTIONCONFLICT);
    layoutIds.put(R.layout.dialog_count_down, LAYOUT_DIALOGCOUNTDOWN);
    layoutIds.put(R.layout.dialog_delete_confirm, LAYOUT_DIALOGDELETECONFIRM);
    layoutIds.put(R.layout.dialog_delete_friends, LAYOUT_DIALOGDELETEFRIENDS);
    layoutIds.put(R.layout.dialog_delete_layout, LAYOUT_DIALOGDELETELAYOUT);
    layoutIds.put(R.layout.dialog_face_filter, LAYOUT_DIALOGFACEFILTER);
    layoutIds.put(R.layout.dialog_facebook_migrate, LAYOUT_DIALOGFACEBOOKMIGRATE);
    layoutIds.put(R.layout.dialog_friends, LAYOUT_DIALOGFRIENDS);
    layoutIds.put(R.layout.dialog_learn_more, LAYOUT_DIALOGLEARNMORE);
    layoutIds.put(R.layout.dialog_like_page, LAYOUT_DIALOGLIKEPAGE);
    layoutIds.put(R.layout.dialog_live_recharge, LAYOUT_DIALOGLIVERECHARGE);
    layoutIds.put(R.layout.dialog_login_reminder, LAYOUT_DIALOGLOGINREMINDER);
    layoutIds.put(R.layout.dialog_logout_reminder, LAYOUT_DIALOGLOGOUTREMINDER);
    layoutIds.put(R.layout.dialog_manager_message_success, LAYOUT_DIALOGMANAGERMESSAGESUCCESS);
    layoutIds.put(R.layout.dialog_migrate_success, LAYOUT_DIALOGMIGRATESUCCESS);
    layoutIds.put(R.layout.dialog_miss_call_tip, LAYOUT_DIALOGMISSCALLTIP);
    layoutIds.put(R.layout.dialog_pay_error, LAYOUT_DIALOGPAYERROR);
    layoutIds.put(R.layout.dialog_payment_pending, LAYOUT_DIALOGPAYMENTPENDING);
    layoutIds.put(R.layout.dialog_payment_success, LAYOUT_DIALOGPAYMENTSUCCESS);
    layoutIds.put(R.layout.dialog_payment_success2, LAYOUT_DIALOGPAYMENTSUCCESS2);
    layoutIds.put(R.layout.dialog_permission_request, LAYOUT_DIALOGPERMISSIONREQUEST);
    // Values from 101 on go to internalGetViewDataBinding2.
    layoutIds.put(R.layout.dialog_permission_settings, LAYOUT_DIALOGPERMISSIONSETTINGS);
    layoutIds.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    layoutIds.put(R.layout.dialog_recharge_coins, LAYOUT_DIALOGRECHARGECOINS);
    layoutIds.put(R.layout.dialog_reminder_white, LAYOUT_DIALOGREMINDERWHITE);
    layoutIds.put(R.layout.dialog_remove_friend, LAYOUT_DIALOGREMOVEFRIEND);
    layoutIds.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    layoutIds.put(R.layout.dialog_request_notify, LAYOUT_DIALOGREQUESTNOTIFY);
    layoutIds.put(R.layout.dialog_retry, LAYOUT_DIALOGRETRY);
    layoutIds.put(R.layout.dialog_send_gift_for_unlock, LAYOUT_DIALOGSENDGIFTFORUNLOCK);
    layoutIds.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    layoutIds.put(R.layout.dialog_story_line_question, LAYOUT_DIALOGSTORYLINEQUESTION);
    layoutIds.put(R.layout.dialog_tip_create_account, LAYOUT_DIALOGTIPCREATEACCOUNT);
    layoutIds.put(R.layout.dialog_video_chat_close, LAYOUT_DIALOGVIDEOCHATCLOSE);
    layoutIds.put(R.layout.dialog_vip_gift, LAYOUT_DIALOGVIPGIFT);
    layoutIds.put(R.layout.exit_fill_user_dialog, LAYOUT_EXITFILLUSERDIALOG);
    layoutIds.put(R.layout.fix_image_item, LAYOUT_FIXIMAGEITEM);
    layoutIds.put(R.layout.fragment_add_friend_reminder, LAYOUT_FRAGMENTADDFRIENDREMINDER);
    layoutIds.put(R.layout.fragment_anchor_list, LAYOUT_FRAGMENTANCHORLIST);
    layoutIds.put(R.layout.fragment_anchor_video, LAYOUT_FRAGMENTANCHORVIDEO);
    layoutIds.put(R.layout.fragment_connecting, LAYOUT_FRAGMENTCONNECTING);
    layoutIds.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    layoutIds.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    layoutIds.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    layoutIds.put(R.layout.fragment_detail_video, LAYOUT_FRAGMENTDETAILVIDEO);
    layoutIds.put(R.layout.fragment_face, LAYOUT_FRAGMENTFACE);
    layoutIds.put(R.layout.fragment_face_connect, LAYOUT_FRAGMENTFACECONNECT);
    layoutIds.put(R.layout.fragment_fake_ring_connecting, LAYOUT_FRAGMENTFAKERINGCONNECTING);
    layoutIds.put(R.layout.fragment_friend_call_reminder, LAYOUT_FRAGMENTFRIENDCALLREMINDER);
    layoutIds.put(R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
    layoutIds.put(R.layout.fragment_friend_recommend_dialog, LAYOUT_FRAGMENTFRIENDRECOMMENDDIALOG);
    layoutIds.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
    layoutIds.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    layoutIds.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    layoutIds.put(R.layout.fragment_language_preference_dialog, LAYOUT_FRAGMENTLANGUAGEPREFERENCEDIALOG);
    layoutIds.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    layoutIds.put(R.layout.fragment_maintanance_dialog, LAYOUT_FRAGMENTMAINTANANCEDIALOG);
    layoutIds.put(R.layout.fragment_maintanance_prepare_dialog, LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG);
    layoutIds.put(R.layout.fragment_message_anchor, LAYOUT_FRAGMENTMESSAGEANCHOR);
    layoutIds.put(R.layout.fragment_message_content, LAYOUT_FRAGMENTMESSAGECONTENT);
    layoutIds.put(R.layout.fragment_message_video_history, LAYOUT_FRAGMENTMESSAGEVIDEOHISTORY);
    layoutIds.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.fragment_new_anchor_list, LAYOUT_FRAGMENTNEWANCHORLIST);
    layoutIds.put(R.layout.fragment_nofriend_dialog, LAYOUT_FRAGMENTNOFRIENDDIALOG);
    layoutIds.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
    layoutIds.put(R.layout.fragment_permission_dialog, LAYOUT_FRAGMENTPERMISSIONDIALOG);
    layoutIds.put(R.layout.fragment_permission_settings_dialog, LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG);
    layoutIds.put(R.layout.fragment_phone_bind_dialog, LAYOUT_FRAGMENTPHONEBINDDIALOG);
    layoutIds.put(R.layout.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
    layoutIds.put(R.layout.fragment_term_of_service_dialog, LAYOUT_FRAGMENTTERMOFSERVICEDIALOG);
    // Values from 151 on go to internalGetViewDataBinding3.
    layoutIds.put(R.layout.fragment_unlock_gift_pic_message, LAYOUT_FRAGMENTUNLOCKGIFTPICMESSAGE);
    layoutIds.put(R.layout.fragment_unlock_message, LAYOUT_FRAGMENTUNLOCKMESSAGE);
    layoutIds.put(R.layout.fragment_unlock_reminder, LAYOUT_FRAGMENTUNLOCKREMINDER);
    layoutIds.put(R.layout.fragment_user_edit, LAYOUT_FRAGMENTUSEREDIT);
    layoutIds.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    layoutIds.put(R.layout.fragment_violation_dialog, LAYOUT_FRAGMENTVIOLATIONDIALOG);
    layoutIds.put(R.layout.fragment_violation_user_dialog, LAYOUT_FRAGMENTVIOLATIONUSERDIALOG);
    layoutIds.put(R.layout.fragment_waiting, LAYOUT_FRAGMENTWAITING);
    layoutIds.put(R.layout.free_coin_result_layout, LAYOUT_FREECOINRESULTLAYOUT);
    layoutIds.put(R.layout.free_evaluate_dialog_layout, LAYOUT_FREEEVALUATEDIALOGLAYOUT);
    layoutIds.put(R.layout.friend_content, LAYOUT_FRIENDCONTENT);
    layoutIds.put(R.layout.head_item, LAYOUT_HEADITEM);
    layoutIds.put(R.layout.head_layout, LAYOUT_HEADLAYOUT);
    layoutIds.put(R.layout.header_detail, LAYOUT_HEADERDETAIL);
    layoutIds.put(R.layout.header_upload_photo, LAYOUT_HEADERUPLOADPHOTO);
    layoutIds.put(R.layout.image_crop_layout, LAYOUT_IMAGECROPLAYOUT);
    layoutIds.put(R.layout.invoke_item_layout, LAYOUT_INVOKEITEMLAYOUT);
    layoutIds.put(R.layout.item_about_us_view, LAYOUT_ITEMABOUTUSVIEW);
    layoutIds.put(R.layout.item_all_history, LAYOUT_ITEMALLHISTORY);
    layoutIds.put(R.layout.item_blocked_user, LAYOUT_ITEMBLOCKEDUSER);
    layoutIds.put(R.layout.item_chat_footer, LAYOUT_ITEMCHATFOOTER);
    layoutIds.put(R.layout.item_chat_header, LAYOUT_ITEMCHATHEADER);
    layoutIds.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    layoutIds.put(R.layout.item_detail_language, LAYOUT_ITEMDETAILLANGUAGE);
    layoutIds.put(R.layout.item_detail_video, LAYOUT_ITEMDETAILVIDEO);
    layoutIds.put(R.layout.item_face, LAYOUT_ITEMFACE);
    layoutIds.put(R.layout.item_face_filter, LAYOUT_ITEMFACEFILTER);
    layoutIds.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
    layoutIds.put(R.layout.item_friend_action, LAYOUT_ITEMFRIENDACTION);
    layoutIds.put(R.layout.item_friend_action_msg, LAYOUT_ITEMFRIENDACTIONMSG);
    layoutIds.put(R.layout.item_friend_request_item, LAYOUT_ITEMFRIENDREQUESTITEM);
    layoutIds.put(R.layout.item_friends_footer, LAYOUT_ITEMFRIENDSFOOTER);
    layoutIds.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    layoutIds.put(R.layout.item_language_header, LAYOUT_ITEMLANGUAGEHEADER);
    layoutIds.put(R.layout.item_language_more, LAYOUT_ITEMLANGUAGEMORE);
    layoutIds.put(R.layout.item_language_status, LAYOUT_ITEMLANGUAGESTATUS);
    layoutIds.put(R.layout.item_message_divice, LAYOUT_ITEMMESSAGEDIVICE);
    layoutIds.put(R.layout.item_message_load, LAYOUT_ITEMMESSAGELOAD);
    layoutIds.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    layoutIds.put(R.layout.item_online_friends, LAYOUT_ITEMONLINEFRIENDS);
    layoutIds.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    layoutIds.put(R.layout.item_permission_status, LAYOUT_ITEMPERMISSIONSTATUS);
    layoutIds.put(R.layout.item_phone_binding, LAYOUT_ITEMPHONEBINDING);
    layoutIds.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
    layoutIds.put(R.layout.item_received_gift, LAYOUT_ITEMRECEIVEDGIFT);
    layoutIds.put(R.layout.item_recharge_supprot, LAYOUT_ITEMRECHARGESUPPROT);
    layoutIds.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    layoutIds.put(R.layout.item_select_country, LAYOUT_ITEMSELECTCOUNTRY);
    layoutIds.put(R.layout.item_setting_view, LAYOUT_ITEMSETTINGVIEW);
    layoutIds.put(R.layout.item_sticker_image, LAYOUT_ITEMSTICKERIMAGE);
    // Values from 201 on go to internalGetViewDataBinding4. item_video_history_2 at 204 follows
    // item_user_info here.
    layoutIds.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    layoutIds.put(R.layout.item_user_banner, LAYOUT_ITEMUSERBANNER);
    layoutIds.put(R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
    layoutIds.put(R.layout.item_video_history_2, LAYOUT_ITEMVIDEOHISTORY2);
    layoutIds.put(R.layout.item_web_jump, LAYOUT_ITEMWEBJUMP);
    layoutIds.put(R.layout.layout_anchor_video_locked, LAYOUT_LAYOUTANCHORVIDEOLOCKED);
    layoutIds.put(R.layout.layout_billing_progress, LAYOUT_LAYOUTBILLINGPROGRESS);
    layoutIds.put(R.layout.layout_create_order_failed, LAYOUT_LAYOUTCREATEORDERFAILED);
    layoutIds.put(R.layout.layout_emoji_unlock, LAYOUT_LAYOUTEMOJIUNLOCK);
    layoutIds.put(R.layout.layout_empty_data, LAYOUT_LAYOUTEMPTYDATA);
    layoutIds.put(R.layout.layout_face_cover, LAYOUT_LAYOUTFACECOVER);
    layoutIds.put(R.layout.layout_face_loading, LAYOUT_LAYOUTFACELOADING);
    layoutIds.put(R.layout.layout_friend_empty, LAYOUT_LAYOUTFRIENDEMPTY);
    layoutIds.put(R.layout.layout_home_tab, LAYOUT_LAYOUTHOMETAB);
    layoutIds.put(R.layout.layout_main_entry_first_show, LAYOUT_LAYOUTMAINENTRYFIRSTSHOW);
    layoutIds.put(R.layout.layout_main_entry_icon, LAYOUT_LAYOUTMAINENTRYICON);
    layoutIds.put(R.layout.layout_message_chat_entry_icon, LAYOUT_LAYOUTMESSAGECHATENTRYICON);
    layoutIds.put(R.layout.layout_message_gift, LAYOUT_LAYOUTMESSAGEGIFT);
    layoutIds.put(R.layout.layout_one_empty, LAYOUT_LAYOUTONEEMPTY);
    layoutIds.put(R.layout.layout_one_loading, LAYOUT_LAYOUTONELOADING);
    layoutIds.put(R.layout.layout_phone_bind_failed, LAYOUT_LAYOUTPHONEBINDFAILED);
    layoutIds.put(R.layout.layout_phone_bind_success, LAYOUT_LAYOUTPHONEBINDSUCCESS);
    layoutIds.put(R.layout.layout_phone_bind_warning, LAYOUT_LAYOUTPHONEBINDWARNING);
    layoutIds.put(R.layout.layout_show_support, LAYOUT_LAYOUTSHOWSUPPORT);
    layoutIds.put(R.layout.layout_video_chat_entry_icon, LAYOUT_LAYOUTVIDEOCHATENTRYICON);
    layoutIds.put(R.layout.layout_video_history_empty, LAYOUT_LAYOUTVIDEOHISTORYEMPTY);
    layoutIds.put(R.layout.learn_more_content, LAYOUT_LEARNMORECONTENT);
    layoutIds.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    layoutIds.put(R.layout.message_header, LAYOUT_MESSAGEHEADER);
    layoutIds.put(R.layout.migrate_dialog, LAYOUT_MIGRATEDIALOG);
    layoutIds.put(R.layout.mine_info_layout, LAYOUT_MINEINFOLAYOUT);
    layoutIds.put(R.layout.mine_space_layout, LAYOUT_MINESPACELAYOUT);
    layoutIds.put(R.layout.mine_vip_item, LAYOUT_MINEVIPITEM);
    layoutIds.put(R.layout.mine_vip_store_layout, LAYOUT_MINEVIPSTORELAYOUT);
    layoutIds.put(R.layout.notify_become_friend, LAYOUT_NOTIFYBECOMEFRIEND);
    layoutIds.put(R.layout.notify_receive_friend_request, LAYOUT_NOTIFYRECEIVEFRIENDREQUEST);
    layoutIds.put(R.layout.para_mine_item_layout, LAYOUT_PARAMINEITEMLAYOUT);
    layoutIds.put(R.layout.pick_gallery_dialog_item, LAYOUT_PICKGALLERYDIALOGITEM);
    layoutIds.put(R.layout.pick_gallery_layout, LAYOUT_PICKGALLERYLAYOUT);
    layoutIds.put(R.layout.pment_invoke_layout, LAYOUT_PMENTINVOKELAYOUT);
    layoutIds.put(R.layout.popwindow_delete_conversation, LAYOUT_POPWINDOWDELETECONVERSATION);
    layoutIds.put(R.layout.popwindow_message_long_click, LAYOUT_POPWINDOWMESSAGELONGCLICK);
    layoutIds.put(R.layout.popwindow_unblock_conversation, LAYOUT_POPWINDOWUNBLOCKCONVERSATION);
    layoutIds.put(R.layout.radio_group_profile, LAYOUT_RADIOGROUPPROFILE);
    layoutIds.put(R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
    layoutIds.put(R.layout.recommend_item_layout, LAYOUT_RECOMMENDITEMLAYOUT);
    layoutIds.put(R.layout.search_item_layout, LAYOUT_SEARCHITEMLAYOUT);
    layoutIds.put(R.layout.select_p_fragment, LAYOUT_SELECTPFRAGMENT);
    layoutIds.put(R.layout.shared_anchor_dialog, LAYOUT_SHAREDANCHORDIALOG);
    layoutIds.put(R.layout.skuitem_flag_view, LAYOUT_SKUITEMFLAGVIEW);
    // Values from 251 on go to internalGetViewDataBinding5.
    layoutIds.put(R.layout.sticker_item, LAYOUT_STICKERITEM);
    layoutIds.put(R.layout.sticker_layout, LAYOUT_STICKERLAYOUT);
    layoutIds.put(R.layout.tab_item_text_message, LAYOUT_TABITEMTEXTMESSAGE);
    layoutIds.put(R.layout.tab_sticker, LAYOUT_TABSTICKER);
    layoutIds.put(R.layout.tab_video_emoji, LAYOUT_TABVIDEOEMOJI);
    layoutIds.put(R.layout.toast, LAYOUT_TOAST);
    layoutIds.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    layoutIds.put(R.layout.upi_item_select_layout, LAYOUT_UPIITEMSELECTLAYOUT);
    layoutIds.put(R.layout.upi_pay_fragment, LAYOUT_UPIPAYFRAGMENT);
    layoutIds.put(R.layout.user_info_webview_layout, LAYOUT_USERINFOWEBVIEWLAYOUT);
    layoutIds.put(R.layout.video_chat_footer, LAYOUT_VIDEOCHATFOOTER);
    layoutIds.put(R.layout.video_emoji_item, LAYOUT_VIDEOEMOJIITEM);
    layoutIds.put(R.layout.video_emojis, LAYOUT_VIDEOEMOJIS);
    layoutIds.put(R.layout.video_gifts, LAYOUT_VIDEOGIFTS);
    layoutIds.put(R.layout.video_message_input, LAYOUT_VIDEOMESSAGEINPUT);
    layoutIds.put(R.layout.video_prop_item, LAYOUT_VIDEOPROPITEM);
    layoutIds.put(R.layout.video_received_emoji_item_view, LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW);
    layoutIds.put(R.layout.video_received_gift_item_view, LAYOUT_VIDEORECEIVEDGIFTITEMVIEW);
    layoutIds.put(R.layout.video_received_text_item_view, LAYOUT_VIDEORECEIVEDTEXTITEMVIEW);
    layoutIds.put(R.layout.video_sent_emoji_item_view, LAYOUT_VIDEOSENTEMOJIITEMVIEW);
    layoutIds.put(R.layout.video_sent_gift_item_view, LAYOUT_VIDEOSENTGIFTITEMVIEW);
    layoutIds.put(R.layout.video_sent_text_item_view, LAYOUT_VIDEOSENTTEXTITEMVIEW);
    layoutIds.put(R.layout.video_widgets_fragment, LAYOUT_VIDEOWIDGETSFRAGMENT);
    layoutIds.put(R.layout.view_activity_page, LAYOUT_VIEWACTIVITYPAGE);
    layoutIds.put(R.layout.view_alarm, LAYOUT_VIEWALARM);
    layoutIds.put(R.layout.view_album, LAYOUT_VIEWALBUM);
    layoutIds.put(R.layout.view_album_image, LAYOUT_VIEWALBUMIMAGE);
    layoutIds.put(R.layout.view_album_video, LAYOUT_VIEWALBUMVIDEO);
    layoutIds.put(R.layout.view_city_group, LAYOUT_VIEWCITYGROUP);
    layoutIds.put(R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
    layoutIds.put(R.layout.view_detail_video, LAYOUT_VIEWDETAILVIDEO);
    layoutIds.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    layoutIds.put(R.layout.view_friend_list, LAYOUT_VIEWFRIENDLIST);
    layoutIds.put(R.layout.view_image_view, LAYOUT_VIEWIMAGEVIEW);
    layoutIds.put(R.layout.view_item_live_dialog_first_recharge, LAYOUT_VIEWITEMLIVEDIALOGFIRSTRECHARGE);
    layoutIds.put(R.layout.view_item_live_dialog_recharge, LAYOUT_VIEWITEMLIVEDIALOGRECHARGE);
    layoutIds.put(R.layout.view_item_live_suggest_recharge, LAYOUT_VIEWITEMLIVESUGGESTRECHARGE);
    layoutIds.put(R.layout.view_message_sticker, LAYOUT_VIEWMESSAGESTICKER);
    layoutIds.put(R.layout.view_received_gifts, LAYOUT_VIEWRECEIVEDGIFTS);
    layoutIds.put(R.layout.view_recorder, LAYOUT_VIEWRECORDER);
    layoutIds.put(R.layout.view_recorder_wave, LAYOUT_VIEWRECORDERWAVE);
    layoutIds.put(R.layout.view_recycler, LAYOUT_VIEWRECYCLER);
    layoutIds.put(R.layout.view_refresh, LAYOUT_VIEWREFRESH);
    layoutIds.put(R.layout.view_send_state, LAYOUT_VIEWSENDSTATE);
    layoutIds.put(R.layout.view_translation_state, LAYOUT_VIEWTRANSLATIONSTATE);
    // One entry serves both tag variants of view_trumpet_queue, because both variants share the
    // single resource id R.layout.view_trumpet_queue.
    layoutIds.put(R.layout.view_trumpet_queue, LAYOUT_VIEWTRUMPETQUEUE);
    layoutIds.put(R.layout.view_user_item, LAYOUT_VIEWUSERITEM);
    layoutIds.put(R.layout.view_user_item_hint, LAYOUT_VIEWUSERITEMHINT);
    layoutIds.put(R.layout.warning_tip, LAYOUT_WARNINGTIP);
    layoutIds.put(R.layout.web_payment_layout, LAYOUT_WEBPAYMENTLAYOUT);
    // The single entry with a value of 301, the one layout in block 6.
    layoutIds.put(R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
  }

  /**
   * Handles internal ids 101 to 150, which getDataBinder sends here when (id - 1) / 50 equals 2;
   * for example (120 - 1) / 50 = 2 for fragment_connecting. Each case compares the tag with one
   * fixed string, then either constructs that layout's binding from the view and component or
   * throws. An id outside the block returns null. Because the method is public static, it can be
   * called directly, and then nothing has checked the tag for null beforehand.
   */
  public static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the internal id, not the R.layout id. Passing a raw resource id would match
    // no case and return null.
    switch(internalId) {
      // Id 101, the first case in this block. The tag must equal
      // "layout/dialog_permission_settings_0" exactly, including the "layout/" prefix and the "_0"
      // ending, because String.equals does no trimming or case folding.
      case  LAYOUT_DIALOGPERMISSIONSETTINGS: {
        // equals is called on the literal, not on tag. A null or non-String tag therefore compares
        // false and falls through to the throw, instead of causing a NullPointerException.
        if ("layout/dialog_permission_settings_0".equals(tag)) {
          return new PermissionDialogBinding(view, component);
        }
        // Reached for any other tag value. The message names the layout and concatenates the
        // received tag, so a null tag prints as "null" and any other object prints through its
        // toString.
        throw new IllegalArgumentException("The tag for dialog_permission_settings is invalid. Received: " + tag);
      }
      // Id 102 builds ProgressOverlayBinding2. layout_billing_progress at id 207 builds
      // ProgressOverlayBinding. The two are separate classes, each tied to its own layout.
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new ProgressOverlayBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      // Id 103, dialog_recharge_coins: (103 - 1) / 50 = 2, so getDataBinder reaches this case only
      // through this helper.
      case  LAYOUT_DIALOGRECHARGECOINS: {
        if ("layout/dialog_recharge_coins_0".equals(tag)) {
          return new RechargeDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_coins is invalid. Received: " + tag);
      }
      // Id 104 builds ConfirmDialogBinding7. Other dialogs use different numbered classes:
      // dialog_request_notify (107) builds ConfirmDialogBinding, dialog_pay_error (96)
      // ConfirmDialogBinding3, dialog_friends (87) ConfirmDialogBinding4, dialog_like_page (89)
      // ConfirmDialogBinding6, dialog_logout_reminder (92) ConfirmDialogBinding8.
      case  LAYOUT_DIALOGREMINDERWHITE: {
        if ("layout/dialog_reminder_white_0".equals(tag)) {
          return new ConfirmDialogBinding7(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_reminder_white is invalid. Received: " + tag);
      }
      // Id 105. The component argument is handed to the binding's constructor unchanged; this
      // mapper never reads it itself.
      case  LAYOUT_DIALOGREMOVEFRIEND: {
        if ("layout/dialog_remove_friend_0".equals(tag)) {
          return new DialogTwoButtonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new ReportDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTNOTIFY: {
        if ("layout/dialog_request_notify_0".equals(tag)) {
          return new ConfirmDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_request_notify is invalid. Received: " + tag);
      }
      // Id 108, dialog_retry, builds RetryStateBinding. loading_layout (228) builds
      // RetryViewBinding and view_empty (282) builds RetryPromptBindingImpl. Three layouts, three
      // different classes.
      case  LAYOUT_DIALOGRETRY: {
        if ("layout/dialog_retry_0".equals(tag)) {
          return new RetryStateBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDGIFTFORUNLOCK: {
        if ("layout/dialog_send_gift_for_unlock_0".equals(tag)) {
          return new GiftDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_send_gift_for_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new ItemActionBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      // Id 111, dialog_story_line_question. As in every case here, a matching tag returns at once
      // and a mismatch throws, so no case ever falls through into the next.
      case  LAYOUT_DIALOGSTORYLINEQUESTION: {
        if ("layout/dialog_story_line_question_0".equals(tag)) {
          return new ClickRowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_story_line_question is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPCREATEACCOUNT: {
        if ("layout/dialog_tip_create_account_0".equals(tag)) {
          return new LoginDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOCHATCLOSE: {
        if ("layout/dialog_video_chat_close_0".equals(tag)) {
          return new ConfirmCancelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_video_chat_close is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPGIFT: {
        if ("layout/dialog_vip_gift_0".equals(tag)) {
          return new CoinRewardDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_gift is invalid. Received: " + tag);
      }
      // Id 115, exit_fill_user_dialog, comes straight after the dialog_ layouts because "e" sorts
      // after "d", even though its name ends rather than starts with "dialog".
      case  LAYOUT_EXITFILLUSERDIALOG: {
        if ("layout/exit_fill_user_dialog_0".equals(tag)) {
          return new ConfirmButtonsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for exit_fill_user_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FIXIMAGEITEM: {
        if ("layout/fix_image_item_0".equals(tag)) {
          return new ImageButtonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fix_image_item is invalid. Received: " + tag);
      }
      // Id 117, fragment_add_friend_reminder, builds UnlockDialogBinding4.
      // fragment_friend_call_reminder (128) builds UnlockDialogBinding3, fragment_unlock_message
      // (152) UnlockDialogBinding and fragment_unlock_reminder (153) UnlockDialogBindingImpl.
      case  LAYOUT_FRAGMENTADDFRIENDREMINDER: {
        if ("layout/fragment_add_friend_reminder_0".equals(tag)) {
          return new UnlockDialogBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORLIST: {
        if ("layout/fragment_anchor_list_0".equals(tag)) {
          return new OrvLogoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORVIDEO: {
        if ("layout/fragment_anchor_video_0".equals(tag)) {
          return new VideoPlayerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
      }
      // Worked path for id 120: getDataBinder computes (120 - 1) / 50 = 2 and calls this helper.
      // The tag "layout/fragment_connecting_0" then selects CallScreenBinding.
      case  LAYOUT_FRAGMENTCONNECTING: {
        if ("layout/fragment_connecting_0".equals(tag)) {
          return new CallScreenBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new RecyclerPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new OrderDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new ProfileActivityBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILVIDEO: {
        if ("layout/fragment_detail_video_0".equals(tag)) {
          return new LottieListBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_video is invalid. Received: " + tag);
      }
      // Id 125, fragment_face, builds FaceVideoBinding2. The neighbouring ids 126 and 127 build
      // CallingBinding and CallingScreenBinding, so the three face and connecting screens never
      // share a class.
      case  LAYOUT_FRAGMENTFACE: {
        if ("layout/fragment_face_0".equals(tag)) {
          return new FaceVideoBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_face is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACECONNECT: {
        if ("layout/fragment_face_connect_0".equals(tag)) {
          return new CallingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_face_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAKERINGCONNECTING: {
        if ("layout/fragment_fake_ring_connecting_0".equals(tag)) {
          return new CallingScreenBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_fake_ring_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDCALLREMINDER: {
        if ("layout/fragment_friend_call_reminder_0".equals(tag)) {
          return new UnlockDialogBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_call_reminder is invalid. Received: " + tag);
      }
      // Id 129, fragment_friend_list, builds PlainBindingImpl. The class is chosen only by this
      // case and not by anything in the layout name.
      case  LAYOUT_FRAGMENTFRIENDLIST: {
        if ("layout/fragment_friend_list_0".equals(tag)) {
          return new PlainBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDRECOMMENDDIALOG: {
        if ("layout/fragment_friend_recommend_dialog_0".equals(tag)) {
          return new ShadowActionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_recommend_dialog is invalid. Received: " + tag);
      }
      // Id 131, fragment_gift, builds ViewPagerIndicatorBindingImpl. video_widgets_fragment (273)
      // builds ViewPagerIndicatorBinding, a separate class.
      case  LAYOUT_FRAGMENTGIFT: {
        if ("layout/fragment_gift_0".equals(tag)) {
          return new ViewPagerIndicatorBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new HistoryTabsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGE: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new ImageFrameBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      // Id 134 builds OneRecyclerBinding, while fragment_message_video_history (140) builds
      // OneRecyclerBindingImpl. These two names are easy to confuse when editing either case.
      case  LAYOUT_FRAGMENTLANGUAGEPREFERENCEDIALOG: {
        if ("layout/fragment_language_preference_dialog_0".equals(tag)) {
          return new OneRecyclerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_language_preference_dialog is invalid. Received: " + tag);
      }
      // Id 135, fragment_live, builds VideoCallBinding. chat_item_receiver_story_call (47) builds
      // VideoCallBindingImpl, chat_item_receiver_video_call (51) VideoCallBinding3 and
      // chat_item_send_video_call (58) VideoCallBinding2.
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new VideoCallBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      // Ids 136 and 137 both use the spelling "maintanance" in the constant, the resource name and
      // the tag, and build MaintenanceBinding and MaintenanceBinding2 respectively.
      case  LAYOUT_FRAGMENTMAINTANANCEDIALOG: {
        if ("layout/fragment_maintanance_dialog_0".equals(tag)) {
          return new MaintenanceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_maintanance_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG: {
        if ("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
          return new MaintenanceBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_maintanance_prepare_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEANCHOR: {
        if ("layout/fragment_message_anchor_0".equals(tag)) {
          return new ChatScreenBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_message_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECONTENT: {
        if ("layout/fragment_message_content_0".equals(tag)) {
          return new ChatFooterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
      }
      // Id 140 builds OneRecyclerBindingImpl, not the OneRecyclerBinding used for id 134.
      case  LAYOUT_FRAGMENTMESSAGEVIDEOHISTORY: {
        if ("layout/fragment_message_video_history_0".equals(tag)) {
          return new OneRecyclerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_message_video_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGES: {
        if ("layout/fragment_messages_0".equals(tag)) {
          return new MessagesBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new PayGuideBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // Id 143, fragment_new_anchor_list, builds HomeFragmentBindingImpl. fragment_anchor_list
      // (118) builds OrvLogoBinding, so the two anchor lists share no binding class.
      case  LAYOUT_FRAGMENTNEWANCHORLIST: {
        if ("layout/fragment_new_anchor_list_0".equals(tag)) {
          return new HomeFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_new_anchor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOFRIENDDIALOG: {
        if ("layout/fragment_nofriend_dialog_0".equals(tag)) {
          return new ItemDividerCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_nofriend_dialog is invalid. Received: " + tag);
      }
      // Id 145, fragment_pager, and id 155, fragment_viewpager, are different layouts with
      // different tags. They build CustomTabLayoutBindingImpl and TabViewPagerBinding.
      case  LAYOUT_FRAGMENTPAGER: {
        if ("layout/fragment_pager_0".equals(tag)) {
          return new CustomTabLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONDIALOG: {
        if ("layout/fragment_permission_dialog_0".equals(tag)) {
          return new ListCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG: {
        if ("layout/fragment_permission_settings_dialog_0".equals(tag)) {
          return new DialogListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_settings_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEBINDDIALOG: {
        if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
          return new ActionCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_bind_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKER: {
        if ("layout/fragment_sticker_0".equals(tag)) {
          return new EmojiPagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
      }
      // Id 150, the last case in this helper. Id 151 starts block 3 and is handled by
      // internalGetViewDataBinding3.
      case  LAYOUT_FRAGMENTTERMOFSERVICEDIALOG: {
        if ("layout/fragment_term_of_service_dialog_0".equals(tag)) {
          return new DescDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_term_of_service_dialog is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 150 has a case above, so only an id outside that range reaches here.
    // null tells the caller no binding was built.
    return null;
  }

  /**
   * Handles internal ids 151 to 200, reached from getDataBinder when (id - 1) / 50 equals 3. For
   * example (178 - 1) / 50 = 3 for item_friend. It follows the same check-then-construct-or-throw
   * pattern as the other helpers and returns null for ids it has no case for.
   */
  public static ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151, the first case of block 3, builds UnlockGiftDialogBinding for
      // fragment_unlock_gift_pic_message.
      case  LAYOUT_FRAGMENTUNLOCKGIFTPICMESSAGE: {
        if ("layout/fragment_unlock_gift_pic_message_0".equals(tag)) {
          return new UnlockGiftDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_unlock_gift_pic_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNLOCKMESSAGE: {
        if ("layout/fragment_unlock_message_0".equals(tag)) {
          return new UnlockDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_unlock_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNLOCKREMINDER: {
        if ("layout/fragment_unlock_reminder_0".equals(tag)) {
          return new UnlockDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_unlock_reminder is invalid. Received: " + tag);
      }
      // Id 154, fragment_user_edit, builds EditProfileBinding. activity_register_name (20) builds
      // EditPhotoBinding.
      case  LAYOUT_FRAGMENTUSEREDIT: {
        if ("layout/fragment_user_edit_0".equals(tag)) {
          return new EditProfileBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPAGER: {
        if ("layout/fragment_viewpager_0".equals(tag)) {
          return new TabViewPagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIOLATIONDIALOG: {
        if ("layout/fragment_violation_dialog_0".equals(tag)) {
          return new TipCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_violation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIOLATIONUSERDIALOG: {
        if ("layout/fragment_violation_user_dialog_0".equals(tag)) {
          return new TipsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_violation_user_dialog is invalid. Received: " + tag);
      }
      // Id 158, fragment_waiting, builds VideoBackgroundBindingImpl when the tag matches
      // "layout/fragment_waiting_0".
      case  LAYOUT_FRAGMENTWAITING: {
        if ("layout/fragment_waiting_0".equals(tag)) {
          return new VideoBackgroundBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_FREECOINRESULTLAYOUT: {
        if ("layout/free_coin_result_layout_0".equals(tag)) {
          return new CoinsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for free_coin_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FREEEVALUATEDIALOGLAYOUT: {
        if ("layout/free_evaluate_dialog_layout_0".equals(tag)) {
          return new PickerDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for free_evaluate_dialog_layout is invalid. Received: " + tag);
      }
      // Id 161, friend_content, builds FriendItemBinding. item_friend (178) builds
      // FriendItemBindingImpl, item_friend_action (179) FriendItemBinding2 and
      // item_friend_request_item (181) FriendItemBinding4.
      case  LAYOUT_FRIENDCONTENT: {
        if ("layout/friend_content_0".equals(tag)) {
          return new FriendItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for friend_content is invalid. Received: " + tag);
      }
      // Ids 162, 163 and 164 run head_item, head_layout, header_detail. "head_" sorts before
      // "heade" because '_' comes before 'e', which puts header_detail after both head_ layouts.
      case  LAYOUT_HEADITEM: {
        if ("layout/head_item_0".equals(tag)) {
          return new AvatarBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADLAYOUT: {
        if ("layout/head_layout_0".equals(tag)) {
          return new HeadListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERDETAIL: {
        if ("layout/header_detail_0".equals(tag)) {
          return new AnchorItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for header_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERUPLOADPHOTO: {
        if ("layout/header_upload_photo_0".equals(tag)) {
          return new SingleTextBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for header_upload_photo is invalid. Received: " + tag);
      }
      // Id 166, image_crop_layout, builds ImageCropBindingImpl; its tag keeps the full resource
      // name, "layout/image_crop_layout_0".
      case  LAYOUT_IMAGECROPLAYOUT: {
        if ("layout/image_crop_layout_0".equals(tag)) {
          return new ImageCropBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for image_crop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOKEITEMLAYOUT: {
        if ("layout/invoke_item_layout_0".equals(tag)) {
          return new PayOptionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for invoke_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTUSVIEW: {
        if ("layout/item_about_us_view_0".equals(tag)) {
          return new TitleArrowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLHISTORY: {
        if ("layout/item_all_history_0".equals(tag)) {
          return new HistoryLogoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_all_history is invalid. Received: " + tag);
      }
      // Id 170, item_blocked_user, builds UnlockItemBindingImpl.
      case  LAYOUT_ITEMBLOCKEDUSER: {
        if ("layout/item_blocked_user_0".equals(tag)) {
          return new UnlockItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
      }
      // Id 171, item_chat_footer, builds ChatInputBinding6. video_chat_footer (261) builds
      // ChatInputBinding3 and video_message_input (265) ChatInputBinding5.
      case  LAYOUT_ITEMCHATFOOTER: {
        if ("layout/item_chat_footer_0".equals(tag)) {
          return new ChatInputBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for item_chat_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATHEADER: {
        if ("layout/item_chat_header_0".equals(tag)) {
          return new AnchorOnlineBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_chat_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ChatListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILLANGUAGE: {
        if ("layout/item_detail_language_0".equals(tag)) {
          return new SingleTextBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_detail_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILVIDEO: {
        if ("layout/item_detail_video_0".equals(tag)) {
          return new LockedPlayBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_detail_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACE: {
        if ("layout/item_face_0".equals(tag)) {
          return new VideoCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACEFILTER: {
        if ("layout/item_face_filter_0".equals(tag)) {
          return new CheckItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_face_filter is invalid. Received: " + tag);
      }
      // Id 178, item_friend. Worked path: (178 - 1) / 50 = 3, so getDataBinder calls this helper,
      // and the tag "layout/item_friend_0" selects FriendItemBindingImpl.
      case  LAYOUT_ITEMFRIEND: {
        if ("layout/item_friend_0".equals(tag)) {
          return new FriendItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDACTION: {
        if ("layout/item_friend_action_0".equals(tag)) {
          return new FriendItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_friend_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDACTIONMSG: {
        if ("layout/item_friend_action_msg_0".equals(tag)) {
          return new TextItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_friend_action_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDREQUESTITEM: {
        if ("layout/item_friend_request_item_0".equals(tag)) {
          return new FriendItemBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for item_friend_request_item is invalid. Received: " + tag);
      }
      // Id 182, item_friends_footer, sorts after item_friend_request_item because "item_friend_"
      // comes before "item_friends", '_' preceding 's'.
      case  LAYOUT_ITEMFRIENDSFOOTER: {
        if ("layout/item_friends_footer_0".equals(tag)) {
          return new TextProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_friends_footer is invalid. Received: " + tag);
      }
      // Id 183, item_gift, builds RecyclerBinding6. view_recycler (292) builds RecyclerBinding4
      // and popwindow_message_long_click (242) RecyclerBinding7.
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new RecyclerBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGEHEADER: {
        if ("layout/item_language_header_0".equals(tag)) {
          return new UserInfoBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_language_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGEMORE: {
        if ("layout/item_language_more_0".equals(tag)) {
          return new LanguageMoreArrowBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_language_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGESTATUS: {
        if ("layout/item_language_status_0".equals(tag)) {
          return new ChooseItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_language_status is invalid. Received: " + tag);
      }
      // Id 187. The spelling "divice" is the same in the constant, the resource and the tag
      // string, which is what the exact comparison needs.
      case  LAYOUT_ITEMMESSAGEDIVICE: {
        if ("layout/item_message_divice_0".equals(tag)) {
          return new TextItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_message_divice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELOAD: {
        if ("layout/item_message_load_0".equals(tag)) {
          return new SendingProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_message_load is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINE: {
        if ("layout/item_mine_0".equals(tag)) {
          return new IconRowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEFRIENDS: {
        if ("layout/item_online_friends_0".equals(tag)) {
          return new FriendListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_online_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSION: {
        if ("layout/item_permission_0".equals(tag)) {
          return new IconTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSIONSTATUS: {
        if ("layout/item_permission_status_0".equals(tag)) {
          return new PermissionItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_permission_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONEBINDING: {
        if ("layout/item_phone_binding_0".equals(tag)) {
          return new IconTextRowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_phone_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIO: {
        if ("layout/item_radio_0".equals(tag)) {
          return new RadioItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
      }
      // Id 195, item_received_gift, builds GiftItemBindingImpl. video_sent_gift_item_view (271)
      // builds GiftItemBinding.
      case  LAYOUT_ITEMRECEIVEDGIFT: {
        if ("layout/item_received_gift_0".equals(tag)) {
          return new GiftItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_received_gift is invalid. Received: " + tag);
      }
      // Id 196. The tag string uses "supprot" exactly as the resource does; a tag spelled any
      // other way throws.
      case  LAYOUT_ITEMRECHARGESUPPROT: {
        if ("layout/item_recharge_supprot_0".equals(tag)) {
          return new UserItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_recharge_supprot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ContentClickBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTCOUNTRY: {
        if ("layout/item_select_country_0".equals(tag)) {
          return new CountryItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_select_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGVIEW: {
        if ("layout/item_setting_view_0".equals(tag)) {
          return new ArrowVisibilityBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
      }
      // Id 200, the last case of block 3. Id 201 is handled by internalGetViewDataBinding4.
      case  LAYOUT_ITEMSTICKERIMAGE: {
        if ("layout/item_sticker_image_0".equals(tag)) {
          return new ImageBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_sticker_image is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200, since each id in that range has a case above.
    return null;
  }

  /**
   * Handles internal ids 201 to 250, reached from getDataBinder when (id - 1) / 50 equals 4. For
   * example (226 - 1) / 50 = 4 for layout_video_history_empty. Each case throws on a tag mismatch,
   * and ids outside the block return null.
   */
  public static ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 201, item_text, builds TextItemBinding3. item_message_divice (187) builds
      // TextItemBinding and item_friend_action_msg (180) TextItemBinding2.
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new TextItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERBANNER: {
        if ("layout/item_user_banner_0".equals(tag)) {
          return new PhotoItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_user_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINFO: {
        if ("layout/item_user_info_0".equals(tag)) {
          return new AnchorCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
      }
      // Id 204. The expected tag "layout/item_video_history_2_0" ends in "2_0": the layout name
      // item_video_history_2 followed by the "_0" that every tag here carries.
      case  LAYOUT_ITEMVIDEOHISTORY2: {
        if ("layout/item_video_history_2_0".equals(tag)) {
          return new VideoHistoryItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_video_history_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEBJUMP: {
        if ("layout/item_web_jump_0".equals(tag)) {
          return new ItemIconBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_web_jump is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANCHORVIDEOLOCKED: {
        if ("layout/layout_anchor_video_locked_0".equals(tag)) {
          return new CoinsVipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_anchor_video_locked is invalid. Received: " + tag);
      }
      // Id 207, layout_billing_progress, builds ProgressOverlayBinding. dialog_billing_progress
      // (75) builds BillingProgressBinding, so the two billing progress layouts differ in both tag
      // and class.
      case  LAYOUT_LAYOUTBILLINGPROGRESS: {
        if ("layout/layout_billing_progress_0".equals(tag)) {
          return new ProgressOverlayBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_billing_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREATEORDERFAILED: {
        if ("layout/layout_create_order_failed_0".equals(tag)) {
          return new TextDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_create_order_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMOJIUNLOCK: {
        if ("layout/layout_emoji_unlock_0".equals(tag)) {
          return new PayUnlockBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_emoji_unlock is invalid. Received: " + tag);
      }
      // Id 210, layout_empty_data, builds EmptyStateBinding. layout_video_history_empty (226)
      // builds EmptyStateBinding2, layout_friend_empty (213) EmptyViewBindingImpl and
      // layout_one_empty (219) EmptyViewBinding.
      case  LAYOUT_LAYOUTEMPTYDATA: {
        if ("layout/layout_empty_data_0".equals(tag)) {
          return new EmptyStateBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFACECOVER: {
        if ("layout/layout_face_cover_0".equals(tag)) {
          return new LoadingBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_face_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFACELOADING: {
        if ("layout/layout_face_loading_0".equals(tag)) {
          return new VideoPreviewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_face_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRIENDEMPTY: {
        if ("layout/layout_friend_empty_0".equals(tag)) {
          return new EmptyViewBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_friend_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETAB: {
        if ("layout/layout_home_tab_0".equals(tag)) {
          return new RecycleShadowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINENTRYFIRSTSHOW: {
        if ("layout/layout_main_entry_first_show_0".equals(tag)) {
          return new ClickableItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_main_entry_first_show is invalid. Received: " + tag);
      }
      // Ids 216, 217 and 225 are the three entry-icon layouts. They build ChatEntryBinding2,
      // ChatTipBinding and ChatTipBinding2 respectively.
      case  LAYOUT_LAYOUTMAINENTRYICON: {
        if ("layout/layout_main_entry_icon_0".equals(tag)) {
          return new ChatEntryBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_main_entry_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGECHATENTRYICON: {
        if ("layout/layout_message_chat_entry_icon_0".equals(tag)) {
          return new ChatTipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_message_chat_entry_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEGIFT: {
        if ("layout/layout_message_gift_0".equals(tag)) {
          return new WalletTabsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONEEMPTY: {
        if ("layout/layout_one_empty_0".equals(tag)) {
          return new EmptyViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_one_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONELOADING: {
        if ("layout/layout_one_loading_0".equals(tag)) {
          return new LottieLoadingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_one_loading is invalid. Received: " + tag);
      }
      // Ids 221 to 223 are the phone-bind result layouts, failed, success and warning in
      // alphabetical order. They build TipBinding, RequestTipBinding and RequestPromptBinding.
      case  LAYOUT_LAYOUTPHONEBINDFAILED: {
        if ("layout/layout_phone_bind_failed_0".equals(tag)) {
          return new TipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONEBINDSUCCESS: {
        if ("layout/layout_phone_bind_success_0".equals(tag)) {
          return new RequestTipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONEBINDWARNING: {
        if ("layout/layout_phone_bind_warning_0".equals(tag)) {
          return new RequestPromptBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOWSUPPORT: {
        if ("layout/layout_show_support_0".equals(tag)) {
          return new SupportBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_show_support is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOCHATENTRYICON: {
        if ("layout/layout_video_chat_entry_icon_0".equals(tag)) {
          return new ChatTipBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_video_chat_entry_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOHISTORYEMPTY: {
        if ("layout/layout_video_history_empty_0".equals(tag)) {
          return new EmptyStateBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_video_history_empty is invalid. Received: " + tag);
      }
      // Id 227, learn_more_content, builds ConfirmBinding. The dialog that holds the same topic,
      // dialog_learn_more (88), builds LearnMoreDialogBinding.
      case  LAYOUT_LEARNMORECONTENT: {
        if ("layout/learn_more_content_0".equals(tag)) {
          return new ConfirmBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for learn_more_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGLAYOUT: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new RetryViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEHEADER: {
        if ("layout/message_header_0".equals(tag)) {
          return new TitlePairBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MIGRATEDIALOG: {
        if ("layout/migrate_dialog_0".equals(tag)) {
          return new UpgradeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for migrate_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEINFOLAYOUT: {
        if ("layout/mine_info_layout_0".equals(tag)) {
          return new MineHeaderBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for mine_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINESPACELAYOUT: {
        if ("layout/mine_space_layout_0".equals(tag)) {
          return new SpacerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for mine_space_layout is invalid. Received: " + tag);
      }
      // Id 233, mine_vip_item, builds ItemBinding. para_mine_item_layout (237) builds
      // ItemBinding2.
      case  LAYOUT_MINEVIPITEM: {
        if ("layout/mine_vip_item_0".equals(tag)) {
          return new ItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for mine_vip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEVIPSTORELAYOUT: {
        if ("layout/mine_vip_store_layout_0".equals(tag)) {
          return new CoinButtonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for mine_vip_store_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYBECOMEFRIEND: {
        if ("layout/notify_become_friend_0".equals(tag)) {
          return new NotificationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for notify_become_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYRECEIVEFRIENDREQUEST: {
        if ("layout/notify_receive_friend_request_0".equals(tag)) {
          return new NotificationItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for notify_receive_friend_request is invalid. Received: " + tag);
      }
      case  LAYOUT_PARAMINEITEMLAYOUT: {
        if ("layout/para_mine_item_layout_0".equals(tag)) {
          return new ItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for para_mine_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKGALLERYDIALOGITEM: {
        if ("layout/pick_gallery_dialog_item_0".equals(tag)) {
          return new TextBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for pick_gallery_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKGALLERYLAYOUT: {
        if ("layout/pick_gallery_layout_0".equals(tag)) {
          return new ListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for pick_gallery_layout is invalid. Received: " + tag);
      }
      // Id 240, pment_invoke_layout, builds CoinVipBinding. "pm" sorts after "pi", placing it
      // after both pick_gallery layouts.
      case  LAYOUT_PMENTINVOKELAYOUT: {
        if ("layout/pment_invoke_layout_0".equals(tag)) {
          return new CoinVipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for pment_invoke_layout is invalid. Received: " + tag);
      }
      // Ids 241 to 243 are the popwindow layouts. They build CardBindingImpl, RecyclerBinding7 and
      // SimpleFrameBinding.
      case  LAYOUT_POPWINDOWDELETECONVERSATION: {
        if ("layout/popwindow_delete_conversation_0".equals(tag)) {
          return new CardBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for popwindow_delete_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWMESSAGELONGCLICK: {
        if ("layout/popwindow_message_long_click_0".equals(tag)) {
          return new RecyclerBinding7(view, component);
        }
        throw new IllegalArgumentException("The tag for popwindow_message_long_click is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWUNBLOCKCONVERSATION: {
        if ("layout/popwindow_unblock_conversation_0".equals(tag)) {
          return new SimpleFrameBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for popwindow_unblock_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_RADIOGROUPPROFILE: {
        if ("layout/radio_group_profile_0".equals(tag)) {
          return new CityChoiceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for radio_group_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGDIALOG: {
        if ("layout/rating_dialog_0".equals(tag)) {
          return new RatingDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDITEMLAYOUT: {
        if ("layout/recommend_item_layout_0".equals(tag)) {
          return new GenderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for recommend_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHITEMLAYOUT: {
        if ("layout/search_item_layout_0".equals(tag)) {
          return new UserAvatarBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for search_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTPFRAGMENT: {
        if ("layout/select_p_fragment_0".equals(tag)) {
          return new PayListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for select_p_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDANCHORDIALOG: {
        if ("layout/shared_anchor_dialog_0".equals(tag)) {
          return new AnchorCardBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for shared_anchor_dialog is invalid. Received: " + tag);
      }
      // Id 250, the last case of block 4. Id 251 goes to internalGetViewDataBinding5.
      case  LAYOUT_SKUITEMFLAGVIEW: {
        if ("layout/skuitem_flag_view_0".equals(tag)) {
          return new SaveBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for skuitem_flag_view is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is outside 201 to 250.
    return null;
  }

  /**
   * Handles internal ids 251 to 300, reached from getDataBinder when (id - 1) / 50 equals 5. It is
   * the only helper with a case that accepts two different tags, view_trumpet_queue, where the tag
   * picks between two binding classes. All other cases accept exactly one tag.
   */
  public static ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 251, sticker_item, builds FilterItemBinding; sticker_layout (252) builds
      // BeautyStickerBinding.
      case  LAYOUT_STICKERITEM: {
        if ("layout/sticker_item_0".equals(tag)) {
          return new FilterItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STICKERLAYOUT: {
        if ("layout/sticker_layout_0".equals(tag)) {
          return new BeautyStickerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABITEMTEXTMESSAGE: {
        if ("layout/tab_item_text_message_0".equals(tag)) {
          return new TabItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for tab_item_text_message is invalid. Received: " + tag);
      }
      case  LAYOUT_TABSTICKER: {
        if ("layout/tab_sticker_0".equals(tag)) {
          return new UnlockBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for tab_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_TABVIDEOEMOJI: {
        if ("layout/tab_video_emoji_0".equals(tag)) {
          return new TabLockBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for tab_video_emoji is invalid. Received: " + tag);
      }
      // Worked round trip for toast: getLayoutId("layout/toast_0") returns R.layout.toast, and
      // layoutIds maps that to 256. Then (256 - 1) / 50 = 5 sends it here, and the same tag
      // selects SimpleTextBinding.
      case  LAYOUT_TOAST: {
        if ("layout/toast_0".equals(tag)) {
          return new SimpleTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new TitleBarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_UPIITEMSELECTLAYOUT: {
        if ("layout/upi_item_select_layout_0".equals(tag)) {
          return new AppItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for upi_item_select_layout is invalid. Received: " + tag);
      }
      // Id 259, upi_pay_fragment, builds BackupBinding. upi_item_select_layout (258) builds
      // AppItemBinding.
      case  LAYOUT_UPIPAYFRAGMENT: {
        if ("layout/upi_pay_fragment_0".equals(tag)) {
          return new BackupBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for upi_pay_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFOWEBVIEWLAYOUT: {
        if ("layout/user_info_webview_layout_0".equals(tag)) {
          return new BillingContainerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for user_info_webview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOCHATFOOTER: {
        if ("layout/video_chat_footer_0".equals(tag)) {
          return new ChatInputBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for video_chat_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOEMOJIITEM: {
        if ("layout/video_emoji_item_0".equals(tag)) {
          return new ThumbBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_emoji_item is invalid. Received: " + tag);
      }
      // Ids 263 and 264 build TabPagerBinding4 and TabPagerBindingImpl, two separate classes for
      // video_emojis and video_gifts.
      case  LAYOUT_VIDEOEMOJIS: {
        if ("layout/video_emojis_0".equals(tag)) {
          return new TabPagerBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOGIFTS: {
        if ("layout/video_gifts_0".equals(tag)) {
          return new TabPagerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOMESSAGEINPUT: {
        if ("layout/video_message_input_0".equals(tag)) {
          return new ChatInputBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPROPITEM: {
        if ("layout/video_prop_item_0".equals(tag)) {
          return new VipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_prop_item is invalid. Received: " + tag);
      }
      // Ids 267 to 272 are the received and sent item views. They build EmojiItemBinding,
      // AvatarGiftBinding, MessageItemBindingImpl, AvatarEmojiBinding, GiftItemBinding and
      // AvatarItemBinding, in that order.
      case  LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW: {
        if ("layout/video_received_emoji_item_view_0".equals(tag)) {
          return new EmojiItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_received_emoji_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEORECEIVEDGIFTITEMVIEW: {
        if ("layout/video_received_gift_item_view_0".equals(tag)) {
          return new AvatarGiftBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_received_gift_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEORECEIVEDTEXTITEMVIEW: {
        if ("layout/video_received_text_item_view_0".equals(tag)) {
          return new MessageItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for video_received_text_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSENTEMOJIITEMVIEW: {
        if ("layout/video_sent_emoji_item_view_0".equals(tag)) {
          return new AvatarEmojiBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_sent_emoji_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSENTGIFTITEMVIEW: {
        if ("layout/video_sent_gift_item_view_0".equals(tag)) {
          return new GiftItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_sent_gift_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSENTTEXTITEMVIEW: {
        if ("layout/video_sent_text_item_view_0".equals(tag)) {
          return new AvatarItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_sent_text_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOWIDGETSFRAGMENT: {
        if ("layout/video_widgets_fragment_0".equals(tag)) {
          return new ViewPagerIndicatorBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_widgets_fragment is invalid. Received: " + tag);
      }
      // Id 274, view_activity_page, builds ActivityHeaderBinding. activity_activity_page (2) is a
      // different layout that builds ChatHeaderBinding.
      case  LAYOUT_VIEWACTIVITYPAGE: {
        if ("layout/view_activity_page_0".equals(tag)) {
          return new ActivityHeaderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_activity_page is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALARM: {
        if ("layout/view_alarm_0".equals(tag)) {
          return new CountDownBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: " + tag);
      }
      // Id 276, view_album, builds TagsFlexBinding. view_city_group (279) builds TagsBinding.
      case  LAYOUT_VIEWALBUM: {
        if ("layout/view_album_0".equals(tag)) {
          return new TagsFlexBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_album is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALBUMIMAGE: {
        if ("layout/view_album_image_0".equals(tag)) {
          return new AlbumBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_album_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALBUMVIDEO: {
        if ("layout/view_album_video_0".equals(tag)) {
          return new AlbumLockBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_album_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCITYGROUP: {
        if ("layout/view_city_group_0".equals(tag)) {
          return new TagsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_city_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new DiscountBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILVIDEO: {
        if ("layout/view_detail_video_0".equals(tag)) {
          return new AlbumCoverBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_detail_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          return new RetryPromptBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFRIENDLIST: {
        if ("layout/view_friend_list_0".equals(tag)) {
          return new RecyclerLayoutBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMAGEVIEW: {
        if ("layout/view_image_view_0".equals(tag)) {
          return new ImagePreviewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_image_view is invalid. Received: " + tag);
      }
      // Ids 285 to 287 are the live recharge items. They build CoinRewardBinding,
      // CoinRewardBinding2 and PriceItemBinding. dialog_balance_not_enough (72) builds
      // CoinRewardBinding3 and dialog_vip_gift (114) CoinRewardDialogBinding.
      case  LAYOUT_VIEWITEMLIVEDIALOGFIRSTRECHARGE: {
        if ("layout/view_item_live_dialog_first_recharge_0".equals(tag)) {
          return new CoinRewardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_item_live_dialog_first_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMLIVEDIALOGRECHARGE: {
        if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
          return new CoinRewardBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_item_live_dialog_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMLIVESUGGESTRECHARGE: {
        if ("layout/view_item_live_suggest_recharge_0".equals(tag)) {
          return new PriceItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_item_live_suggest_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGESTICKER: {
        if ("layout/view_message_sticker_0".equals(tag)) {
          return new ViewPagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_message_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECEIVEDGIFTS: {
        if ("layout/view_received_gifts_0".equals(tag)) {
          return new RecyclerSectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_received_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDER: {
        if ("layout/view_recorder_0".equals(tag)) {
          return new RecorderBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for view_recorder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDERWAVE: {
        if ("layout/view_recorder_wave_0".equals(tag)) {
          return new VoiceWaveBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_recorder_wave is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECYCLER: {
        if ("layout/view_recycler_0".equals(tag)) {
          return new RecyclerBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREFRESH: {
        if ("layout/view_refresh_0".equals(tag)) {
          return new LottieViewBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for view_refresh is invalid. Received: " + tag);
      }
      // Ids 294 and 295 build SendStatusBinding2 and SendStatusBindingImpl. These are distinct
      // from the SendStateBinding classes used by the chat_item_send layouts 53 to 56.
      case  LAYOUT_VIEWSENDSTATE: {
        if ("layout/view_send_state_0".equals(tag)) {
          return new SendStatusBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_send_state is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRANSLATIONSTATE: {
        if ("layout/view_translation_state_0".equals(tag)) {
          return new SendStatusBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for view_translation_state is invalid. Received: " + tag);
      }
      // Id 296 accepts two tags. The order of the two checks does not change the result because
      // the strings differ, but each branch builds a different class from the same view.
      case  LAYOUT_VIEWTRUMPETQUEUE: {
        // A tag from the layout-tr resource variant builds GiftTextBinding.
        if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
          return new GiftTextBinding(view, component);
        }
        // A tag from the plain layout variant builds GiftScrollBinding. Any third value falls
        // through to the throw below.
        if ("layout/view_trumpet_queue_0".equals(tag)) {
          return new GiftScrollBinding(view, component);
        }
        // The message names only view_trumpet_queue, not which variant was expected, because
        // either of the two tags above would have been accepted.
        throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERITEM: {
        if ("layout/view_user_item_0".equals(tag)) {
          return new SettingItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERITEMHINT: {
        if ("layout/view_user_item_hint_0".equals(tag)) {
          return new DividerRowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_user_item_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_WARNINGTIP: {
        if ("layout/warning_tip_0".equals(tag)) {
          return new ContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for warning_tip is invalid. Received: " + tag);
      }
      // Id 300, the last case of block 5. Id 301, webview_layout, is checked inline in
      // getDataBinder's block-6 case.
      case  LAYOUT_WEBPAYMENTLAYOUT: {
        if ("layout/web_payment_layout_0".equals(tag)) {
          return new ToolbarProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for web_payment_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 251 to 300.
    return null;
  }

  /**
   * Main entry point: maps the resource id to an internal id, reads the root view's tag once, and
   * dispatches by block of fifty. A layout missing from layoutIds returns null without reading the
   * tag. A known layout whose view has no tag throws RuntimeException. A known layout whose tag is
   * not the expected string throws IllegalArgumentException. Otherwise it returns a freshly
   * constructed binding for that view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Because internal ids start at 1, a
    // result of 0 means this mapper does not handle the layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Without this guard, an unknown layout would go on to getTag and could throw on an untagged
    // view instead of returning null. Id 0 would also compute block (0 - 1) / 50 = 0, since Java
    // integer division truncates toward zero, and find no case.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by every branch, so all comparisons for one call see
      // the same value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException, while a wrong tag throws IllegalArgumentException
        // further down, so callers can tell the two failures apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of fifty ids
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 to 50 and switches on the internal id directly. For
        // example (24 - 1) / 50 = 0 for activity_select_country.
        case  0: {
          switch(localizedLayoutId) {
            // Id 1, activity_about_us, builds AboutUsBinding when the tag is exactly
            // "layout/activity_about_us_0".
            case  LAYOUT_ACTIVITYABOUTUS: {
              if ("layout/activity_about_us_0".equals(tag)) {
                return new AboutUsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            // Id 2. The layout activity_activity_page repeats the word "activity" in its name,
            // constant and tag, and builds ChatHeaderBinding.
            case  LAYOUT_ACTIVITYACTIVITYPAGE: {
              if ("layout/activity_activity_page_0".equals(tag)) {
                return new ChatHeaderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_activity_page is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBASEFRAGMENT: {
              if ("layout/activity_base_fragment_0".equals(tag)) {
                return new CloseDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBINDPHONE: {
              if ("layout/activity_bind_phone_0".equals(tag)) {
                return new BindPhoneBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBINDPHONETRANSPARENT: {
              if ("layout/activity_bind_phone_transparent_0".equals(tag)) {
                return new ConstraintItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_bind_phone_transparent is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTUS: {
              if ("layout/activity_contact_us_0".equals(tag)) {
                return new ContactUsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTAINER: {
              if ("layout/activity_container_0".equals(tag)) {
                return new FrameBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDELETEACCOUNT: {
              if ("layout/activity_delete_account_0".equals(tag)) {
                return new FrameBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDISPLAYPICTURE: {
              if ("layout/activity_display_picture_0".equals(tag)) {
                return new ImageBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_display_picture is invalid. Received: " + tag);
            }
            // Id 10, activity_home, builds MainPagerBinding.
            case  LAYOUT_ACTIVITYHOME: {
              if ("layout/activity_home_0".equals(tag)) {
                return new MainPagerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLANGUAGEEDIT: {
              if ("layout/activity_language_edit_0".equals(tag)) {
                return new ToolbarBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_language_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLIST: {
              if ("layout/activity_list_0".equals(tag)) {
                return new OneRecyclerToolbarBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
            }
            // Id 13, activity_live, builds FragmentContainerBinding, unlike fragment_live (135),
            // which builds VideoCallBinding.
            case  LAYOUT_ACTIVITYLIVE: {
              if ("layout/activity_live_0".equals(tag)) {
                return new FragmentContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGIN: {
              if ("layout/activity_login_0".equals(tag)) {
                return new LoginBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMESSAGECHAT: {
              if ("layout/activity_message_chat_0".equals(tag)) {
                return new ChatContentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_message_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMESSAGEVIDEOHISTORY: {
              if ("layout/activity_message_video_history_0".equals(tag)) {
                return new ToolbarFragmentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_message_video_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
              if ("layout/activity_payment_history_0".equals(tag)) {
                return new BillingWebBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREGISTERAGE: {
              if ("layout/activity_register_age_0".equals(tag)) {
                return new TipDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_register_age is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREGISTERGENDER: {
              if ("layout/activity_register_gender_0".equals(tag)) {
                return new GenderSelectBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_register_gender is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREGISTERNAME: {
              if ("layout/activity_register_name_0".equals(tag)) {
                return new EditPhotoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_register_name is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESULTPAGE: {
              if ("layout/activity_result_page_0".equals(tag)) {
                return new WebViewFragmentBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_result_page is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSEARCH: {
              if ("layout/activity_search_0".equals(tag)) {
                return new SearchBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            // Ids 23 and 24, select_cities and select_country, build CountryPickerBinding and
            // CountryPickerBindingImpl. The two picker screens use separate classes.
            case  LAYOUT_ACTIVITYSELECTCITIES: {
              if ("layout/activity_select_cities_0".equals(tag)) {
                return new CountryPickerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_select_cities is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
              if ("layout/activity_select_country_0".equals(tag)) {
                return new CountryPickerBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTING: {
              if ("layout/activity_setting_0".equals(tag)) {
                return new SettingBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            // Id 26, activity_splash, builds ShimmerBindingImpl.
            case  LAYOUT_ACTIVITYSPLASH: {
              if ("layout/activity_splash_0".equals(tag)) {
                return new ShimmerBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTEXTEDIT: {
              if ("layout/activity_text_edit_0".equals(tag)) {
                return new TextLimitEditBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_text_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRANSPARENTACTIONS: {
              if ("layout/activity_transparent_actions_0".equals(tag)) {
                return new ConstraintRootBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_transparent_actions is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUPILAYOUT: {
              if ("layout/activity_upi_layout_0".equals(tag)) {
                return new BillingProgressIncludeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_upi_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIDEOPHOTO: {
              if ("layout/activity_video_photo_0".equals(tag)) {
                return new CloseViewPagerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_video_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIOLATION: {
              if ("layout/activity_violation_0".equals(tag)) {
                return new SimpleLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_violation is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIPRECOMMEND: {
              if ("layout/activity_vip_recommend_0".equals(tag)) {
                return new VipPrivilegeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_vip_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIPSUB: {
              if ("layout/activity_vip_sub_0".equals(tag)) {
                return new PurchaseBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_vip_sub is invalid. Received: " + tag);
            }
            // Ids 34 and 35, app_toast and app_toast2, build MessageCardBinding and
            // CardMessageBindingImpl. toast (256) is a third, separate layout.
            case  LAYOUT_APPTOAST: {
              if ("layout/app_toast_0".equals(tag)) {
                return new MessageCardBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for app_toast is invalid. Received: " + tag);
            }
            case  LAYOUT_APPTOAST2: {
              if ("layout/app_toast2_0".equals(tag)) {
                return new CardMessageBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for app_toast2 is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSELECTDIALOG: {
              if ("layout/bottom_select_dialog_0".equals(tag)) {
                return new SingleLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for bottom_select_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_CAMERALAYOUT: {
              if ("layout/camera_layout_0".equals(tag)) {
                return new CameraActivityBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for camera_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CAMERAPREVIEWLAYOUT: {
              if ("layout/camera_preview_layout_0".equals(tag)) {
                return new CameraPreviewBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for camera_preview_layout is invalid. Received: " + tag);
            }
            // Id 39. The tag string must use the resource's own spelling, "chat_item_rec_viloate";
            // sorted by name, it comes before every chat_item_receiver layout.
            case  LAYOUT_CHATITEMRECVIOLOATE: {
              if ("layout/chat_item_rec_viloate_0".equals(tag)) {
                return new TranslationStatusBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_rec_viloate is invalid. Received: " + tag);
            }
            // Id 40, chat_item_receiver_askfor_gift_pic, builds ReceiverPictureBinding.
            // chat_item_receiver_video (50) builds ReceiverPictureBindingImpl, while
            // chat_item_receiver_picture (45) builds StoryTipBinding.
            case  LAYOUT_CHATITEMRECEIVERASKFORGIFTPIC: {
              if ("layout/chat_item_receiver_askfor_gift_pic_0".equals(tag)) {
                return new ReceiverPictureBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_askfor_gift_pic is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERCHATINVITE: {
              if ("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
                return new TranslateStatusBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_chat_invite is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERDEMANDGIFT: {
              if ("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
                return new GiftPopupBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_demand_gift is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERGIFT: {
              if ("layout/chat_item_receiver_gift_0".equals(tag)) {
                return new GiftBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_gift is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERMANAGER: {
              if ("layout/chat_item_receiver_manager_0".equals(tag)) {
                return new ManagerMessageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERPICTURE: {
              if ("layout/chat_item_receiver_picture_0".equals(tag)) {
                return new StoryTipBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERSTICKER: {
              if ("layout/chat_item_receiver_sticker_0".equals(tag)) {
                return new AvatarUrlBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_sticker is invalid. Received: " + tag);
            }
            // Id 47, chat_item_receiver_story_call, builds VideoCallBindingImpl, one of four
            // VideoCallBinding classes in the table.
            case  LAYOUT_CHATITEMRECEIVERSTORYCALL: {
              if ("layout/chat_item_receiver_story_call_0".equals(tag)) {
                return new VideoCallBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_story_call is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERSTORYQA: {
              if ("layout/chat_item_receiver_story_qa_0".equals(tag)) {
                return new StoryContentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_story_qa is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERTEXT: {
              if ("layout/chat_item_receiver_text_0".equals(tag)) {
                return new TranslationItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_text is invalid. Received: " + tag);
            }
            // Id 50, the last case of block 0. The next id, 51, is handled by the block-1 switch
            // below.
            case  LAYOUT_CHATITEMRECEIVERVIDEO: {
              if ("layout/chat_item_receiver_video_0".equals(tag)) {
                return new ReceiverPictureBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_video is invalid. Received: " + tag);
            }
          }
          // Every id from 1 to 50 has a case above, so this is reached only if layoutIds holds a
          // value in block 0 that has no case.
          return null;
        }
        // Block 1 covers internal ids 51 to 100, for example (58 - 1) / 50 = 1 for
        // chat_item_send_video_call.
        case  1: {
          switch(localizedLayoutId) {
            // Id 51, chat_item_receiver_video_call, builds VideoCallBinding3.
            // chat_item_send_video_call (58) builds VideoCallBinding2.
            case  LAYOUT_CHATITEMRECEIVERVIDEOCALL: {
              if ("layout/chat_item_receiver_video_call_0".equals(tag)) {
                return new VideoCallBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_video_call is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMRECEIVERVOICE: {
              if ("layout/chat_item_receiver_voice_0".equals(tag)) {
                return new VoiceMessageBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_voice is invalid. Received: " + tag);
            }
            // Ids 53 to 56, the sent gift, picture, sticker and text items, build
            // SendStateBinding, SendStateBinding3, SendStateBinding4 and SendStateBinding6. The
            // sent video (57) and voice (59) items use ImageMessageBinding and
            // VoiceMessageBinding.
            case  LAYOUT_CHATITEMSENDGIFT: {
              if ("layout/chat_item_send_gift_0".equals(tag)) {
                return new SendStateBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_gift is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMSENDPICTURE: {
              if ("layout/chat_item_send_picture_0".equals(tag)) {
                return new SendStateBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMSENDSTICKER: {
              if ("layout/chat_item_send_sticker_0".equals(tag)) {
                return new SendStateBinding4(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_sticker is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMSENDTEXT: {
              if ("layout/chat_item_send_text_0".equals(tag)) {
                return new SendStateBinding6(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_text is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMSENDVIDEO: {
              if ("layout/chat_item_send_video_0".equals(tag)) {
                return new ImageMessageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_video is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMSENDVIDEOCALL: {
              if ("layout/chat_item_send_video_call_0".equals(tag)) {
                return new VideoCallBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_video_call is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMSENDVOICE: {
              if ("layout/chat_item_send_voice_0".equals(tag)) {
                return new VoiceMessageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_voice is invalid. Received: " + tag);
            }
            // Ids 60 to 64 are the coin store layouts. They build CoinOfferBindingImpl,
            // CoinShopItemBinding, CoinItemBinding, CoinsDialogBindingImpl and BestOfferBinding.
            // coin_store_vip_layout at 64 is the one that builds BestOfferBinding, not the
            // best_offer layout at 60.
            case  LAYOUT_COINSTOREBESTOFFERLAYOUT: {
              if ("layout/coin_store_best_offer_layout_0".equals(tag)) {
                return new CoinOfferBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for coin_store_best_offer_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_COINSTOREFIRSTRECHARGELAYOUT: {
              if ("layout/coin_store_first_recharge_layout_0".equals(tag)) {
                return new CoinShopItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for coin_store_first_recharge_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_COINSTOREITEMLAYOUT: {
              if ("layout/coin_store_item_layout_0".equals(tag)) {
                return new CoinItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for coin_store_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_COINSTORELAYOUT: {
              if ("layout/coin_store_layout_0".equals(tag)) {
                return new CoinsDialogBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for coin_store_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_COINSTOREVIPLAYOUT: {
              if ("layout/coin_store_vip_layout_0".equals(tag)) {
                return new BestOfferBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for coin_store_vip_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CONSUMEFREEMESSAGEREMAINITEM: {
              if ("layout/consume_free_message_remain_item_0".equals(tag)) {
                return new VipAskBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for consume_free_message_remain_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CONVERSATIONLAYOUT: {
              if ("layout/conversation_layout_0".equals(tag)) {
                return new VideoChatBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for conversation_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMTOOLBARMESSAGEVIEW: {
              if ("layout/custom_toolbar_message_view_0".equals(tag)) {
                return new TabLayoutBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for custom_toolbar_message_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMTOOLBARVIEW: {
              if ("layout/custom_toolbar_view_0".equals(tag)) {
                return new TabBarBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for custom_toolbar_view is invalid. Received: " + tag);
            }
            // Id 69, dialog_account_info, the first dialog_ layout, builds AccountInfoBinding. The
            // dialog_ layouts run on through id 114.
            case  LAYOUT_DIALOGACCOUNTINFO: {
              if ("layout/dialog_account_info_0".equals(tag)) {
                return new AccountInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGACCOUNTLOGIN: {
              if ("layout/dialog_account_login_0".equals(tag)) {
                return new LoginBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGACTIVITYMESSAGE: {
              if ("layout/dialog_activity_message_0".equals(tag)) {
                return new ActionButtonsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_activity_message is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBALANCENOTENOUGH: {
              if ("layout/dialog_balance_not_enough_0".equals(tag)) {
                return new CoinRewardBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_balance_not_enough is invalid. Received: " + tag);
            }
            // Id 73, dialog_base, builds ShadowContainerBindingImpl. dialog_base_center (74)
            // builds TitleContentBinding and dialog_cancel_deletion (78) TitleContentBinding2.
            case  LAYOUT_DIALOGBASE: {
              if ("layout/dialog_base_0".equals(tag)) {
                return new ShadowContainerBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBASECENTER: {
              if ("layout/dialog_base_center_0".equals(tag)) {
                return new TitleContentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_base_center is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBILLINGPROGRESS: {
              if ("layout/dialog_billing_progress_0".equals(tag)) {
                return new BillingProgressBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_billing_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBLOCK: {
              if ("layout/dialog_block_0".equals(tag)) {
                return new ContactDialogBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBOTTOM: {
              if ("layout/dialog_bottom_0".equals(tag)) {
                return new CancelBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCANCELDELETION: {
              if ("layout/dialog_cancel_deletion_0".equals(tag)) {
                return new TitleContentBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_cancel_deletion is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCHOOSEPAYMENTRESULT: {
              if ("layout/dialog_choose_payment_result_0".equals(tag)) {
                return new TaskProgressBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_choose_payment_result is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCONNECTIONCONFLICT: {
              if ("layout/dialog_connection_conflict_0".equals(tag)) {
                return new RechargeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_connection_conflict is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOUNTDOWN: {
              if ("layout/dialog_count_down_0".equals(tag)) {
                return new DiscountDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_count_down is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDELETECONFIRM: {
              if ("layout/dialog_delete_confirm_0".equals(tag)) {
                return new DividedTitleBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_delete_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDELETEFRIENDS: {
              if ("layout/dialog_delete_friends_0".equals(tag)) {
                return new DialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_delete_friends is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDELETELAYOUT: {
              if ("layout/dialog_delete_layout_0".equals(tag)) {
                return new SignInBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_delete_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFACEFILTER: {
              if ("layout/dialog_face_filter_0".equals(tag)) {
                return new FaceFilterDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_face_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFACEBOOKMIGRATE: {
              if ("layout/dialog_facebook_migrate_0".equals(tag)) {
                return new LoginBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_facebook_migrate is invalid. Received: " + tag);
            }
            // Id 87, dialog_friends, builds ConfirmDialogBinding4, one of six numbered
            // ConfirmDialogBinding classes spread over the dialog layouts.
            case  LAYOUT_DIALOGFRIENDS: {
              if ("layout/dialog_friends_0".equals(tag)) {
                return new ConfirmDialogBinding4(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_friends is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLEARNMORE: {
              if ("layout/dialog_learn_more_0".equals(tag)) {
                return new LearnMoreDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_learn_more is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLIKEPAGE: {
              if ("layout/dialog_like_page_0".equals(tag)) {
                return new ConfirmDialogBinding6(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_like_page is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLIVERECHARGE: {
              if ("layout/dialog_live_recharge_0".equals(tag)) {
                return new DialogBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLOGINREMINDER: {
              if ("layout/dialog_login_reminder_0".equals(tag)) {
                return new ConfirmBodyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_login_reminder is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLOGOUTREMINDER: {
              if ("layout/dialog_logout_reminder_0".equals(tag)) {
                return new ConfirmDialogBinding8(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGMANAGERMESSAGESUCCESS: {
              if ("layout/dialog_manager_message_success_0".equals(tag)) {
                return new MessageDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_manager_message_success is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGMIGRATESUCCESS: {
              if ("layout/dialog_migrate_success_0".equals(tag)) {
                return new PromptStateBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_migrate_success is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGMISSCALLTIP: {
              if ("layout/dialog_miss_call_tip_0".equals(tag)) {
                return new AnchorDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_miss_call_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPAYERROR: {
              if ("layout/dialog_pay_error_0".equals(tag)) {
                return new ConfirmDialogBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_pay_error is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPAYMENTPENDING: {
              if ("layout/dialog_payment_pending_0".equals(tag)) {
                return new StatusDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_payment_pending is invalid. Received: " + tag);
            }
            // Ids 98 and 99, dialog_payment_success and dialog_payment_success2, build
            // OkDialogBinding and PaymentStatusBinding.
            case  LAYOUT_DIALOGPAYMENTSUCCESS: {
              if ("layout/dialog_payment_success_0".equals(tag)) {
                return new OkDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_payment_success is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPAYMENTSUCCESS2: {
              if ("layout/dialog_payment_success2_0".equals(tag)) {
                return new PaymentStatusBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_payment_success2 is invalid. Received: " + tag);
            }
            // Id 100, the last case of block 1 and of the inline switches. Higher ids go through
            // the helpers.
            case  LAYOUT_DIALOGPERMISSIONREQUEST: {
              if ("layout/dialog_permission_request_0".equals(tag)) {
                return new RecyclerDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_permission_request is invalid. Received: " + tag);
            }
          }
          // Reached only if layoutIds holds a value from 51 to 100 with no case above; every such
          // id currently has one.
          return null;
        }
        // Block 2: for ids 101 to 150, for example (110 - 1) / 50 = 2 for dialog_share. The tag
        // already checked for null is passed on, along with the internal id rather than the
        // resource id.
        case  2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Block 3: for ids 151 to 200, for example (200 - 1) / 50 = 3 for item_sticker_image.
        case  3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Block 4: for ids 201 to 250, for example (250 - 1) / 50 = 4 for skuitem_flag_view.
        case  4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Block 5: for ids 251 to 300, for example (296 - 1) / 50 = 5 for view_trumpet_queue.
        case  5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        // Block 6 spans ids 301 to 350, but only 301 is assigned. A single equality test is enough
        // in place of a switch.
        case  6: {
          // Any other id in block 6 skips this if and returns null below.
          if (localizedLayoutId == LAYOUT_WEBVIEWLAYOUT) {
            if ("layout/webview_layout_0".equals(tag)) {
              return new WebViewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
          }
          // Reached only for an id from 302 to 350, none of which is in layoutIds.
          return null;
        }
      }
    }
    // Reached when the resource id is not in layoutIds. It is also the fallthrough after the block
    // switch, whose cases all return or throw for ids 1 to 301.
    return null;
  }

  /**
   * Variant for a layout whose binding covers several root views. It returns null for an empty
   * array and throws when the first view has no tag for a known layout. In every other case it
   * returns null, since no layout in this table is handled here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so an empty array never causes an index error.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; the other views in the array are not read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and, after the tag check, for known ones too.
    return null;
  }

  /**
   * Converts a tag string such as "layout/toast_0" into its R.layout id through
   * InnerLayoutIdLookup.sKeys. A null or unknown tag gives 0. Both tags of view_trumpet_queue give
   * the same id.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning 0 for a null tag keeps the lookup from being asked for a null key and lets callers
    // treat 0 as "not found".
    if (tag == null) {
      return 0;
    }
    // Reading the HashMap here triggers InnerLayoutIdLookup's static initializer on first use, so
    // the 302 entries are built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing: returning tmpVal directly for an unknown tag would
    // throw NullPointerException when the null Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every local id; this mapper holds no table from ids to names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Returns a new list on each call holding one dependency mapper, the base adapters mapper from
   * the androidx data binding library. The list is built fresh, so a caller that modifies it does
   * not affect later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource-id table in its own nested class, so the table is created separately
   * from layoutIds, on the first call to getLayoutId.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 301 layouts plus the extra layout-tr tag give 302 keys. HashMap rounds the requested
     * capacity up to 512 buckets, and with the default load factor of 0.75 it resizes only above
     * 384 entries, so the puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(302);

    static {
      // The key is the full tag string with its "layout/" prefix and "_0" ending. It must match
      // character for character the string the dispatch cases compare against, or getLayoutId and
      // getDataBinder will disagree.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_activity_page_0", R.layout.activity_activity_page);
      sKeys.put("layout/activity_base_fragment_0", R.layout.activity_base_fragment);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_phone_transparent_0", R.layout.activity_bind_phone_transparent);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_display_picture_0", R.layout.activity_display_picture);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_language_edit_0", R.layout.activity_language_edit);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_message_chat_0", R.layout.activity_message_chat);
      sKeys.put("layout/activity_message_video_history_0", R.layout.activity_message_video_history);
      sKeys.put("layout/activity_payment_history_0", R.layout.activity_payment_history);
      sKeys.put("layout/activity_register_age_0", R.layout.activity_register_age);
      sKeys.put("layout/activity_register_gender_0", R.layout.activity_register_gender);
      sKeys.put("layout/activity_register_name_0", R.layout.activity_register_name);
      sKeys.put("layout/activity_result_page_0", R.layout.activity_result_page);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_cities_0", R.layout.activity_select_cities);
      sKeys.put("layout/activity_select_country_0", R.layout.activity_select_country);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_text_edit_0", R.layout.activity_text_edit);
      sKeys.put("layout/activity_transparent_actions_0", R.layout.activity_transparent_actions);
      sKeys.put("layout/activity_upi_layout_0", R.layout.activity_upi_layout);
      sKeys.put("layout/activity_video_photo_0", R.layout.activity_video_photo);
      sKeys.put("layout/activity_violation_0", R.layout.activity_violation);
      sKeys.put("layout/activity_vip_recommend_0", R.layout.activity_vip_recommend);
      sKeys.put("layout/activity_vip_sub_0", R.layout.activity_vip_sub);
      sKeys.put("layout/app_toast_0", R.layout.app_toast);
      sKeys.put("layout/app_toast2_0", R.layout.app_toast2);
      sKeys.put("layout/bottom_select_dialog_0", R.layout.bottom_select_dialog);
      sKeys.put("layout/camera_layout_0", R.layout.camera_layout);
      sKeys.put("layout/camera_preview_layout_0", R.layout.camera_preview_layout);
      sKeys.put("layout/chat_item_rec_viloate_0", R.layout.chat_item_rec_viloate);
      sKeys.put("layout/chat_item_receiver_askfor_gift_pic_0", R.layout.chat_item_receiver_askfor_gift_pic);
      sKeys.put("layout/chat_item_receiver_chat_invite_0", R.layout.chat_item_receiver_chat_invite);
      sKeys.put("layout/chat_item_receiver_demand_gift_0", R.layout.chat_item_receiver_demand_gift);
      sKeys.put("layout/chat_item_receiver_gift_0", R.layout.chat_item_receiver_gift);
      sKeys.put("layout/chat_item_receiver_manager_0", R.layout.chat_item_receiver_manager);
      sKeys.put("layout/chat_item_receiver_picture_0", R.layout.chat_item_receiver_picture);
      sKeys.put("layout/chat_item_receiver_sticker_0", R.layout.chat_item_receiver_sticker);
      sKeys.put("layout/chat_item_receiver_story_call_0", R.layout.chat_item_receiver_story_call);
      sKeys.put("layout/chat_item_receiver_story_qa_0", R.layout.chat_item_receiver_story_qa);
      sKeys.put("layout/chat_item_receiver_text_0", R.layout.chat_item_receiver_text);
      sKeys.put("layout/chat_item_receiver_video_0", R.layout.chat_item_receiver_video);
      sKeys.put("layout/chat_item_receiver_video_call_0", R.layout.chat_item_receiver_video_call);
      sKeys.put("layout/chat_item_receiver_voice_0", R.layout.chat_item_receiver_voice);
      sKeys.put("layout/chat_item_send_gift_0", R.layout.chat_item_send_gift);
      sKeys.put("layout/chat_item_send_picture_0", R.layout.chat_item_send_picture);
      sKeys.put("layout/chat_item_send_sticker_0", R.layout.chat_item_send_sticker);
      sKeys.put("layout/chat_item_send_text_0", R.layout.chat_item_send_text);
      sKeys.put("layout/chat_item_send_video_0", R.layout.chat_item_send_video);
      sKeys.put("layout/chat_item_send_video_call_0", R.layout.chat_item_send_video_call);
      sKeys.put("layout/chat_item_send_voice_0", R.layout.chat_item_send_voice);
      sKeys.put("layout/coin_store_best_offer_layout_0", R.layout.coin_store_best_offer_layout);
      sKeys.put("layout/coin_store_first_recharge_layout_0", R.layout.coin_store_first_recharge_layout);
      sKeys.put("layout/coin_store_item_layout_0", R.layout.coin_store_item_layout);
      sKeys.put("layout/coin_store_layout_0", R.layout.coin_store_layout);
      sKeys.put("layout/coin_store_vip_layout_0", R.layout.coin_store_vip_layout);
      sKeys.put("layout/consume_free_message_remain_item_0", R.layout.consume_free_message_remain_item);
      sKeys.put("layout/conversation_layout_0", R.layout.conversation_layout);
      sKeys.put("layout/custom_toolbar_message_view_0", R.layout.custom_toolbar_message_view);
      sKeys.put("layout/custom_toolbar_view_0", R.layout.custom_toolbar_view);
      sKeys.put("layout/dialog_account_info_0", R.layout.dialog_account_info);
      sKeys.put("layout/dialog_account_login_0", R.layout.dialog_account_login);
      sKeys.put("layout/dialog_activity_message_0", R.layout.dialog_activity_message);
      sKeys.put("layout/dialog_balance_not_enough_0", R.layout.dialog_balance_not_enough);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_base_center_0", R.layout.dialog_base_center);
      sKeys.put("layout/dialog_billing_progress_0", R.layout.dialog_billing_progress);
      sKeys.put("layout/dialog_block_0", R.layout.dialog_block);
      sKeys.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      sKeys.put("layout/dialog_cancel_deletion_0", R.layout.dialog_cancel_deletion);
      sKeys.put("layout/dialog_choose_payment_result_0", R.layout.dialog_choose_payment_result);
      sKeys.put("layout/dialog_connection_conflict_0", R.layout.dialog_connection_conflict);
      sKeys.put("layout/dialog_count_down_0", R.layout.dialog_count_down);
      sKeys.put("layout/dialog_delete_confirm_0", R.layout.dialog_delete_confirm);
      sKeys.put("layout/dialog_delete_friends_0", R.layout.dialog_delete_friends);
      sKeys.put("layout/dialog_delete_layout_0", R.layout.dialog_delete_layout);
      sKeys.put("layout/dialog_face_filter_0", R.layout.dialog_face_filter);
      sKeys.put("layout/dialog_facebook_migrate_0", R.layout.dialog_facebook_migrate);
      sKeys.put("layout/dialog_friends_0", R.layout.dialog_friends);
      sKeys.put("layout/dialog_learn_more_0", R.layout.dialog_learn_more);
      sKeys.put("layout/dialog_like_page_0", R.layout.dialog_like_page);
      sKeys.put("layout/dialog_live_recharge_0", R.layout.dialog_live_recharge);
      sKeys.put("layout/dialog_login_reminder_0", R.layout.dialog_login_reminder);
      sKeys.put("layout/dialog_logout_reminder_0", R.layout.dialog_logout_reminder);
      sKeys.put("layout/dialog_manager_message_success_0", R.layout.dialog_manager_message_success);
      sKeys.put("layout/dialog_migrate_success_0", R.layout.dialog_migrate_success);
      sKeys.put("layout/dialog_miss_call_tip_0", R.layout.dialog_miss_call_tip);
      sKeys.put("layout/dialog_pay_error_0", R.layout.dialog_pay_error);
      sKeys.put("layout/dialog_payment_pending_0", R.layout.dialog_payment_pending);
      sKeys.put("layout/dialog_payment_success_0", R.layout.dialog_payment_success);
      sKeys.put("layout/dialog_payment_success2_0", R.layout.dialog_payment_success2);
      sKeys.put("layout/dialog_permission_request_0", R.layout.dialog_permission_request);
      sKeys.put("layout/dialog_permission_settings_0", R.layout.dialog_permission_settings);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_recharge_coins_0", R.layout.dialog_recharge_coins);
      sKeys.put("layout/dialog_reminder_white_0", R.layout.dialog_reminder_white);
      sKeys.put("layout/dialog_remove_friend_0", R.layout.dialog_remove_friend);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_request_notify_0", R.layout.dialog_request_notify);
      sKeys.put("layout/dialog_retry_0", R.layout.dialog_retry);
      sKeys.put("layout/dialog_send_gift_for_unlock_0", R.layout.dialog_send_gift_for_unlock);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_story_line_question_0", R.layout.dialog_story_line_question);
      sKeys.put("layout/dialog_tip_create_account_0", R.layout.dialog_tip_create_account);
      sKeys.put("layout/dialog_video_chat_close_0", R.layout.dialog_video_chat_close);
      sKeys.put("layout/dialog_vip_gift_0", R.layout.dialog_vip_gift);
      sKeys.put("layout/exit_fill_user_dialog_0", R.layout.exit_fill_user_dialog);
      sKeys.put("layout/fix_image_item_0", R.layout.fix_image_item);
      sKeys.put("layout/fragment_add_friend_reminder_0", R.layout.fragment_add_friend_reminder);
      sKeys.put("layout/fragment_anchor_list_0", R.layout.fragment_anchor_list);
      sKeys.put("layout/fragment_anchor_video_0", R.layout.fragment_anchor_video);
      sKeys.put("layout/fragment_connecting_0", R.layout.fragment_connecting);
      sKeys.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_detail_video_0", R.layout.fragment_detail_video);
      sKeys.put("layout/fragment_face_0", R.layout.fragment_face);
      sKeys.put("layout/fragment_face_connect_0", R.layout.fragment_face_connect);
      sKeys.put("layout/fragment_fake_ring_connecting_0", R.layout.fragment_fake_ring_connecting);
      sKeys.put("layout/fragment_friend_call_reminder_0", R.layout.fragment_friend_call_reminder);
      sKeys.put("layout/fragment_friend_list_0", R.layout.fragment_friend_list);
      sKeys.put("layout/fragment_friend_recommend_dialog_0", R.layout.fragment_friend_recommend_dialog);
      sKeys.put("layout/fragment_gift_0", R.layout.fragment_gift);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_language_preference_dialog_0", R.layout.fragment_language_preference_dialog);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_dialog);
      sKeys.put("layout/fragment_maintanance_prepare_dialog_0", R.layout.fragment_maintanance_prepare_dialog);
      sKeys.put("layout/fragment_message_anchor_0", R.layout.fragment_message_anchor);
      sKeys.put("layout/fragment_message_content_0", R.layout.fragment_message_content);
      sKeys.put("layout/fragment_message_video_history_0", R.layout.fragment_message_video_history);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_anchor_list_0", R.layout.fragment_new_anchor_list);
      sKeys.put("layout/fragment_nofriend_dialog_0", R.layout.fragment_nofriend_dialog);
      sKeys.put("layout/fragment_pager_0", R.layout.fragment_pager);
      sKeys.put("layout/fragment_permission_dialog_0", R.layout.fragment_permission_dialog);
      sKeys.put("layout/fragment_permission_settings_dialog_0", R.layout.fragment_permission_settings_dialog);
      sKeys.put("layout/fragment_phone_bind_dialog_0", R.layout.fragment_phone_bind_dialog);
      sKeys.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
      sKeys.put("layout/fragment_term_of_service_dialog_0", R.layout.fragment_term_of_service_dialog);
      sKeys.put("layout/fragment_unlock_gift_pic_message_0", R.layout.fragment_unlock_gift_pic_message);
      sKeys.put("layout/fragment_unlock_message_0", R.layout.fragment_unlock_message);
      sKeys.put("layout/fragment_unlock_reminder_0", R.layout.fragment_unlock_reminder);
      sKeys.put("layout/fragment_user_edit_0", R.layout.fragment_user_edit);
      sKeys.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      sKeys.put("layout/fragment_violation_dialog_0", R.layout.fragment_violation_dialog);
      sKeys.put("layout/fragment_violation_user_dialog_0", R.layout.fragment_violation_user_dialog);
      sKeys.put("layout/fragment_waiting_0", R.layout.fragment_waiting);
      sKeys.put("layout/free_coin_result_layout_0", R.layout.free_coin_result_layout);
      sKeys.put("layout/free_evaluate_dialog_layout_0", R.layout.free_evaluate_dialog_layout);
      sKeys.put("layout/friend_content_0", R.layout.friend_content);
      sKeys.put("layout/head_item_0", R.layout.head_item);
      sKeys.put("layout/head_layout_0", R.layout.head_layout);
      sKeys.put("layout/header_detail_0", R.layout.header_detail);
      sKeys.put("layout/header_upload_photo_0", R.layout.header_upload_photo);
      sKeys.put("layout/image_crop_layout_0", R.layout.image_crop_layout);
      sKeys.put("layout/invoke_item_layout_0", R.layout.invoke_item_layout);
      sKeys.put("layout/item_about_us_view_0", R.layout.item_about_us_view);
      sKeys.put("layout/item_all_history_0", R.layout.item_all_history);
      sKeys.put("layout/item_blocked_user_0", R.layout.item_blocked_user);
      sKeys.put("layout/item_chat_footer_0", R.layout.item_chat_footer);
      sKeys.put("layout/item_chat_header_0", R.layout.item_chat_header);
      sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
      sKeys.put("layout/item_detail_language_0", R.layout.item_detail_language);
      sKeys.put("layout/item_detail_video_0", R.layout.item_detail_video);
      sKeys.put("layout/item_face_0", R.layout.item_face);
      sKeys.put("layout/item_face_filter_0", R.layout.item_face_filter);
      sKeys.put("layout/item_friend_0", R.layout.item_friend);
      sKeys.put("layout/item_friend_action_0", R.layout.item_friend_action);
      sKeys.put("layout/item_friend_action_msg_0", R.layout.item_friend_action_msg);
      sKeys.put("layout/item_friend_request_item_0", R.layout.item_friend_request_item);
      sKeys.put("layout/item_friends_footer_0", R.layout.item_friends_footer);
      sKeys.put("layout/item_gift_0", R.layout.item_gift);
      sKeys.put("layout/item_language_header_0", R.layout.item_language_header);
      sKeys.put("layout/item_language_more_0", R.layout.item_language_more);
      sKeys.put("layout/item_language_status_0", R.layout.item_language_status);
      sKeys.put("layout/item_message_divice_0", R.layout.item_message_divice);
      sKeys.put("layout/item_message_load_0", R.layout.item_message_load);
      sKeys.put("layout/item_mine_0", R.layout.item_mine);
      sKeys.put("layout/item_online_friends_0", R.layout.item_online_friends);
      sKeys.put("layout/item_permission_0", R.layout.item_permission);
      sKeys.put("layout/item_permission_status_0", R.layout.item_permission_status);
      sKeys.put("layout/item_phone_binding_0", R.layout.item_phone_binding);
      sKeys.put("layout/item_radio_0", R.layout.item_radio);
      sKeys.put("layout/item_received_gift_0", R.layout.item_received_gift);
      sKeys.put("layout/item_recharge_supprot_0", R.layout.item_recharge_supprot);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_select_country_0", R.layout.item_select_country);
      sKeys.put("layout/item_setting_view_0", R.layout.item_setting_view);
      sKeys.put("layout/item_sticker_image_0", R.layout.item_sticker_image);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_user_banner_0", R.layout.item_user_banner);
      sKeys.put("layout/item_user_info_0", R.layout.item_user_info);
      sKeys.put("layout/item_video_history_2_0", R.layout.item_video_history_2);
      sKeys.put("layout/item_web_jump_0", R.layout.item_web_jump);
      sKeys.put("layout/layout_anchor_video_locked_0", R.layout.layout_anchor_video_locked);
      sKeys.put("layout/layout_billing_progress_0", R.layout.layout_billing_progress);
      sKeys.put("layout/layout_create_order_failed_0", R.layout.layout_create_order_failed);
      sKeys.put("layout/layout_emoji_unlock_0", R.layout.layout_emoji_unlock);
      sKeys.put("layout/layout_empty_data_0", R.layout.layout_empty_data);
      sKeys.put("layout/layout_face_cover_0", R.layout.layout_face_cover);
      sKeys.put("layout/layout_face_loading_0", R.layout.layout_face_loading);
      sKeys.put("layout/layout_friend_empty_0", R.layout.layout_friend_empty);
      sKeys.put("layout/layout_home_tab_0", R.layout.layout_home_tab);
      sKeys.put("layout/layout_main_entry_first_show_0", R.layout.layout_main_entry_first_show);
      sKeys.put("layout/layout_main_entry_icon_0", R.layout.layout_main_entry_icon);
      sKeys.put("layout/layout_message_chat_entry_icon_0", R.layout.layout_message_chat_entry_icon);
      sKeys.put("layout/layout_message_gift_0", R.layout.layout_message_gift);
      sKeys.put("layout/layout_one_empty_0", R.layout.layout_one_empty);
      sKeys.put("layout/layout_one_loading_0", R.layout.layout_one_loading);
      sKeys.put("layout/layout_phone_bind_failed_0", R.layout.layout_phone_bind_failed);
      sKeys.put("layout/layout_phone_bind_success_0", R.layout.layout_phone_bind_success);
      sKeys.put("layout/layout_phone_bind_warning_0", R.layout.layout_phone_bind_warning);
      sKeys.put("layout/layout_show_support_0", R.layout.layout_show_support);
      sKeys.put("layout/layout_video_chat_entry_icon_0", R.layout.layout_video_chat_entry_icon);
      sKeys.put("layout/layout_video_history_empty_0", R.layout.layout_video_history_empty);
      sKeys.put("layout/learn_more_content_0", R.layout.learn_more_content);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      sKeys.put("layout/message_header_0", R.layout.message_header);
      sKeys.put("layout/migrate_dialog_0", R.layout.migrate_dialog);
      sKeys.put("layout/mine_info_layout_0", R.layout.mine_info_layout);
      sKeys.put("layout/mine_space_layout_0", R.layout.mine_space_layout);
      sKeys.put("layout/mine_vip_item_0", R.layout.mine_vip_item);
      sKeys.put("layout/mine_vip_store_layout_0", R.layout.mine_vip_store_layout);
      sKeys.put("layout/notify_become_friend_0", R.layout.notify_become_friend);
      sKeys.put("layout/notify_receive_friend_request_0", R.layout.notify_receive_friend_request);
      sKeys.put("layout/para_mine_item_layout_0", R.layout.para_mine_item_layout);
      sKeys.put("layout/pick_gallery_dialog_item_0", R.layout.pick_gallery_dialog_item);
      sKeys.put("layout/pick_gallery_layout_0", R.layout.pick_gallery_layout);
      sKeys.put("layout/pment_invoke_layout_0", R.layout.pment_invoke_layout);
      sKeys.put("layout/popwindow_delete_conversation_0", R.layout.popwindow_delete_conversation);
      sKeys.put("layout/popwindow_message_long_click_0", R.layout.popwindow_message_long_click);
      sKeys.put("layout/popwindow_unblock_conversation_0", R.layout.popwindow_unblock_conversation);
      sKeys.put("layout/radio_group_profile_0", R.layout.radio_group_profile);
      sKeys.put("layout/rating_dialog_0", R.layout.rating_dialog);
      sKeys.put("layout/recommend_item_layout_0", R.layout.recommend_item_layout);
      sKeys.put("layout/search_item_layout_0", R.layout.search_item_layout);
      sKeys.put("layout/select_p_fragment_0", R.layout.select_p_fragment);
      sKeys.put("layout/shared_anchor_dialog_0", R.layout.shared_anchor_dialog);
      sKeys.put("layout/skuitem_flag_view_0", R.layout.skuitem_flag_view);
      sKeys.put("layout/sticker_item_0", R.layout.sticker_item);
      sKeys.put("layout/sticker_layout_0", R.layout.sticker_layout);
      sKeys.put("layout/tab_item_text_message_0", R.layout.tab_item_text_message);
      sKeys.put("layout/tab_sticker_0", R.layout.tab_sticker);
      sKeys.put("layout/tab_video_emoji_0", R.layout.tab_video_emoji);
      sKeys.put("layout/toast_0", R.layout.toast);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/upi_item_select_layout_0", R.layout.upi_item_select_layout);
      sKeys.put("layout/upi_pay_fragment_0", R.layout.upi_pay_fragment);
      sKeys.put("layout/user_info_webview_layout_0", R.layout.user_info_webview_layout);
      sKeys.put("layout/video_chat_footer_0", R.layout.video_chat_footer);
      sKeys.put("layout/video_emoji_item_0", R.layout.video_emoji_item);
      sKeys.put("layout/video_emojis_0", R.layout.video_emojis);
      sKeys.put("layout/video_gifts_0", R.layout.video_gifts);
      sKeys.put("layout/video_message_input_0", R.layout.video_message_input);
      sKeys.put("layout/video_prop_item_0", R.layout.video_prop_item);
      sKeys.put("layout/video_received_emoji_item_view_0", R.layout.video_received_emoji_item_view);
      sKeys.put("layout/video_received_gift_item_view_0", R.layout.video_received_gift_item_view);
      sKeys.put("layout/video_received_text_item_view_0", R.layout.video_received_text_item_view);
      sKeys.put("layout/video_sent_emoji_item_view_0", R.layout.video_sent_emoji_item_view);
      sKeys.put("layout/video_sent_gift_item_view_0", R.layout.video_sent_gift_item_view);
      sKeys.put("layout/video_sent_text_item_view_0", R.layout.video_sent_text_item_view);
      sKeys.put("layout/video_widgets_fragment_0", R.layout.video_widgets_fragment);
      sKeys.put("layout/view_activity_page_0", R.layout.view_activity_page);
      sKeys.put("layout/view_alarm_0", R.layout.view_alarm);
      sKeys.put("layout/view_album_0", R.layout.view_album);
      sKeys.put("layout/view_album_image_0", R.layout.view_album_image);
      sKeys.put("layout/view_album_video_0", R.layout.view_album_video);
      sKeys.put("layout/view_city_group_0", R.layout.view_city_group);
      sKeys.put("layout/view_count_down_0", R.layout.view_count_down);
      sKeys.put("layout/view_detail_video_0", R.layout.view_detail_video);
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
      sKeys.put("layout/view_friend_list_0", R.layout.view_friend_list);
      sKeys.put("layout/view_image_view_0", R.layout.view_image_view);
      sKeys.put("layout/view_item_live_dialog_first_recharge_0", R.layout.view_item_live_dialog_first_recharge);
      sKeys.put("layout/view_item_live_dialog_recharge_0", R.layout.view_item_live_dialog_recharge);
      sKeys.put("layout/view_item_live_suggest_recharge_0", R.layout.view_item_live_suggest_recharge);
      sKeys.put("layout/view_message_sticker_0", R.layout.view_message_sticker);
      sKeys.put("layout/view_received_gifts_0", R.layout.view_received_gifts);
      sKeys.put("layout/view_recorder_0", R.layout.view_recorder);
      sKeys.put("layout/view_recorder_wave_0", R.layout.view_recorder_wave);
      sKeys.put("layout/view_recycler_0", R.layout.view_recycler);
      sKeys.put("layout/view_refresh_0", R.layout.view_refresh);
      sKeys.put("layout/view_send_state_0", R.layout.view_send_state);
      sKeys.put("layout/view_translation_state_0", R.layout.view_translation_state);
      // The layout-tr tag and the plain tag on the next line map to the same resource id.
      // getLayoutId then resolves either variant to view_trumpet_queue, and getDataBinder uses the
      // tag again to choose between GiftTextBinding and GiftScrollBinding.
      sKeys.put("layout-tr/view_trumpet_queue_0", R.layout.view_trumpet_queue);
      // The second key for view_trumpet_queue; the two entries have different keys, so neither
      // overwrites the other.
      sKeys.put("layout/view_trumpet_queue_0", R.layout.view_trumpet_queue);
      sKeys.put("layout/view_user_item_0", R.layout.view_user_item);
      sKeys.put("layout/view_user_item_hint_0", R.layout.view_user_item_hint);
      sKeys.put("layout/warning_tip_0", R.layout.warning_tip);
      sKeys.put("layout/web_payment_layout_0", R.layout.web_payment_layout);
      // The last key, for webview_layout, whose internal id 301 is the only one in getDataBinder's
      // block 6.
      sKeys.put("layout/webview_layout_0", R.layout.webview_layout);
    }
  }
}
