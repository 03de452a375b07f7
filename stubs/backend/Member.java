// Stand-in for the company's web service (see Backend.java): one member (distributor) as kept in
// data.json. Field names are the keys the app's models read.
package backend;

public class Member {
	// sign-in and profile (GetUserData rows[0], model Registration)
	public String MemberId, MsrNo, membername, password, mobile, Email, registrationtype, doj, greendate;
	public String Address, State, City, PinCode, Package, PanNo, kycstatus, designation, profilephoto;
	// team: sponsor, placement parent and the side (L/R) under it
	public String IntroId, BinaryId, Leg;
	// account figures sent beside rows[0]
	public String walletbalance, Lastpay, totalpay, RXPV, RYPV;
	// own business volume; the team figures are summed from the tree (Dispatcher.otherDetail)
	public double SelfPV, SelfBvInv, FirstBV, currLeftBV, currrightBV;
	// the godown that serves this member (CartGodown)
	public String GodownCode;
	// KYC documents (GetPhotograph)
	public String Photo, address, cheque, pan, isapprove;
	public String NamePrefix, CareOfTitle, CareOfName, Dob, Sex, MStatus, Profession, Phones, gstno, Aadharno, NName, NRelation, NDOB; // details sent with Registration (new members)
	public String gst; // other KYC of a company member: the GST certificate uploaded (uploadtype "gst")
}
