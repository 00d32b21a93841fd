/*
 * Dialog that lists apps to share with and hands an image file to the chosen one.
 * createContentView inflates the dialog_share layout and binds a ShareItemListener, which receives
 * taps through the ShareListener interface and calls back into shareImage.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.UIHelper;

import java.io.File;

import analytics.EventLogger;
import app.databinding.ImageTextBinding2;

public final class ShareDialog extends BaseDialog {
	public ShareDialog(FragmentActivity activity) {
		super(activity);
	}

	public static void shareImage(ShareDialog shareDialog, String packageName,
			File file) {
		// The send intent targets one package. If resolveActivity returns null, no activity
		// matches and nothing is started.
		Intent intent = new Intent();
		intent.setPackage(packageName);
		intent.setAction("android.intent.action.SEND");

		// The file goes out as a URI built by UIHelper, placed in the stream extra.
		Uri uri = UIHelper.getUriForFile(file);
		intent.putExtra("android.intent.extra.STREAM", uri);
		intent.setType("image/jpeg");
		Context contextapp = shareDialog.context;
		if (intent.resolveActivity(contextapp.getPackageManager()) != null) {
			try {
				shareDialog.context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final View createContentView(FrameLayout container) {
		// A show event is logged each time the content view is built.
		EventLogger.logEvent("event_me_share_show");
		ImageTextBinding2 binding = (ImageTextBinding2) DataBindingUtil
				.inflate(LayoutInflater.from(container.getContext()),
						R.layout.dialog_share, container, false);
		// The listener gets this dialog so it can dismiss it and reach its context.
		binding.setData(new ShareItemListener(this));
		return binding.getRoot();
	}

	public interface ShareListener {
		public abstract void onCancel();

		public abstract void onItemSelected(View view);
	}
}
