/*
 * Shows the store's title and price for the Pro purchase and lets the user buy it or restore an
 * earlier purchase. Both buttons go to onViewClicked, which passes Money a callback. The callback
 * hands its owned flag to report, which shows the outcome and, on success, starts the main screen
 * again and closes this one.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import billing.StoreBilling;
import taltelin.mfitness.classes.Money;
import taltelin.mfitness.helpers.Utils;

/**
 * Pro: the offer and price from the store billing, Buy and Restore purchases.
 */
public class Money2 extends SlideActivity {
    public static void Start(Activity cont) {
        cont.startActivity(new Intent(cont, Money2.class));
        cont.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    Button m2Open;
    TextView m2Price, m2Coffee, m2BRestore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money2);
        new Money2_ViewBinding(this);
        setTitle(R.string.m2Title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        StoreBilling billing = new StoreBilling();
        m2Coffee.setText(billing.getTitle());
        m2Price.setText(billing.getPrice());
    }

    public void onViewClicked(View v) {
        // Any view other than m2Open is treated as the restore button.
        if (v.getId() == R.id.m2Open) {
            Money.buy(this, owned -> report(owned, R.string.m2NotDone));
        } else {
            Money.restore(this, owned -> report(owned, R.string.m2NoRestore));
        }
    }

    /**
     * notOwnedText is the message for a false result, so buy and restore each report their own
     * failure with the same success path.
     */
    void report(boolean owned, int notOwnedText) {
        Utils.toast(this, getString(owned ? R.string.m2ProOn : notOwnedText));
        // A fresh main screen builds its menu without the Pro item.
        if (owned) {
            MainActivity.StartAnimate(this);
            finish();
        }
    }
}
