package com.landemex.airtravel.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.model.order.OrderChangePrice;
import com.landemex.airtravel.model.order.OrderChangeResult;
import com.landemex.airtravel.presenter.order.OrderChangeCommitPresenter;
import com.landemex.airtravel.presenter.order.OrderChangePricePresenter;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.order.BackTicketActivity;
import com.landemex.airtravel.ui.order.OrderCanChangeActivity;
import com.landemex.airtravel.ui.order.OrderDetailActivity;
import com.landemex.airtravel.ui.order.interfaceView.OrderChangeCommitView;
import com.landemex.airtravel.ui.order.interfaceView.OrderChangePriceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static com.landemex.airtravel.order.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19 refund and J20 change of a paid order's tickets (orders marked paid by the seed). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class RefundChangeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    static BackTicketActivity refund(OrderDetailActivity detail, int tickets) throws Exception {
        TestSupport.click(detail.findViewById(R.id.first_btn));
        BackTicketActivity back = Robolectric.buildActivity(BackTicketActivity.class, next(detail, BackTicketActivity.class)).setup().get();
        rows((RecyclerView) back.findViewById(R.id.order_can_change_list), tickets);
        return back;
    }

    static void waitForText(final View screen, final int id, final String text) throws Exception {
        waitFor(text, () -> screen.findViewById(id) != null && text.equals(text(screen, id)));
    }

    @Test
    public void refundQuotesAndSubmitsThenTheRefundPageListsIt() throws Exception {
        // A ticket too close to take-off gets no quote; submitting then changes nothing.
        takeOffIn("O905", "T9051", 1);
        BackTicketActivity late = refund(detail("O905", "2", "3"), 1);
        TestSupport.click(row((RecyclerView) late.findViewById(R.id.order_can_change_list), 0));
        waitForToast("起飞前2小时内不能退票");
        ((CheckBox) late.findViewById(R.id.refund_rule_checkbox)).setChecked(true);
        TestSupport.click(late.findViewById(R.id.ok_btn));
        assertEquals("2", ticket("O905", "T9051").get("ticketStatusType").getAsString());

        final BackTicketActivity back = refund(detail("O904", "1", "3"), 2);
        View screen = back.findViewById(android.R.id.content);
        RecyclerView list = back.findViewById(R.id.order_can_change_list);
        TestSupport.click(back.findViewById(R.id.ok_btn));
        waitForToast("请选择乘机人");
        TestSupport.click(row(list, 0));
        TestSupport.click(row(list, 1));
        waitForText(screen, R.id.refund_money, "退款金额 ￥1200.00");
        assertEquals("总金额 ￥1200.00", text(screen, R.id.total_money));
        TestSupport.click(back.findViewById(R.id.ok_btn));
        waitForToast("请勾选《退改签规则》");
        ((CheckBox) back.findViewById(R.id.refund_rule_checkbox)).setChecked(true);
        TestSupport.click(back.findViewById(R.id.ok_btn));
        waitFor("submitted", () -> "3".equals(ticket("O904", "T9042").get("ticketStatusType").getAsString()));
        waitForText(screen, R.id.dialog_message_content_textview, "您的退票申请已提交，客服正在加紧处理中，后期将以短信通知相关退款信息");
        peafButton(back, R.id.dialog_done_button);
        assertTrue(back.isFinishing());
        assertEquals("3", ticket("O904", "T9041").get("ticketStatusType").getAsString());

        MainActivity main = openOrders();
        RecyclerView refunds = page(main, 4, R.id.refund_list, 3);
        assertEquals("李四", text(row(refunds, 0), R.id.order_people));
        assertEquals("600.00", text(row(refunds, 0), R.id.order_price));
    }

    /** The quote and commit as ChooseOrderTimeActivity and FlightListActivity send them. */
    static class Change implements OrderChangePriceView, OrderChangeCommitView {
        OrderChangePrice price;
        OrderChangeResult result;
        boolean failed;

        Map<String, String> params(String ticketId, String date, String slot, String product) {
            Map<String, String> map = new HashMap<>();
            map.put("ticketId", ticketId);
            map.put("bookDate", date);
            map.put("bookTimeId", slot);
            map.put("destProductId", product);
            return map;
        }

        OrderChangePrice quote(Map<String, String> map) throws Exception {
            price = null;
            failed = false;
            new OrderChangePricePresenter(RuntimeEnvironment.getApplication(), this).getOrderChangePrice(map);
            waitFor("quote", () -> price != null || failed);
            return price;
        }

        OrderChangeResult commit(Map<String, String> map) throws Exception {
            map.put("userId", "U1");
            new OrderChangeCommitPresenter(RuntimeEnvironment.getApplication(), this).commitOrderChange(map);
            waitFor("commit", () -> result != null);
            return result;
        }

        @Override
        public void onOrderChangePriceSuccess(OrderChangePrice price) {
            this.price = price;
        }

        @Override
        public void onOrderChangePriceFail(String msg) {
            failed = true;
        }

        @Override
        public void onCommitSuccess(OrderChangeResult result) {
            this.result = result;
        }

        @Override
        public void onCommitFail(String msg) {
        }
    }

    @Test
    public void changeMovesATicketOrAsksToPay() throws Exception {
        OrderDetailActivity detail = detail("O904", "1", "3");
        TestSupport.click(detail.findViewById(R.id.second_btn));
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("NiceDialog");
        TestSupport.click(dialog.getDialog().findViewById(R.id.dialog3_btn2));
        OrderCanChangeActivity pick = Robolectric.buildActivity(OrderCanChangeActivity.class, next(detail, OrderCanChangeActivity.class)).setup().get();
        RecyclerView people = pick.findViewById(R.id.order_can_change_list);
        rows(people, 2);
        TestSupport.click(pick.findViewById(R.id.ok));
        waitForToast("请选择乘机人");
        TestSupport.click(row(people, 0));
        TestSupport.click(pick.findViewById(R.id.ok));
        Intent choose = next(pick, ChooseOrderTimeActivity.class);
        assertEquals("order_change", choose.getAction());
        assertEquals("T9041", choose.getStringExtra("ticket_ids"));
        assertEquals("P901", choose.getStringExtra("product_id"));

        // Same price, far from take-off: nothing to pay, the ticket moves at once.
        Change change = new Change();
        Map<String, String> move = change.params("T9041", "2030-07-01", "BT902", "P901");
        assertEquals(0.0, change.quote(move).getServicePrice() + change.price.getEndorsePrice(), 0.001);
        assertTrue(!change.commit(move).isNeedPay());
        final OrderDetailActivity moved = detail("O904", "1", "3");
        RecyclerView tickets = moved.findViewById(R.id.order_detail_ticket_list);
        assertEquals("2030-07-01 14:00-14:30", text(row(tickets, 0), R.id.order_air_time_info));
        assertEquals("已改签", text(row(tickets, 0), R.id.order_status));

        // Within a day of take-off the fee is due: the app goes to pay the change, which stays unpaid.
        takeOffIn("O904", "T9042", 10);
        Change fee = new Change();
        Map<String, String> late = fee.params("T9042", "2030-07-01", "BT901", "P901");
        assertEquals(60.0, fee.quote(late).getServicePrice(), 0.001);
        OrderChangeResult result = fee.commit(late);
        assertTrue(result.isNeedPay());
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class).putExtra("order_id", "O904")
                .putExtra("price", "60.00").putExtra("endorseId", result.getEndorseId()).putExtra("from", "air")
                .putExtra("reorder_type", "1").putExtra("isChangeOrderPay", true);
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, toPay).setup().get();
        TestSupport.click(pay.findViewById(R.id.pay_alipay));
        TestSupport.click(pay.findViewById(R.id.pay_btn));
        waitForToast("支付已取消，订单未支付");
        assertEquals(0, ticket("O904", "T9042").get("changeNum").getAsInt());
    }
}
