/*
 * Runs the banner table behind AppDatabase's BInfo DAO through one sequence: clear, insert three
 * rows, then read, update, re-insert, remove and delete, checking counts and fields after each
 * step. All the steps share one table, so each assertion depends on the rows the steps before it
 * left.
 */
package app.core;

import com.yx.yxg.HostTest;
import com.yx.yxg.db.base.AppDatabase;
import com.yx.yxg.model.data.bean.BInfo;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BInfoDaoImplTest extends HostTest {

    /**
     * Builds an unsaved row: bid keeps its default, so the database assigns it on insert; the icon
     * URL is a fixed prefix plus the title.
     */
    private static BInfo banner(int position, String title) {
        BInfo info = new BInfo();
        info.position = position;
        info.title = title;
        info.iconUrl = "http://icon/" + title;
        return info;
    }

    /** The BInfo table through AppDatabase: insert (bid generated), read by id and position, update, remove, delete. */
    @Test
    public void bannerTable() {
        BannerDao dao = AppDatabase.getInstance().getBInfoDao();
        // Clears rows left by earlier runs so the counts below start from zero.
        dao.deleteAll();
        dao.insertAll(Arrays.asList(banner(0, "a"), banner(1, "b"), banner(1, "c")));
        assertEquals(3, dao.getAll().size());
        // Two of the three inserted rows share position 1.
        assertEquals(2, dao.getByPosition(1).size());
        BInfo a = dao.getByPosition(0).get(0);
        assertEquals("a", a.title);
        assertEquals("http://icon/a", a.iconUrl);
        assertNotEquals(0, a.bid);

        a.title = "a2";
        a.herfUrl = null;
        a.methodType = 5;
        dao.update(a);
        BInfo read = dao.getById(a.bid).get(0);
        assertEquals("a2", read.title);
        assertEquals(5, read.methodType);
        assertNull(read.herfUrl);

        // insert replaces the row with the same bid
        read.title = "a3";
        dao.insert(read);
        assertEquals(3, dao.getAll().size());
        assertEquals("a3", dao.getById(a.bid).get(0).title);

        // remove returns how many rows it deleted: 1 the first time, 0 once the row is gone.
        assertEquals(1, dao.remove(read));
        assertEquals(0, dao.remove(read));
        BInfo b = dao.getByPosition(1).get(0);
        dao.delete(b);
        assertTrue(dao.getById(b.bid).isEmpty());
        // Of the three rows, "a" was removed and one position-1 row deleted, leaving one.
        assertEquals(1, dao.getAll().size());
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }
}
