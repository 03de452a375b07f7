/*
 * Checks the member's own record screens against the backend store, signing in mostly as DS1005.
 * Gallery picks are simulated end to end. picture writes a real JPEG of a chosen width to app
 * storage and registers a media content provider and an input stream for its uri. pick then
 * answers the chooser the screen started, with that uri or with a cancel. Each picture has a
 * different width, so loadedWidth shows which image Picasso finally put in a view. Screens that
 * sign in again on resume are rebuilt on a fresh dashboard before the refreshed registration is
 * read.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.activity.AppController;
import com.fenlezo.provedaindia.activity.ChangePasswordActivity;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.MyDetailsActivity;
import com.fenlezo.provedaindia.activity.OtherKYCActivity;
import com.fenlezo.provedaindia.activity.ProfileActivity;
import com.fenlezo.provedaindia.activity.UpdateProfilePhotoActivity;
import com.fenlezo.provedaindia.activity.UploadKYCActivity;
import com.fenlezo.provedaindia.activity.WelcomeLetterActivity;
import com.google.android.material.navigation.NavigationView;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import backend.Member;

/** The member's own records: profile, my details, profile photo, welcome letter, KYC, password.
 *  Only DS1005, and the GST certificate of the company member DS1007, are changed here. */
public class ProfileDocumentsTest extends AppTest {

	/**
	 * Signs in as the member whose records most of these tests change.
	 */
	private static DashboardActivity signIn() {
		return signIn("DS1005", "pooja@1005");
	}

	private static void drawer(DashboardActivity d, int item) {
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(item, 0);
	}

