/*
 * Lets the user choose the app language from radio rows. There is one "system" row with an empty
 * tag, plus one row for each "tag|title" entry in setting_languages. Tapping a row records
 * selectedLocale, enables confirm only when it differs from the saved value, and recolours all
 * rows. Confirm stores user_locale in ConfigurationStore and logs the choice.
 * onConfigurationChange reacts to that key by applying the locale, updating the signed-in user's
 * lang and restarting into HomeActivity with a cleared task. The listener is added at the end of
 * init and removed in onDestroy.
 */
package com.lanreto.livechat.module.mine.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.utility.LocaleSetter;

import java.util.ArrayList;
import java.util.Locale;

import analytics.EventLogger;
import auth.AuthManager;
import auth.RestartTask;
import app.config2.ConfigurationStore;
import app.databinding.RadioTextBinding;
import app.databinding.ToolbarBinding2;
import params.EventParams;
import profile.IgnoreErrorConsumer;
import profile.NoOpRunnable;
import app.remote.RequestHelper;
import io.reactivex.schedulers.Schedulers;

public class MiLanguageEditActivity extends MiVideoChatActivity<ToolbarBinding2>
        implements ConfigurationStore.OnConfigurationChangeListener {

    /**
     * Holds the row bindings in insertion order; refreshCheckedState walks them to set checked
     * state and colours.
     */
    public ArrayList radioItems;
    /**
     * The locale tag of the tapped row; an empty string stands for the system row.
     */
    public String selectedLocale;
    /**
     * The saved value read in init; confirm is enabled only while the selection differs from it.
     */
    public String originalLocale;
    public static final int DEFAULT_REQUEST = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_language_edit;
    }

    /**
     * The tag is stored on the row's root view, and both the click handler and refreshCheckedState
     * read it back from there.
     */
    public final void addLanguageOption(String tagValue, String title){
        RadioTextBinding itemBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.item_radio, binding.container, false);
        radioItems.add(itemBinding);
        itemBinding.labelText.setText(title);
        View rootView = itemBinding.getRoot();
        rootView.setTag(tagValue);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String locale = (String) view.getTag();
                selectedLocale = locale;
                binding.toolbar.setConfirmEnabled(!selectedLocale.equals(originalLocale));
                refreshCheckedState();
            }
        });

        binding.container.addView(rootView);
    }

    public final void refreshCheckedState(){
        for (Object o: radioItems){
            RadioTextBinding rbb = (RadioTextBinding)o;
            // A row is checked when its tag equals selectedLocale; for example, selectedLocale ""
            // checks only the system row.
            boolean checked = selectedLocale.equals(rbb.getRoot().getTag());
            rbb.radioButton.setChecked(checked);
            int color = getResources().getColor(checked ? R.color.message_title : R.color.message_des);
            rbb.labelText.setTextColor(color);
        }
    }

    @Override
    public final void init() {
        radioItems = new ArrayList<>();
        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the raw selection, so the system choice is saved as an empty string.
                ConfigurationStore.getInstance().putString2("user_locale", selectedLocale);
                String locale = selectedLocale;
                // "system" replaces the empty tag only in the analytics parameter.
                if (TextUtils.isEmpty(locale)){
                    locale = "system";
                }
                EventParams params = EventLogger.createParams();
                params.put("language", locale);
                EventLogger.sendEvent("event_set_language_save", params);
            }
        });
        binding.toolbar.setTbTitle(R.string.language);

        //创建radio选项
        addLanguageOption("", getString(R.string.system_language));

        String[] localeNames = getResources().getStringArray(R.array.setting_languages);
        for (String localeName: localeNames){
            // The pipe is escaped because split takes a regex; an entry without a pipe has no
            // index 1 and throws.
            String[] localInfo = localeName.split("\\|");
            addLanguageOption(localInfo[0], localInfo[1]);
        }

        //当前显示的locale
        selectedLocale = ConfigurationStore.getInstance().readString("user_locale");
        originalLocale = selectedLocale;

        refreshCheckedState();

        ConfigurationStore.getInstance().addListener(this);
    }

    @Override
    public final void onConfigurationChange(ConfigurationStore.ConfigKey<?> key) {

        // Changes to any other key are ignored.
        if(TextUtils.equals(key.key, "user_locale")){
            LocaleSetter.getInstance().applyLocale();
            String lang = LocaleSetter.getInstance().getLocale().toString();
            User user = AuthManager.getUser();
            if(null != user){
                user.setLang(lang);
                // Runs on the io scheduler; both the result and any error are dropped.
                RequestHelper.buildPipeline().subscribeOn(Schedulers.io()).subscribe(new NoOpRunnable(), new IgnoreErrorConsumer());
            }

            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the whole back stack, so no screen survives
            // with the old locale.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            new Thread(new RestartTask(4)).start();

            Locale.getDefault().getLanguage();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConfigurationStore.getInstance().removeListener(this);
    }
}
