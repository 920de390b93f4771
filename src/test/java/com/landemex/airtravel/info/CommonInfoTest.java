/*
 * Tests the three-tab common-info screen of a signed-in user against the server's store:
 * passengers, postal addresses and invoice titles, each added, edited and deleted through its own
 * form screen. A second test covers the address form's phone and postcode checks. The Screens
 * helpers move between list and form: next builds the screen the list started, save submits a
 * form, back returns to the list, rows is given the count each list should reach, and menu yields
 * a row's button to click. The store tables are checked directly after deletes and saves, so a
 * change must reach the server and not just the list.
 */
package com.landemex.airtravel.info;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.Store;
import com.landemex.airtravel.ui.mine.activity.ReceiptHeadAddActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptPostAddressAddActivity;
import com.landemex.airtravel.ui.mine.activity.commoninfo.CommonInfoActivity;
import com.landemex.airtravel.ui.short_air_ticket.EditRidePeopleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.info.Screens.back;
import static com.landemex.airtravel.info.Screens.next;
import static com.landemex.airtravel.info.Screens.menu;
import static com.landemex.airtravel.info.Screens.rows;
import static com.landemex.airtravel.info.Screens.save;
import static com.landemex.airtravel.info.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Passengers, addresses and invoice titles of CommonInfoActivity, and the address form's rules. */
@RunWith(RobolectricTestRunner.class)
public class CommonInfoTest {
    /**
     * Shared by both tests so they can inspect the tables the forms write to.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.reset().store;
        // Cleared after reset, so the passenger list starts empty and the row counts below are
        // exact.
        store.table("contacts").clear();   // the passengers tab starts empty; the rows below are this test's own
        // Both tests run signed in, since the forms save to the user's own lists.
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    @Test
    public void passengerAddressAndTitleAreAddedEditedAndDeleted() throws Exception {
        ActivityController<CommonInfoActivity> controller = Robolectric.buildActivity(CommonInfoActivity.class).setup();
        // Recreated (a rotation), it goes on with the restored fragments, not a second set beside them.
        controller.recreate();
        CommonInfoActivity info = controller.get();
        // One fragment per tab; a second set added beside the restored one would show more than
        // three.
        assertEquals(3, info.getSupportFragmentManager().getFragments().size());
        TabLayout tabs = info.findViewById(R.id.common_info_tablayout);
        assertEquals(3, tabs.getTabCount());

        // Passengers
        RecyclerView users = info.findViewById(R.id.common_user_list);
        rows(users, 0);
        click(info.findViewById(R.id.common_user_add));
        EditRidePeopleActivity people = next(info, EditRidePeopleActivity.class).get();
        save(people);
        // An empty passenger form is refused, and the name is the first field it checks.
        assertEquals("请输入您的真实姓名", lastToast());
        type(people, R.id.input_cus_name, "张三");
        type(people, R.id.input_id_number, "110101199001011234");
        type(people, R.id.input_cus_weight, "60");
        save(people);
        back(info, people);
        rows(users, 1);
        // The listed name carries the passenger kind in parentheses after three spaces.
        assertEquals("张三   (成人)", text(users, 0, R.id.user_name));
        click(menu(users, 0, R.id.first_btn));
        people = next(info, EditRidePeopleActivity.class).get();
        assertEquals("张三", text(people, R.id.input_cus_name));
        type(people, R.id.input_cus_name, "李四");
        save(people);
        back(info, people);
        // The list refreshes asynchronously after the edit, so the test waits for the new name
        // instead of asserting at once.
        TestSupport.waitFor("edited passenger", () -> "李四   (成人)".equals(text(users, 0, R.id.user_name)));
        click(menu(users, 0, R.id.second_btn));
        rows(users, 0);
        // Deleting through the row's second button removes the row from the store as well as from
        // the list.
        assertTrue(store.table("contacts").isEmpty());

        // Addresses
        tabs.getTabAt(1).select();
        RecyclerView addresses = info.findViewById(R.id.common_address_list);
        click(info.findViewById(R.id.common_address_add));
        ReceiptPostAddressAddActivity address = next(info, ReceiptPostAddressAddActivity.class).get();
        type(address, R.id.receipt_often_use_addr_name, "王五");
        type(address, R.id.receipt_often_use_addr_phone, "13800000002");
        type(address, R.id.receipt_often_use_addr_postnum, "200000");
        save(address);
        // Name, phone and postcode alone are refused because the address line is still empty.
        assertEquals("请完善信息", lastToast());
        type(address, R.id.receipt_often_use_addr, "上海市浦东新区1号");
        save(address);
        back(info, address);
        rows(addresses, 1);
        assertEquals("王五", text(addresses, 0, R.id.address_name));
        assertEquals("200000", text(addresses, 0, R.id.address_post_num));
        click(menu(addresses, 0, R.id.first_btn));
        address = next(info, ReceiptPostAddressAddActivity.class).get();
        assertEquals("13800000002", text(address, R.id.receipt_often_use_addr_phone));
        type(address, R.id.receipt_often_use_addr, "杭州市西湖区2号");
        save(address);
        back(info, address);
        TestSupport.waitFor("edited address", () -> "杭州市西湖区2号".equals(text(addresses, 0, R.id.address_content)));
        // Editing keeps a single stored address rather than adding a second one.
        assertEquals(1, store.table("addresses").size());
        click(menu(addresses, 0, R.id.second_btn));
        rows(addresses, 0);
        assertTrue(store.table("addresses").isEmpty());

        // Invoice titles
        tabs.getTabAt(2).select();
        RecyclerView titles = info.findViewById(R.id.common_receipt_list);
        click(info.findViewById(R.id.common_receipt_add));
        ReceiptHeadAddActivity title = next(info, ReceiptHeadAddActivity.class).get();
        save(title);
        assertEquals("请填写发票抬头", lastToast());
        type(title, R.id.receipt_head_add_et, "某某科技有限公司");
        save(title);
        back(info, title);
        rows(titles, 1);
        assertEquals("某某科技有限公司", text(titles, 0, R.id.receipt_headname));
        click(menu(titles, 0, R.id.first_btn));
        title = next(info, ReceiptHeadAddActivity.class).get();
        assertEquals("某某科技有限公司", text(title, R.id.receipt_head_add_et));
        click(title.findViewById(R.id.btn_del));
        type(title, R.id.receipt_head_add_et, "某某航空有限公司");
        save(title);
        back(info, title);
        TestSupport.waitFor("edited title", () -> "某某航空有限公司".equals(text(titles, 0, R.id.receipt_headname)));
        click(menu(titles, 0, R.id.second_btn));
        rows(titles, 0);
        // The title's delete also reaches the store, leaving the table empty.
        assertTrue(store.table("invoiceTitles").isEmpty());
    }

    @Test
    public void addressFormChecksPhoneAndPostcode() throws Exception {
        // Fills every field, then varies just the phone and postcode to trip each rule in turn.
        ReceiptPostAddressAddActivity address = Robolectric.buildActivity(ReceiptPostAddressAddActivity.class).setup().get();
        type(address, R.id.receipt_often_use_addr_name, "王五");
        type(address, R.id.receipt_often_use_addr, "北京市东城区3号");
        type(address, R.id.receipt_often_use_addr_phone, "12800000002");
        type(address, R.id.receipt_often_use_addr_postnum, "100000");
        save(address);
        // An eleven-digit number starting with 12 fails the phone check.
        assertEquals("电话号或座机号格式不正确", lastToast());
        // A landline-style number passes, so the five-digit postcode becomes the failing field.
        type(address, R.id.receipt_often_use_addr_phone, "075512345678");
        type(address, R.id.receipt_often_use_addr_postnum, "10000");
        save(address);
        assertEquals("邮编格式不正确", lastToast());
        // Neither refused save reached the store.
        assertTrue(store.table("addresses").isEmpty());
        // An eleven-digit number starting with 199 and a six-digit postcode pass both checks.
        type(address, R.id.receipt_often_use_addr_phone, "19912345678");
        type(address, R.id.receipt_often_use_addr_postnum, "100000");
        save(address);
        // The form finishes after a successful save, so waiting for that shows the request
        // completed.
        TestSupport.waitFor("saved", () -> address.isFinishing());
        JsonObject row = store.table("addresses").get(0);
        assertEquals("19912345678", row.get("phoneNo").getAsString());
        // The postcode is stored as a number rather than as the typed text.
        assertEquals(100000, row.get("postcode").getAsInt());
    }
}
