/*
 * Checks XemNgayCuoiAdapter and XemNgayTotAdapter against real rows in a ListView hosted by a bare
 * Activity: each row's text views, markup turned into plain text, and updateDayList replacing the
 * list. Rows only exist after the looper idles, so every assertion follows an idle.
 */
package com.telvadex.lichvannien.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.lichvannien.R;
import com.telvadex.lichvannien.ui.model.XemNgayCuoi;
import com.telvadex.lichvannien.ui.model.XemNgayTot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DayAdaptersTest {
    private Activity activity;
    private ListView list;

    @Before
    public void showList() {
        // A bare Activity is enough because the ListView is built in code and set as the whole
        // content.
        activity = Robolectric.setupActivity(Activity.class);
        list = new ListView(activity);
        activity.setContentView(list);
    }

    private void show(ListAdapter adapter) {
        list.setAdapter(adapter);
        // setAdapter only requests layout; idling the main looper runs the layout pass that
        // creates the child rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int row, int id) {
        // getChildAt indexes on-screen rows only, which covers every row here because the lists
        // are short.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void weddingDayRowsShowTheDayAndReplaceOnUpdate() {
        XemNgayCuoiAdapter adapter = new XemNgayCuoiAdapter(activity, R.layout.item_xnc, new ArrayList<>(Arrays.asList(
                new XemNgayCuoi("Hai", "01/02/2027", "24/12 Bính Ngọ", "<b>Ngày tốt</b>", "Tuổi <i>Tý</i>"),
                new XemNgayCuoi("Ba", "02/02/2027", "25/12 Bính Ngọ", "Ngày thường", "Không"))));
        show(adapter);
        assertEquals(2, list.getChildCount());
        // thu "Hai" is shown as "Thứ Hai", and the b and i tags in ngay and xungkhac are dropped,
        // leaving only their text.
        assertEquals("Thứ Hai", text(0, R.id.tvthu));
        assertEquals("01/02/2027", text(0, R.id.tvduonglich));
        assertEquals("24/12 Bính Ngọ", text(0, R.id.tvamlich));
        assertEquals("Ngày tốt", text(0, R.id.tvngay));
        assertEquals("Tuổi Tý", text(0, R.id.tvxungkhac));

        // Two rows become one, so updateDayList replaces the data rather than appending, and the
        // idle lets the list redraw.
        adapter.updateDayList(new ArrayList<>(Arrays.asList(
                new XemNgayCuoi("Tư", "03/02/2027", "26/12 Bính Ngọ", "Ngày tốt", "Tuổi Ngọ"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Thứ Tư", text(0, R.id.tvthu));
    }

    @Test
    public void goodDayRowsShowTheHoangDaoText() {
        XemNgayTotAdapter adapter = new XemNgayTotAdapter(activity, R.layout.item_xnt, new ArrayList<>(Arrays.asList(
                new XemNgayTot("Hoàng đạo: Thanh Long", "05/02/2027", "28/12 Bính Ngọ", "<b>Ngày tốt</b>", "Tuổi <i>Dần</i>"))));
        show(adapter);
        assertEquals("Hoàng đạo: Thanh Long", text(0, R.id.tvhoangdao));
        assertEquals("05/02/2027", text(0, R.id.tvduonglich));
        assertEquals("28/12 Bính Ngọ", text(0, R.id.tvamlich));
        assertEquals("Ngày tốt", text(0, R.id.tvngay));
        assertEquals("Tuổi Dần", text(0, R.id.tvxungkhac));

        // An empty list leaves no rows, which also shows that no stale child survives the update.
        adapter.updateDayList(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }
}
