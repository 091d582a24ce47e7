/*
 * Robolectric tests for the 百姓反映 feature: a hub with drafts, submitted and answered tabs; new and
 * edit forms with photos and voice; delete, withdraw and evaluation; and the picture and voice
 * viewers. Each test logs in as the citizen account and sometimes adds reflections directly to the
 * server store's list. It then drives the screens and reads the stored Reflection records back.
 * Camera, gallery and microphone are simulated: takePhoto and pickPhoto answer the started intents
 * with a written file, and record writes bytes into the form's mp3File while the touch is held.
 */
package com.valdador.anzhen.main.reflect;

import static com.valdador.anzhen.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectPhoto;
import com.valdador.anzhen.main.showImg.MyNewImgActivity;
import com.valdador.anzhen.main.showImg.MyNewPicassoActivity;
import com.valdador.anzhen.main.showVoice.Comm.ShowTalk;
import com.valdador.anzhen.util.RecordManger;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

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
public class ReflectTest {

    /** 张三 logs in and opens 百姓反映; the drafts tab has loaded. */
    private static Activity openHub() throws Exception {
        return openHub(AppRun.logIn("13800000001", "123456"));
    }

    private static Activity openHub(Activity main) throws Exception {
        Activity hub = AppRun.openTile(main, "百姓反映");
        // rows returns null until the current tab's list has an adapter, so this waits for the
        // first tab's reply.
        AppRun.idleUntil(() -> rows(hub) != null);
        return hub;
    }

