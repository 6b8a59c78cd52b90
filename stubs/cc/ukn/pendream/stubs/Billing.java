// Stand-in for the in-app billing service, which can't be had here. It answers unpaid: only a
// test's own call to setPurchased makes it answer paid.
package cc.ukn.pendream.stubs;

public class Billing {
	private static boolean purchased = false;

	// For tests only.
	public static void setPurchased(boolean paid) {
		purchased = paid;
	}

	// Whether the no-ads item is already owned.
	public static boolean isPurchased() {
		return purchased;
	}

	// Asks to buy the no-ads item; true when it is paid.
	public static boolean purchase() {
		return purchased;
	}
}
