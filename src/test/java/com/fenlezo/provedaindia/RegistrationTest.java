/*
 * Walks the four-step registration wizard (sponsor and type, personal details, bank and nominee,
 * save) through Robolectric, opening it from the drawer, the dashboard grid, the "others" chooser,
 * the login screen and a referred launch. step waits until the wanted fragment sits resumed and
 * attached in the container. Test input goes through helpers that poll until the screen has taken
 * it. pick retries spinners whose lists arrive late, pickDate waits for the chosen date to show,
 * and save keeps tapping Save while the background PAN and account checks are outstanding. The
 * registration tests then check the backend store's members and SMS log, a signed-in dashboard and
 * the profile.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.LoginActivity;
import com.fenlezo.provedaindia.activity.ProfileActivity;
import com.fenlezo.provedaindia.activity.RegistrationActivity;
import com.fenlezo.provedaindia.activity.SplashActivity;
import com.fenlezo.provedaindia.activity.SplashActivityNew;
import com.fenlezo.provedaindia.activity.WebViewActivity;
import com.fenlezo.provedaindia.fragment.Registartion_Step_bankDetail;
import com.fenlezo.provedaindia.fragment.Registration_Step1;
import com.fenlezo.provedaindia.fragment.Registration_Step2;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Member;

/** The registration wizard: sponsor and type, personal details, nominee and bank, submit. New members
 *  go under the root sponsor DS1009 only. */
public class RegistrationTest extends AppTest {

	/** The wizard step on screen once it is resumed and shown. */
	private static <T extends Fragment> T step(RegistrationActivity r, Class<T> cls) {
		// A fragment found in the container may be the previous step, or may be added but not yet
		// resumed with its view attached. Only all four checks together mean the step can be used.
		waitFor(() -> {
			Fragment f = r.getSupportFragmentManager().findFragmentById(R.id.container);
			return cls.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isAttachedToWindow();
		});
		return cls.cast(r.getSupportFragmentManager().findFragmentById(R.id.container));
	}

	private static <T extends View> T in(Fragment f, int id) {
		// getView is null until the fragment has created its view, so callers obtain the fragment
		// through step first.
		return f.getView().findViewById(id);
	}

	private static void put(Fragment f, int id, String text) {
		((TextView) in(f, id)).setText(text);
	}

	/** Picks the spinner item with this text once the spinner holds it, until it stays picked (a list
	 *  that arrives again resets the spinner). */
	private static void pick(Fragment f, int id, String item) {
		// The stable counter needs more than 50 polls in a row with the item selected. A list that
		// arrives later resets the spinner, which drops the count to zero and selects the item
		// again.
		Spinner s = in(f, id);
		int[] stable = new int[1];
		waitFor(() -> {
			if (item.equals(s.getSelectedItem()))
				return ++stable[0] > 50;
			stable[0] = 0;
			for (int i = 0; i < s.getCount(); i++)
				if (item.equals(s.getItemAtPosition(i)))
					s.setSelection(i);
			return false;
		});
	}

	/** Picks a date in the date picker that the field opens. */
	private static void pickDate(Fragment f, int id, LocalDate date) {
		// The field opens a date picker, and the newest dialog is taken to be that picker.
		in(f, id).performClick();
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The picker counts months from zero and LocalDate from one, so March (3) is passed as 2.
		d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String shown = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
		// Waits until the field shows the date as dd/MM/yyyy, e.g. 5 March 1995 as "05/03/1995".
		waitFor(() -> shown.equals(((TextView) in(f, id)).getText().toString()));
	}

	private static Registration_Step2 toStep2(RegistrationActivity r, String sponsor, String placement, String type) {
		Registration_Step1 s1 = step(r, Registration_Step1.class);
		put(s1, R.id.txtSponsorId, sponsor);
		put(s1, R.id.txtPlacementId, placement);
		pick(s1, R.id.spn_RegType, type);
		in(s1, R.id.btnNext).performClick();
		return step(r, Registration_Step2.class);
	}

