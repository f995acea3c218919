/*
 * Owns the single SQLite table of entries (ID, JUDUL, DESKRIPSI, KATEGORI) and gives the
 * activities insert, query, update and delete calls. Each activity creates its own helper and
 * reads rows through the returned cursors, whose column order is the one set in onCreate.
 */
package org.renrerix.belajarpidato;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Belajar_pidato.db";
    private static final String TABLE_NAME = "tabel_pidato";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "JUDUL";
    private static final String COL_3 = "DESKRIPSI";
    private static final String COL_4 = "KATEGORI";


    DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // Opening the database here runs onCreate on first use, so the table exists before any
        // query.
        this.getWritableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("Create table " + TABLE_NAME
                + " ("+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT, "+COL_2+" TEXT, "+COL_3+" TEXT, "+COL_4+" INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any raise of the schema version above 1 drops the table with all its rows and recreates
        // it empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String judul, String deskripsi, int kategori){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, judul);
        contentValues.put(COL_3, deskripsi);
        contentValues.put(COL_4, kategori);
        long result = db.insert(TABLE_NAME, null, contentValues);
        // insert reports failure as -1, so true means a row was added.
        return result != -1;
    }

    public Cursor getAllData(){
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("Select * from "+ TABLE_NAME, null);
    }

    public Cursor getAllDataByCategory(int kategori){
        SQLiteDatabase db = this.getReadableDatabase();
        // The category is an int placed straight into the filter; a number with no rows just
        // yields an empty cursor.
        return db.rawQuery("Select * from "+ TABLE_NAME + " where kategori=" + kategori, null);
    }

    public Integer deleteData(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the count of rows removed, 0 when no row has the id.
        return db.delete(TABLE_NAME, "ID = ?", new String[] {Integer.toString(id)});
    }

    public int updateData(int id, String judul, String deskripsi, int kategori){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, id);
        contentValues.put(COL_2, judul);
        contentValues.put(COL_3, deskripsi);
        contentValues.put(COL_4, kategori);
        return db.update(TABLE_NAME, contentValues, "ID = ?", new String[] {Integer.toString(id)});
    }


}
