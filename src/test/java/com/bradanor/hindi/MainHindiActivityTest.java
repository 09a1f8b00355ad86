/*
 * Checks the launcher screen MainHindiActivity: its action bar, its ad banner, the nine category
 * names in list order, and its options menu. assertMenu is also called from SmsHindiDetailTest, so
 * both screens must start the same rate, share and more-apps intents and must finish on up.
 */
package com.bradanor.hindi;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.TextView;

import com.bradanor.lovesmsmessagescollection.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainHindiActivityTest {
    /**
     * The rate intent's data must equal this text exactly, and each share text must end with it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessagescollection";

    @Test
    public void startShowsTitleUpArrowAdAndTheNineCategoriesInOrder() {
        MainHindiActivity activity = Robolectric.setupActivity(MainHindiActivity.class);
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Hindi Sms", bar.getTitle());
        // The up arrow shows only when the DISPLAY_HOME_AS_UP bit is set in the display options.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With the stub AdView, only the view's class is checked; no ad is loaded.
        assertTrue(activity.findViewById(R.id.adViewnn) instanceof AdView);
        String[] names = {"Love Messages", "Rose Day", "Valentine Day", "Romantic Messages", "Flirt Messages",
                "Kiss Messages", "Miss u Messages", "Love Quotes", "Sad Messages"};
        ListView list = activity.findViewById(R.id.listpreparationmain);
        // The count must be exactly nine, so an extra or missing category fails here before the
        // names are compared.
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.txtttmainitemmhindi);
            assertEquals(names[i], name.getText().toString());
        }
    }

    @Test
    public void menuItemsStartTheirIntentsAndUpFinishes() {
        assertMenu(Robolectric.setupActivity(MainHindiActivity.class));
    }

    /** Rate, both share items, more apps and up, as the main and the detail screen handle them. */
    static void assertMenu(Activity activity) {
        // Each click is checked against getNextStartedActivity before the next click, so every
        // started intent is matched to the item that started it.
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.action_rate);
        assertEquals(STORE, shadow.getNextStartedActivity().getDataString());
        // Both share items must start a chooser that wraps an ACTION_SEND whose text ends with
        // STORE.
        for (int share : new int[]{R.id.action_share2, R.id.action_share}) {
            shadow.clickMenuItem(share);
            Intent chooser = shadow.getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        }
        shadow.clickMenuItem(R.id.action_moreapp);
        assertEquals("https://play.google.com/store/apps/developer?id=exampledeveloper",
                shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(android.R.id.home);
        // Up must call finish, which makes isFinishing true.
        assertTrue(activity.isFinishing());
    }
}
