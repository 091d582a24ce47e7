/*
 * Robolectric tests that drive the resident-record screens as the admin account and check two
 * things: what the screens show, and what lands in the "residents" records of StandInServer's
 * store. Navigation helpers open the list and switch tabs. rows/titles read the app's own list
 * adapter. edit, openTab, fill and choose drive the record editor and its tabs. memberEditor and
 * commitMember run the member sub-editor and hand its result back by hand. records, record, newest
 * and values read the saved JSON. Asynchronous replies are awaited with AppRun.idleUntil
 * predicates on adapter or view state, so a helper returns only after the views have been updated.
 * Several tests change the store's live JSON before the screens request it, so the app receives
 * the seeded data.
 */
package com.valdador.anzhen.main.reported.user;

import static com.valdador.anzhen.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** 民情档案 → 住户 as the ADMIN 李四: the two lists, delete, create, members, edit and view. */
@RunWith(RobolectricTestRunner.class)
public class ResidentTest {

    /** Logs in as 李四, opens 民情档案 → 住户 and waits for the unreported list. */
    static Activity openResidents() throws Exception {
        // Uses the admin credentials. The two-step overload lets a test change the store after
        // login but before the list is first requested, as the paging test does.
        return openResidents(AppRun.logIn("13900000001", "123456"));
    }

    static Activity openResidents(Activity main) throws Exception {
        // The tile is found by its title. btnUser starts the list activity, and follow returns the
        // activity it started. The wait ends once the list has an adapter, meaning the first reply
        // has arrived.
        Activity reported = AppRun.openTile(main, "民情档案");
        click(reported, R.id.btnUser);
        Activity tabs = AppRun.follow(reported);
        AppRun.idleUntil(() -> rows(tabs) != null);
        return tabs;
    }