	/** Fills step 2 with an adult's details that pass its checks. */
	private static void fillStep2(Registration_Step2 s2, String name, String mobile) {
		put(s2, R.id.txtName, name);
		put(s2, R.id.txtGargionName, "Mahesh Rathore");
		// Thirty years back clears the check that refuses anyone under 18.
		pickDate(s2, R.id.btnDob, LocalDate.now().minusYears(30));
		// The state is picked before the city because the city spinner lists the chosen state's
		// cities.
		pick(s2, R.id.spn_State, "Rajasthan");
		pick(s2, R.id.spn_City, "Udaipur");
		put(s2, R.id.txtMobileNo, mobile);
		put(s2, R.id.txtEmail, "new.member@example.com");
		put(s2, R.id.txtAddress, "9 Lake Road");
		put(s2, R.id.txtPincode, "313001");
	}

	private static Registartion_Step_bankDetail toStep3(RegistrationActivity r, String sponsor, String name, String mobile) {
		// Placement is left empty and the type is Individual, so step 2 asks for the full personal
		// details that fillStep2 supplies.
		Registration_Step2 s2 = toStep2(r, sponsor, "", "Individual");
		fillStep2(s2, name, mobile);
		in(s2, R.id.btnNext).performClick();
		return step(r, Registartion_Step_bankDetail.class);
	}

