// Stand-in for the store's billing service, which can't be had here. It answers unpaid: a buy is
// not completed and no purchase is owned, unless a test calls setPaidForTest(true).
package billing;

import android.app.Activity;

public class StoreBilling {
    public interface Listener {
        void onResult(boolean owned);
    }

    private static boolean paid;

    /** For tests only: true makes buy and queryPurchases report the pro purchase. */
    public static void setPaidForTest(boolean p) {
        paid = p;
    }

    public String getTitle() {
        return "Pro version";
    }

    public String getPrice() {
        return "1.99 USD";
    }

    /** Asks to buy pro; answers whether the purchase was completed. */
    public void buy(Activity a, Listener l) {
        l.onResult(paid);
    }

    /** Asks for the owned purchases; answers whether pro is among them. */
    public void queryPurchases(Listener l) {
        l.onResult(paid);
    }
}
