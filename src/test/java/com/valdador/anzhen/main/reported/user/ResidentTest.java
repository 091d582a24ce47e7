package com.valdador.anzhen.main.reported.user;

import static com.valdador.anzhen.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;
import java.io.File;
import java.util.Arrays;
import java.nio.file.Files;
import org.robolectric.RuntimeEnvironment;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** 民情档案 → 住户 as the ADMIN 李四: the two lists, delete, create, members, edit and view. */
@RunWith(RobolectricTestRunner.class)
public class ResidentTest {

    /** Logs in as 李四, opens 民情档案 → 住户 and waits for the unreported list. */
    static Activity openResidents() throws Exception {
        return openResidents(AppRun.logIn("13900000001", "123456"));
    }

    static Activity openResidents(Activity main) throws Exception {
        Activity reported = AppRun.openTile(main, "民情档案");
        click(reported, R.id.btnUser);
        Activity tabs = AppRun.follow(reported);
        AppRun.idleUntil(() -> rows(tabs) != null);
        return tabs;
    }

    /** The shown list's adapter (the app's own), or null before its first reply. */
    static BaseAdapter rows(Activity tabs) {
        ListView list = (ListView) tabs.findViewById(R.id.xPubListView);
        return list == null || list.getAdapter() == null ? null
                : (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** "estate building-house;" per row. */
    static String titles(BaseAdapter rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            ReportedList row = (ReportedList) rows.getItem(i);
            out.append(row.getHousingEstateName()).append(' ').append(row.getBuildingNum()).append('-')
                    .append(row.getHouseNum()).append(';');
        }
        return out.toString();
    }

    /** Switches the list tab (0 未上报, 1 已上报) and waits for its list. */
    static BaseAdapter tab(Activity tabs, int position) throws Exception {
        BaseAdapter before = rows(tabs);
        GridView grid = (GridView) tabs.findViewById(R.id.gridView);
        grid.performItemClick(null, position, position);
        AppRun.idleUntil(() -> rows(tabs) != null && rows(tabs) != before);
        return rows(tabs);
    }

    /** Taps a button (txtRightOne edit, txtRightTwo delete) of unreported row i. */
    static void rowButton(Activity tabs, int i, int buttonId) {
        View row = rows(tabs).getView(i, null, (ListView) tabs.findViewById(R.id.xPubListView));
        row.findViewById(buttonId).performClick();
    }

    /** Types into one of the form's own views (EditTxtView/EditMultTxtView edtContent, AutoTxtView autoTxt). */
    static void fill(Activity form, int viewId, String text) {
        View view = form.findViewById(viewId);
        View input = view.findViewById(R.id.edtContent) != null ? view.findViewById(R.id.edtContent)
                : view.findViewById(R.id.autoTxt);
        ((TextView) (input != null ? input : view)).setText(text);
    }

    /** The shown text of one of the form's own views. */
    static String shown(Activity form, int viewId) {
        View view = form.findViewById(viewId);
        View input = view.findViewById(R.id.edtContent) != null ? view.findViewById(R.id.edtContent)
                : view.findViewById(R.id.autoTxt);
        return ((TextView) (input != null ? input : view)).getText().toString();
    }

    /** Opens tab i of an editor's tab strip (R.id.gridView or the member editor's strip). */
    static void openTab(Activity form, int stripId, int i) {
        ((GridView) form.findViewById(stripId)).performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a chooser field and picks entry i of the popup list it opens. */
    static void choose(Activity form, int id, int i) {
        click(form, id);
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_title);
        choices.performItemClick(null, i, i);
    }

    /** Taps the add button of an AddListView. */
    static void add(Activity form, int addListId) {
        form.findViewById(addListId).findViewById(R.id.txtAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the photo tab: add, gallery, and a picture file is picked. */
    static void pickPhoto(Activity editor, String name) throws Exception {
        click(editor, R.id.txtAdd);
        AppRun.shownDialog(R.id.avatar_two).findViewById(R.id.avatar_two).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(editor.getCacheDir(), name);
        Files.write(picture.toPath(), StandInServer.store().files().read("resident/2/seed-door.png"));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor's save (btnSave, DRAFT) or report (btnSend, WAIT_APPROVAL) button. */
    static void submit(Activity editor, int buttonId) {
        click(editor, buttonId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonArray records() {
        return StandInServer.store().records("residents").getAsJsonObject().getAsJsonArray("records");
    }

    static JsonObject newest() {
        JsonArray all = records();
        return all.get(all.size() - 1).getAsJsonObject();
    }

    static JsonObject record(String id) {
        for (JsonElement record : records()) {
            if (id.equals(record.getAsJsonObject().get("residentRegisterId").getAsString())) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    // J1: both lists, and load-more in pages of 20.
    @Test
    public void listsShowUnreportedAndReportedRecordsInPagesOf20() throws Exception {
        Activity main = AppRun.logIn("13900000001", "123456");
        JsonObject seeded = record("1");
        for (int i = 0; i < 20; i++) {
            JsonObject copy = seeded.deepCopy();
            copy.addProperty("residentRegisterId", String.valueOf(100 + i));
            copy.addProperty("createDt", "2016-01-01 08:00:" + (10 + i));
            copy.getAsJsonObject("tab1").addProperty("houseNum", String.valueOf(100 + i));
            records().add(copy);
        }
        Activity tabs = openResidents(main);
        BaseAdapter rows = rows(tabs);
        assertEquals(20, rows.getCount());
        assertEquals("幸福家园 3-201", titles(rows).split(";")[0]);
        ListView list = (ListView) tabs.findViewById(R.id.xPubListView);
        View more = list.findViewById(R.id.xlistview_footer_content);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        AppRun.idleUntil(() -> rows.getCount() == 21);
        assertEquals("幸福家园 3-100", titles(rows).split(";")[20]);
        assertEquals(View.GONE, more.getVisibility());

        assertEquals("和平新村 5-102;", titles(tab(tabs, 1)));
    }

    // J2: deleting an unreported record after the confirmation.
    @Test
    public void deletingAnUnreportedRecordRemovesIt() throws Exception {
        Activity tabs = openResidents();
        assertEquals("幸福家园 3-201;", titles(rows(tabs)));
        rowButton(tabs, 0, R.id.txtRightTwo);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", titles(rows(tabs)));
        assertTrue(record("1") == null);
    }

    // J3: a new record over the 8 tabs, sent with 上报 (WAIT_APPROVAL) in one saveResidentRegister.
    @Test
    public void aNewRecordIsReportedWithAllItsTabs() throws Exception {
        Activity tabs = openResidents();
        click(tabs, R.id.line_top_right);
        Activity editor = AppRun.follow(tabs);
        AutoCompleteTextView estate = (AutoCompleteTextView) editor.findViewById(R.id.viewAutoPlot).findViewById(R.id.autoTxt);
        AppRun.idleUntil(() -> estate.getAdapter() != null && estate.getAdapter().getCount() == 3);
        fill(editor, R.id.viewAutoPlot, "安镇东村");
        fill(editor, R.id.viewEdtFloor, "8");
        fill(editor, R.id.viewEdtDoorplate, "502");
        openTab(editor, R.id.gridView, 1);
        fill(editor, R.id.viewAutoNature, "宅基地");
        fill(editor, R.id.viewAutoCondition, "租赁");
        openTab(editor, R.id.gridView, 2);
        fill(editor, R.id.viewEdtName, "吴十");
        openTab(editor, R.id.gridView, 4);
        add(editor, R.id.viewAddListCar);
        Dialog car = AppRun.shownDialog(R.id.viewCheckLeft);
        ((TextView) car.findViewById(R.id.editText)).setText("苏B12345");
        ((TextView) car.findViewById(R.id.viewAutoRight).findViewById(R.id.autoTxt)).setText("蓝");
        ((RadioButton) car.findViewById(R.id.viewCheckLeft)).setChecked(true);
        ((RadioButton) car.findViewById(R.id.viewCheckRight)).setChecked(true);
        car.findViewById(R.id.btn_isdown).performClick();
        openTab(editor, R.id.gridView, 5);
        editor.findViewById(R.id.viewMilitaryService).findViewById(R.id.chexkBox).performClick();
        openTab(editor, R.id.gridView, 6);
        pickPhoto(editor, "kitchen");
        openTab(editor, R.id.gridView, 7);
        editor.findViewById(R.id.viewFamilyNormal).findViewById(R.id.chexkBox).performClick();
        submit(editor, R.id.btnSend);

        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        JsonObject saved = newest();
        assertEquals("WAIT_APPROVAL", saved.get("registrationStatus").getAsString());
        assertEquals("{\"buildingNum\":\"8\",\"houseNum\":\"502\",\"bungalowAmount\":\"\",\"buildingAmount\":\"\","
                + "\"placeArea\":\"\",\"buildDate\":\"\",\"housingEstateId\":\"E03\",\"housingEstateName\":\"安镇东村\"}",
                saved.get("tab1").toString());
        assertEquals("HOMESTEAD LEASE 吴十", saved.getAsJsonObject("tab2").get("houseNature").getAsString() + " "
                + saved.getAsJsonObject("tab2").get("houseUsage").getAsString() + " "
                + saved.getAsJsonObject("tab3").get("ownerName").getAsString());
        assertEquals("[{\"vehicleNum\":\"蓝 苏B12345\",\"carType\":\"PERSONAL_CAR,COMPANY_CAR\"}]",
                saved.getAsJsonObject("tab5").get("cars").toString());
        assertEquals("TRUE FALSE TRUE", saved.getAsJsonObject("tab6").get("ifServeInTheArmy").getAsString() + " "
                + saved.getAsJsonObject("tab6").get("ifVolunteer").getAsString() + " "
                + saved.getAsJsonObject("tab8").get("ifNormalFamily").getAsString());
        JsonArray pictures = saved.getAsJsonObject("tab7").getAsJsonArray("pictures");
        assertEquals(1, pictures.size());
        assertTrue(StandInServer.store().files().size(pictures.get(0).getAsJsonObject().get("filePath").getAsString()) > 0);
        assertEquals("安镇东村 8-502;和平新村 5-102;", titles(tab(tabs, 1)));
    }

    /** Opens unreported row i for editing (residentRegisterDetail) and waits for the estates. */
    static Activity edit(Activity tabs, int i) throws Exception {
        rowButton(tabs, i, R.id.txtRightOne);
        Activity editor = AppRun.follow(tabs);
        AutoCompleteTextView estate = (AutoCompleteTextView) editor.findViewById(R.id.viewAutoPlot).findViewById(R.id.autoTxt);
        AppRun.idleUntil(() -> estate.getAdapter() != null && estate.getAdapter().getCount() == 3);
        return editor;
    }

    /** The visible texts of the editor's current tab, one per line. */
    static String texts(Activity form) {
        StringBuilder out = new StringBuilder();
        AppRun.texts(form.findViewById(R.id.content), out);
        return out.toString();
    }

    // J5: editing an unreported record shows every tab as saved (photos downloaded again) and updates that record.
    @Test
    public void editingAnUnreportedRecordShowsAllTabsAndUpdatesIt() throws Exception {
        Activity tabs = openResidents();
        JsonObject before = record("1").deepCopy();
        Activity editor = edit(tabs, 0);
        assertEquals("幸福家园 3 201 3 20 2008年06月", shown(editor, R.id.viewAutoPlot) + " " + shown(editor, R.id.viewEdtFloor)
                + " " + shown(editor, R.id.viewEdtDoorplate) + " " + shown(editor, R.id.viewEdtBuilding) + " "
                + shown(editor, R.id.viewEdtPlace) + " " + shown(editor, R.id.viewAutoTime));
        fill(editor, R.id.viewEdtDoorplate, "202");
        openTab(editor, R.id.gridView, 1);
        assertEquals("商品房 自住 2009年01月", shown(editor, R.id.viewAutoNature) + " " + shown(editor, R.id.viewAutoCondition)
                + " " + shown(editor, R.id.viewAutoTime));
        openTab(editor, R.id.gridView, 2);
        assertEquals("赵六 3", shown(editor, R.id.viewEdtName) + " " + shown(editor, R.id.viewAutoNum));
        openTab(editor, R.id.gridView, 3);
        assertTrue(texts(editor), texts(editor).contains("赵六"));
        openTab(editor, R.id.gridView, 4);
        assertTrue(texts(editor), texts(editor).contains("安镇01234") && texts(editor).contains("蓝  苏B6Y999"));
        openTab(editor, R.id.gridView, 5);
        assertTrue(texts(editor), texts(editor).contains("志愿者\n+ 添加\n赵六\n"));
        openTab(editor, R.id.gridView, 6);
        GridView photos = (GridView) editor.findViewById(R.id.gridView).getRootView().findViewById(R.id.content)
                .findViewById(R.id.gridView);
        AppRun.idleUntil(() -> photos.getAdapter().getCount() == 1);
        openTab(editor, R.id.gridView, 7);
        assertTrue(texts(editor), texts(editor).contains("成员特长\n+ 添加\n赵六\n"));
        submit(editor, R.id.btnSave);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        assertEquals(2, records().size());
        JsonObject after = record("1");
        assertEquals("DRAFT 202", after.get("registrationStatus").getAsString() + " "
                + after.getAsJsonObject("tab1").get("houseNum").getAsString());
        before.getAsJsonObject("tab1").addProperty("houseNum", "202");
        for (String tab : new String[]{"tab1", "tab2", "tab3", "tab4", "tab5", "tab6", "tab8"}) {
            assertEquals(before.get(tab), after.get(tab));
        }
        String photo = after.getAsJsonObject("tab7").getAsJsonArray("pictures").get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(photo, photo.startsWith("resident/1/") && !photo.equals("resident/1/seed-yard.png"));
        assertTrue(Arrays.equals(StandInServer.store().files().read("resident/1/seed-yard.png"),
                StandInServer.store().files().read(photo)));
    }

    // J6: a reported record opens read-only, members included (UserMemberLookFragment → member view, type 3).
    @Test
    public void aReportedRecordOpensReadOnlyWithItsMembers() throws Exception {
        Activity tabs = openResidents();
        tab(tabs, 1);
        ListView list = (ListView) tabs.findViewById(R.id.xPubListView);
        list.performItemClick(null, 2, 2);
        Activity look = AppRun.follow(tabs);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("和平新村", ((TextView) look.findViewById(R.id.tv_village)).getText().toString());
        openTab(look, R.id.gridView, 1);
        assertEquals("安置房", ((TextView) look.findViewById(R.id.tv_house_nature)).getText().toString());
        openTab(look, R.id.gridView, 6);
        assertEquals(1, ((GridView) look.findViewById(R.id.gridview_image)).getAdapter().getCount());
        openTab(look, R.id.gridView, 3);
        ListView members = (ListView) look.findViewById(R.id.listview_member);
        assertEquals("孙八\n户主\n查看 >\n周九\n配偶\n查看 >\n", texts(look));
        members.performItemClick(null, 1, 1);
        ReportUserMemberActivity member = (ReportUserMemberActivity) AppRun.follow(look);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, member.findViewById(R.id.ll_report_user_member_button).getVisibility());
        TextView name = (TextView) member.findViewById(R.id.atv_member_name);
        assertEquals("周九", name.getText().toString());
        assertTrue(!name.isEnabled());
    }
}
