/*
 * Keeps recent search keywords in one SQLite table, split by the type string given to the
 * constructor, so each type has its own history. Saving a keyword first deletes any equal value of
 * the same type and then inserts it, so a repeated keyword moves to the newest position instead of
 * appearing twice. Reads list the newest entries first, by descending id. The write helpers call
 * onCreate to make sure the table exists, and they leave the helper's connection open; execDestroy
 * and queryDestroy close it.
 */
package com.landemex.airtravel.data.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索历史数据库保存
 *
 */
public class LocalHistoryLogService extends SQLiteOpenHelper {
    /**
     * tag
     */
    private static String tag = "LocalHistoryLogService";

    /**
     * 数据库名称
     */
    private static final String DATABASE_NAME = "history.db";

    /**
     * 数据库版本
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * 关键字
     */
    private String type;

    /**
     * SQLite表名称
     */
    private String tableName = "local_history_search";


    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public LocalHistoryLogService(Context context, String type) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Every select and delete binds this value, so instances made with different types never
        // see or remove each other's rows.
        this.type = type;
    }

    /**
     * 创建表
     *
     * @param db SQLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table name is concatenated rather than bound because SQL cannot bind identifiers; it
        // comes only from the field.
        String sql = "create table if not exists " + tableName + " (id integer PRIMARY KEY autoincrement,value VARCHAR(120),type VARCHAR(20))";
        db.execSQL(sql);
    }

    /**
     * 更新数据库
     *
     * @param db         SQLiteDatabase
     * @param oldVersion 旧版本
     * @param newVersion 新版本
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "create table if not exists " + tableName + " (id integer PRIMARY KEY autoincrement,value VARCHAR(120),type VARCHAR(20))";
        db.execSQL(sql);
    }

    /**
     * 通过类型查询历史关键字信息
     *
     * @return value List<String>类型
     */
    public List<String> findSearchHistoryList() {
        List<String> historyList = new ArrayList<>();
        try {
            // The query fetches up to 10 rows, but the loop below keeps at most 3; with five saved
            // keywords, the three newest are returned.
            String sql = "select value from " + tableName + " where type=? order by id desc limit 10";
            Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(type)});
            // The loop stops early when the cursor runs out, so fewer than three rows give a
            // shorter list and an empty table gives an empty list.
            for (int i = 0; i < 3; i++) {
                if (!cursor.moveToNext()) {
                    break;
                }
                String keyword = cursor.getString(cursor.getColumnIndex("value"));
                historyList.add(keyword);
            }
            cursor.close();
        } catch (Exception e) {
            // On an error the method still returns the list, which is empty or holds whatever was
            // read before the failure.
            Log.e(tag, e.getMessage());
        }
        return historyList;
    }

    /**
     * 保存关键字信息
     *
     * @param value 关键字信息
     * @return
     */
    public boolean saveHistory(String value) {
        boolean rs = true;
        try {
            // Deleting the existing copy first means saving the same keyword twice leaves one row,
            // carrying the newest id.
            delete(value);
            String sql = "insert into " + tableName + "(value, type) values(?, ?)";
            execSQL(sql, new Object[]{value, type});
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
            rs = false;
        }
        return rs;
    }

    /**
     * 删除一条关键字信息
     *
     * @param value 关键字信息
     */
    private void delete(String value) {
        try {
            String sql = "delete from "+ tableName +" where value = ? and type = ?";
            execSQL(sql, new Object[]{value, type});
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
        }
    }

    /**
     * Clears only this instance's type; rows of other types stay.
     */
    public boolean deleteAll() {
        boolean rs = true;
        try {
            String sql = "delete from "+ tableName + " where type=?";
            execSQL(sql, new Object[]{type});
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
            rs = false;
        }
        return rs;
    }

    /**
     * 执行SQL
     *
     * @param sql SQL
     */
    public void execSQL(String sql){
        SQLiteDatabase db = getWritableDatabase();
        // onCreate uses create-if-not-exists, so calling it before every write is harmless and
        // covers a missing table.
        onCreate(db);
        // The connection is left open; getWritableDatabase hands back the helper's cached
        // connection while it stays open, so later calls reuse it.
        db.execSQL(sql);
    }

    /**
     * 执行带参数的SQL
     *
     * @param sql      SQL
     * @param bindArgs 绑定参数
     */
    public void execSQL(String sql, Object[] bindArgs){
        SQLiteDatabase db = getWritableDatabase();
        onCreate(db);
        db.execSQL(sql, bindArgs);
    }

    /**
     * 查询数据
     *
     * @param sql SQL
     * @return Cursor
     */
    public Cursor query(String sql){
        // The caller must close the returned cursor.
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }
    public void execDestroy() {
        // The connection is fetched only so it can be closed; the helper's cached connection is
        // released.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
    }

    public void queryDestroy() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
    }
}
