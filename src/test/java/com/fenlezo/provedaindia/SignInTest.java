/*
 * Runs sign-in end to end: LoginActivity takes the id and password, OtpActivity takes the code,
 * and a correct code stores the session and opens the dashboard. Codes and sent messages are read
 * from the backend store, so each test compares what the screens do with what was actually sent.
 * Refusals are checked by the message shown and by staying on the same screen.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.fenlezo.provedaindia.activity.AppController;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.LoginActivity;
import com.fenlezo.provedaindia.activity.OtpActivity;
import com.fenlezo.provedaindia.model.PrefrencesShared;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signing in with the distributor id, password and OTP; forgot password. */
public class SignInTest extends AppTest {

	private static LoginActivity login() {
		// setup runs the activity through create, start and resume, so its views are ready for
		// typing.
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private static OtpActivity otpScreen(String id, String password) {
		Context ctx = RuntimeEnvironment.getApplication();
		LoginActivity login = login();
		type(login, R.id.txtDistributor, id);
		type(login, R.id.txtpassword, password);
		tap(login, R.id.btnSignIn);
		OtpActivity otp = next(login, OtpActivity.class);
		Intent i = otp.getIntent();
		// The OTP screen gets the id and password under keys taken from the ITEM and ITEM1 string
		// resources.
		assertEquals(id, i.getStringExtra(ctx.getString(R.string.ITEM)));
		assertEquals(password, i.getStringExtra(ctx.getString(R.string.ITEM1)));
		return otp;
	}

	@Test
	public void signInWithOtpStoresTheSessionAndOpensTheDashboard() {
		Context ctx = RuntimeEnvironment.getApplication();
		OtpActivity otp = otpScreen("DS1002", "sunita@1002");
		// The current code is read from the store, not guessed, and the SMS log must hold it for
		// the member's number.
		String code = backend.store().otp("DS1002");
		assertTrue(backend.store().sms().contains("SMS to 9829010002: Your OTP is " + code));
		type(otp, R.id.txtOtp, code);
		tap(otp, R.id.btnSubmit);
		next(otp, DashboardActivity.class);
		// A correct code sets isLogin, stores the registration and stores cart details including
		// the godown code.
		assertTrue(new PrefrencesShared(ctx).getPrefrenceBoolean("isLogin"));
		assertEquals("Sunita Sharma", AppController.getReg(ctx).getMembername());
		assertEquals("10231", AppController.getCart(ctx).getGodownCode());
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreRefused() {
		LoginActivity login = login();
		// Checks run in order: a missing id is refused first, then a missing password, then wrong
		// credentials.
		tap(login, R.id.btnSignIn);
		shows(login, "Enter Distributor ID");
		type(login, R.id.txtDistributor, "DS1001");
		tap(login, R.id.btnSignIn);
		shows(login, "Enter Password");
		type(login, R.id.txtpassword, "wrong");
		tap(login, R.id.btnSignIn);
		shows(login, "Unable to login please check your ID or Password");
		staysOn(login);
	}

	@Test
	public void aWrongOtpIsRefused() {
		OtpActivity otp = otpScreen("DS1001", "ravi@1001");
		tap(otp, R.id.btnSubmit);
		shows(otp, "Enter OTP");
		String code = backend.store().otp("DS1001");
		// Picks a code that surely differs from the real one.
		type(otp, R.id.txtOtp, code.equals("0000") ? "1111" : "0000");
		tap(otp, R.id.btnSubmit);
		shows(otp, "Please enter correct OTP");
		staysOn(otp);
	}

	@Test
	public void aResentOtpReplacesTheOldOne() {
		OtpActivity otp = otpScreen("DS1001", "ravi@1001");
		String old = backend.store().otp("DS1001");
		tap(otp, R.id.btnResendOtp);
		dialog("We Sent a New otp to your mobile Number").dismiss();
		String fresh = backend.store().otp("DS1001");
		// A resend must replace the code, and the old code must then be refused.
		assertNotEquals(old, fresh);
		type(otp, R.id.txtOtp, old);
		tap(otp, R.id.btnSubmit);
		shows(otp, "Please enter correct OTP");
		type(otp, R.id.txtOtp, fresh);
		tap(otp, R.id.btnSubmit);
		next(otp, DashboardActivity.class);
	}

	@Test
	public void forgotPasswordIsSentToTheMobile() {
		LoginActivity login = login();
		tap(login, R.id.txtForgotPassword);
		// Without an id, the forgot-password link asks for one instead of sending anything.
		dialog("Please enter Distributor ID").dismiss();
		type(login, R.id.txtDistributor, "DS1003");
		tap(login, R.id.txtForgotPassword);
		dialog("Password Successfully Sent To Your Registered Mobile Number.").dismiss();
		assertTrue(backend.store().sms().contains("SMS to 9829010003: Your password is manoj@1003"));
		type(login, R.id.txtDistributor, "XX9999");
		tap(login, R.id.txtForgotPassword);
		// An unknown id gets a message to check it.
		dialog("Please Check Your Distributor ID.");
	}
}
