package com.telsavan.boss.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telsavan.boss.Backend;
import com.telsavan.boss.R;
import com.telsavan.boss.main.activity.MainActivity;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.MainData;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BossServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	@Rule
	public final TestRule cancelRequests = Backend.cancelRequestsAfter();

	private BossServer server;
	private MainActivity main;

	@Before
	public void mainScreen() throws Exception {
		server = Backend.logIn();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Backend.waitFor(() -> text(main, R.id.Consume_count).length() > 0);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Opens the statistics screen behind button, as the main screen does, once it has figures. */
	private <T extends Activity> T open(int button, Class<T> screen, int shown) {
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		T opened = Robolectric.buildActivity(screen, intent).setup().get();
		Backend.waitFor(() -> text(opened, shown).length() > 0);
		return opened;
	}

	@Test
	public void consumeFiguresPerServiceFollowTheDateAndClerkPicked() {
		StatisticsConsumeActivity consume = open(R.id.store_consume, StatisticsConsumeActivity.class, R.id.total_num);
		assertEquals("￥780.00", text(consume, R.id.total_money));
		assertEquals("5", text(consume, R.id.total_num));
		assertEquals("40.00", text(consume, R.id.first_money));
		assertEquals("1", text(consume, R.id.fifth_num));

		consume.findViewById(R.id.start_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar monthAgo = Calendar.getInstance();
		monthAgo.add(Calendar.DATE, -30);
		picker.updateDate(monthAgo.get(Calendar.YEAR), monthAgo.get(Calendar.MONTH), monthAgo.get(Calendar.DATE));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(monthAgo.get(Calendar.YEAR) + "-" + (monthAgo.get(Calendar.MONTH) + 1) + "-"
				+ monthAgo.get(Calendar.DATE), consume.findViewById(R.id.start_date).getTag());
		Backend.waitFor(() -> "2".equals(text(consume, R.id.first_num)));
		assertEquals("120.00", text(consume, R.id.first_money));

		AdapterView<?> clerks = (AdapterView<?>) consume.popupWindow.getContentView().findViewById(R.id.list);
		consume.findViewById(R.id.filter_layout).performClick();
		clerks.performItemClick(null, 3, 3);
		assertFalse(consume.popupWindow.isShowing());
		assertEquals("张伟", ((Clerk) clerks.getAdapter().getItem(3)).getName());
		assertEquals("张伟", text(consume, R.id.title));
		Backend.waitFor(() -> "￥160.00".equals(text(consume, R.id.total_money)));
		clerks.performItemClick(null, 0, 0);
		assertEquals("全部", text(consume, R.id.title));
		assertFalse(((Clerk) clerks.getAdapter().getItem(3)).isCheck());
	}

	@Test
	public void customerFiguresCountTheDaysCustomersBySexCategoryAndNovelty() {
		StatisticsCustomerActivity customers = open(R.id.store_max, StatisticsCustomerActivity.class, R.id.total_num);
		assertEquals("3", text(customers, R.id.total_num));
		AdapterView<?> bySex = (AdapterView<?>) customers.findViewById(R.id.first_list);
		assertEquals("女", ((MainData) bySex.getAdapter().getItem(1)).getName());
		assertEquals("2", ((MainData) bySex.getAdapter().getItem(1)).getNum());
	}

	@Test
	public void hairstyleRankingPutsTheMostChosenStyleFirst() {
		HairstyleStatisticsActivity styles = open(R.id.hair_style, HairstyleStatisticsActivity.class, R.id.max_consume);
		assertEquals("3", text(styles, R.id.last_consume));
		assertEquals("2", text(styles, R.id.max_consume));
		MainData first = (MainData) ((AdapterView<?>) styles.findViewById(R.id.details_list)).getAdapter().getItem(0);
		assertEquals("卷发", first.getName());
		assertEquals("2", first.getNum());
	}

	@Test
	public void takeawayListsTheDaysProductSalesAndStopsPagingAtTheLastPage() throws Exception {
		Backend.post("/boss/waimaibao/customerProductUseDestroy", "{\"consumeproductid\":\"302\"}");
		TakeAwayStatisticsActivity takeAway = open(R.id.take_away, TakeAwayStatisticsActivity.class, R.id.total_num);
		assertEquals("￥120.0", text(takeAway, R.id.total_money));
		assertEquals("10", text(takeAway, R.id.total_num));
		assertEquals("1", text(takeAway, R.id.consume_count));
		assertEquals(1, takeAway.takeAwayList.size());
		assertEquals(PullToRefreshBase.Mode.DISABLED, takeAway.refreshView.getMode());

		// A clerk picked while the back end is away leaves none of the old rows.
		server.stop();
		AdapterView<?> clerks = (AdapterView<?>) takeAway.popupWindow.getContentView().findViewById(R.id.list);
		clerks.performItemClick(null, 1, 1);
		Backend.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ((ListView) takeAway.findViewById(R.id.take_away_list)).getCount());
	}
}
