/*
 * Robolectric tests for the staff "我的办理" case screens: the to-do and history tabs, a case's
 * detail, and the finish, forward, revoke, remind and feedback actions. Some tests also follow the
 * result onto the citizen's screens. Helpers log in, open the tile and wait on adapter identity or
 * view visibility for each asynchronous reply. openCase, forwardDialog and forwardTo drive the
 * detail screen. Tests read or seed cases through Reflections.of(StandInServer.store()) while
 * holding the store's lock. openHome starts from freshly seeded data, while openHomeAgain keeps
 * what earlier steps changed; that is how tests switch accounts mid-test without losing their own
 * actions.
 */
package com.valdador.anzhen.main.transaction;

import static com.valdador.anzhen.AppRun.click;
import static com.valdador.anzhen.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.adaptComm.MainItemGrid;
import com.valdador.anzhen.main.reflect.ReflectTest;
import com.valdador.anzhen.main.showImg.MyNewImgActivity;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;
import com.valdador.anzhen.main.transaction.comm.TransactionComm;
import com.valdador.anzhen.util.MyPath;
import com.valdador.anzhen.util.RecordManger;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Reflection;
import standin.Reflections;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    /**
     * LI is the account whose to-do list holds the seeded open case. WANG is the staff member
     * cases are forwarded to.
     */
    static final String LI = "13900000001";
    static final String WANG = "13900000002";

    /** Staff member logs in (the stand-in reseeded) and opens 我的办理; the to-do tab has loaded. */
    static Activity openHome(String phone) throws Exception {
        return home(AppRun.logIn(phone, "123456"));
    }

    /** Logs in again as phone, keeping what earlier steps changed, and opens 我的办理. */
    static Activity openHomeAgain(String phone) throws Exception {
        return home(AppRun.logInAgain(phone, "123456"));
    }

    static Activity home(Activity menu) throws Exception {
        Activity home = AppRun.openTile(menu, "我的办理");
        // The wait ends when the to-do list has its first adapter.
        AppRun.idleUntil(() -> rows(home) != null);
        return home;
    }

    /** The shown tab's list adapter, or null before its first reply. */
    static BaseAdapter rows(Activity home) {
        ListView list = (ListView) home.findViewById(R.id.xPubListView);
        // Unwraps the HeaderViewListAdapter that the header and load-more footer add. Null means
        // the list or its adapter is not there yet.
        return list == null || list.getAdapter() == null ? null
                : (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Row i as the adapter draws it (its buttons work). */
    static View row(Activity home, int i) {
        // The view is built fresh by getView, so its buttons have the adapter's listeners
        // attached.
        return rows(home).getView(i, null, (ListView) home.findViewById(R.id.xPubListView));
    }

    static String titles(Activity home) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows(home).getCount(); i++) {
            // rows(home) is re-read on every pass. The result ends with ';', and is "" for an
            // empty list.
            out.append(((TransactionComm) rows(home).getItem(i)).getUserReflectTitle()).append(';');
        }
        return out.toString();
    }

    /** Taps tab 0 (我的办理) or 1 (历史记录) and waits for its new list. */
    static void tab(Activity home, int position) throws Exception {
        // The old adapter is captured first. The wait needs a different instance, so even
        // re-tapping the current tab waits for its reloaded list.
        final BaseAdapter before = rows(home);
        GridView tabs = (GridView) home.findViewById(R.id.gridView);
        tabs.performItemClick(tabs.getChildAt(position), position, position);
        AppRun.idleUntil(() -> rows(home) != null && rows(home) != before);
    }

    /** Opens to-do row i and waits for the case's detail. */
    static TransactionDetailActivity openCase(Activity home, int i) throws Exception {
        ListView list = (ListView) home.findViewById(R.id.xPubListView);
        // Positions count the two header rows ahead of the data rows, hence i + 2; the id argument
        // is i.
        list.performItemClick(row(home, i), i + 2, i);
        final TransactionDetailActivity detail = (TransactionDetailActivity) AppRun.follow(home);
        // The scroll view becomes visible only once the case detail has been filled in.
        AppRun.idleUntil(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return detail;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The activity and dialog overloads search from their window's decor view.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The texts of a list's rows (no header rows), as its adapter draws them. */
    static String listed(Activity screen, int id) {
        ListView list = (ListView) screen.findViewById(id);
        StringBuilder out = new StringBuilder();
        // AppRun.rows and AppRun.row skip header rows, as the doc comment says. Each row's texts
        // are added one per line.
        for (int i = 0; i < AppRun.rows(list); i++) {
            AppRun.texts(AppRun.row(list, i), out);
        }
        return out.toString();
    }

    /** The main-menu tile's badge (1 = shown). */
    static int badge(Activity menu, String title) {
        GridView grid = (GridView) menu.findViewById(R.id.gridView1);
        // Tiles are matched by title. A missing tile throws rather than returning 0, so a 0 badge
        // really means no badge.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            MainItemGrid tile = (MainItemGrid) grid.getAdapter().getItem(i);
            if (title.equals(tile.getTitle())) {
                return tile.getNumber();
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** Types the opinion, taps 转交 and returns the forward dialog. */
    static Dialog forwardDialog(Activity detail, String opinion) {
        type(detail, R.id.edtContent, opinion);
        click(detail, R.id.btnLeft);
        // Returns the dialog holding the person field. The rules test relies on this being null
        // when no dialog opened.
        return AppRun.shownDialog(R.id.viewAutoTxt);
    }

    /** Fills the forward dialog (person, type, department) and taps its 转交. */
    static void forwardTo(Dialog dialog, String person, String type, String sector) {
        ((TextView) dialog.findViewById(R.id.viewAutoTxt).findViewById(R.id.autoTxt)).setText(person);
        ((TextView) dialog.findViewById(R.id.viewAutoQuestion).findViewById(R.id.autoTxt)).setText(type);
        ((TextView) dialog.findViewById(R.id.etv_deal_part).findViewById(R.id.edtContent)).setText(sector);
        // btnCenter is the dialog's forward button. Running the looper lets its reply, toast and
        // dismissal happen.
        dialog.findViewById(R.id.btnCenter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the latest AlertDialog. */
    static void confirm(String title) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The title is checked before confirming, so a different dialog is never accepted by
        // mistake.
        assertEquals(title, shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J1: the home screen with its two tabs, to-do first.
    @Test
    public void homeShowsToDoAndHistoryTabs() throws Exception {
        Activity home = openHome(LI);
        GridView tabs = (GridView) home.findViewById(R.id.gridView);
        // Tab 0 is the to-do list and tab 1 the history.
        assertEquals("我的办理", ((TabItemGrid) tabs.getAdapter().getItem(0)).getTitle());
        assertEquals("历史记录", ((TabItemGrid) tabs.getAdapter().getItem(1)).getTitle());
        assertEquals("和平街垃圾未清运;", titles(home));
        tab(home, 1);
        assertEquals("学校门口道路破损;广场噪音扰民;", titles(home));
    }

    // J2: a citizen's submitted reflection reaches the assigned staff member's to-do list; pages of 20.
    @Test
    public void submittedReflectionAppearsInStaffToDoPagedBy20() throws Exception {
        // A citizen account submits a new reflection through the hub's add screen.
        Activity hub = AppRun.openTile(AppRun.logIn("13800000002", "123456"), "百姓反映");
        click(hub, R.id.line_top_right);
        Activity add = AppRun.follow(hub);
        type(add, R.id.edtTitle, "桥栏杆松动");
        type(add, R.id.edtAddress, "安镇东桥");
        type(add, R.id.edtContent, "东桥南侧栏杆晃动。");
        click(add, R.id.btnSend);
        assertTrue(add.isFinishing());
        Reflections cases = Reflections.of(StandInServer.store());
        // Twenty more cases for account 20001 are added under the store's lock. They appear on
        // LI's list, the account the new reflection also reached.
        synchronized (StandInServer.store()) {
            for (int i = 0; i < 20; i++) {
                Reflection r = new Reflection();
                r.userReflectId = cases.newId();
                r.userInfoId = "10002";
                r.title = "反映" + i;
                r.status = Reflection.COMMITTED_WAIT_ACCEPT;
                r.reflectDt = "2024-06-01 08:00:00";
                cases.all().add(r);
                cases.assign(r, StandInServer.store().accountById("20001"));
            }
        }

        // logInAgain keeps both the submitted and the seeded cases.
        Activity home = openHomeAgain(LI);
        assertEquals(20, rows(home).getCount());
        View first = row(home, 0);
        // The newest case, the one just submitted, comes first. Its title has the submitter's name
        // ahead of a full-width colon.
        assertEquals("王芳：桥栏杆松动", text(first, R.id.txtTitle));
        assertTrue(text(first, R.id.txtContent).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // Zero days unhandled, since the case is new; the red mark shows it is unread.
        assertEquals("!已有0天未处理", text(first, R.id.txtHint));
        assertEquals(View.VISIBLE, first.findViewById(R.id.txtRed).getVisibility());
        ListView list = (ListView) home.findViewById(R.id.xPubListView);
        // The footer is the adapter's last position. Its content view is the load-more trigger.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
                .findViewById(R.id.xlistview_footer_content).performClick();
        // 22 is the 20 seeded cases, the submitted one and the case already on the list.
        AppRun.idleUntil(() -> rows(home).getCount() == 22);
        assertTrue(titles(home).endsWith("反映19;和平街垃圾未清运;"));
    }

    // J3: a case's detail: info rows, text, pictures (viewer), voice (downloaded, played); opening marks it read.
    @Test
    public void caseDetailShowsTheReflectionAndMarksItRead() throws Exception {
        // The menu badge shows before the case is opened.
        assertEquals(1, badge(AppRun.logIn(LI, "123456"), "我的办理"));
        Activity home = openHomeAgain(LI);
        TransactionDetailActivity detail = openCase(home, 0);
        // Each info row gives a label line and a value line.
        assertEquals("反映标题:\n和平街垃圾未清运\n反映百姓:\n张三\n反映时间:\n2024-05-03 10:20\n发生地址:\n安镇和平街口\n",
                listed(detail, R.id.list));
        assertEquals("和平街口的垃圾桶已满三天。", detail.txtContent.getText().toString());
        GridView pictures = (GridView) detail.findViewById(R.id.gridView1);
        assertEquals(2, pictures.getAdapter().getCount());
        // Tapping the second picture starts the viewer with its position as the string "1".
        pictures.performItemClick(pictures.getAdapter().getView(1, null, pictures), 1, 1);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyNewImgActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("1", viewer.getStringExtra("m_position"));

        assertEquals(View.VISIBLE, detail.findViewById(R.id.lineVoice).getVisibility());
        // The voice file is downloaded to MyPath's mp3 path, byte for byte the stored file.
        assertTrue(Arrays.equals(StandInServer.store().files().read("reflect/seed/voice.mp3"),
                Files.readAllBytes(new File(MyPath.getMp3Path("voice")).toPath())));
        // The media provider gives every source a 3000 ms duration, so the shadow player can
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ReflectionHelpers.setStaticField(RecordManger.class, "isplaying", false); // the sandbox keeps statics across tests
        click(detail, R.id.btnVoice);
        MediaPlayer player = ReflectionHelpers.getStaticField(RecordManger.class, "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // Reloading the to-do tab shows the case read: red mark hidden, and on a fresh login the
        // badge is 0.
        tab(home, 0);
        assertEquals(View.INVISIBLE, row(home, 0).findViewById(R.id.txtRed).getVisibility());
        assertEquals(0, badge(AppRun.logInAgain(LI, "123456"), "我的办理"));
    }

    // J4: up to 3 handling photos from the camera or the gallery travel with the finish.
    @Test
    public void handlingPhotosTravelWithTheFinish() throws Exception {
        Activity home = openHome(LI);
        TransactionDetailActivity detail = openCase(home, 0);
        byte[] image = StandInServer.store().files().read("reflect/seed/fixed.png");
        // Mounted external storage and a MediaStore provider are needed for the camera path;
        // ReflectTest.MediaStoreScan serves as that provider.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(ReflectTest.MediaStoreScan.class, MediaStore.AUTHORITY); // scans the camera's file
        GridView slots = (GridView) detail.findViewById(R.id.mgv_transaction);
        // Each slot has its own add button; slot 0 starts the camera via avatar_one.
        slots.getAdapter().getView(0, null, slots).findViewById(R.id.textImgAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_one).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The camera is asked to write to EXTRA_OUTPUT, so the test writes the image there and
        // returns RESULT_OK with no data.
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), image);
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Slot 1 takes the gallery path instead, with the picked file's Uri as the result data.
        slots.getAdapter().getView(1, null, slots).findViewById(R.id.textImgAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_two).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        File picked = new File(detail.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), image);
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        View third = slots.getAdapter().getView(2, null, slots);
        // After two photos, the third slot still offers add.
        assertEquals(View.VISIBLE, third.findViewById(R.id.textImgAdd).getVisibility());

        type(detail, R.id.edtContent, "已清运，见照片。");
        click(detail, R.id.btnRight);
        assertTrue(detail.isFinishing());
        // Both handling photos were uploaded with the finish: the case with id 30002 holds two
        // readable paths.
        Reflection done = Reflections.of(StandInServer.store()).byId("30002");
        assertEquals(2, done.processPictures.size());
        for (String path : done.processPictures) {
            assertNotNull(path, StandInServer.store().files().read(path));
        }
    }

    // J5: finishing moves the case to the history at 100 % and the citizen's reflection to the answered list.
    @Test
    public void finishingAnswersTheCitizen() throws Exception {
        Activity home = openHome(LI);
        TransactionDetailActivity detail = openCase(home, 0);
        type(detail, R.id.edtContent, "已安排环卫清运。");
        // btnRight finishes the case, and the typed opinion goes along as its answer.
        click(detail, R.id.btnRight);
        assertEquals("办结成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        tab(home, 0);
        assertEquals("", titles(home));
        tab(home, 1);
        // The finished case is now first in the history, marked complete.
        assertEquals("和平街垃圾未清运;学校门口道路破损;广场噪音扰民;", titles(home));
        assertEquals("已完成", text(row(home, 0), R.id.txtProgress));

        // The citizen who reported the case logs in and opens the hub. ReyTop_right switches it to
        // the answered list, which holds 3 rows.
        Activity hub = AppRun.openTile(AppRun.logInAgain("13800000001", "123456"), "百姓反映");
        AppRun.idleUntil(() -> ((ListView) hub.findViewById(R.id.xPubListView)).getAdapter() != null);
        click(hub, R.id.ReyTop_right);
        AppRun.idleUntil(() -> AppRun.rows((ListView) hub.findViewById(R.id.xPubListView)) == 3);
        View answered = AppRun.row((ListView) hub.findViewById(R.id.xPubListView), 0);
        assertEquals("和平街垃圾未清运", text(answered, R.id.txtTitle));
        // txtRight opens the evaluation screen, which loads the staff member's answer as its
        // feedback text.
        answered.findViewById(R.id.txtRight).performClick();
        final Activity evaluate = AppRun.follow(hub);
        AppRun.idleUntil(() -> text(evaluate, R.id.txt_feedback).length() > 0);
        assertEquals("已安排环卫清运。", text(evaluate, R.id.txt_feedback));
    }

    // J6: forwarding: the staff list, the dialog's choices; the case moves to the other's to-do with the step.
    @Test
    public void forwardingMovesTheCaseToTheOthersToDo() throws Exception {
        Activity home = openHome(LI);
        Dialog dialog = forwardDialog(openCase(home, 0), "请城建办处理。");
        // The type field is shown, so this forward needs a type.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.viewAutoQuestion).getVisibility());
        forwardTo(dialog, "王五", "环境卫生", "环卫所");
        assertEquals("已转交王五", ShadowToast.getTextOfLatestToast());
        // The dialog closes on success, and the case leaves LI's to-do list.
        assertFalse(dialog.isShowing());
        tab(home, 0);
        assertEquals("", titles(home));

        Activity other = openHomeAgain(WANG);
        assertEquals("和平街垃圾未清运;", titles(other));
        TransactionDetailActivity detail = openCase(other, 0);
        // The receiver sees the chosen type and department as extra info rows.
        assertTrue(listed(detail, R.id.list).endsWith("反映类型:\n环境卫生\n实际办理部门:\n环卫所\n"));
        String step = listed(detail, R.id.listSP);
        // The forward becomes an approval step that names the forwarding staff member, a time and
        // the opinion.
        assertTrue(step, step.startsWith("审批领导:\n李四\n审批时间:\n") && step.endsWith("审批意见:\n请城建办处理。\n"));
    }

    // J7: the history list (progress, stars, actions) and a handled case's detail with remark and evaluation.
    @Test
    public void historyShowsProgressStarsAndTheHandledDetail() throws Exception {
        Activity home = openHome(LI);
        tab(home, 1);
        View finished = row(home, 0);
        assertEquals("已完成", text(finished, R.id.txtProgress));
        // A finished case can be revoked but has no remind button and no rating.
        assertEquals(View.VISIBLE, finished.findViewById(R.id.tv_reject).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.txtBtn).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.rating_bar).getVisibility());
        View evaluated = row(home, 1);
        // The evaluated case shows its stars and cannot be revoked.
        assertEquals(4.0f, ((RatingBar) evaluated.findViewById(R.id.rating_bar)).getRating(), 0.01f);
        assertEquals(View.GONE, evaluated.findViewById(R.id.tv_reject).getVisibility());

        // reyAll is the row's tap area; it opens the handled case's detail.
        evaluated.findViewById(R.id.reyAll).performClick();
        final Activity detail = AppRun.follow(home);
        AppRun.idleUntil(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("已与广场舞队协商，晚九点半后停止播放。", text(detail, R.id.tv_feedback));
        assertEquals("评价|处理及时，谢谢。|8分", text(detail, R.id.tv_evaluate_title) + "|"
                + text(detail, R.id.txtEvaluate) + "|" + text(detail, R.id.txtRatingNum));
        // One approval step and no voice section for this case.
        assertEquals(1, AppRun.rows((ListView) detail.findViewById(R.id.listSP)));
        assertEquals(View.GONE, detail.findViewById(R.id.lineVoice).getVisibility());
    }

    // J8: revoking my last operation (a finish) puts the case back into my to-do list; the emptied history shows no rows.
    @Test
    public void revokingAFinishReopensTheCase() throws Exception {
        Activity home = openHome(LI);
        synchronized (StandInServer.store()) {
            Reflections cases = Reflections.of(StandInServer.store());
            // Removing case 30004 under the store's lock leaves one history row, so revoking it
            // empties the list.
            cases.all().remove(cases.byId("30004"));
        }
        tab(home, 1);
        row(home, 0).findViewById(R.id.tv_reject).performClick();
        confirm("确认撤销反映《学校门口道路破损》的最后一次操作吗?");
        // The wait is for the history to reload with no rows. showedToast searches every toast
        // shown, not only the latest.
        AppRun.idleUntil(() -> rows(home).getCount() == 0);
        assertTrue(ShadowToast.showedToast("撤销成功"));
        tab(home, 0);
        // The revoked case is back in the to-do list, after the case already there.
        assertEquals("和平街垃圾未清运;学校门口道路破损;", titles(home));
    }

    // J9: reminding the staff member who has a case I forwarded.
    @Test
    public void remindingTheCurrentHandler() throws Exception {
        Activity home = openHome(LI);
        // An empty department is accepted for a forward.
        forwardTo(forwardDialog(openCase(home, 0), "请城建办处理。"), "王五", "环境卫生", "");
        tab(home, 1);
        View forwarded = row(home, 0);
        // A forwarded case counts as 50 % done and offers a reminder to its current handler.
        assertEquals("50%", text(forwarded, R.id.txtProgress));
        forwarded.findViewById(R.id.txtBtn).performClick();
        confirm("是否发送提醒?");
        assertEquals("已向王五发送提醒", ShadowToast.getTextOfLatestToast());
        tab(home, 1);
        // After a reminder is sent, the reloaded row no longer offers another one.
        assertEquals(View.GONE, row(home, 0).findViewById(R.id.txtBtn).getVisibility());
    }

    // J10: feedback to the citizen lands in the citizen's 反映反馈 inbox, unread.
    @Test
    public void feedbackReachesTheCitizensInbox() throws Exception {
        Activity home = openHome(LI);
        tab(home, 1);
        // tv_feedback on a history row opens the feedback dialog for that case's reporter.
        row(home, 0).findViewById(R.id.tv_feedback).performClick();
        Dialog dialog = AppRun.shownDialog(R.id.et_feedback_content);
        assertEquals("反映人姓名:张三|反映人电话:13800000001", text(dialog, R.id.tv_feedback_name)
                + "|" + text(dialog, R.id.tv_feedback_phone));
        ((TextView) dialog.findViewById(R.id.et_feedback_content)).setText("路面已修好，请注意查看。");
        dialog.findViewById(R.id.btn_send).performClick();
        // The reply is asynchronous, so the test waits for the success toast rather than idling
        // once.
        AppRun.idleUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());

        Activity menu = AppRun.logInAgain("13800000001", "123456");
        // The citizen account 10001 now has 2 unread feedback items, and its tile badge shows.
        assertEquals(2, StandInServer.store().count("reflectFeedbackUnreadNum",
                StandInServer.store().accountById("10001")));
        assertEquals(1, badge(menu, "反映反馈"));
        final Activity inbox = AppRun.openTile(menu, "反映反馈");
        AppRun.idleUntil(() -> AppRun.rows((ListView) inbox.findViewById(R.id.xlv_feedback)) > 0);
        View first = AppRun.row((ListView) inbox.findViewById(R.id.xlv_feedback), 0);
        assertEquals("路面已修好，请注意查看。", text(first, R.id.tv_feedback_content));
        // The newest feedback is first and still marked unread.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_red_dot).getVisibility());
    }

    // Rules: an opinion is required to finish or forward; forwarding needs a listed person and, with types, a type.
    @Test
    public void finishAndForwardNeedAnOpinionAPersonAndAType() throws Exception {
        Activity home = openHome(LI);
        TransactionDetailActivity detail = openCase(home, 0);
        // Finishing and forwarding both require an opinion, and the forward dialog does not open
        // without one.
        click(detail, R.id.btnRight);
        assertEquals("请输入审批内容", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.btnLeft);
        assertEquals("请输入审批内容", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.shownDialog(R.id.viewAutoTxt));
        assertFalse(detail.isFinishing());

        Dialog dialog = forwardDialog(detail, "转交");
        android.widget.AutoCompleteTextView person = (android.widget.AutoCompleteTextView)
                dialog.findViewById(R.id.viewAutoTxt).findViewById(R.id.autoTxt);
        // The person list offers only the one other staff member; the logged-in one is not listed.
        assertEquals(1, person.getAdapter().getCount());
        assertEquals("王五", person.getAdapter().getItem(0));
        // Clearing the toasts lets the next step prove that no toast was shown.
        ShadowToast.reset();
        // A person who is not offered is refused silently and the dialog stays open.
        forwardTo(dialog, "李四", "环境卫生", "");
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // With a listed person but no type, the type toast appears.
        forwardTo(dialog, "王五", "", "");
        assertEquals("请选择反映类型", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(detail.isFinishing());
        tab(home, 0);
        // None of the refused attempts changed the case.
        assertEquals("和平街垃圾未清运;", titles(home));
    }

    // Rules: revoking a forward gives the case back with its old type and department, and takes it from the other.
    @Test
    public void revokingAForwardRestoresTheCase() throws Exception {
        Activity home = openHome(LI);
        forwardTo(forwardDialog(openCase(home, 0), "请城建办处理。"), "王五", "环境卫生", "环卫所");
        tab(home, 1);
        row(home, 0).findViewById(R.id.tv_reject).performClick();
        confirm("确认撤销反映《和平街垃圾未清运》的最后一次操作吗?");
        // The revoked forward leaves LI's history; the wait ends when the two older entries are
        // all that remain.
        AppRun.idleUntil(() -> titles(home).equals("学校门口道路破损;广场噪音扰民;"));
        tab(home, 0);
        assertEquals("和平街垃圾未清运;", titles(home));
        TransactionDetailActivity detail = openCase(home, 0);
        // The case comes back without the type and department the forward had set, and with no
        // approval steps.
        assertFalse(listed(detail, R.id.list).contains("反映类型"));
        assertEquals(0, AppRun.rows((ListView) detail.findViewById(R.id.listSP)));
        // The case is no longer on the other staff member's to-do list.
        assertEquals("", titles(openHomeAgain(WANG)));
    }
}
