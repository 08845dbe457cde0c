package com.telvadex.lichvannien.ui.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telvadex.lichvannien.ui.model.DanhNgon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DanhNgonDataBaseHelper extends SQLiteOpenHelper {
	// The Android's default system path of your application database.
	public static String DATABASE_PATH;
	public static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "Quotation.db";
	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DanhNgonDataBaseHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		// Static, and set only here. Every file path in this class depends on a helper having been
		// constructed first.
		DATABASE_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent()
				+ "/";
		try {
			// Runs on every construction, so the bundled database is copied on first use.
			this.createDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDatabase() throws IOException {
		boolean dbExist = checkDataBase();
		if (dbExist) {
			Log.v("DB Exists", "db exists");
		}
		// The copy is made only when no file exists, so an existing file is never overwritten.
		if (!dbExist) {
			// Opening creates the databases folder and an empty file at the target path. Closing
			// it before the copy lets the bytes be written over it.
			this.getReadableDatabase();
			try {
				this.close();
				copyDataBase();
				this.openDatabase();
			} catch (IOException e) {
				// A failed copy leaves no partial file behind, so the next helper copies again. It
				// surfaces as an Error, not an IOException.
				db_delete();
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		boolean exists = false;
		try {
			String myPath = DATABASE_PATH + DATABASE_NAME;

			File dbfile = new File(myPath);
			// Only the file's presence is checked, not its contents.
			exists = dbfile.exists();

		} catch (SQLiteException e) {
			// database does't exist yet.

		}
		return exists;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Path to the just created empty db
		String outFileName = DATABASE_PATH + DATABASE_NAME;

		// Open the empty db as the output stream, and your local db as the input stream; both are
		// closed when the copy ends or fails
		try (OutputStream myOutput = new FileOutputStream(outFileName);
				InputStream myInput = myContext.getAssets().open(DATABASE_NAME)) {

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		}
	}

	public void db_delete() {
		File file = new File(DATABASE_PATH + DATABASE_NAME);
		if (file.exists()) {
			file.delete();
			System.out.println("delete database file.");
		}
	}

	public void openDatabase() throws SQLException {

		// Open the database
		String myPath = DATABASE_PATH + DATABASE_NAME;
		myDataBase = SQLiteDatabase
				.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Closes both the handle from openDatabase and the helper's own connection.
	 */
	public synchronized void closeDataBase() throws SQLException {
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if (newVersion > oldVersion) {

			Log.v("Database Upgrade", "Database version higher than old.");
			// Only removes the file. A fresh copy is made the next time a helper is constructed.
			db_delete();
		}

	}

	public ArrayList<DanhNgon> showDatabase(Context context)
	{

		// Returns null if any exception occurs and an empty list if there are no rows. Callers
		// must handle both.
		ArrayList<DanhNgon> dataset = null;
		try {
			SQLiteDatabase myDB = this.getReadableDatabase();
			String[] columns = new String[]
					{"DanhNgonID", "caudanhngon", "tacgia "};
			String tableName = "QUOTATIONSTABLE";
			String where = null;
			String[] selectionArgs = null;
			String having = null;
			// Grouping by DanhNgonID yields one row per quote id.
			String groupBy = "DanhNgonID";
			Cursor cursor = myDB.query(tableName, columns, where, selectionArgs, groupBy, having, null);
			dataset = new ArrayList<>();
			if (cursor.moveToFirst()) {
				do {
					// Indexes 0 to 2 follow the order of the columns array.
					DanhNgon danhngon = new DanhNgon(cursor.getString(0), cursor.getString(1),
							cursor.getString(2));
					dataset.add(danhngon);
				} while (cursor.moveToNext());
			}
			cursor.close();
			myDB.close();
		} catch (Exception e) {

			e.printStackTrace();
			return null;
		}

		return dataset;
	}

}
