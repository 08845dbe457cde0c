/*
 * Checks that DanhNgonDataBaseHelper supplies five bundled quotations when no Quotation.db exists,
 * and that it leaves an existing file alone and reads that file's rows instead, each mapped by
 * showDatabase into a DanhNgon.
 */
package com.telvadex.lichvannien.ui.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telvadex.lichvannien.ui.model.DanhNgon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DanhNgonDataBaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstHelperCopiesTheBundledQuotations() {
        DanhNgonDataBaseHelper helper = new DanhNgonDataBaseHelper(context);

        List<DanhNgon> quotations = helper.showDatabase(context);
        assertEquals(5, quotations.size());
        DanhNgon first = quotations.get(0);
        assertEquals("1", first.getDanhNgonID());
        assertEquals("Uống nước nhớ nguồn.", first.getCaudanhngon());
        assertEquals("Tục ngữ", first.getTacgia());
    }

    @Test
    public void anExistingDatabaseIsNotCopiedOver() {
        File file = context.getDatabasePath("Quotation.db");
        // mkdirs makes the databases directory, which a fresh app may lack, before the file is
        // created.
        file.getParentFile().mkdirs();
        SQLiteDatabase own = SQLiteDatabase.openOrCreateDatabase(file, null);
        own.execSQL("CREATE TABLE QUOTATIONSTABLE (DanhNgonID TEXT, caudanhngon TEXT, tacgia TEXT)");
        own.execSQL("INSERT INTO QUOTATIONSTABLE VALUES ('9', 'Tốt gỗ hơn tốt nước sơn.', 'Tục ngữ')");
        // Closing first makes sure the row is written before the helper opens the same file.
        own.close();

        List<DanhNgon> quotations = new DanhNgonDataBaseHelper(context).showDatabase(context);
        // One row with id "9" means the helper read the pre-made file instead of replacing it with
        // the five bundled rows.
        assertEquals(1, quotations.size());
        assertEquals("9", quotations.get(0).getDanhNgonID());
    }
}
