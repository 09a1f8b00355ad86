/*
 * Exercises the detail screen SmsHindiDetail, reached through SubCatHindiActivityTest.openMessage
 * the way a user gets there. It covers paging with the buttons and with flings on the cover view,
 * share and copy, the text-size popup and its stored choice, the shared menu checks, and the
 * database backup and its mail. counter reads the "n/size" text and story reads the message text
 * shown.
 */
package com.bradanor.hindi;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradanor.lovesmsmessagescollection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import static com.bradanor.hindi.SubCatHindiActivityTest.clipboard;
import static com.bradanor.hindi.SubCatHindiActivityTest.openMessage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsHindiDetailTest {
    /**
     * Row 0 of the launcher list, "Love Messages".
     */
    static final int LOVE = 0;

    static String counter(SmsHindiDetail detail) {
        return ((TextView) detail.findViewById(R.id.txt_counter)).getText().toString();
    }

    static String story(SmsHindiDetail detail) {
        return ((TextView) detail.findViewById(R.id.txt_story_detail)).getText().toString();
    }

    @Test
    public void nextAndPreviousStopAtBothEnds() {
        SmsHindiDetail detail = openMessage(LOVE, 0);
        int size = detail.listentity.size();
        // button151 goes back. From the first message it stays at "1/size" and does not wrap.
        detail.findViewById(R.id.button151).performClick();
        assertEquals("1/" + size, counter(detail));
        // size clicks of button161 are one more than needed to get from index 0 to the last
        // message, so the final click checks that next stops at "size/size".
        for (int i = 0; i < size; i++) {
            detail.findViewById(R.id.button161).performClick();
        }
        assertEquals(size + "/" + size, counter(detail));
        // Only the text before "Read more" is shown; split()[0] gives the whole text when the
        // marker is absent.
        assertEquals(detail.listentity.get(size - 1).getDescription().split("Read more")[0], story(detail));
        detail.findViewById(R.id.button151).performClick();
        assertEquals((size - 1) + "/" + size, counter(detail));
        // Going back from the last message shows message size-2 together with its own author.
        assertEquals(detail.listentity.get(size - 2).getAuthorname(),
                ((TextView) detail.findViewById(R.id.txtauthordetail)).getText().toString());
    }

    /**
     * Sends down, move and up over 20 ms from (300,300) to (300+dx,300+dy), with the move at half
     * the offset, so the gesture is quick enough to count as a fling.
     */
    static void fling(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
    }

    @Test
    public void flingLeftAndRightPageAndAMostlyVerticalOneDoesNot() {
        // This category has three messages, so opening index 1 shows "2/3".
        SmsHindiDetail detail = openMessage(LOVE, 1);
        View cover = detail.findViewById(R.id.sms_main_cover);
        // A left fling (dx -200) pages forward; a second one at the last message stays at "3/3".
        fling(cover, -200, 0);
        assertEquals("3/3", counter(detail));
        fling(cover, -200, 0);
        assertEquals("3/3", counter(detail));
        // A right fling pages back.
        fling(cover, 200, 0);
        assertEquals("2/3", counter(detail));
        // Here dy (300) is larger than dx (200), so the fling counts as vertical and does not
        // page.
        fling(cover, 200, 300);
        assertEquals("2/3", counter(detail));
    }

    @Test
    public void shareAndCopyCarryTheTextBeforeReadMore() {
        SmsHindiDetail detail = openMessage(LOVE, 1);
        String text = detail.listentity.get(1).getDescription();
        // Without the marker the split checks below would compare whole texts and prove nothing
        // about the cut.
        assertTrue(text.contains("Read more"));
        // button16 shares the message and button15 copies it.
        detail.findViewById(R.id.button16).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text.split("Read more")[0], send.getStringExtra(Intent.EXTRA_TEXT));
        detail.findViewById(R.id.button15).performClick();
        assertEquals(text.split("Read more")[0], clipboard());
    }

    @Test
    public void morePopupSetsAndStoresTheTextSize() {
        SmsHindiDetail detail = openMessage(LOVE, 0);
        TextView more = detail.findViewById(R.id.txtmoree);
        more.performClick();
        assertTrue(detail.pwMyPopWindow_second.isShowing());
        ListView sizes = (ListView) detail.pwMyPopWindow_second.getContentView();
        // Position 4 of the size list must give 19 sp. The second openMessage shows that the
        // choice is stored and applied again on a new screen.
        sizes.performItemClick(null, 4, 4);
        assertFalse(detail.pwMyPopWindow_second.isShowing());
        assertEquals(19f, textSizeSp(detail), 0.01f);
        assertEquals(19f, textSizeSp(openMessage(LOVE, 1)), 0.01f);
        // Two clicks open the popup and then close it, so the more button toggles it.
        more.performClick();
        more.performClick();
        assertFalse(detail.pwMyPopWindow_second.isShowing());
    }

    /**
     * getTextSize is in pixels; dividing by scaledDensity gives sp. For example, 38 px at
     * scaledDensity 2 is 19 sp.
     */
    static float textSizeSp(SmsHindiDetail detail) {
        return ((TextView) detail.findViewById(R.id.txt_story_detail)).getTextSize()
                / detail.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void menuItemsStartTheirIntentsAndUpFinishes() {
        MainHindiActivityTest.assertMenu(openMessage(LOVE, 0));
    }

    @Test
    public void backupCopiesTheAppsDatabaseAndMailsIt() throws Exception {
        SmsHindiDetail detail = openMessage(LOVE, 0);
        // Backup writes filep, which must be a byte-for-byte copy of the app's installed database.
        detail.Backup();
        assertArrayEquals(Files.readAllBytes(detail.getDatabasePath("sms.sqlite").toPath()),
                Files.readAllBytes(detail.filep.toPath()));
        detail.Send_Email_Db(0);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals("Send e-mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail must attach filep as a file Uri in EXTRA_STREAM.
        assertEquals(Uri.fromFile(detail.filep), mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
