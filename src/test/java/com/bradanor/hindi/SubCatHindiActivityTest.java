/*
 * Tests the category list SubCatHindiActivity and the steps into and out of it. Each test starts
 * from the launcher screen and follows the intent that each tap starts, so the extras carried
 * along are the ones the adapters really put in. The helpers openCategory, row, openMessage, shown
 * and clipboard are reused by SmsHindiDetailTest. The tests compare the list with the database
 * copy, keep categories apart, check row share and copy, check the detail screen's colour and
 * contents, and check that a favourite is written to the database and read back after a fresh
 * start.
 */
package com.bradanor.hindi;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.bradanor.lovesmsmessagescollection.R;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubCatHindiActivityTest {
    /**
     * Launcher row 3, "Romantic Messages", whose rows in sms have catid 3.
     */
    static final int ROMANTIC = 3;

    /** Starts the app from its launcher screen and taps category row index. */
    static SubCatHindiActivity openCategory(int index) {
        MainHindiActivity main = Robolectric.setupActivity(MainHindiActivity.class);
        ListView list = main.findViewById(R.id.listpreparationmain);
        // The tap goes to the row's cover view ln_maincoverhindi, not to the row itself.
        list.getAdapter().getView(index, null, list).findViewById(R.id.ln_maincoverhindi).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the captured intent carries pos and name exactly as the adapter set them.
        return Robolectric.buildActivity(SubCatHindiActivity.class, intent).setup().get();
    }

    static View row(SubCatHindiActivity screen, int index) {
        ListView list = screen.findViewById(R.id.listsubcat);
        // Each call inflates a new row, so views from two calls are different objects.
        return list.getAdapter().getView(index, null, list);
    }

    /** Opens the category, then taps its message row index. */
    static SmsHindiDetail openMessage(int category, int index) {
        SubCatHindiActivity screen = openCategory(category);
        row(screen, index).findViewById(R.id.ln_maincover).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(SmsHindiDetail.class, intent).setup().get();
    }

    static List<String> shown(SubCatHindiActivity screen) {
        List<String> texts = new ArrayList<>();
        ListView list = screen.findViewById(R.id.listsubcat);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Collects each row's txtttmainitemm text, which the first test compares with the
            // description column.
            texts.add(((TextView) row(screen, i).findViewById(R.id.txtttmainitemm)).getText().toString());
        }
        return texts;
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads item 0 of the primary clip; this throws NullPointerException if nothing was
        // copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void tappingACategoryListsItsMessagesFromTheDatabase() {
        SubCatHindiActivity screen = openCategory(ROMANTIC);
        assertEquals("Romantic Messages", screen.getSupportActionBar().getTitle());
        List<String> stored = new ArrayList<>();
        // Reads the installed copy directly and read-only, so the expected list does not depend on
        // DatabaseHandler.
        Cursor cursor = SQLiteDatabase.openDatabase(screen.getDatabasePath("sms.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT description FROM sms WHERE catid = 3 ORDER BY id", null);
        while (cursor.moveToNext()) {
            stored.add(cursor.getString(0));
        }
        // Without this check, two empty lists would compare equal and the test would pass.
        assertFalse(stored.isEmpty());
        assertEquals(stored, shown(screen));
    }

    @Test
    public void aCategoryListHoldsNoneOfAnothersMessages() {
        List<String> romantic = shown(openCategory(ROMANTIC));
        // Across the nine categories 0 to 8, only Romantic itself may share any text with the
        // Romantic list.
        for (int other = 0; other < 9; other++) {
            List<String> texts = shown(openCategory(other));
            assertFalse(texts.isEmpty());
            assertEquals(other == ROMANTIC, !Collections.disjoint(romantic, texts));
        }
    }

    @Test
    public void rowShareSendsTheTextBeforeReadMore() {
        SubCatHindiActivity screen = openCategory(ROMANTIC);
        String text = shown(screen).get(0);
        assertTrue(text.contains("Read more"));
        // button32 is the row's share button, and button31 below is its copy button.
        row(screen, 0).findViewById(R.id.button32).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text.split("Read more")[0], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rowCopyPutsTheTextOnTheClipboard() {
        SubCatHindiActivity screen = openCategory(ROMANTIC);
        row(screen, 0).findViewById(R.id.button31).performClick();
        assertEquals(shown(screen).get(0).split("Read more")[0], clipboard());
        // The copy must also show a toast reading "Copy".
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensItsMessageInTheSavedColour() {
        // Writes key "text" in the "colors" preferences; commit is synchronous, so the value is
        // stored before any screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("colors", Context.MODE_PRIVATE).edit().putInt("text", Color.RED).commit();
        String text = shown(openCategory(ROMANTIC)).get(1);
        SmsHindiDetail detail = openMessage(ROMANTIC, 1);
        TextView story = detail.findViewById(R.id.txt_story_detail);
        assertEquals(text.split("Read more")[0], story.getText().toString());
        assertEquals(Color.RED, story.getCurrentTextColor());
        assertEquals("Rohan", ((TextView) detail.findViewById(R.id.txtauthordetail)).getText().toString());
        // Romantic has two messages, so index 1 shows "2/2".
        assertEquals("2/2", ((TextView) detail.findViewById(R.id.txt_counter)).getText().toString());
        assertEquals("Romantic Messages", detail.getSupportActionBar().getTitle());
    }

    @Test
    public void starIsStoredAndStillThereWhenTheAppStartsAgain() {
        SmsHindiDetail detail = openMessage(ROMANTIC, 1);
        ImageButton star = detail.findViewById(R.id.imgbtn_st_fav);
        // Tapping the star stores "1" for that row only; row 0 stays "0".
        star.performClick();
        assertEquals(R.drawable.star_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("1", favourite(ROMANTIC, 1));
        assertEquals("0", favourite(ROMANTIC, 0));
        // Going back to row 0 shows an empty star, and the fling forward to row 1 shows the filled
        // one again, so the star follows each message.
        detail.findViewById(R.id.button151).performClick();
        assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
        SmsHindiDetailTest.fling(detail.findViewById(R.id.sms_main_cover), -200, 0);
        assertEquals(R.drawable.star_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());

        // A new detail screen, opened from the launcher again, reads the stored value.
        detail = openMessage(ROMANTIC, 1);
        star = detail.findViewById(R.id.imgbtn_st_fav);
        assertEquals(R.drawable.star_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());
        // A second tap clears the star and stores "0".
        star.performClick();
        assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("0", favourite(ROMANTIC, 1));
    }

    /**
     * Reopens the category so the value comes fresh from the database and not from an entity
     * already held in memory.
     */
    static String favourite(int category, int index) {
        ListView list = openCategory(category).findViewById(R.id.listsubcat);
        return ((ShowDataEntity) list.getAdapter().getItem(index)).getFavourite();
    }
}