    /** The current tab's list adapter (the app's own), or null before its first reply. */
    private static BaseAdapter rows(Activity hub) {
        ListView list = (ListView) hub.findViewById(R.id.xPubListView);
        // A missing list and a list without an adapter both count as not loaded yet.
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        // The XListView's adapter is a HeaderViewListAdapter wrapping the app's adapter with
        // header and footer rows. Unwrapping gives the app's own adapter, whose count excludes
        // those rows.
        return (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Switches tab and waits for that tab's list. */
    private static BaseAdapter tab(Activity hub, int tabId) throws Exception {
        // The old adapter is remembered so the wait ends only once the new tab has installed a
        // different adapter object.
        final BaseAdapter before = rows(hub);
        click(hub, tabId);
        AppRun.idleUntil(() -> rows(hub) != null && rows(hub) != before);
        return rows(hub);
    }

    /** Row i as the adapter draws it. */
    private static View row(Activity hub, int i) {
        // Inflates a fresh view from the current tab's adapter instead of using the laid-out
        // child.
        return rows(hub).getView(i, null, (ListView) hub.findViewById(R.id.xPubListView));
    }

    private static String titles(BaseAdapter rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each title is followed by ';'. An empty list gives an empty string, and one row
            // gives "title;".
            out.append(((ReflectList) rows.getItem(i)).getTitle()).append(';');
        }
        return out.toString();
    }

    // J1: the hub, its three tabs and the report button.
    @Test
    public void hubShowsDraftsSubmittedAndAnsweredTabs() throws Exception {
        Activity hub = openHub();
        assertEquals("幸福路路灯不亮;", titles(rows(hub)));
        // ReyTop_center is the submitted tab and ReyTop_right the answered tab. ReyTop_left, used
        // further down, is the drafts tab.
        assertEquals("和平街垃圾未清运;", titles(tab(hub, R.id.ReyTop_center)));
        assertEquals("学校门口道路破损;广场噪音扰民;", titles(tab(hub, R.id.ReyTop_right)));
        click(hub, R.id.line_top_right);
        assertEquals(ReflectAddActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    // J2: the drafts list and deleting a draft after the confirmation.
    @Test
    public void deletingADraftAfterConfirmingRemovesIt() throws Exception {
        Activity hub = openHub();
        View row = row(hub, 0);
        assertEquals("幸福路路灯不亮", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("2024-05-02", ((TextView) row.findViewById(R.id.txtContent)).getText().toString());
        // On a draft row, txtRightTwo deletes the draft after a yes/no dialog.
        row.findViewById(R.id.txtRightTwo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除本条记录?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the delete request and its reply finish before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(hub).getCount());
        // Switching to ReyTop_left reloads the drafts from the server, proving the delete was
        // stored and not only removed from the adapter.
        assertEquals(0, tab(hub, R.id.ReyTop_left).getCount());
    }

    // J3: a new reflection with a camera photo, a gallery photo and a voice recording, sent to staff.
    @Test
    public void newReflectionWithPhotosAndVoiceIsSentToStaff() throws Exception {
        ReflectAddActivity add = openNewForm(openHub());
        AppRun.type(add, R.id.edtTitle, "桥面裂缝");
        AppRun.type(add, R.id.edtAddress, "安镇东桥");
        AppRun.type(add, R.id.edtContent, "桥面出现一条长裂缝。");
        // Slot 0 gets a camera picture and slot 1 a gallery picture. A 2500 ms hold keeps the
        // recording, whereas the rules test below shows a 500 ms hold is rejected.
        takePhoto(add, 0);
        pickPhoto(add, 1, "gallery.png");
        byte[] voice = record(add, 2500);
        // The voice cell's txtImg reads "2" for the 2500 ms recording.
        assertEquals("2", ((TextView) cell(add, R.id.gridView2, 0).findViewById(R.id.txtImg)).getText().toString());

        click(add, R.id.btnSend);
        assertTrue(add.isFinishing());
        // newest() takes the last record in the store list, so this relies on sending to append
        // the new reflection.
        Reflection sent = newest();
        assertEquals(Reflection.COMMITTED_WAIT_ACCEPT, sent.status);
        assertEquals("桥面裂缝|安镇东桥|桥面出现一条长裂缝。|张三|20001",
                sent.title + "|" + sent.reflectAddress + "|" + sent.detail + "|" + sent.reflectUserName + "|" + sent.assigneeId);
        assertEquals(2, sent.pictures.size());
        // The camera picture must arrive with content. The voice must equal, byte for byte, what
        // record wrote, and be stored under a .mp3 path.
        assertTrue(StandInServer.store().files().read(sent.pictures.get(0)).length > 0);
        assertTrue(Arrays.equals(voice, StandInServer.store().files().read(sent.audioPath)));
        assertTrue(sent.audioPath.endsWith(".mp3"));
    }

    // J4: editing a draft downloads its picture and voice again and saves the same record.
    @Test
    public void editingADraftUpdatesTheSameRecord() throws Exception {
        Activity hub = openHub();
        // On a draft row, txtRightOne opens the edit screen.
        row(hub, 0).findViewById(R.id.txtRightOne).performClick();
        ReflectUpdataActivity edit = (ReflectUpdataActivity) AppRun.follow(hub);
        // The edit screen downloads the draft's files again. It is ready when its loading dialog
        // is gone, the 4-slot picture grid is filled, and the record button is hidden because a
        // voice is already attached.
        AppRun.idleUntil(() -> !edit.m_LodingDialog.isShowing()
                && ((GridView) edit.findViewById(R.id.gridView1)).getAdapter().getCount() == 4
                && edit.findViewById(R.id.talkeAdd).getVisibility() == View.GONE);
        assertEquals("幸福路路灯不亮", text(edit, R.id.edtTitle));
        assertEquals("安镇幸福路12号", text(edit, R.id.edtAddress));
        assertEquals(View.VISIBLE, cell(edit, R.id.gridView1, 0).findViewById(R.id.img_image).getVisibility());

        AppRun.type(edit, R.id.edtTitle, "幸福路路灯仍不亮");
        // Slot 1 is the first free slot after the draft's one picture, so the save stores 2
        // pictures.
        pickPhoto(edit, 1, "more.png");
        click(edit, R.id.btnSave);
        assertTrue(edit.isFinishing());
        Reflection saved = Reflections.of(StandInServer.store()).byId("30001");
        assertEquals(Reflection.DRAFT + "|幸福路路灯仍不亮|2", saved.status + "|" + saved.title + "|" + saved.pictures.size());
        // The first picture and the voice are stored with the same bytes as the seeded lamp.png
        // and voice.mp3 they were downloaded from.
        assertTrue(Arrays.equals(StandInServer.store().files().read("reflect/seed/lamp.png"),
                StandInServer.store().files().read(saved.pictures.get(0))));
        assertTrue(Arrays.equals(StandInServer.store().files().read("reflect/seed/voice.mp3"),
                StandInServer.store().files().read(saved.audioPath)));
        // Still 4 reflections in the store, so saving updated the record instead of adding one.
        assertEquals(4, Reflections.of(StandInServer.store()).all().size());
    }

    // A draft left while its picture still loads, then another opened: each gets its own picture.
    @Test
    public void aDraftLeftWhileItsPictureLoadsKeepsItOutOfTheNextDraft() throws Exception {
        Activity main = AppRun.logIn("13800000001", "123456");
        // The added draft, carrying road.png, is listed above the seeded draft. The seeded draft
        // stays at row 1.
        addFor张三(Reflection.DRAFT, "东桥桥面裂缝").pictures.add("reflect/seed/road.png");
        Reflections.of(StandInServer.store()).byId("30001").audioPath = ""; // no voice: it loads on the UI thread, which holds the files below
        Activity hub = openHub(main);
        assertEquals("东桥桥面裂缝;幸福路路灯不亮;", titles(rows(hub)));
        ReflectUpdataActivity left, next;
        synchronized (StandInServer.store().files()) { // the file server waits: a slow network
            row(hub, 1).findViewById(R.id.txtRightOne).performClick();
            left = (ReflectUpdataActivity) AppRun.follow(hub);
            // Each screen is caught while its loading dialog is up, meaning while its picture
            // download is held back by the lock.
            AppRun.idleUntil(() -> left.loadingDialog != null && left.loadingDialog.isLoading());
            // The first screen is finished with its download still pending. When the lock is
            // released, that late result must not land in the second screen's grid.
            left.finish();
            row(hub, 0).findViewById(R.id.txtRightOne).performClick();
            next = (ReflectUpdataActivity) AppRun.follow(hub);
            AppRun.idleUntil(() -> next.loadingDialog != null && next.loadingDialog.isLoading());
        }
        // Both loads can finish only after the synchronized block has released the files object.
        AppRun.idleUntil(() -> !left.loadingDialog.isLoading() && !next.loadingDialog.isLoading());
        GridView pictures = (GridView) next.findViewById(R.id.gridView1);
        assertEquals(4, pictures.getAdapter().getCount());
        // Cell 0 must hold the second draft's own road.png rather than the lamp picture the
        // finished screen was fetching.
        assertEquals("road.png", new File(((ReflectPhoto) pictures.getAdapter().getItem(0)).getPath()).getName());
    }

    // J5: the submitted list and withdrawing one (it goes back to the drafts).
    @Test
    public void withdrawingASubmittedReflectionTakesItOffTheList() throws Exception {
        Activity hub = openHub();
        tab(hub, R.id.ReyTop_center);
        // On the submitted tab, txtRightTwo withdraws the reflection, again behind a confirmation.
        row(hub, 0).findViewById(R.id.txtRightTwo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(hub).getCount());
        // The withdrawn reflection returns to the drafts, listed before the seeded draft.
        assertEquals("和平街垃圾未清运;幸福路路灯不亮;", titles(tab(hub, R.id.ReyTop_left)));
    }

    // J6: a submitted reflection's detail: text, pictures, voice.
    @Test
    public void submittedDetailShowsTextPicturesAndVoice() throws Exception {
        ReflectCenterDetailActivity detail = openSubmittedDetail(openHub());
        assertEquals("和平街垃圾未清运|安镇和平街口|和平街口的垃圾桶已满三天。", text(detail, R.id.edtTitle) + "|"
                + text(detail, R.id.edtAddress) + "|" + text(detail, R.id.edtContent));
        // ll_detil is shown for a submitted reflection, and the picture grid holds its 2 pictures.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_detil).getVisibility());
        assertEquals(2, ((GridView) detail.findViewById(R.id.gridView1)).getAdapter().getCount());
        // The voice was downloaded to a local file, and its bytes must equal the seeded mp3.
        assertTrue(Arrays.equals(StandInServer.store().files().read("reflect/seed/voice.mp3"),
                Files.readAllBytes(new File(voice(detail).getPath()).toPath())));
    }

    // J7: the answered list, evaluating one, then its evaluation detail.
    @Test
    public void evaluatingAnAnsweredReflectionShowsInItsDetail() throws Exception {
        Activity hub = openHub();
        tab(hub, R.id.ReyTop_right);
        // Answered rows show 立即评价 until evaluated and 已评价 afterwards. Here row 0 has not been
        // evaluated yet.
        assertEquals("立即评价", ((TextView) row(hub, 0).findViewById(R.id.txtRight)).getText().toString());
        assertEquals("已评价", ((TextView) row(hub, 1).findViewById(R.id.txtRight)).getText().toString());
        row(hub, 0).findViewById(R.id.txtRight).performClick();
        ReflectEvaluateActivity evaluate = (ReflectEvaluateActivity) AppRun.follow(hub);
        AppRun.idleUntil(() -> text(evaluate, R.id.txt_feedback).length() > 0);
        assertEquals("已安排施工队修补路面，现已完工。", text(evaluate, R.id.txt_feedback));
        // Saving is refused first for the missing rating and then for the missing text. Only the
        // third attempt succeeds.
        click(evaluate, R.id.btnSave);
        assertEquals("请选择您的星评等级", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.rating_bar)).setRating(4.5f);
        // The score shown is twice the star value: 4.5 stars give 9分.
        assertEquals("9分", text(evaluate, R.id.txtRatingNum));
        click(evaluate, R.id.btnSave);
        assertEquals("请输入您的评价", ShadowToast.getTextOfLatestToast());
        AppRun.type(evaluate, R.id.edtContent, "修得很好");
        click(evaluate, R.id.btnSave);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());

        // Reopening the answered tab reloads it, so row 0 now reads 已评价.
        tab(hub, R.id.ReyTop_right);
        assertEquals("已评价", ((TextView) row(hub, 0).findViewById(R.id.txtRight)).getText().toString());
        row(hub, 0).findViewById(R.id.LineAll).performClick();
        ReflectEvaluateDetailActivity result = (ReflectEvaluateDetailActivity) AppRun.follow(hub);
        AppRun.idleUntil(() -> result.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("9分|修得很好|已安排施工队修补路面，现已完工。", text(result, R.id.txtRatingNum) + "|"
                + text(result, R.id.txtEvaluate) + "|" + text(result, R.id.txt_feedback));
        // The stored rating comes back as 4.5 stars, within 0.01.
        assertEquals(4.5f, ((RatingBar) result.findViewById(R.id.rating_bar)).getRating(), 0.01f);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_evaluate).getVisibility());
        assertEquals(1, ((GridView) result.findViewById(R.id.mgv_transaction_detail)).getAdapter().getCount());
    }

    // J8: a detail's pictures open the gallery viewer, its voice plays; a form's picture opens the zoom viewer.
    @Test
    public void picturesOpenTheViewersAndVoicePlays() throws Exception {
        Activity hub = openHub();
        ReflectCenterDetailActivity detail = openSubmittedDetail(hub);
        GridView pictures = (GridView) detail.findViewById(R.id.gridView1);
        // Tapping picture 1 opens the gallery viewer on both pictures, with position 1 selected.
        pictures.performItemClick(pictures.getAdapter().getView(1, null, pictures), 1, 1);
        MyNewImgActivity gallery = (MyNewImgActivity) AppRun.follow(detail);
        Gallery shown = (Gallery) gallery.findViewById(R.id.mygallery);
        assertEquals(2, shown.getAdapter().getCount());
        assertEquals(1, shown.getSelectedItemPosition());

        // ShadowMediaPlayer needs media info for a data source before it can play. Every source is
        // given 3000 ms of duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        GridView voice = (GridView) detail.findViewById(R.id.gridView2);
        voice.performItemClick(voice.getAdapter().getView(0, null, voice), 0, 0);
        // RecordManger keeps its player in a static field named mediaPlayer, which is read
        // reflectively to see that playback started.
        MediaPlayer player = ReflectionHelpers.getStaticField(RecordManger.class, "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // A new form from the same hub: tapping a picked picture opens MyNewPicassoActivity, which
        // must show a drawable.
        ReflectAddActivity add = openNewForm(hub);
        pickPhoto(add, 0, "zoom.png");
        cell(add, R.id.gridView1, 0).findViewById(R.id.img_image).performClick();
        Activity zoom = AppRun.follow(add);
        assertEquals(MyNewPicassoActivity.class, zoom.getClass());
        assertTrue(((ImageView) zoom.findViewById(R.id.imageview)).getDrawable() != null);
    }

    // Rules of the new-reflection form: required title and address, something to report, short recordings, 4 photos.
    @Test
    public void newFormChecksItsFieldsAndHoldsFourPhotos() throws Exception {
        ReflectAddActivity add = openNewForm(openHub());
        // Checks run in order: title, then address, then at least one of content, voice or
        // picture. Each failed save is followed by filling one more field.
        click(add, R.id.btnSave);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.type(add, R.id.edtTitle, "井盖缺失");
        click(add, R.id.btnSave);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.type(add, R.id.edtAddress, "安镇北路");
        click(add, R.id.btnSave);
        assertEquals("请填写详细内容或语音留言或者实景图片其中一项", ShadowToast.getTextOfLatestToast());
        // A 500 ms hold is rejected as too short. The record button stays, and the store still
        // holds its 4 reflections.
        record(add, 500);
        assertEquals("录音时间太短哦", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, add.findViewById(R.id.talkeAdd).getVisibility());
        assertEquals(4, Reflections.of(StandInServer.store()).all().size());

        for (int i = 0; i < 4; i++) {
            pickPhoto(add, i, "p" + i + ".png");
        }
        // With all four slots filled, every add button is hidden.
        for (int i = 0; i < 4; i++) {
            assertEquals(View.GONE, cell(add, R.id.gridView1, i).findViewById(R.id.textImgAdd).getVisibility());
        }
        cell(add, R.id.gridView1, 1).findViewById(R.id.txt_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After slot 1 is deleted, the free add button shows in the last cell, 3.
        assertEquals(View.VISIBLE, cell(add, R.id.gridView1, 3).findViewById(R.id.textImgAdd).getVisibility());
        click(add, R.id.btnSave);
        Reflection saved = newest();
        // Three pictures pass the content check. The draft is saved with an empty audioPath
        // because the short recording was not kept.
        assertEquals(Reflection.DRAFT + "|井盖缺失|3|", saved.status + "|" + saved.title + "|" + saved.pictures.size() + "|" + saved.audioPath);
    }

    // Each tab lists (and pages through) only its own status.
    @Test
    public void eachTabPagesThroughItsOwnStatusOnly() throws Exception {
        Activity main = AppRun.logIn("13800000001", "123456");
        // With the 1 seeded submitted reflection and the 2 seeded answered ones, the center tab
        // totals 21 and the right tab 22. Each therefore needs a second page.
        for (int i = 0; i < 20; i++) {
            addFor张三(Reflection.COMMITTED_WAIT_ACCEPT, "办理中" + i);
            addFor张三(Reflection.FINISHED, "已办结" + i);
        }
        Activity hub = openHub(main);
        assertEquals("幸福路路灯不亮;", titles(rows(hub)));
        for (int tabId : new int[] {R.id.ReyTop_center, R.id.ReyTop_right}) {
            BaseAdapter rows = tab(hub, tabId);
            assertEquals(20, rows.getCount());
            ListView list = (ListView) hub.findViewById(R.id.xPubListView);
            // Index 2 + 20 is taken as the footer in the wrapping adapter: 2 header positions come
            // before the 20 items.
            list.getAdapter().getView(2 + 20, null, list).findViewById(R.id.xlistview_footer_content).performClick();
            AppRun.idleUntil(() -> rows.getCount() > 20);
            String all = titles(rows);
            assertEquals(all, tabId == R.id.ReyTop_center ? 21 : 22, rows.getCount());
            // No draft title may appear, and the seeded submitted title appears only on the center
            // tab.
            assertTrue(all, !all.contains("幸福路") && (tabId == R.id.ReyTop_center) == all.contains("和平街"));
        }
    }

    /**
     * Appends a bare Reflection straight into the store list under a new id, without going through
     * the app. Only id, owner, name, title, status and time are set.
     */
    private static Reflection addFor张三(String status, String title) {
        Reflections reflections = Reflections.of(StandInServer.store());
        Reflection r = new Reflection();
        r.userReflectId = reflections.newId();
        r.userInfoId = "10001";
        r.reflectUserName = "张三";
        r.title = title;
        r.status = status;
        // This reflectDt puts the added rows ahead of the seeded ones in the lists, as the
        // draft-order test shows.
        r.reflectDt = "2024-06-01 08:00:00";
        reflections.all().add(r);
        return r;
    }

    private static ReflectCenterDetailActivity openSubmittedDetail(Activity hub) throws Exception {
        tab(hub, R.id.ReyTop_center);
        row(hub, 0).findViewById(R.id.LineAll).performClick();
        ReflectCenterDetailActivity detail = (ReflectCenterDetailActivity) AppRun.follow(hub);
        // The detail is ready once the voice grid has an adapter and its first ShowTalk has a
        // local path.
        AppRun.idleUntil(() -> ((GridView) detail.findViewById(R.id.gridView2)).getAdapter() != null
                && voice(detail).getPath() != null);
        return detail;
    }

    private static ShowTalk voice(Activity detail) {
        return (ShowTalk) ((GridView) detail.findViewById(R.id.gridView2)).getAdapter().getItem(0);
    }

    private static ReflectAddActivity openNewForm(Activity hub) throws Exception {
        click(hub, R.id.line_top_right);
        ReflectAddActivity add = (ReflectAddActivity) AppRun.follow(hub);
        // The form opens with its loading dialog up, so tests wait for it to close before touching
        // fields.
        AppRun.idleUntil(() -> !add.m_LodingDialog.isShowing());
        return add;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Grid cell i as its adapter draws it. */
    private static View cell(Activity activity, int gridId, int i) {
        GridView grid = (GridView) activity.findViewById(gridId);
        return grid.getAdapter().getView(i, null, grid);
    }

    private static byte[] seedImage() throws Exception {
        // Reads road.png from the test classpath. Every camera and gallery picture in these tests
        // is a copy of it.
        try (InputStream in = ReflectTest.class.getClassLoader().getResourceAsStream("standin/files/reflect/seed/road.png")) {
            return in.readAllBytes();
        }
    }

    /**
     * The media store part a camera intent meets: Android (app targetSdk 22) has MediaStore scan
     * the file:// EXTRA_OUTPUT; this one knows the file by its own Uri.
     */
    public static class MediaStoreScan extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Whatever the method, the provider answers with arg, read as a file path and wrapped
            // as a file Uri under EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * The other provider operations just return true, null or 0. Only call gives an answer.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps slot's add button, chooses the camera and lets the camera write a picture. */
    private static void takePhoto(Activity form, int slot) throws Exception {
        // The camera path needs mounted external storage. The provider is registered under
        // MediaStore.AUTHORITY so that media store calls reach MediaStoreScan.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreScan.class, MediaStore.AUTHORITY);
        cell(form, R.id.gridView1, slot).findViewById(R.id.textImgAdd).performClick();
        // In the chooser dialog, avatar_one is the camera choice and avatar_two the gallery
        // choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_one).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The form names its output file through EXTRA_OUTPUT. The test writes the image there, as
        // a camera would, then returns RESULT_OK with no data intent.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), seedImage());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps slot's add button, chooses the gallery and picks an image file. */
    private static void pickPhoto(Activity form, int slot, String name) throws Exception {
        cell(form, R.id.gridView1, slot).findViewById(R.id.textImgAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_two).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(form.getCacheDir(), name);
        Files.write(picture.toPath(), seedImage());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the record button for the given time while the "microphone" writes some bytes. */
    private static byte[] record(ReflectAddActivity form, long millis) throws Exception {
        View talk = form.findViewById(R.id.talkeAdd);
        long t = SystemClock.uptimeMillis();
        // The press starts recording. The bytes written right after it become the content of the
        // form's mp3File.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        byte[] voice = "voice-recording".getBytes("UTF-8");
        Files.write(form.mp3File.toPath(), voice);
        // idleFor moves the main looper clock forward by millis so the form can measure the hold.
        // The UP event is also stamped t + millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 5, 5, 0));
        // Draining after the release lets the form keep or drop the recording and show any toast.
        shadowOf(Looper.getMainLooper()).idle();
        return voice;
    }

    /** The citizen's most recently created reflection in the stand-in's store. */
    private static Reflection newest() {
        List<Reflection> all = Reflections.of(StandInServer.store()).all();
        // Relies on new reflections being appended to the end of the store list.
        return all.get(all.size() - 1);
    }
}
