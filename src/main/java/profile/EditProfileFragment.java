/*
 * Screen for editing the user's profile. initView loads the user, fills an empty country, about or
 * welcome field with a default, and binds the profile to the layout. Every edit ends in
 * saveProfileField with a field number: 1 avatar, 2 name, 3 gender, 4 birthday, 5 about, 6 talent,
 * 7 country, 8 welcome. The edit can come from a picker, a sheet or an editor activity whose
 * result arrives in onActivityResult. saveProfileField changes chatUser at once and leaves profile
 * to ProfileSaveCallback. A new avatar goes from gallery pick to a crop into tempPhotoFile, then a
 * shrunk bitmap, the upload task's face check and a file upload, whose result is saved as field 1.
 */
package profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import analytics.EventLogger;
import account.SessionManager;
import app.callbacks.ResultDispatcher;
import app.databinding.UserProfileDetailBinding;
import app.dispatch.CompletionListener;
import app.remote.ResultCallback;
import app.upload.PhotoUploader;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.mine.edit.MiTextEditActivity;
import com.lanreto.livechat.module.mine.edit.MiSelectCountryActivity;
import com.lanreto.livechat.ui.widgets.UserItemView;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import helpers.GiftPayChecker;
import app.remote.RequestHelper;

import emitters.FileEmitterProvider;
import permission.PermissionHelper;
import fragment.BaseFragment;
import app.eventstore.CoinStoreObserver;
import app.remote.ErrorConsumer;
import com.trello.rxlifecycle3.LifecycleTransformer;
import profileedit.ProfileEditHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EditProfileFragment extends BaseFragment<UserProfileDetailBinding> implements ProfileEditHandler, PermissionHelper.PermissionCallback {
    public static final int ZERO_INDEX = 0;
    /**
     * The user record loaded in initView, and null until that load succeeds. applyFieldToUser
     * writes each edit here before the save request is sent.
     */
    public User chatUser;
    /**
     * Rotation read from the camera photo's file when request 17 returns.
     */
    public int photoDegree;
    /**
     * Server time from the main-info response, in milliseconds. pickBirthday uses the device clock
     * instead while it is still 0.
     */
    public long referenceTime;
    /**
     * Temporary JPEG in the external cache that the crop writes into. ThumbnailLoader and
     * PhotoUploadCallback both read it, so it must be set before either of them runs.
     */
    public File tempPhotoFile;
    public PhotoUploader uploadTask;
    /**
     * The bound view model. ProfileSaveCallback changes it only after a save succeeds, and
     * initView only when it fills defaults.
     */
    public UserProfile profile;
    /**
     * Chooses a 3:3 crop ratio over 3:4 in the gallery-crop call.
     */
    public final boolean useSquareCrop = true;

    @Override
    public final void pickAvatar() {
        EventLogger.logEvent("event_me_click_profile");
        View inflate = View.inflate(getContext(), R.layout.header_upload_photo, null);
        ((TextView) inflate.findViewById(R.id.tv)).setText(R.string.register_upload_photo_title);
        BottomSheetOptionsDialog.OnSheetCreatedListener completionListener = new CompletionListener(10, this, inflate);
        BottomSheetOptionsDialog newInstance = BottomSheetOptionsDialog.newInstance();
        newInstance.listener = completionListener;
        newInstance.show(getFragmentManager(), "BottomSelectDialog");
    }

    @Override
    public final void editNickname() {
        EventLogger.logEvent("event_me_click_nickname");
        // Request code 2 comes back in onActivityResult and is saved as field 2, the name.
        MiTextEditActivity.launch(getActivity(), 2, R.string.edit_name, 22, this.profile.name);
    }

    @Override
    public final void editAbout() {
        // Request code 3 comes back in onActivityResult and is saved as field 5, about me.
        MiTextEditActivity.launch(getActivity(), 3, R.string.edit_about, 80, this.profile.aboutMe);
    }

    @Override
    public final void onPermissionsGranted(ArrayList<String> arrayList) {
    }

    @Override
    public final void initView() {
        // Created here and released in onDestroyView. BitmapUploadConsumer reaches it through this
        // field.
        this.uploadTask = new PhotoUploader();
        this.binding.toolbar.setConfirmIconRes(0);
        this.binding.toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (EditProfileFragment.this.getActivity() != null) {
                    EditProfileFragment.this.getActivity().finish();
                }
            }
        });
        // Loading stays shown until the user request answers, in either onSuccess or onError.
        showLoading();
        LifecycleTransformer chatContext = bindUntilDestroy();
        ResultCallback<User> userCallback = new ResultCallback<User>() {
            @Override
            public final void onSuccess(User userEntity) {
                EditProfileFragment.this.hideLoading();
                EditProfileFragment.this.chatUser = userEntity;
                EditProfileFragment.this.profile = UserProfile.fromUser(userEntity);
                // Empty fields get shown defaults, and notifyPropertyChanged with each field's
                // binding id refreshes the view. The defaults are set only on profile, not on
                // chatUser.
                if (TextUtils.isEmpty(EditProfileFragment.this.profile.countryCode)) {
                    EditProfileFragment.this.profile.countryCode = DimensionUtils.getCountryCode();
                    EditProfileFragment.this.profile.notifyPropertyChanged(9);
                }
                if (TextUtils.isEmpty(EditProfileFragment.this.profile.aboutMe)) {
                    EditProfileFragment.this.profile.aboutMe = EditProfileFragment.this.getString(R.string.default_about);
                    EditProfileFragment.this.profile.notifyPropertyChanged(1);
                }
                if (TextUtils.isEmpty(EditProfileFragment.this.profile.welcome)) {
                    EditProfileFragment.this.profile.welcome = EditProfileFragment.this.getString(R.string.default_welcome);
                    EditProfileFragment.this.profile.notifyPropertyChanged(60);
                }
                // The profile is bound and its pending bindings are run before the avatar, gender
                // and country rows are filled by hand.
                EditProfileFragment.this.binding.setUserProfile(EditProfileFragment.this.profile);
                EditProfileFragment.this.binding.executePendingBindings();
                EditProfileFragment.this.binding.setProfileExtra(EditProfileFragment.this);
                GiftPayChecker.loadImage(EditProfileFragment.this.binding.avatarView, SessionManager.getProfileAvatar(EditProfileFragment.this.profile));
                EditProfileFragment.this.updateGenderText();
                EditProfileFragment.this.showCountry();
            }

            @Override
            public final void onError(String str) {
                EditProfileFragment.this.hideLoading();
            }
        };
        addSubscription(userCallback);
        RequestHelper.loadUser(chatContext, "", userCallback);
        // Server time from main info becomes referenceTime for the birthday range. A null response
        // or status -1 leaves referenceTime unchanged.
        SessionManager.getInstance().getMainInfoAsync(new Callback<VCProto$MainInfoResponse>() {
            @Override
            public final void onResult(VCProto$MainInfoResponse vCProto$MainInfoResponse) {
                if (vCProto$MainInfoResponse != null && vCProto$MainInfoResponse.statusCode != -1) {
                    EditProfileFragment.this.referenceTime = vCProto$MainInfoResponse.serverTime;
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    @Override
    public final void onPermissionsDenied(ArrayList<String> arrayList) {
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Cancelled results are ignored.
        if (i2 == Activity.RESULT_OK) {
            if (i == 17) {
                // photo taken into tempPhotoFile
                if (this.tempPhotoFile == null) {
                    return;
                }
                // The rotation is read from the file before loading starts and the request is
                // subscribed.
                this.photoDegree = UIHelper.getPhotoDegree(this.tempPhotoFile.getAbsolutePath());
                showLoading();
                RequestHelper.subscribe(new FileEmitterProvider<>(new ResultDispatcher(this, 23)), new ThumbnailLoader(this), new CoinStoreObserver(this, 24));
            } else if (i == 16) {
                // picture picked: crop it into a new temporary file
                File file;
                // The file name is JPEG_, then a timestamp in the form yyyyMMdd_HHmmss, then an
                // underscore, a generated part and .jpg.
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                try {
                    file = File.createTempFile("JPEG_" + format + "_", ".jpg", getActivity().getExternalCacheDir());
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the file can't be created, tempPhotoFile becomes null, so no crop starts
                    // and a later crop result returns early.
                    file = null;
                }
                this.tempPhotoFile = file;
                if (this.tempPhotoFile != null && intent != null) {
                    // The picked image's URI is cropped into the temp file.
                    UIHelper.cropPhoto(intent.getData(), Uri.fromFile(this.tempPhotoFile), 3, this.useSquareCrop ? 3 : 4, getActivity());
                }
            } else if (i == 6709) {
                // cropped picture is ready for upload
                if (this.tempPhotoFile == null) {
                    return;
                }
                // Start time passed on to the upload callback.
                long currentTimeMillis = System.currentTimeMillis();
                showLoading();
                // ThumbnailLoader decodes the cropped file and cuts any image wider than 320
                // pixels to 320 by 320. BitmapUploadConsumer in mode 0 then hands that bitmap to
                // uploadTask, and errors go to ErrorConsumer with code 28.
                RequestHelper.subscribe(new FileEmitterProvider<>(new ThumbnailLoader(this)), bindUntilDestroy(), new BitmapUploadConsumer(this, 0, currentTimeMillis), new ErrorConsumer(28));
            } else if (intent == null) {
            } else {
                // Codes 6, 18 and 19 stop here, and so does any code while the profile is not yet
                // loaded. The other codes map to fields: 2 to 2 (name), 3 to 5 (about), 5 to 6
                // (talent), 4 to 8 (welcome) and 1 to 7 (country).
                if ((i == 6 || i == 19 || i == 18) || this.profile == null) {
                    return;
                }
                if (i == 2) {
                    saveProfileField(2, intent.getStringExtra("text"));
                } else if (i == 3) {
                    saveProfileField(5, intent.getStringExtra("text"));
                } else if (i == 5) {
                    saveProfileField(6, intent.getStringExtra("text"));
                } else if (i == 4) {
                    saveProfileField(8, intent.getStringExtra("text"));
                } else if (i == 1) {
                    // Only the text before the first bar is saved, so "FR|France" saves "FR".
                    saveProfileField(7, intent.getStringExtra("country").split("\\|")[0]);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        if (this.uploadTask != null) {
            // The upload task is released before the view goes away, and only if initView created
            // it.
            this.uploadTask.release();
        }
        super.onDestroyView();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // The callbacks this reaches on the fragment, onPermissionsGranted and
        // onPermissionsDenied, are both empty.
        PermissionHelper.dispatchResult(i, strArr, iArr, this);
    }

    /**
     * Writes the value to chatUser at once and keeps the old profile value, then starts the
     * request from RequestHelper.buildPipeline. ProfileSaveCallback copies the value into profile
     * on success, or writes the old value back to chatUser on error. profile and chatUser must
     * both be loaded first, because applyFieldToUser reads one and writes the other.
     */
    public final void saveProfileField(int i, Object obj) {
        showLoading();
        Object applyFieldToUser = applyFieldToUser(i, obj);
        LifecycleTransformer chatContext = bindUntilDestroy();
        ProfileSaveCallback profileSaveCallback = new ProfileSaveCallback(this, obj, i, applyFieldToUser);
        addSubscription(profileSaveCallback);
        RequestHelper.subscribeAndHandle(chatContext, RequestHelper.buildPipeline(), profileSaveCallback);
    }

    public final void updateGenderText() {
        // Gender 0 leaves the text and the row as they are. Gender 1 shows male, any other value
        // shows female, and in both cases the row is disabled.
        if (this.profile.gender != 0) {
            this.binding.levelView.setText(this.profile.gender == 1 ? R.string.male : R.string.female);
            this.binding.secondContainer.setEnabled(false);
        }
    }

    @Override
    public final void pickGender() {
        String string = getString(R.string.male);
        String string2 = getString(R.string.female);
        EventLogger.logEvent("event_me_click_gender");
        BottomSheetOptionsDialog newInstance = BottomSheetOptionsDialog.newInstance();
        // FileSaveAction takes the female label as its text and the male label as its data, so the
        // sheet lists female first and male second.
        newInstance.listener = new FileSaveAction(this, string2, string);
        newInstance.show(getFragmentManager(), "BottomSelectDialog");
    }

    /** Writes the value to the chat user and returns the profile's previous value for rollback. */
    public final Object applyFieldToUser(int i, Object obj) {
        Object obj2 = null;
        // An unknown field number returns null and changes nothing on chatUser.
        switch (i) {
            case 1:
                obj2 = this.profile.avatarUrl;
                this.chatUser.setAvatarURL((String) obj);
                return obj2;
            case 2:
                obj2 = this.profile.name;
                this.chatUser.setName((String) obj);
                return obj2;
            case 3:
                obj2 = Integer.valueOf(this.profile.gender);
                this.chatUser.setGender(((Integer) obj).intValue());
                return obj2;
            case 4:
                obj2 = this.profile.birthday;
                UserProfile.Birthday birthday = (UserProfile.Birthday) obj;
                // A null birthday returns the old value without touching chatUser.
                if (birthday == null) {
                    return obj2;
                }
                this.chatUser.setDateOfBirth(birthday.format());
                return obj2;
            case 5:
                obj2 = this.profile.aboutMe;
                this.chatUser.setAboutMe((String) obj);
                return obj2;
            case 6:
                obj2 = this.profile.talent;
                this.chatUser.setTalent((String) obj);
                return obj2;
            case 7:
                obj2 = this.profile.countryCode;
                this.chatUser.setCountryCode((String) obj);
                return obj2;
            case 8:
                obj2 = this.profile.welcome;
                this.chatUser.setWelCome((String) obj);
                return obj2;
            default:
                return obj2;
        }
    }

    @Override
    public final void pickBirthday() {
        EventLogger.logEvent("event_me_click_birthday");
        UserProfile.Birthday birthday = this.profile.birthday;
        int month;
        int day;
        int year;
        // With no saved birthday the dialog opens at 1 January 2000. DatePickerDialog takes a
        // zero-based month, hence month - 1.
        if (birthday != null) {
            year = birthday.year;
            month = birthday.month;
            day = birthday.day;
        } else {
            month = 1;
            year = 2000;
            day = 1;
        }
        if (getActivity() != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new BirthdayPickerListener(this), year, month - 1, day);
            if (this.referenceTime == 0) {
                this.referenceTime = System.currentTimeMillis();
            }
            // allowed birth dates: between 60 and 18 years before the reference time
            long[] jArr = new long[2];
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(this.referenceTime);
            int currentYear = instance.get(Calendar.YEAR);
            // Only the year field is changed, so the month, day and time of day of both limits
            // come from the reference time.
            instance.set(Calendar.YEAR, currentYear - 60);
            jArr[0] = instance.getTimeInMillis();
            instance.set(Calendar.YEAR, currentYear - 18);
            jArr[1] = instance.getTimeInMillis();
            datePickerDialog.getDatePicker().setMinDate(jArr[0]);
            datePickerDialog.getDatePicker().setMaxDate(jArr[1]);
            datePickerDialog.show();
        }
    }

    /** The country row shows the profile's country; a click opens the country list (request code 1). */
    public final void showCountry() {
        UserItemView countryRow = this.binding.getRoot().findViewById(R.id.item_country);
        // An unknown code falls back to TextHelper through getCountryName.
        countryRow.setRightText(CountryNames.getCountryName(this.profile.countryCode));
        // setOnClickListener replaces the earlier listener, so calling this again after a country
        // save leaves a single handler on the row.
        countryRow.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MiSelectCountryActivity.class);
            // The current country shows at the top of the list and can't be picked again.
            intent.putExtra("country", CountryNames.getCountryName(this.profile.countryCode));
            // The activity starts the request, so request code 1 comes back to the activity's
            // result handling.
            getActivity().startActivityForResult(intent, 1);
        });
    }
}