    /** The shown list's adapter (the app's own), or null before its first reply. */
    static BaseAdapter rows(Activity tabs) {
        // The ListView wraps the app's adapter in a HeaderViewListAdapter because of its header
        // and load-more footer, so the cast is unwrapped. The null checks cover a layout not yet
        // inflated and a list not yet given an adapter, which is what openResidents polls for.
        ListView list = (ListView) tabs.findViewById(R.id.xPubListView);
        return list == null || list.getAdapter() == null ? null
                : (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** "estate building-house;" per row. */
    static String titles(BaseAdapter rows) {
        // Example: a row with estate 幸福家园, building 3 and house 201 gives "幸福家园 3-201;". An empty
        // list gives "", and tests split on ';' to pick single rows.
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
        // The wait compares adapter identity, so it only ends when the tab switch installs a
        // different adapter instance. That instance must be captured before the click.
        BaseAdapter before = rows(tabs);
        // The view argument is null and the id is the position; only the position matters to the
        // tab strip.
        GridView grid = (GridView) tabs.findViewById(R.id.gridView);
        grid.performItemClick(null, position, position);
        AppRun.idleUntil(() -> rows(tabs) != null && rows(tabs) != before);
        return rows(tabs);
    }

    /** Taps a button (txtRightOne edit, txtRightTwo delete) of unreported row i. */
    static void rowButton(Activity tabs, int i, int buttonId) {
        // The row is built fresh with getView and a null convertView, so its buttons carry the
        // listeners the adapter attaches. It is not the child drawn on screen.
        View row = rows(tabs).getView(i, null, (ListView) tabs.findViewById(R.id.xPubListView));
        row.findViewById(buttonId).performClick();
    }

    /** The input of one of the form's own views (EditTxtView edtContent, AutoTxtView autoTxt) or the view itself. */
    static TextView input(Activity form, int viewId) {
        // Compound views hold their text field as edtContent or autoTxt, and edtContent is tried
        // first. A view with neither is taken to be a TextView itself, and the cast fails
        // otherwise.
        View view = form.findViewById(viewId);
        View input = view.findViewById(R.id.edtContent) != null ? view.findViewById(R.id.edtContent)
                : view.findViewById(R.id.autoTxt);
        return (TextView) (input != null ? input : view);
    }

    /**
     * Sets the text directly, with no key events. Auto-complete fields get the text without a
     * choice being made from their dropdown.
     */
    static void fill(Activity form, int viewId, String text) {
        input(form, viewId).setText(text);
    }

    /**
     * Values are joined by single spaces with no trailing space; an empty field leaves two
     * adjacent spaces. Example: in J5 the base tab yields "幸福家园 3 201 3 20 2008年06月".
     */
    static String shown(Activity form, int... viewIds) {
        StringBuilder out = new StringBuilder();
        for (int id : viewIds) {
            out.append(out.length() > 0 ? " " : "").append(input(form, id).getText());
        }
        return out.toString();
    }

    /** Opens tab i of an editor's tab strip (R.id.gridView or the member editor's strip). */
    static void openTab(Activity form, int stripId, int i) {
        ((GridView) form.findViewById(stripId)).performItemClick(null, i, i);
        // Running the main looper lets the editor swap in the chosen tab's views before the caller
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a chooser field and picks entry i of the popup list it opens. */
    static void choose(Activity form, int id, int i) {
        // The click opens a popup window. The application shadow's latest popup is that list, and
        // i counts entries in the popup's own order from 0.
        click(form, id);
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_title);
        // Here, too, only the position matters; the view is null.
        choices.performItemClick(null, i, i);
    }

    /** Taps the add button of an AddListView. */
    static void add(Activity form, int addListId) {
        // The add button is looked up inside the given AddListView, so several AddListViews on one
        // tab do not clash over R.id.txtAdd.
        form.findViewById(addListId).findViewById(R.id.txtAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the photo tab: add, gallery, and a picture file is picked. */
    static void pickPhoto(Activity editor, String name) throws Exception {
        // Must be called with the photo tab open. avatar_two is the gallery choice of the dialog
        // that txtAdd opens.
        click(editor, R.id.txtAdd);
        AppRun.shownDialog(R.id.avatar_two).findViewById(R.id.avatar_two).performClick();
        // Robolectric records the pick intent instead of starting a gallery, so the result is
        // delivered by hand below.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(editor.getCacheDir(), name);
        // The picture's bytes are copied from a file already in the store, and the name only names
        // the cache file. The result's data Uri points at that file, the way a gallery returns its
        // choice.
        Files.write(picture.toPath(), StandInServer.store().files().read("resident/2/seed-door.png"));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the app handle the result and add the thumbnail before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The returned array is the store's live data. Adding or changing entries changes what the app
     * receives on its next request, as J1 and the photo test rely on.
     */
    static JsonArray records() {
        return StandInServer.store().records("residents").getAsJsonObject().getAsJsonArray("records");
    }

    /** The values of a saved object's keys, space-separated. */
    static String values(JsonElement object, String... keys) {
        // JsonObject.get returns null for an absent key, so a missing key fails here with a
        // NullPointerException. Every value is read with getAsString.
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            out.append(out.length() > 0 ? " " : "").append(object.getAsJsonObject().get(key).getAsString());
        }
        return out.toString();
    }

    /**
     * Takes the last element, since new records are appended. An empty array makes get(-1) throw.
     */
    static JsonObject newest() {
        JsonArray all = records();
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * A linear scan by residentRegisterId. It returns null when the record is gone, which J2 uses
     * to prove a deletion reached the store.
     */
    static JsonObject record(String id) {
        for (JsonElement record : records()) {
            if (id.equals(record.getAsJsonObject().get("residentRegisterId").getAsString())) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** Waits until the base tab's estate field offers the 3 estates (housingEstateList answers after the tab opens). */
    static void estatesShown(Activity editor) throws Exception {
        // The estate list arrives after the base tab opens, so callers wait on this before filling
        // or saving. Otherwise the typed estate name could not be matched to a listed estate.
        AutoCompleteTextView estate = (AutoCompleteTextView) editor.findViewById(R.id.viewAutoPlot).findViewById(R.id.autoTxt);
        AppRun.idleUntil(() -> estate.getAdapter() != null && estate.getAdapter().getCount() == 3);
    }

    /** Opens unreported row i for editing (residentRegisterDetail) and waits for the estates. */
    static Activity edit(Activity tabs, int i) throws Exception {
        // txtRightOne is the edit button; the editor then loads the record's detail.
        rowButton(tabs, i, R.id.txtRightOne);
        Activity editor = AppRun.follow(tabs);
        estatesShown(editor);
        return editor;
    }

    /** The visible texts of the editor's current tab, one per line. */
    static String texts(Activity form) {
        // AppRun.texts walks only the content area, so the tab strip and the buttons stay out of
        // the result.
        StringBuilder out = new StringBuilder();
        AppRun.texts(form.findViewById(R.id.content), out);
        return out.toString();
    }

    /** Starts the member editor the record editor asked for and waits for the social-security types. */
    static ReportUserMemberActivity memberEditor(Intent asked) throws Exception {
        // Robolectric does not start activities for a result on its own, so the member editor is
        // built from the intent the record editor handed over. The wait is for its four
        // social-security types to load.
        ReportUserMemberActivity member = Robolectric.buildActivity(ReportUserMemberActivity.class, asked).setup().get();
        AppRun.idleUntil(() -> member.getLovtypes().size() == 4);
        return member;
    }

    /** 提交 in the member editor, and its result handed back to the record editor. */
    static void commitMember(Activity editor, Intent asked, Activity member) {
        // The latest toast is the assertion's message, so a commit refused by validation shows its
        // reason.
        click(member, R.id.bt_report_user_member_commit);
        assertTrue(ShadowToast.getTextOfLatestToast(), member.isFinishing());
        // The original intent is the key receiveResult uses to route the result to the record
        // editor's pending request.
        shadowOf(editor).receiveResult(asked, shadowOf(member).getResultCode(), shadowOf(member).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the photo tab and waits until it shows n photos (the stored ones are downloaded again). */
    static GridView photoTab(Activity editor, int n) throws Exception {
        // Tab 6 is the photo tab. Its grid also has id R.id.gridView, like the editor's tab strip,
        // so the lookup is scoped to R.id.content.
        openTab(editor, R.id.gridView, 6);
        GridView photos = (GridView) editor.findViewById(R.id.content).findViewById(R.id.gridView);
        // The stored photos are downloaded again when the tab opens, so their count settles only
        // after those replies.
        AppRun.idleUntil(() -> photos.getAdapter().getCount() == n);
        return photos;
    }

    /** Deletes photo i on the photo tab after the confirmation. */
    static void deletePhoto(GridView photos, int i) {
        // txt_delete asks for confirmation first, and the positive button of the latest
        // AlertDialog accepts it.
        photos.getAdapter().getView(i, null, photos).findViewById(R.id.txt_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J1: both lists, and load-more in pages of 20.
    @Test
    public void listsShowUnreportedAndReportedRecordsInPagesOf20() throws Exception {
        // Login comes first so the 20 copies can be added before the list is requested.
        Activity main = AppRun.logIn("13900000001", "123456");
        JsonObject seeded = record("1");
        // Each copy of record 1 gets its own id (100 to 119), a house number equal to that id and
        // its own createDt. The unreported list then holds 21 records, one more than a page.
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
        // The first row is still the original record, ahead of every copy.
        assertEquals("幸福家园 3-201", titles(rows).split(";")[0]);
        ListView list = (ListView) tabs.findViewById(R.id.xPubListView);
        // The load-more footer is visible because the first page came back full.
        View more = list.findViewById(R.id.xlistview_footer_content);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // Loading more brings the 21st record, the copy with house 100. The footer is then hidden
        // because the short page ends the list.
        AppRun.idleUntil(() -> rows.getCount() == 21);
        assertEquals("幸福家园 3-100", titles(rows).split(";")[20]);
        assertEquals(View.GONE, more.getVisibility());

        // The reported tab holds a single record.
        assertEquals("和平新村 5-102;", titles(tab(tabs, 1)));
    }

    // J2: deleting an unreported record after the confirmation.
    @Test
    public void deletingAnUnreportedRecordRemovesIt() throws Exception {
        Activity tabs = openResidents();
        assertEquals("幸福家园 3-201;", titles(rows(tabs)));
        // txtRightTwo is the row's delete button; the deletion happens only after the confirmation
        // dialog is accepted.
        rowButton(tabs, 0, R.id.txtRightTwo);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", titles(rows(tabs)));
        // The record with id "1" is gone from the store, not only from the list.
        assertTrue(record("1") == null);
    }

    // J3: a new record over the 8 tabs, sent with 上报 (WAIT_APPROVAL) in one saveResidentRegister.
    @Test
    public void aNewRecordIsReportedWithAllItsTabs() throws Exception {
        Activity tabs = openResidents();
        // line_top_right opens an empty editor for a new record.
        click(tabs, R.id.line_top_right);
        Activity editor = AppRun.follow(tabs);
        estatesShown(editor);
        fill(editor, R.id.viewAutoPlot, "安镇东村");
        fill(editor, R.id.viewEdtFloor, "8");
        fill(editor, R.id.viewEdtDoorplate, "502");
        // Tab positions used here: 0 base, 1 house, 2 owner, 4 cars, 5 service, 6 photos, 7
        // family.
        openTab(editor, R.id.gridView, 1);
        fill(editor, R.id.viewAutoNature, "宅基地");
        fill(editor, R.id.viewAutoCondition, "租赁");
        openTab(editor, R.id.gridView, 2);
        fill(editor, R.id.viewEdtName, "吴十");
        openTab(editor, R.id.gridView, 4);
        add(editor, R.id.viewAddListCar);
        // The car dialog is found by its first radio button. Checking both radios gives both car
        // types, which are saved as two comma-joined codes.
        Dialog car = AppRun.shownDialog(R.id.viewCheckLeft);
        ((TextView) car.findViewById(R.id.editText)).setText("苏B12345");
        ((TextView) car.findViewById(R.id.viewAutoRight).findViewById(R.id.autoTxt)).setText("蓝");
        ((RadioButton) car.findViewById(R.id.viewCheckLeft)).setChecked(true);
        ((RadioButton) car.findViewById(R.id.viewCheckRight)).setChecked(true);
        car.findViewById(R.id.btn_isdown).performClick();
        openTab(editor, R.id.gridView, 5);
        // Only the military-service checkbox is ticked, so tab6 stores TRUE for it and FALSE for
        // volunteer.
        editor.findViewById(R.id.viewMilitaryService).findViewById(R.id.chexkBox).performClick();
        openTab(editor, R.id.gridView, 6);
        pickPhoto(editor, "kitchen");
        openTab(editor, R.id.gridView, 7);
        editor.findViewById(R.id.viewFamilyNormal).findViewById(R.id.chexkBox).performClick();
        // btnSend reports the record, which is why its status is WAIT_APPROVAL rather than DRAFT.
        click(editor, R.id.btnSend);

        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        JsonObject saved = newest();
        assertEquals("WAIT_APPROVAL", saved.get("registrationStatus").getAsString());
        // The typed estate name is matched to its listed estate, which supplies housingEstateId
        // E03. viewEdtFloor fills buildingNum and viewEdtDoorplate fills houseNum.
        assertEquals("E03 安镇东村 8 502", values(saved.get("tab1"), "housingEstateId", "housingEstateName", "buildingNum", "houseNum"));
        // The displayed labels are saved as codes: 宅基地 as HOMESTEAD and 租赁 as LEASE.
        assertEquals("HOMESTEAD LEASE", values(saved.get("tab2"), "houseNature", "houseUsage"));
        assertEquals("吴十", values(saved.get("tab3"), "ownerName"));
        // vehicleNum is the plate colour, a space, then the plate.
        assertEquals("[{\"vehicleNum\":\"蓝 苏B12345\",\"carType\":\"PERSONAL_CAR,COMPANY_CAR\"}]",
                saved.getAsJsonObject("tab5").get("cars").toString());
        assertEquals("TRUE FALSE", values(saved.get("tab6"), "ifServeInTheArmy", "ifVolunteer"));
        assertEquals("TRUE", values(saved.get("tab8"), "ifNormalFamily"));
        JsonArray pictures = saved.getAsJsonObject("tab7").getAsJsonArray("pictures");
        assertEquals(1, pictures.size());
        // The picked picture was uploaded: the stored path names a file with content.
        assertTrue(StandInServer.store().files().size(pictures.get(0).getAsJsonObject().get("filePath").getAsString()) > 0);
        // The reported list shows the new record first, ahead of the seeded one.
        assertEquals("安镇东村 8-502;和平新村 5-102;", titles(tab(tabs, 1)));
    }

    // J4: a member edited and one added (成员情况 → ReportUserMemberActivity) come back into the list and are saved.
    @Test
    public void membersEditedAndAddedAreSavedWithTheRecord() throws Exception {
        // Tab 3 holds the members list.
        Activity editor = edit(openResidents(), 0);
        openTab(editor, R.id.gridView, 3);
        ListView rows = (ListView) editor.findViewById(R.id.viewAddMember).findViewById(R.id.listView);
        // Tapping a member row's lineAll asks for the member editor with that member's data.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.lineAll).performClick();
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        ReportUserMemberActivity member = memberEditor(asked);
        assertEquals("赵六", ((TextView) member.findViewById(R.id.atv_member_name)).getText().toString());
        // The member editor has its own tab strip. Leaving tab 1 and coming back checks that the
        // chosen type is kept across tab switches.
        openTab(member, R.id.gv_report_user_memer, 1);
        // Index 2 is the third social-security type, which is saved as SS03.
        choose(member, R.id.atv_member_social_type, 2);
        openTab(member, R.id.gv_report_user_memer, 0);
        openTab(member, R.id.gv_report_user_memer, 1);
        assertEquals("新型农村合作医疗", ((TextView) member.findViewById(R.id.atv_member_social_type)).getText().toString());
        commitMember(editor, asked, member);

        // The add button of the members list asks for an empty member editor.
        add(editor, R.id.viewAddMember);
        asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        member = memberEditor(asked);
        AppRun.type(member, R.id.atv_member_name, "钱十一");
        ((RadioButton) member.findViewById(R.id.rb_member_female)).setChecked(true);
        AppRun.type(member, R.id.et_member_identity, "320200200001010023");
        AppRun.type(member, R.id.et_member_phone, "13700000011");
        click(member, R.id.tv_member_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 0 is January. Only year and month are saved:
        // "2000-01".
        date.updateDate(2000, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(member, R.id.atv_member_wedding, 0);
        choose(member, R.id.atv_member_health, 0);
        // This commit is refused because the politics field on tab 1 is still empty; the toast
        // names that field.
        click(member, R.id.bt_report_user_member_commit);
        assertEquals("请输入社会情况--政治面貌", ShadowToast.getTextOfLatestToast());
        openTab(member, R.id.gv_report_user_memer, 1);
        choose(member, R.id.atv_member_politics, 1);
        choose(member, R.id.atv_member_account_properties, 2);
        choose(member, R.id.atv_member_account_status, 0);
        openTab(member, R.id.gv_report_user_memer, 3);
        choose(member, R.id.atv_member_work_status, 5);
        commitMember(editor, asked, member);
        // Both members come back into the record editor's list, each with its delete button.
        assertTrue(texts(editor), texts(editor).contains("赵六\n删除\n钱十一\n删除\n"));
        // Members travel with the record, so saving the record is what stores them.
        click(editor, R.id.btnSave);

        JsonArray saved = record("1").getAsJsonObject("tab4").getAsJsonArray("residentMembers");
        assertEquals("赵六 SS03", values(saved.get(0), "name", "socialSecurityId"));
        assertEquals("钱十一 FEMALE 320200200001010023 2000-01 UNMARRIED 健康 13700000011 共青团员 RESIDENT CONSISTENT 在校学生",
                values(saved.get(1), "name", "gender", "idCardNum", "birthDay", "marriageSituation", "healthStatus", "phone",
                        "politicsStatus", "registeredResidence", "registeredResidenceStatus", "jobStatus"));
    }

    // J5: editing an unreported record shows every tab as saved (photos downloaded again) and updates that record.
    @Test
    public void editingAnUnreportedRecordShowsAllTabsAndUpdatesIt() throws Exception {
        Activity tabs = openResidents();
        // The record is deep-copied because record() returns the live object the save replaces.
        JsonObject before = record("1").deepCopy();
        Activity editor = edit(tabs, 0);
        // Every base-tab field shows the stored value, both the auto-complete and the plain ones.
        assertEquals("幸福家园 3 201 3 20 2008年06月", shown(editor, R.id.viewAutoPlot, R.id.viewEdtFloor,
                R.id.viewEdtDoorplate, R.id.viewEdtBuilding, R.id.viewEdtPlace, R.id.viewAutoTime));
        fill(editor, R.id.viewEdtDoorplate, "202");
        openTab(editor, R.id.gridView, 1);
        assertEquals("商品房 自住 2009年01月", shown(editor, R.id.viewAutoNature, R.id.viewAutoCondition, R.id.viewAutoTime));
        openTab(editor, R.id.gridView, 2);
        assertEquals("赵六 3", shown(editor, R.id.viewEdtName, R.id.viewAutoNum));
        openTab(editor, R.id.gridView, 3);
        assertTrue(texts(editor), texts(editor).contains("赵六"));
        openTab(editor, R.id.gridView, 4);
        assertTrue(texts(editor), texts(editor).contains("安镇01234") && texts(editor).contains("蓝  苏B6Y999"));
        openTab(editor, R.id.gridView, 5);
        assertTrue(texts(editor), texts(editor).contains("志愿者\n+ 添加\n赵六\n"));
        // The photo tab must finish downloading the one stored photo before saving, or the tab
        // would hold no photos to send.
        photoTab(editor, 1);
        openTab(editor, R.id.gridView, 7);
        assertTrue(texts(editor), texts(editor).contains("成员特长\n+ 添加\n赵六\n"));
        click(editor, R.id.btnSave);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // Still two records: saving an edited record updates it in place and adds nothing.
        assertEquals(2, records().size());
        JsonObject after = record("1");
        assertEquals("DRAFT", values(after, "registrationStatus"));
        // The only intended change, the door number, is applied to the copy, so every tab other
        // than photos must match exactly.
        before.getAsJsonObject("tab1").addProperty("houseNum", "202");
        for (String tab : new String[]{"tab1", "tab2", "tab3", "tab4", "tab5", "tab6", "tab8"}) {
            assertEquals(before.get(tab), after.get(tab));
        }
        String photo = after.getAsJsonObject("tab7").getAsJsonArray("pictures").get(0).getAsJsonObject().get("filePath").getAsString();
        // The photo is uploaded again under a new path in the same record's folder, with the same
        // bytes as the seed file.
        assertTrue(photo, photo.startsWith("resident/1/") && !photo.equals("resident/1/seed-yard.png"));
        assertTrue(Arrays.equals(StandInServer.store().files().read("resident/1/seed-yard.png"),
                StandInServer.store().files().read(photo)));
    }

    // J6: a reported record opens read-only, members included (UserMemberLookFragment → member view, type 3).
    @Test
    public void aReportedRecordOpensReadOnlyWithItsMembers() throws Exception {
        Activity tabs = openResidents();
        // Switches to the reported tab, where rows open read-only instead of having edit buttons.
        tab(tabs, 1);
        ListView list = (ListView) tabs.findViewById(R.id.xPubListView);
        // Position 2 is the first record row, after the list's header rows.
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
        // Position 1 is the second member row.
        members.performItemClick(null, 1, 1);
        ReportUserMemberActivity member = (ReportUserMemberActivity) AppRun.follow(look);
        shadowOf(Looper.getMainLooper()).idle();
        // The member view has no commit buttons and its fields are disabled.
        assertEquals(View.GONE, member.findViewById(R.id.ll_report_user_member_button).getVisibility());
        TextView name = (TextView) member.findViewById(R.id.atv_member_name);
        assertEquals("周九", name.getText().toString());
        assertTrue(!name.isEnabled());
    }

    // The client's required fields: 9999 estate (none chosen or not a listed name), 8888 house usage, 6666 building, 5555 door.
    @Test
    public void missingRequiredFieldsStopTheSaveWithTheirToast() throws Exception {
        Activity tabs = openResidents();
        click(tabs, R.id.line_top_right);
        Activity editor = AppRun.follow(tabs);
        estatesShown(editor);
        // Saving checks the estate first. The empty estate gives the estate toast.
        click(editor, R.id.btnSave);
        assertEquals("请选择基础信息--小区", ShadowToast.getTextOfLatestToast());
        // A name that is not one of the listed estates is refused with the same toast.
        fill(editor, R.id.viewAutoPlot, "安镇西村");
        click(editor, R.id.btnSave);
        assertEquals("请选择基础信息--小区", ShadowToast.getTextOfLatestToast());
        fill(editor, R.id.viewAutoPlot, "幸福家园");
        click(editor, R.id.btnSave);
        // Once the estate is valid, the next check is the house usage on tab 1.
        assertEquals("请选择房屋信息--房屋状态", ShadowToast.getTextOfLatestToast());
        openTab(editor, R.id.gridView, 1);
        fill(editor, R.id.viewAutoCondition, "空闲");
        // btnSend runs the same checks, in the same order, as btnSave.
        click(editor, R.id.btnSend);
        assertEquals("请输入基础信息--楼栋号", ShadowToast.getTextOfLatestToast());
        openTab(editor, R.id.gridView, 0);
        // Coming back to tab 0 requests the estate list again, so the test waits for it once more.
        estatesShown(editor);
        // viewEdtFloor is the field the building-number check reads.
        fill(editor, R.id.viewEdtFloor, "9");
        click(editor, R.id.btnSend);
        assertEquals("请输入基础信息--门牌号", ShadowToast.getTextOfLatestToast());
        // Failed checks neither save anything nor close the editor.
        assertEquals(2, records().size());
        assertTrue(!editor.isFinishing());
        fill(editor, R.id.viewEdtDoorplate, "901");
        click(editor, R.id.btnSave);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("DRAFT", values(newest(), "registrationStatus"));
        // 幸福家园 maps to E01, and 空闲 is saved as FREE.
        assertEquals("E01 FREE", values(newest().get("tab1"), "housingEstateId") + " " + values(newest().get("tab2"), "houseUsage"));
        // The new draft is listed first on the unreported tab, ahead of the seeded record.
        assertEquals("幸福家园 9-901;幸福家园 3-201;", titles(tab(tabs, 0)));
    }

    // Saved (DRAFT) records stay unreported; 上报 of an edited one files that same record under reported.
    @Test
    public void reportingAnEditedDraftMovesThatRecordToTheReportedList() throws Exception {
        Activity tabs = openResidents();
        // Reporting the edited draft changes that same record, so the count stays two and the
        // record moves from the unreported list to the reported one.
        click(edit(tabs, 0), R.id.btnSend);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, records().size());
        assertEquals("WAIT_APPROVAL", values(record("1"), "registrationStatus"));
        assertEquals("", titles(tab(tabs, 0)));
        assertEquals("幸福家园 3-201;和平新村 5-102;", titles(tab(tabs, 1)));
    }

    // Every house nature and usage, volunteer time and car type, label → code on save and code → label on load.
    @Test
    public void everyChoiceSurvivesASaveAndALoad() throws Exception {
        Activity tabs = openResidents();
        // Four passes cover the four usages. There are only three natures, so 宅基地 appears twice.
        String[] natures = {"宅基地", "安置房", "商品房", "宅基地"};
        String[] usages = {"自住", "租赁", "空闲", "转卖"};
        for (int i = 0; i < 4; i++) {
            // Each pass loads the shared AllUserSave state for the same ids, overrides the
            // choices, saves through HttpReportedSaveService and reloads to compare.
            AllUserSave.setHttpUserSave(tabs, "20001", "1");
            AllUserSave.getUserHouseSave().setStrNature(natures[i]);
            AllUserSave.getUserHouseSave().setStrCondition(usages[i]);
            CarComm car = new CarComm();
            car.setNumberType("黄");
            car.setNumber("苏A0000" + i);
            // Pass i gets the first 1 + i % 3 car types: one, two, three, then one again.
            car.setType(Arrays.asList("私家车", "运营车辆", "公司车辆").subList(0, 1 + i % 3));
            AllUserSave.getUserTrafficSave().setCarCommListListCar(Arrays.asList(car));
            CarComm volunteer = new CarComm();
            volunteer.setName("志愿者" + i);
            volunteer.setTimeTpye(new String[]{"非工作日", "工作日", "白天", "晚上"}[i]);
            AllUserSave.getUserVolunteerSave().setAddInfoList(Arrays.asList(volunteer));
            // "1000" is the code a successful save returns here.
            assertEquals("1000", HttpReportedSaveService.saveUserReported(tabs, "20001", "1", "DRAFT").getCode());

            AllUserSave.setHttpUserSave(tabs, "20001", "1");
            CarComm loaded = AllUserSave.getUserTrafficSave().getCarCommListListCar().get(0);
            // Example for i = 1: "安置房 租赁 黄|苏A00001[私家车, 运营车辆] 工作日". The list's toString is
            // compared, so both order and content must survive the save and the load.
            assertEquals(natures[i] + " " + usages[i] + " 黄|苏A0000" + i + car.getType() + " " + volunteer.getTimeTpye(),
                    AllUserSave.getUserHouseSave().getStrNature() + " " + AllUserSave.getUserHouseSave().getStrCondition()
                    + " " + loaded.getNumberType() + "|" + loaded.getNumber() + loaded.getType() + " "
                    + AllUserSave.getUserVolunteerSave().getAddInfoList().get(0).getTimeTpye());
        }
    }

    // Photos: kept when the photo tab is not opened, at most 10, the shown set replaces the stored one, none deletes all.
    @Test
    public void photosFollowThePhotoTab() throws Exception {
        Activity tabs = openResidents();
        JsonArray ten = new JsonArray();
        // Ten copies of the seed photo are stored under new paths and set as the record's
        // pictures.
        for (int i = 0; i < 10; i++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("filePath", StandInServer.store().files().save("resident/1/p" + i + ".png",
                    StandInServer.store().files().read("resident/1/seed-yard.png")));
            ten.add(picture);
        }
        record("1").getAsJsonObject("tab7").add("pictures", ten);
        // The photo tab is never opened, so saving leaves the stored pictures exactly as they
        // were.
        click(edit(tabs, 0), R.id.btnSave);
        assertEquals(ten, record("1").getAsJsonObject("tab7").get("pictures"));

        Activity editor = edit(tabs, 0);
        GridView photos = photoTab(editor, 10);
        // With ten photos shown, adding another is refused.
        click(editor, R.id.txtAdd);
        assertEquals("最多添加10张照片", ShadowToast.getTextOfLatestToast());
        deletePhoto(photos, 0);
        click(editor, R.id.btnSave);
        JsonArray nine = record("1").getAsJsonObject("tab7").getAsJsonArray("pictures");
        assertEquals(9, nine.size());
        // Saving after the photo tab was opened replaces the stored set with the shown one. Every
        // kept photo is uploaded again under a new path, so none of the p-paths remain.
        assertTrue(!nine.toString().contains("resident/1/p"));

        editor = edit(tabs, 0);
        photos = photoTab(editor, 9);
        // Photos are always deleted at index 0 because the grid shrinks after each deletion.
        while (photos.getAdapter().getCount() > 0) {
            deletePhoto(photos, 0);
        }
        click(editor, R.id.btnSave);
        // An empty photo tab saves an empty pictures array rather than keeping the old photos.
        assertEquals(0, record("1").getAsJsonObject("tab7").getAsJsonArray("pictures").size());
    }
}
