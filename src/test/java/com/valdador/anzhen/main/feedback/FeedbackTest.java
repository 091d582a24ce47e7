/*
 * One Robolectric test drives the 反映反馈 inbox. It adds staff feedback entries to an answered
 * reflection on the server, then checks the first page, row expansion, a load-more by dragging up
 * and a refresh by dragging down. Drags go through pull(), which sends a down, move and up
 * MotionEvent to the pull layout and then drains the main looper. Read state is checked on both
 * sides: the unread counter in the server store and the red dot on the reloaded first row.
 */
package com.valdador.anzhen.main.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.feedback.model.FeedbackItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Reflection;
import standin.Reflections;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    // J9: staff feedback shows in the inbox; rows expand on tap; pull up loads more, pull down reloads read.
    @Test
    public void inboxShowsStaffFeedbackPagesAndExpands() throws Exception {
        Activity main = AppRun.logIn("13800000001", "123456");
        Reflections reflections = Reflections.of(StandInServer.store());
        Reflection answered = reflections.byId("30003");
        // The 20 added entries sit on top of what the store already holds. The first page of 20 is
        // therefore full, and 2 more arrive on the next page, as the wait for 22 below shows.
        for (int i = 0; i < 20; i++) {
            reflections.addFeedback(answered, StandInServer.store().accountById("20001"), "进展" + i);
        }
        Activity inbox = AppRun.openTile(main, "反映反馈");
        ListView list = (ListView) inbox.findViewById(R.id.xlv_feedback);
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 20);
        assertEquals("反映反馈", ((TextView) inbox.findViewById(R.id.tv_app_title)).getText().toString());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("学校门口道路破损|李四", text(first, R.id.tv_feedback_title) + "|" + text(first, R.id.tv_feedback_name));
        // A fresh row starts unread with its red dot shown and collapsed with its detail line
        // GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_red_dot).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_feedback_line).getVisibility());
        list.performItemClick(first, 0, 0);
        // The expansion is checked on a newly inflated view, so it must come from the adapter's
        // state and not from the clicked view alone.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.ll_feedback_line).getVisibility());

        // The list is moved to its last row, and the looper drained, before the upward drag. The
        // downward drag below starts from row 0 in the same way.
        list.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        pull(inbox, -400);
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 22);
        FeedbackItemModel last = (FeedbackItemModel) list.getAdapter().getItem(21);
        // Item 21 is the last of the 22. It arrives already marked read (hasRead "TRUE").
        assertEquals("已联系广场管理方。|TRUE", last.getFeedbackContent() + "|" + last.getHasRead());
        // After the inbox has loaded, the server's unread feedback count for the account is
        // expected to be 0.
        assertEquals(0, StandInServer.store().count("reflectFeedbackUnreadNum", StandInServer.store().accountById("10001")));

        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(inbox, 400);
        // A refresh goes back to one page of 20. The wait also needs row 0 to come back marked
        // read, after which its red dot hides.
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 20
                && "TRUE".equals(((FeedbackItemModel) list.getAdapter().getItem(0)).getHasRead()));
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.tv_red_dot).getVisibility());
    }

    /** Drags a finger over the pull layout by dy pixels (down: refresh, up: load more). */
    private static void pull(Activity activity, float dy) {
        View layout = activity.findViewById(R.id.prl_feedback);
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t and are 100 ms apart. x stays at 100 and y moves
        // from 500 to 500 + dy, so dy 400 drags down and -400 drags up.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        // Draining the main looper runs whatever the release posted, such as a page load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