	/** The message of the newest dialog once it starts with start. */
	private static String message(String start) {
		String[] text = new String[1];
		// The assignment inside the condition keeps the message last read, so the text that
		// finally matched is returned.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& (text[0] = String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
						.getText())).startsWith(start));
		return text[0];
	}

	/** Taps Save until the step takes it (the PAN and account checks answer in the background). */
	private static void save(Registartion_Step_bankDetail s3) {
		View save = in(s3, R.id.btnSave);
		waitFor(() -> {
			// The PAN and account checks answer in the background, and a tap made before they have
			// answered leaves Save enabled. Once Save accepts a tap it is disabled and the loop
			// stops.
			if (save.isEnabled())
				save.performClick();
			return !save.isEnabled();
		});
	}

	private static void ok() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void stepOneFromTheDrawerHasTheSignedInMemberAsSponsorAndPassesTheType() {
		DashboardActivity d = signIn("DS1009", "arjun@1009");
		NavigationView nav = view(d, R.id.nav_view);
		// Registration opened from the drawer prefills the signed-in member as sponsor.
		nav.getMenu().performIdentifierAction(R.id.nav_new_registration, 0);
		RegistrationActivity r = next(d, RegistrationActivity.class);
		Registration_Step1 s1 = step(r, Registration_Step1.class);
		assertEquals("DS1009", ((TextView) in(s1, R.id.txtSponsorId)).getText().toString());
		pick(s1, R.id.spn_RegType, "Company");
		in(s1, R.id.btnNext).performClick();
		Registration_Step2 s2 = step(r, Registration_Step2.class);
		assertEquals("Company", ((TextView) in(s2, R.id.txtRegType)).getText().toString());
		// A Company registration hides the father-name row on step 2.
		assertEquals(View.GONE, in(s2, R.id.llFatherName).getVisibility());
	}

	@Test
	public void aReferredInstallOpensTheWizardFromTheLauncherWithTheReferrerAsSponsor() {
		Context ctx = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the referrer is stored before the splash screen starts
		// and looks for it.
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(RegistrationActivity.REFERRER_DATA, "DS1009").commit();
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class, launch).setup().get();
		// The launcher opens SplashActivityNew, which leads to SplashActivity and then to the
		// wizard.
		RegistrationActivity r = next(next(splash, SplashActivity.class), RegistrationActivity.class);
		Registration_Step1 s1 = step(r, Registration_Step1.class);
		assertEquals("DS1009", ((TextView) in(s1, R.id.txtSponsorId)).getText().toString());
	}

	@Test
	public void theDashboardGridAndTheOthersChooserOpenTheWizard() {
		DashboardActivity d = signIn("DS1009", "arjun@1009");
		RecyclerView grid = view(d, R.id.recycle);
		// A RecyclerView binds holders only for rows in view, so the grid scrolls to tile 10 and
		// waits for its holder before clicking it.
		grid.scrollToPosition(10);
		waitFor(() -> grid.findViewHolderForAdapterPosition(10) != null);
		grid.findViewHolderForAdapterPosition(10).itemView.performClick();
		next(d, RegistrationActivity.class);
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(R.id.nav_others, 0);
		AlertDialog chooser = (AlertDialog) dialog("Registration");
		ListView list = chooser.getListView();
		// The chooser's second entry is selected before its positive button is pressed.
		list.performItemClick(list.getChildAt(1), 1, 1);
		chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		next(d, RegistrationActivity.class);
	}

	@Test
	public void stepTwoListsTheStatesAndTheCitiesOfTheChosenState() {
		RegistrationActivity r = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		Registration_Step2 s2 = toStep2(r, "DS1009", "", "Individual");
		assertEquals("Individual", ((TextView) in(s2, R.id.txtRegType)).getText().toString());
		pick(s2, R.id.spn_State, "Gujarat");
		pick(s2, R.id.spn_City, "Surat");
		// The city spinner holds four entries once Gujarat is chosen.
		assertEquals(4, ((Spinner) in(s2, R.id.spn_City)).getCount());
		fillStep2(s2, "Rohit Rathore", "9829020001");
		in(s2, R.id.btnNext).performClick();
		step(r, Registartion_Step_bankDetail.class);
	}

	@Test
	public void stepThreeListsTheBanksChecksPanAndAccountWithTheServiceAndOpensTheTerms() {
		RegistrationActivity r = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		Registartion_Step_bankDetail s3 = toStep3(r, "DS1009", "Rohit Rathore", "9829020002");
		pick(s3, R.id.spnBankname, "HDFC Bank");
		put(s3, R.id.txtpanno, "ABCPK1234F");
		// The PAN is checked as soon as it is typed, without tapping Save. A registered PAN and a
		// lower-case one each raise a dialog.
		dialog("PAN No. is already registered").dismiss();
		put(s3, R.id.txtpanno, "abcde1234f");
		dialog("Invalid Pan No").dismiss();
		put(s3, R.id.txtaccountno, "30012345678");
		dialog("Account No. is already registered").dismiss();
		// Save refuses the account number that the service reported as already registered.
		in(s3, R.id.btnSave).performClick();
		assertEquals("Please Enter correct Account no", ((TextView) in(s3, R.id.txtaccountno)).getError().toString());
		// With the account field emptied, Save passes the account check and moves on to the IFSC.
		put(s3, R.id.txtaccountno, "");
		put(s3, R.id.txtIFSCCode, "SBIN1234567");
		in(s3, R.id.btnSave).performClick();
		assertEquals("Please Enter a valid IFSC Code", ((TextView) in(s3, R.id.txtIFSCCode)).getError().toString());
		put(s3, R.id.txtIFSCCode, "SBIN0001234");
		in(s3, R.id.btnSave).performClick();
		dialog("Check for Terms and Conditions and Accept them").dismiss();
		in(s3, R.id.txtterms).performClick();
		WebViewActivity web = next(r, WebViewActivity.class);
		assertEquals("https://members.example/termsconditions.aspx", shadowOf((WebView) view(web, R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void stepThreeTakesAnAccountOfNineDigitsOnceCheckedAndNoPanOrAccountEditedAfterItsCheck() {
		RegistrationActivity r = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		Registartion_Step_bankDetail s3 = toStep3(r, "DS1009", "Rohit Rathore", "9829020007");
		TextView acno = in(s3, R.id.txtaccountno), pan = in(s3, R.id.txtpanno), ifsc = in(s3, R.id.txtIFSCCode);
		View save = in(s3, R.id.btnSave);
		// an account number of nine digits and a PAN pass once the service has checked them (the IFSC then stops the save)
		put(s3, R.id.txtaccountno, "300123456");
		put(s3, R.id.txtpanno, "MNOPR5432S");
		put(s3, R.id.txtIFSCCode, "SBIN1234567");
		// Save is tapped until the IFSC error appears. That happens only after the background
		// checks have passed the nine-digit account and the PAN, letting validation reach the IFSC
		// field.
		waitFor(() -> {
			save.performClick();
			return ifsc.getError() != null;
		});
		// with the IFSC right and the terms accepted, a PAN made longer after its check is refused
		put(s3, R.id.txtIFSCCode, "SBIN0001234");
		((CheckBox) in(s3, R.id.chk_terms_condition)).setChecked(true);
		// An eleventh character added after the PAN's check is refused, and Save stays enabled.
		put(s3, R.id.txtpanno, "MNOPR5432ST");
		save.performClick();
		assertTrue(save.isEnabled());
		assertEquals("Please Enter correct Pan no", String.valueOf(pan.getError()));
		// so is an account number shortened after its check, until the service has checked it again
		put(s3, R.id.txtpanno, "");
		// Cut to eight digits after its check, the account number is refused on the same tap.
		put(s3, R.id.txtaccountno, "30012345");
		save.performClick();
		assertTrue(save.isEnabled());
		assertEquals("Please Enter correct Account no", String.valueOf(acno.getError()));
	}

	@Test
	public void signUpFromLoginRegistersAMemberUnderTheSponsorWhoThenSignsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, R.id.btnSignUp);
		RegistrationActivity r = next(login, RegistrationActivity.class);
		// Sponsor and placement are both DS1009, and the added member below must record DS1009 as
		// both IntroId and BinaryId.
		Registration_Step2 s2 = toStep2(r, "DS1009", "DS1009", "Individual");
		fillStep2(s2, "Kiran Rathore", "9829020003");
		pick(s2, R.id.spn_MatrialStatus, "Married");
		in(s2, R.id.btnNext).performClick();
		Registartion_Step_bankDetail s3 = step(r, Registartion_Step_bankDetail.class);
		pick(s3, R.id.spnBankname, "State Bank of India");
		put(s3, R.id.txtNomineeName, "Asha Rathore");
		pick(s3, R.id.spn_relation, "Spouse");
		put(s3, R.id.txtBranch, "Udaipur Main");
		put(s3, R.id.txtpanno, "KLMPR4321Q");
		put(s3, R.id.txtaccountno, "612300045678");
		put(s3, R.id.txtIFSCCode, "SBIN0006123");
		((CheckBox) in(s3, R.id.chk_terms_condition)).setChecked(true);
		save(s3);
		String shown = message("Registration successful.");
		// ID and password are each a run of non-space characters after their labels, and the
		// welcome SMS must repeat both.
		Matcher m = Pattern.compile("ID : (\\S+)\nPassword : (\\S+)").matcher(shown);
		assertTrue(shown, m.find());
		String id = m.group(1), password = m.group(2);
		assertTrue(backend.store().sms().contains("SMS to 9829020003: Welcome Kiran Rathore, your ID is " + id
				+ " and your password is " + password));
		Member added = backend.store().member(id);
		assertEquals("DS1009", added.IntroId);
		assertEquals("DS1009", added.BinaryId);
		assertEquals("Married", added.MStatus);
		// No profession was picked, so the member is stored with an empty one.
		assertEquals("", added.Profession);
		// Confirming the success dialog closes the wizard.
		ok();
		waitFor(r::isFinishing);
		DashboardActivity d = signIn(id, password);
		shows(d, "Kiran Rathore");
		// the profile shows the date of birth, bank and nominee given in the wizard
		((NavigationView) view(d, R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_EditProfile, 0);
		// The profile's visible texts must include the date of birth, bank, branch, account, IFSC
		// and nominee given in the wizard.
		List<String> profile = texts(next(d, ProfileActivity.class));
		assertTrue(profile.toString(), profile.containsAll(List.of(LocalDate.now().minusYears(30).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
				"State Bank of India", "Udaipur Main", "612300045678", "SBIN0006123", "Asha Rathore", "Spouse")));
	}

	@Test
	public void stepTwoChecksItsFieldsInTurn() {
		RegistrationActivity r = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		Registration_Step2 s2 = toStep2(r, "DS1009", "", "Individual");
		View next = in(s2, R.id.btnNext);
		next.performClick();
		shows(r, "Enter Member Name");
		put(s2, R.id.txtName, "Rohit Rathore");
		next.performClick();
		shows(r, "Enter Father Name");
		put(s2, R.id.txtGargionName, "Mahesh Rathore");
		next.performClick();
		shows(r, "Select Date Of Birth");
		// Eighteen years minus one day still makes the member seventeen, so the age check refuses
		// it.
		pickDate(s2, R.id.btnDob, LocalDate.now().minusYears(18).plusDays(1));
		next.performClick();
		shows(r, "Age Cannot Be Less Than 18 years");
		// eighteen within the past month
		pickDate(s2, R.id.btnDob, LocalDate.now().minusYears(18).minusDays(10));
		next.performClick();
		shows(r, "Select State");
		pick(s2, R.id.spn_State, "Maharashtra");
		next.performClick();
		shows(r, "Select City");
		pick(s2, R.id.spn_City, "Pune");
		next.performClick();
		shows(r, "Enter Mobile No");
		put(s2, R.id.txtMobileNo, "98290");
		next.performClick();
		shows(r, "Enter Correct Mobile No");
		put(s2, R.id.txtMobileNo, "9829020004");
		next.performClick();
		shows(r, "Enter Email Id");
		// An address without a dot after the "@" is refused.
		put(s2, R.id.txtEmail, "rohit@mail");
		next.performClick();
		shows(r, "please enter correct email Id");
		// a domain of two parts, in capitals, is a correct address
		put(s2, R.id.txtEmail, "Rohit@Mail.co.in");
		// a member (not a company) who gives marital status and profession is asked no GST number
		pick(s2, R.id.spn_MatrialStatus, "Single");
		pick(s2, R.id.spn_profession, "Student");
		next.performClick();
		step(r, Registartion_Step_bankDetail.class);
	}

	@Test
	public void stepOneAndACompanyRegistrationAskForWhatTheyLack() {
		RegistrationActivity r = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		Registration_Step1 s1 = step(r, Registration_Step1.class);
		// The sponsor is cleared first, so the empty case is checked whatever the field starts
		// with.
		put(s1, R.id.txtSponsorId, "");
		in(s1, R.id.btnNext).performClick();
		shows(r, "Enter Sponsor ID");
		put(s1, R.id.txtSponsorId, "DS1009");
		in(s1, R.id.btnNext).performClick();
		shows(r, "Select Registration Type");
		pick(s1, R.id.spn_RegType, "Company");
		in(s1, R.id.btnNext).performClick();
		Registration_Step2 s2 = step(r, Registration_Step2.class);
		// A Company skips the father-name and date-of-birth checks: with name, place, mobile and
		// email filled, step 2 asks only for a GST number.
		put(s2, R.id.txtName, "Rathore Agencies");
		pick(s2, R.id.spn_State, "Gujarat");
		pick(s2, R.id.spn_City, "Vadodara");
		put(s2, R.id.txtMobileNo, "9829020005");
		put(s2, R.id.txtEmail, "accounts@rathore.com");
		in(s2, R.id.btnNext).performClick();
		shows(r, "Enter GST NO.");
	}

	@Test
	public void anUnknownSponsorIsRefusedByTheService() {
		RegistrationActivity r = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		// The unknown sponsor DS9999 gets through every wizard step and is refused only when the
		// service receives the save.
		Registartion_Step_bankDetail s3 = toStep3(r, "DS9999", "Rohit Rathore", "9829020006");
		((CheckBox) in(s3, R.id.chk_terms_condition)).setChecked(true);
		save(s3);
		message("Invalid Sponsor ID");
		ok();
		waitFor(r::isFinishing);
		// A refused registration sends no SMS to the mobile that was given.
		assertFalse(backend.store().sms().stream().anyMatch(x -> x.startsWith("SMS to 9829020006")));
	}
}
