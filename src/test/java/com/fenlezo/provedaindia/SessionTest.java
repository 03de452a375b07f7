/*
 * Saves a member through AppController.setReg and checks the two read paths. One path reads the
 * raw preference stored under the key REG, which must parse with Gson back into a Registration.
 * The other must be getReg, which gives back the same member name.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fenlezo.provedaindia.activity.AppController;
import com.fenlezo.provedaindia.model.PrefrencesShared;
import com.fenlezo.provedaindia.model.Registration;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The session store that sign-in rests on. */
public class SessionTest extends AppTest {

	@Test
	public void storedMemberIsTheOneGivenBack() {
		Context ctx = RuntimeEnvironment.getApplication();
		Registration r = new Registration();
		r.setMemberId("PV1001");
		r.setMembername("Asha Rao");
		AppController.setReg(r, ctx);

		// Parsing the raw preference string checks the stored form itself, not only the round trip
		// through getReg.
		Registration stored = new Gson().fromJson(new PrefrencesShared(ctx).getPrefrenceString("REG"), Registration.class);
		assertEquals("PV1001", stored.getMemberId());
		assertEquals("Asha Rao", AppController.getReg(ctx).getMembername());
	}
}