	private static String text(Activity a, int id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	/**
	 * Confirms a dialog through its positive button; the cast throws if the dialog is not an
	 * AppCompat AlertDialog. The platform class only supplies the BUTTON_POSITIVE constant.
	 */
	private static void okOf(android.app.Dialog dialog) {
		((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** A gallery picture: a JPEG file with the given width, offered as a MediaStore content uri
	 *  whose DATA column is the file's path. */
	private static Uri picture(int width) throws IOException {
		Context ctx = RuntimeEnvironment.getApplication();
		// The file name embeds the width, which the provider below uses to map a uri back to its
		// file.
		File file = new File(ctx.getExternalFilesDir(null), "IMG_" + width + ".jpg");
		file.getParentFile().mkdirs();
		// Writes an all-black RGB image 60 pixels high as JPEG, so an upload can later be checked
		// for JPEG start bytes.
		ImageIO.write(new BufferedImage(width, 60, BufferedImage.TYPE_INT_RGB), "jpg", file);
		// The last path segment is the width: width 200 gives a uri ending in /200, which the
		// query turns back into IMG_200.jpg.
		Uri uri = Uri.parse("content://media/external/images/media/" + width);
		// The query derives the file from the uri, so whichever provider is registered for the
		// media authority can serve every picture written so far.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public Cursor query(Uri u, String[] projection, String selection, String[] args, String order) {
				// Answers each query with one row holding only the DATA column, which is the file
				// path a screen reads to find the picked image.
				MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
				c.addRow(new Object[]{new File(ctx.getExternalFilesDir(null), "IMG_" + u.getLastPathSegment() + ".jpg").getPath()});
				return c;
			}

			@Override
			public String getType(Uri u) {
				return "image/jpeg";
			}

			@Override
			public Uri insert(Uri u, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri u, String selection, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri u, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
		// Opening the uri as a stream yields the file itself, for code that reads the content
		// instead of the path.
		shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(uri, () -> {
			try {
				return new FileInputStream(file);
			} catch (IOException e) {
				// A missing file fails the test at once.
				throw new AssertionError(e);
			}
		});
		return uri;
	}

	/** Taps the view that opens the gallery and picks the picture (null: the pick is cancelled). */
	private static void pick(Activity a, int id, Uri picture) {
		tap(a, id);
		// The screen must start a chooser for a result, and the test answers that request in place
		// of a gallery.
		ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		// A cancel comes with no data intent, and OK carries the picture uri as its data.
		shadowOf(a).receiveResult(chooser.intent, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
				picture == null ? null : new Intent().setData(picture));
	}

	/** Waits until Picasso has put the picture it loaded (not the placeholder) into the view; returns
	 *  its width. */
	private static int loadedWidth(ImageView v) {
		// The drawable's class is compared by simple name, so this waits until the view holds the
		// image Picasso loaded rather than some other drawable.
		waitFor(() -> v.getDrawable() != null && v.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
		// The cast gives the decoded bitmap, whose width identifies the picture.
		return ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
	}

	private static byte[] get(String url) throws IOException {
		// try-with-resources closes the stream after all bytes are read.
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void profileOpensFromTheGridTheDrawerAndTheHeaderButton() {
		DashboardActivity d = signIn("DS1002", "sunita@1002");
		RecyclerView grid = view(d, R.id.recycle);
		// Grid position 0 is the profile tile.
		grid.findViewHolderForAdapterPosition(0).itemView.performClick();
		ProfileActivity p = next(d, ProfileActivity.class);
		assertEquals("Sunita Sharma", text(p, R.id.txtName));
		assertEquals("DS1002", text(p, R.id.txtMemberId));
		assertEquals("DS1001", text(p, R.id.txtIntroId));
		assertEquals("9829010002", text(p, R.id.txtMobile));
		assertEquals("BCDPS2345G", text(p, R.id.txtPanNo));
		assertEquals("HDFC Bank", text(p, R.id.txtBankName));
		assertEquals("Malviya Nagar", text(p, R.id.txtBranchName));
		assertEquals("50100012345678", text(p, R.id.txtAcNo));
		assertEquals("HDFC0001122", text(p, R.id.txtIFSC));
		// The drawer item opens the same profile screen.
		drawer(d, R.id.nav_EditProfile);
		assertEquals("Profile", next(d, ProfileActivity.class).getTitle().toString());
		// The header button is the third way to open the profile.
		tap(d, R.id.my_profile_btn);
		shows(next(d, ProfileActivity.class), "sunita.sharma@example.com");
	}

	@Test
	public void myDetailsShowsTheStoredFigures() {
		DashboardActivity d = signIn();
		tap(d, R.id.my_details_btn);
		MyDetailsActivity m = next(d, MyDetailsActivity.class);
		assertEquals("18/05/2023", text(m, R.id.txtjoiningdate));
		assertEquals("Distributor", text(m, R.id.txtrank));
		assertEquals("Starter Kit", text(m, R.id.txtpackage));
		assertEquals("Pending", text(m, R.id.txtkycstatus));
		assertEquals("350", text(m, R.id.tvcurrselfbv));
		assertEquals("150", text(m, R.id.tvtotalselfbv));
		assertEquals("0", text(m, R.id.tvtotalincome));
	}

	@Test
	public void aNewProfilePhotoIsUploadedAndShown() throws IOException {
		Context ctx = RuntimeEnvironment.getApplication();
		DashboardActivity d = signIn();
		drawer(d, R.id.nav_change_profile_pic);
		UpdateProfilePhotoActivity u = next(d, UpdateProfilePhotoActivity.class);
		assertEquals("Pooja Singh", text(u, R.id.txtProfileName));
		assertEquals("DS1005", text(u, R.id.txtProfileId));
		// Width 320 marks this picture, so the image shown later can be told apart from any other.
		pick(u, R.id.profile_pic, picture(320));
		tap(u, R.id.btnSubmit);
		okOf(dialog("Images Uploaded Successfully"));
		// The screen finishes once the success dialog is confirmed.
		waitFor(u::isFinishing);

		Member m = backend.store().member("DS1005");
		// Both stored photo fields name the same uploaded file.
		assertEquals(m.profilephoto, m.Photo);
		byte[] stored = get("https://member-portal.example/" + m.profilephoto);
		// Every JPEG opens with 0xFF 0xD8, so this proves the uploaded bytes are an image like the
		// one picked; & 0xFF turns the signed byte -1 into 255.
		assertEquals(0xFF, stored[0] & 0xFF);
		assertEquals(0xD8, stored[1] & 0xFF);

		// back on the dashboard (it signs in again on resume): its header shows the new photo
		DashboardActivity back = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		// The dashboard refreshes the registration when it signs in again, and the header image
		// address changes only once that has finished.
		waitFor(() -> ("https://shop.example/" + m.profilephoto).equals(AppController.getReg(ctx).getImageurl()));
		// A width of 320 proves the header shows the uploaded picture.
		assertEquals(320, loadedWidth(view(back, R.id.profile_pic)));
		drawer(back, R.id.nav_change_profile_pic);
		// The photo screen reopened from the new dashboard shows the new picture too.
		assertEquals(320, loadedWidth(view(next(back, UpdateProfilePhotoActivity.class), R.id.profile_pic)));
	}

	@Test
	public void thePhotoScreenWantsAPickedImage() throws IOException {
		signIn();
		// Built directly after signing in, without going through the drawer.
		UpdateProfilePhotoActivity u = Robolectric.buildActivity(UpdateProfilePhotoActivity.class).setup().get();
		tap(u, R.id.btnSubmit);
		// Submitting before any pick is refused.
		dialog("Please select image").dismiss();
		// A cancelled pick gets its own message and leaves nothing selected.
		pick(u, R.id.profile_pic, null);
		dialog("You have not selected any Image").dismiss();
		tap(u, R.id.btnSubmit);
		dialog("Please select image").dismiss();
		// a picture whose provider gives no file path (no cursor)
		pick(u, R.id.profile_pic, Uri.parse("content://com.example.gallery/images/7"));
		tap(u, R.id.btnSubmit);
		dialog("Please select image");
	}

	@Test
	public void theWelcomeLetterIsWrittenOnceStorageIsGrantedAndOpened() throws IOException {
		DashboardActivity d = signIn();
		drawer(d, R.id.nav_welcomeletter);
		WelcomeLetterActivity w = next(d, WelcomeLetterActivity.class);
		assertEquals("  Pooja Singh", text(w, R.id.prefix));
		assertEquals("  DS1005", text(w, R.id.id));
		// The expected target is the Download folder of external storage, with the file named from
		// the member id.
		File pdf = new File(Environment.getExternalStorageDirectory(), "Download/DS1005WelcomeLetter.pdf");
		pdf.getParentFile().mkdirs(); // the device's Download folder
		// Deleted first, so reading it later proves this run wrote the file.
		pdf.delete();

		tap(w, R.id.btnPrint);
		String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		// Tapping Print first asks for write access to storage.
		assertArrayEquals(asked, shadowOf(w).getLastRequestedPermission().requestedPermissions);
		shadowOf(w.getApplication()).grantPermissions(asked);
		// The grant is recorded in the shadow, then delivered by calling the callback directly
		// with request code 1000, the code the screen must use.
		w.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_GRANTED});

		Intent view = shadowOf(w).getNextStartedActivity();
		// Other activities may have been started first, so the loop skips ahead to the ACTION_VIEW
		// one.
		while (view != null && !Intent.ACTION_VIEW.equals(view.getAction()))
			view = shadowOf(w).getNextStartedActivity();
		assertNotNull(view);
		assertEquals("application/pdf", view.getType());
		// Canonical form makes relative segments or links in the uri path still compare equal to
		// the expected file.
		assertEquals(pdf, new File(view.getData().getPath()).getCanonicalFile());
		// Reads page 1 back from the written PDF; passing letter as the failure message shows what
		// was actually written if a check fails.
		String letter = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
		assertTrue(letter, letter.contains("Dear, Mr./Miss/Mrs./Ms: Pooja Singh"));
		assertTrue(letter, letter.contains("Your Id No.: DS1005"));
	}

	@Test
	public void kycDocumentsAreUploadedAndShownAsStored() throws IOException {
		Context ctx = RuntimeEnvironment.getApplication();
		DashboardActivity d = signIn();
		drawer(d, R.id.nav_kyc_details);
		UploadKYCActivity k = next(d, UploadKYCActivity.class);
		// Widths 200 and 240 tell the address and PAN images apart.
		pick(k, R.id.imgAddress, picture(200));
		pick(k, R.id.imgPan, picture(240));
		tap(k, R.id.btnSubmit);
		dialog("Images Uploaded Successfully");
		Member m = backend.store().member("DS1005");
		// Each registration image URL is the portal base followed by the stored file name.
		assertEquals("https://member-portal.example/" + m.address, AppController.getReg(ctx).getImg_address());
		assertEquals("https://member-portal.example/" + m.pan, AppController.getReg(ctx).getImg_pan());
		assertEquals(200, loadedWidth(view(k, R.id.imgAddress)));
		assertEquals(240, loadedWidth(view(k, R.id.imgPan)));
	}

	@Test
	public void aCompanyMembersOtherKycIsUploadedAndShownWhenReopened() throws IOException {
		Context ctx = RuntimeEnvironment.getApplication();
		signIn("DS1007", "mehta@1007");
		// The screen reads its title from an extra keyed by the TITLE string resource.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), OtherKYCActivity.class)
				.putExtra(RuntimeEnvironment.getApplication().getString(R.string.TITLE), "Other KYC");
		OtherKYCActivity o = Robolectric.buildActivity(OtherKYCActivity.class, i).setup().get();
		tap(o, R.id.btnSubmit);
		// Submitting without a picture is refused first.
		dialog("Please select image").dismiss();
		pick(o, R.id.imgGst, picture(280));
		tap(o, R.id.btnSubmit);
		okOf(dialog("Images Uploaded Successfully"));
		waitFor(o::isFinishing);
		// The upload stores the certificate name on the member; it is read once here so the lambda
		// below can use it.
		String gst = backend.store().member("DS1007").gst;
		assertNotNull(gst);
		// back on the dashboard (it signs in again on resume), the reopened screen shows the certificate
		Robolectric.buildActivity(DashboardActivity.class).setup();
		waitFor(() -> ("https://portal.example/" + gst).equals(AppController.getReg(ctx).getGst_url()));
		// A new screen built from the same intent must load the stored certificate, which has
		// width 280.
		assertEquals(280, loadedWidth(view(Robolectric.buildActivity(OtherKYCActivity.class, i).setup().get(), R.id.imgGst)));
	}

	@Test
	public void aChangedPasswordIsTheOneSignInTakes() {
		// Kept so the finally block can restore the password even if an assertion fails, so later
		// sign-ins still work.
		Member m = backend.store().member("DS1005");
		try {
			DashboardActivity d = signIn();
			drawer(d, R.id.nav_change_password);
			ChangePasswordActivity c = next(d, ChangePasswordActivity.class);
			type(c, R.id.edtOldPassword, "pooja@1005");
			type(c, R.id.edtNewPassword, "pooja@2025");
			type(c, R.id.edtConfirmPassword, "pooja@2025");
			tap(c, R.id.btnSubmit);
			dialog("Password Changed Successfully");
			// The stored password must now be the new one.
			assertEquals("pooja@2025", m.password);
			// Signing in with the new password is the real proof that it took effect.
			signIn("DS1005", "pooja@2025");
		} finally {
			m.password = "pooja@1005";
		}
	}

	@Test
	public void aPasswordChangeIsRefusedOnMissingOrWrongInput() {
		signIn();
		ChangePasswordActivity c = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// With an empty form, the old-password field gets the first error.
		tap(c, R.id.btnSubmit);
		assertEquals("Please Enter Old Password", ((EditText) view(c, R.id.edtOldPassword)).getError().toString());
		type(c, R.id.edtOldPassword, "wrong@1005");
		type(c, R.id.edtNewPassword, "pooja@2025");
		type(c, R.id.edtConfirmPassword, "pooja@2026");
		tap(c, R.id.btnSubmit);
		// A mismatch between new and confirm is reported before the wrong old password is.
		assertEquals("Password does not match", ((EditText) view(c, R.id.edtConfirmPassword)).getError().toString());
		type(c, R.id.edtConfirmPassword, "pooja@2025");
		tap(c, R.id.btnSubmit);
		// Once the entries match, the wrong old password is rejected.
		dialog("Old Password is incorrect");
		// A refused change leaves the stored password as it was.
		assertEquals("pooja@1005", backend.store().member("DS1005").password);
	}
}
