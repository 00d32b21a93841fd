/*
 * Drives the profile editor, MiUserEditActivity with its EditProfileFragment, as a user would.
 * Each row starts a screen for a result, and Robolectric only records that start, so the test
 * builds the screen from the recorded intent, acts on it and passes its result back with
 * receiveResult. It then waits for the fragment's profile, and in the server tests the vCard, to
 * change. Tests that use ApiStandInServer sign in through the login screen, then log XMPP out and
 * stop the server in finally. Native graphics mode gives the bitmaps real pixels, which the face
 * check and the byte comparison of the upload rely on.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.UiSteps.await;
import static testing.UiSteps.clickText;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.mine.edit.MiSelectCountryActivity;
import com.lanreto.livechat.module.mine.edit.MiTextEditActivity;
import com.lanreto.livechat.module.mine.edit.MiUserEditActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.ui.widgets.UserItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.jivesoftware.smackx.vcardtemp.VCardManager;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.handlers.XMPPAuthenticationHandler;
import app.databinding.UserProfileDetailBinding;
import prefs.Preferences;
import registerphoto.CheckFaceDialog;
import standin.ApiStandInServer;
import storage.EntityStore;
import testing.SignIn;

/** The profile editor as the mine tab opens it: nickname, country and avatar are edited on their screens and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileFragmentTest {

    /** What XMPPAuthenticationHandler leaves behind after a login: the current jid and its user. */
    static void signIn(String user, String name) {
        // The jid is the user name followed by @localhost, so signIn("100002", "Pic") stores
        // 100002@localhost as the current user id, under the key the authentication handler uses.
        String jid = user + "@localhost";
        Preferences.store.sharedPreferences().edit().putString(XMPPAuthenticationHandler.CURRENT_USER_ID, jid).commit();
        DaoCore.init(ApplicationProvider.getApplicationContext(), user);
        EntityStore.fetchEntity(jid).setName(name);
        EntityStore.fetchEntity(jid).update();
    }

    static void settle() throws InterruptedException {
        // Twenty rounds of idling followed by a 50 ms sleep give work on other threads about one
        // second (20 × 50 ms) to post back. The final idle runs whatever was posted during the
        // last sleep.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nicknameAndAboutTextEditedOnTheTextScreenAreSavedAtTheServerAndAnEmptyNameIsRefused() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        // The finally block logs XMPP out and stops the server even when an assertion fails, so no
        // connection is left open for the next test.
        try {
            MiUserEditActivity edit = openEditorSignedIn(server);
            // The editor keeps EditProfileFragment in R.id.content. Its profile and binding fields
            // are read directly from this package.
            EditProfileFragment fragment = (EditProfileFragment) edit.getSupportFragmentManager().findFragmentById(R.id.content);
            UserProfileDetailBinding binding = (UserProfileDetailBinding) fragment.binding;
            binding.secondItemView.performClick();
            // Robolectric records started activities instead of launching them. This call takes
            // the nickname row's request off that record, and the text screen is then built by
            // hand from its intent.
            ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
            assertEquals(2, request.requestCode);
            MiTextEditActivity text = Robolectric.buildActivity(MiTextEditActivity.class, request.intent).setup().get();
            // An empty or blank nickname, or the old one, is refused: confirm stays disabled.
            for (String refused : new String[]{"", "   ", fragment.profile.name}) {
                text.setEditorText(refused);
                assertFalse(text.findViewById(R.id.tv_confirm).isEnabled());
            }
            text.setEditorText("New Name");
            assertTrue(text.findViewById(R.id.tv_confirm).isEnabled());
            text.findViewById(R.id.tv_confirm).performClick();
            // Confirm need not finish the screen in the same step, so the test waits for
            // isFinishing before it reads the result intent that the screen set.
            await(text::isFinishing);

            // Robolectric finds the request code from the intent that was started. That is why
            // request.intent is passed here and not the result, and the fragment receives it under
            // code 2.
            shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(text).getResultIntent());
            await(() -> "New Name".equals(fragment.profile.name));
            assertEquals("New Name", binding.secondItemView.getRightTextView().getText().toString());
            // Saved in the user's vCard at the server.
            assertEquals("New Name", VCardManager.getInstanceFor(XMPPManager.shared().getConnection()).loadVCard().getNickName());

            // The about row's text screen (request 3): its text is published as the vCard's DESC.
            binding.infoContainer.performClick();
            // getNextStartedActivityForResult removes what it returns, so this call gives the
            // about row's request and not the nickname request again.
            request = shadowOf(edit).getNextStartedActivityForResult();
            assertEquals(3, request.requestCode);
            text = Robolectric.buildActivity(MiTextEditActivity.class, request.intent).setup().get();
            text.setEditorText("I sing");
            text.findViewById(R.id.tv_confirm).performClick();
            await(text::isFinishing);
            shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(text).getResultIntent());
            await(() -> "I sing".equals(fragment.profile.aboutMe));
            // loadVCard with no argument fetches the signed-in user's own vCard from the server,
            // so the value is checked where it was stored rather than in the fragment.
            assertEquals("I sing", VCardManager.getInstanceFor(XMPPManager.shared().getConnection()).loadVCard().getField("DESC"));
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void aCountryPickedFromTheCountryListIsSavedAtTheServerAndShown() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            MiUserEditActivity edit = openEditorSignedIn(server);
            EditProfileFragment fragment = (EditProfileFragment) edit.getSupportFragmentManager().findFragmentById(R.id.content);
            UserItemView row = edit.findViewById(R.id.item_country);
            // The row shows the name that CountryNames gives for the profile's code, so the same
            // lookup gives the expected text.
            String current = CountryNames.getCountryName(fragment.profile.countryCode);
            assertEquals(current, row.getRightTextView().getText().toString());
            row.performClick();
            ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
            assertEquals(1, request.requestCode);
            MiSelectCountryActivity picker = Robolectric.buildActivity(MiSelectCountryActivity.class, request.intent).setup().get();
            // The current country heads the list; found by searching and picked again, it leaves the list open.
            assertEquals(current, picker.binding.emptyText.getText().toString());
            picker.binding.searchEdit.setText(current);
            ShadowLooper.idleMainLooper();
            assertTrue("rows " + picker.binding.recycler.getChildCount(), clickText(picker.binding.recycler, current));
            assertFalse(picker.isFinishing());
            // Searching narrows the list; the picked country goes back as "code|name".
            picker.binding.searchEdit.setText("Fran");
            ShadowLooper.idleMainLooper();
            assertTrue(clickText(picker.binding.recycler, "France"));
            assertTrue(picker.isFinishing());

            shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            // The picker's result is "code|name". The fragment keeps the code, FR, in both profile
            // and chatUser, while the row shows the name, France.
            await(() -> "FR".equals(fragment.profile.countryCode));
            assertEquals("FR", fragment.chatUser.getCountryCode());
            assertEquals("France", row.getRightTextView().getText().toString());
            // Saved in the user's vCard at the server.
            assertEquals("FR", VCardManager.getInstanceFor(XMPPManager.shared().getConnection()).loadVCard().getAddressFieldWork("CTRY"));
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    /** A visitor signs in at the stand-in (API and XMPP), then opens the profile editor as the mine tab does. */
    private static MiUserEditActivity openEditorSignedIn(ApiStandInServer server) throws Exception {
        // The login screen also starts Home, which this test never builds; the test only needs the
        // session and the XMPP login that the login screen leaves behind.
        SignIn.onLoginScreen(server);
        MiUserEditActivity edit = Robolectric.buildActivity(MiUserEditActivity.class).setup().get();
        // profile is null until the fragment has loaded it, so waiting on it means the rows hold
        // values before any click. settle then lets the rest of the start-up work post back.
        await(() -> ((EditProfileFragment) edit.getSupportFragmentManager().findFragmentById(R.id.content)).profile != null);
        settle();
        return edit;
    }

    @Test
    public void aPickedPictureIsCroppedSquareAndOneWithoutAFaceIsNotUploaded() throws Exception {
        // This test signs in only locally, with no server and no XMPP connection. That is enough
        // because the picture is refused before any upload.
        signIn("100002", "Pic");
        MiUserEditActivity edit = Robolectric.buildActivity(MiUserEditActivity.class).setup().get();
        settle();
        EditProfileFragment fragment = (EditProfileFragment) edit.getSupportFragmentManager().findFragmentById(R.id.content);
        File picked = File.createTempFile("picked", ".jpg");
        // The picked picture is a plain 40 by 40 JPEG with nothing drawn on it, so the face check
        // later finds no face.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));

        // The avatar row's sheet: "album" opens the gallery (request 16).
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        ResolveInfo galleryApp = new ResolveInfo();
        galleryApp.activityInfo = new ActivityInfo();
        galleryApp.activityInfo.packageName = "gallery";
        galleryApp.activityInfo.name = "gallery.Pick";
        // Robolectric's package manager knows no apps, so an activity is registered for the same
        // pick intent the fragment builds; the test then expects that intent to be started as
        // request 16.
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(gallery, galleryApp);
        fragment.pickAvatar();
        settle();
        BottomSheetOptionsDialog sheet = (BottomSheetOptionsDialog) edit.getSupportFragmentManager().findFragmentByTag("BottomSelectDialog");
        // The sheet is drawn in its own dialog window, so its options are searched under that
        // window's decor view and not under the activity's views.
        clickText(sheet.getDialog().getWindow().getDecorView(), edit.getString(R.string.register_upload_photo_album));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(16, pick.requestCode);

        // The gallery's answer goes to the crop screen, 3:3, into a new temporary file.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(3, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(3, crop.intent.getIntExtra("aspect_y", 0));
        // The crop writes to fragment.tempPhotoFile, which is why the test writes the cropped
        // picture to that file next.
        assertEquals(Uri.fromFile(fragment.tempPhotoFile), crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The crop screen writes the square picture; its answer sends it to the face check before the upload.
        Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(fragment.tempPhotoFile));
        // The result intent is empty, so the fragment must read the cropped picture from
        // tempPhotoFile and not from the intent.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        settle();
        // No face on it: the check refuses it and asks for another picture instead of uploading.
        assertTrue(edit.getSupportFragmentManager().findFragmentByTag("CheckFaceDialog") instanceof CheckFaceDialog);
    }

    @Test
    public void aPictureTakenWithTheCameraIsCroppedAndUploadedAsTheAvatar() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            SignIn.onLoginScreen(server);

            MiUserEditActivity edit = Robolectric.buildActivity(MiUserEditActivity.class).setup().get();
            settle();
            EditProfileFragment fragment = (EditProfileFragment) edit.getSupportFragmentManager().findFragmentById(R.id.content);
            // The avatar row's sheet: "camera" (permission granted) starts the camera app into a temporary file (request 17).
            shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ResolveInfo cameraApp = new ResolveInfo();
            cameraApp.activityInfo = new ActivityInfo();
            cameraApp.activityInfo.packageName = "camera";
            cameraApp.activityInfo.name = "camera.Capture";
            shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
            fragment.pickAvatar();
            settle();
            BottomSheetOptionsDialog sheet = (BottomSheetOptionsDialog) edit.getSupportFragmentManager().findFragmentByTag("BottomSelectDialog");
            clickText(sheet.getDialog().getWindow().getDecorView(), edit.getString(R.string.permission_camera));
            // awaitRequest keeps polling until the camera request, code 17, is recorded, and drops
            // any other request on the way.
            ShadowActivity.IntentForResult capture = awaitRequest(edit, 17);
            assertNotNull(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

            // The camera writes a photo (a face-like drawing); the crop screen (request 6709) squares it in place.
            writePicture(fragment.tempPhotoFile, 400);
            // The camera's result intent is empty; the fragment reads the photo from
            // tempPhotoFile, where the test has just written it.
            shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
            ShadowActivity.IntentForResult crop = awaitRequest(edit, 6709);
            // The crop writes in place: the 300 by 300 picture replaces the 400 by 400 one in
            // tempPhotoFile before the crop result is delivered.
            writePicture(fragment.tempPhotoFile, 300);
            // These bytes are compared with what the avatar URL serves, so the test passes only if
            // the cropped file is uploaded unchanged.
            byte[] cropped = java.nio.file.Files.readAllBytes(fragment.tempPhotoFile.toPath());
            shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

            // The face check passes it, it goes up by XMPP HTTP upload, and its URL is saved as the avatar.
            await(() -> fragment.profile.avatarUrl != null && fragment.profile.avatarUrl.startsWith("http"));
            assertEquals(fragment.profile.avatarUrl, fragment.chatUser.getAvatarURL());
            try (java.io.InputStream in = new java.net.URL(fragment.profile.avatarUrl).openStream()) {
                assertTrue(java.util.Arrays.equals(cropped, in.readAllBytes()));
            }
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    /** A light picture with a darker round "face" in it. */
    private static void writePicture(File file, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 150, 120));
        // The disk is centred with radius size / 4. For a size of 400 it spans 200 pixels, from x
        // 100 to x 300, on a white ground.
        canvas.drawCircle(size / 2f, size / 2f, size / 4f, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The next screen started for this request code (Home, which the login opens, is skipped). */
    private static ShadowActivity.IntentForResult awaitRequest(Activity activity, int requestCode) throws Exception {
        // A one-element array lets the lambda keep the request it took, because a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll removes the next recorded request. A request with another code is dropped, not
        // kept, so requests must be awaited in the order they were started.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && started[0].requestCode == requestCode);
        return started[0];
    }
}
