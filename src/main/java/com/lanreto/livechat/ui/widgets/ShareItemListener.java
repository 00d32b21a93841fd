/*
 * Handles cancel and app selection for ShareDialog. On selection it finds the target package from
 * the view's tag and checks that the app is installed. It then shares an image from the external
 * cache, first writing that file from the bundled share drawable if it is missing. If the app is
 * not installed, it shows a toast instead.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.lanreto.live.chat.R;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import io.reactivex.Observer;
import app.remote.RequestHelper;

public final class ShareItemListener implements ShareDialog.ShareListener {
	public final ShareDialog shareDialog;

	public ShareItemListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public final void onCancel() {
		this.shareDialog.dismissDialog();
	}

	@Override
	public final void onItemSelected(View view) {
		String[] packageNames = view.getResources().getStringArray(
				R.array.share_apps);
		String[] appNames = view.getResources().getStringArray(
				R.array.share_app_names);

		// The tag must be a numeric string that indexes share_apps and share_app_names in
		// parallel, so tag "2" picks the third package and the third display name.
		int index = Integer.parseInt((String) view.getTag());
		String packageName = packageNames[index];
		String appName = appNames[index];
		androidx.activity.EventHelpers.sendEvent("channel", appName, "event_me_share_click");
		ShareDialog dialog = this.shareDialog;
		Context context = dialog.context;
		PackageInfo packageInfo = null;
		try {
			// getPackageInfo throws when the package is not installed. The empty catch leaves
			// packageInfo null, which selects the toast branch.
			packageInfo = context.getPackageManager().getPackageInfo(packageName,
					0);
		} catch (Exception e) {
		}
		if (packageInfo != null) {
			dialog.dismissDialog();
			// The file name is the app_name string followed by share_img.png, so once it is
			// written, later shares reuse it.
			File imageFile = new File(dialog.context.getExternalCacheDir(),
					dialog.context.getResources().getString(
							R.string.app_name) + "share_img.png");
			if (imageFile.exists()) {
				ShareDialog.shareImage(dialog, packageName, imageFile);
			} else {
				// Writes the bundled share image to the cache before sharing it
				RequestHelper.subscribe(new Observable<File>() {
					@Override
					public final void subscribeActual(Observer<? super File> observer) {
						try {
							BitmapDrawable bitmapDrawable = (BitmapDrawable) shareDialog.context
									.getResources().getDrawable(R.drawable.share);

							Bitmap bitmap = bitmapDrawable.getBitmap();

							FileOutputStream outputStream = new FileOutputStream(
									imageFile);

							// The quality 100 has no effect for lossless PNG. Sharing follows only
							// if opening the stream and compressing do not throw.
							bitmap.compress(Bitmap.CompressFormat.PNG,
									100, outputStream);

							ShareDialog.shareImage(shareDialog, packageName, imageFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		} else {
			// Duration 0 is Toast.LENGTH_SHORT, and appName fills the format argument of
			// share_app_not_found.
			Toast.makeText(context, context
					.getString(R.string.share_app_not_found, appName), 0).show();
		}
	}
}
