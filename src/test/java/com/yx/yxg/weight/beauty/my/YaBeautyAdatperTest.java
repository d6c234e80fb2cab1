/*
 * Checks the single choice kept by YaBeautyAdatper and YaBeautyFilterAdatper, read back through
 * each item's checked flag, the positions the listener hears and the filter rows' jm mark. The
 * filter adapter's first choice comes from the checked flag and the saved mFilterPositionSelect,
 * both set to 1 before it is built.
 */
package com.yx.yxg.weight.beauty.my;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.yea.common.adapter.QuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.yx.yxg.dialog.YeFloatViewTest.row;
import static org.junit.Assert.assertEquals;

public class YaBeautyAdatperTest extends HostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private RecyclerView list(QuickAdapter<BeautyEntity> adapter, List<BeautyEntity> items) {
        RecyclerView view = new RecyclerView(app);
        view.setLayoutManager(new LinearLayoutManager(app));
        // Items are set before the adapter is attached to the view.
        adapter.setItems(items);
        view.setAdapter(adapter);
        return view;
    }

    /**
     * One mark per item in order, x when checked and - when not: three items with the middle one
     * checked read -x-.
     */
    private static String checked(List<BeautyEntity> items) {
        StringBuilder marks = new StringBuilder();
        for (BeautyEntity item : items) {
            marks.append(item.checked ? 'x' : '-');
        }
        return marks.toString();
    }

    /**
     * Both adapters keep one item chosen: choosing another unchecks the one before (its check mark
     * goes), the listener hears each change once, and choosing the chosen one again is no change.
     */
    @Test
    public void singleSelection() {
        List<BeautyEntity> skin = BeautyEntity.getSkinItems();
        List<Integer> heard = new ArrayList<>();
        YaBeautyAdatper adapter = new YaBeautyAdatper();
        // The cast gives the lambda its target listener type.
        adapter.setOnItemClickListener((YaBeautyAdatper.BeautySelectListener) (item, position) -> heard.add(position));
        RecyclerView view = list(adapter, skin);
        row(view, 3).performClick();
        row(view, 3).performClick();
        row(view, 5).performClick();
        // Only index 5 of the eight skin items is checked after clicks on 3, 3 and 5.
        assertEquals("-----x--", checked(skin));
        // The repeated click on 3 is not heard.
        assertEquals(List.of(3, 5), heard);
        assertEquals(5, adapter.getSelectedPosition());

        // Saved choice and checked flag both say 1, so the filter list starts with item 1 chosen.
        SpUtils.put(app, "XX_NODE", "mFilterPositionSelect", 1);
        List<BeautyEntity> filters = BeautyEntity.getFilterItems();
        filters.get(1).checked = true;
        heard.clear();
        YaBeautyFilterAdatper filterAdapter = new YaBeautyFilterAdatper();
        filterAdapter.setOnItemClickListener(
                (YaBeautyFilterAdatper.FilterSelectListener) (item, position) -> heard.add(position));
        RecyclerView filterView = list(filterAdapter, filters);
        assertEquals(View.VISIBLE, row(filterView, 1).findViewById(R.id.jm).getVisibility());
        row(filterView, 1).performClick();
        row(filterView, 0).performClick();
        assertEquals("x-", checked(filters).substring(0, 2));
        assertEquals(1, checked(filters).chars().filter(c -> c == 'x').count());
        // Clicking the chosen item 1 reports nothing; only the move to 0 is heard.
        assertEquals(List.of(0), heard);
        // The jm mark has moved from row 1 to row 0.
        assertEquals(View.GONE, row(filterView, 1).findViewById(R.id.jm).getVisibility());
        assertEquals(View.VISIBLE, row(filterView, 0).findViewById(R.id.jm).getVisibility());
    }
}
