/*
 * init reads gender and wires next to start RegisterNameActivity with gender and dateOfBirth. It
 * then asks the session for main info through IndexedCallback and draws the empty state.
 * updateViews alone turns dateOfBirth and currentTime into the shown age and next's state, so it
 * has to run again after either one changes.
 */
package com.lanreto.livechat.module.register;

import android.content.Intent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import account.SessionManager;
import app.databinding.ProductInfoBinding;
import app.videocall.IndexedCallback;

/**
 * Second registration step: the birth date. The picker (ClickDispatcher case 15) is bounded by
 * currentTime, the server's time once main_info answers (IndexedCallback); next opens the name
 * step with "gender" and "dateOfBirth" (yyyy-MM-dd).
 */
public class RegisterAgeActivity extends MiVideoChatActivity<ProductInfoBinding> {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public int gender;
    public String dateOfBirth;
    /**
     * Starts as the device clock and is used until the server time replaces it.
     */
    public long currentTime = System.currentTimeMillis();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_age;
    }

    @Override
    public final void init() {
        // Defaults to 0 when the gender step passed nothing.
        gender = getIntent().getIntExtra("gender", 0);
        // Next waits for the server time; IndexedCallback enables it and wires the age field.
        binding.tagText.setEnabled(false);
        binding.tagText.setOnClickListener(v -> {
            Intent intent = new Intent(this, RegisterNameActivity.class);
            intent.putExtra("gender", gender);
            intent.putExtra("dateOfBirth", dateOfBirth);
            startActivity(intent);
        });
        SessionManager.getInstance().fetchMainInfo(new IndexedCallback(this, 1));
        updateViews();
    }

    /**
     * Shows the age for the picked date, counted at currentTime; next needs a date.
     */
    public final void updateViews() {
        // With no date yet, the age is empty and next is disabled, which is the state init leaves
        // the screen in.
        if (dateOfBirth == null) {
            binding.originalPriceText.setText("");
            binding.tagText.setEnabled(false);
            return;
        }
        try {
            // Locale.US keeps the parse tied to the yyyy-MM-dd pattern whatever the device
            // language.
            Date birth = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(dateOfBirth);
            Calendar born = Calendar.getInstance();
            born.setTime(birth);
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(currentTime);
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            // A birthday later in the year than today lowers the age by one: born on day 200 and
            // counted on day 150 twenty years later, 20 becomes 19.
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            binding.originalPriceText.setText(String.valueOf(age));
            binding.tagText.setEnabled(true);
        } catch (ParseException e) {
            // An unreadable date only disables next; the last shown age stays.
            binding.tagText.setEnabled(false);
        }
    }
}
