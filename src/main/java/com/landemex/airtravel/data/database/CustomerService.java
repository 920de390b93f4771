/*
 * Stores one customer credential set (customer id, app id, secret key, refresh key) in a local
 * SQLite table and reads it back as a map with camelCase keys. Each write goes through execSQL,
 * which opens a connection, re-runs a create-if-missing table statement, runs the SQL and closes
 * the connection. Reads go through query, which leaves its connection open in the shared db field
 * so findOneCustomer can close it after using the cursor. saveCustomer empties the table before
 * inserting, so a save replaces the stored credentials rather than adding to them.
 */
package com.landemex.airtravel.data.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.landemex.airtravel.model.LoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 *customer service
 *
 */
public class CustomerService extends SQLiteOpenHelper {
    /**
     * 数据库名称
     */
    private static final String DATABASE_NAME = "airTravel_cus.db";

    /**
     * 数据库版本
     * 1:初始化
     */
    private static final int VERSION = 1;
    /**
     * Holds the connection most recently opened by execSQL or query; it is shared so
     * findOneCustomer can close the connection that query left open for its cursor.
     */
    private SQLiteDatabase db;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public CustomerService(Context context) {
        // With VERSION 1, onUpgrade runs only after this constant is raised above the version
        // already installed on the device.
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * 创建表
     *
     * @param db SQLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The four credential columns are NOT NULL ON CONFLICT FAIL, so an insert without one of
        // them fails that statement; createdate fills itself with the local time.
        String sql="CREATE TABLE [peafowl_customer] ([id] integer PRIMARY KEY autoincrement,[customer_id] VARCHAR(32) NOT NULL ON CONFLICT FAIL,[app_id] VARCHAR(32) NOT NULL ON CONFLICT FAIL,[secret_key] VARCHAR(120) NOT NULL ON CONFLICT FAIL,[refresh_key] VARCHAR(120) NOT NULL ON CONFLICT FAIL,[createdate] datetime default (datetime('now', 'localtime')))";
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
        // An upgrade drops the table and rebuilds it empty, so any stored credentials are lost and
        // must be saved again.
        String sql="drop table if exists [peafowl_customer]";
        db.execSQL(sql);
        sql="CREATE TABLE [peafowl_customer] ([id] integer PRIMARY KEY autoincrement,[customer_id] VARCHAR(32) NOT NULL ON CONFLICT FAIL,[app_id] VARCHAR(32) NOT NULL ON CONFLICT FAIL,[secret_key] VARCHAR(120) NOT NULL ON CONFLICT FAIL,[refresh_key] VARCHAR(120) NOT NULL ON CONFLICT FAIL,[createdate] datetime default (datetime('now', 'localtime')))";
        db.execSQL(sql);
    }

    /**
     * 创建数据库
     *
     * @param db SQLiteDatabase
     * @throws Exception
     */
    private void createTable(SQLiteDatabase db) throws Exception {
        // IF NOT EXISTS lets this run before every statement without error, and it recreates the
        // table if an existing database file lacks it.
        String sql = "CREATE TABLE IF NOT EXISTS [peafowl_customer] ([id] integer PRIMARY KEY autoincrement,[customer_id] VARCHAR(32) NOT NULL ON CONFLICT FAIL,[app_id] VARCHAR(32) NOT NULL ON CONFLICT FAIL,[secret_key] VARCHAR(120) NOT NULL ON CONFLICT FAIL,[refresh_key] VARCHAR(120) NOT NULL ON CONFLICT FAIL,[createdate] datetime default (datetime('now', 'localtime')))";
        try {
            db.execSQL(sql);
        } catch (Exception ex) {
            // Rethrown as is, so the public callers' own catch blocks decide the result.
            throw ex;
        }
    }

    /**
     * 查询数据库
     *
     * @return 用户信息
     */
    public Map<String, String> findOneCustomer() {
        // The map comes back empty, not null, when there is no row or the read fails, so each
        // get(...) on it then returns null.
        Map<String, String> customerMap = new HashMap<>();
        try {
            String sql="select customer_id,app_id,secret_key,refresh_key from peafowl_customer limit 1";
            Cursor cursor = query(sql);
            // Only the first row is read; with limit 1, moveToNext is true at most once.
            if (cursor.moveToNext()) {
                String customer_id = cursor.getString(cursor.getColumnIndex("customer_id"));
                // These camelCase keys are the same ones saveCustomer(Map) reads, so a map read
                // here can be saved back unchanged.
                customerMap.put("customerId", customer_id);
                customerMap.put("appId", cursor.getString(cursor.getColumnIndex("app_id")));
                customerMap.put("secretKey", cursor.getString(cursor.getColumnIndex("secret_key")));
                customerMap.put("refreshKey", cursor.getString(cursor.getColumnIndex("refresh_key")));
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("CustomerService", "findOneCustomer error:" + e);
        } finally {
            // query leaves its connection open for the cursor, so it is closed here through the
            // shared field once the cursor is no longer needed.
            if (db != null) {
                db.close();
            }
        }
        return customerMap;
    }

    /**
     * 保存客户ID&键
     *
     * @param customer 客户ID&键
     * @return
     */
    public boolean saveCustomer(LoginBean customer) {
        Map<String, String> customerMap = new HashMap<>();
        // Copies the bean into the camelCase keys that the map overload expects.
        customerMap.put("customerId", customer.getId());
        customerMap.put("appId", customer.getAppId());
        customerMap.put("secretKey", customer.getSecretKey());
        customerMap.put("refreshKey", customer.getRefreshKey());
        return saveCustomer(customerMap);
    }

    /**
     * 保存客户ID&键
     *
     * @param customer 客户ID&键
     * @return
     */
    public boolean saveCustomer(Map<String, String> customer) {
        boolean rs = true;
        // The result of deleteAll is not checked; if the insert below then fails, the old row is
        // already gone and false is returned.
        deleteAll();
        try {
            String sql="insert into peafowl_customer " +
                    "(customer_id,app_id,secret_key,refresh_key)" +
                    "values(?,?,?,?)";
            // String.valueOf turns a missing key into the text "null", so the NOT NULL columns
            // accept it.
            execSQL(sql, new Object[]{
                    String.valueOf(customer.get("customerId")),
                    String.valueOf(customer.get("appId")),
                    String.valueOf(customer.get("secretKey")),
                    String.valueOf(customer.get("refreshKey"))});
        } catch (Exception e) {
            rs = false;
            Log.e("CustomerService", "saveCustomer error:" + e);
        }
        return rs;
    }

    /**
     * 更新客户secret key
     *
     * @param secretKey  key
     * @param customerId 客户ID
     */
    public void updateSecretKey(String secretKey, String customerId) {
        try {
            // The statement has no WHERE clause and does not use customerId, so it sets the key on
            // every row in the table.
            String sql="update peafowl_customer set secret_key = ?";
            execSQL(sql, new Object[]{String.valueOf(secretKey)});
        } catch (Exception e) {
        }
    }

    /**
     * 删除客户ID&键
     *
     * @return
     */
    public boolean deleteAll() {
        boolean rs = true;
        try {
            // Removes every row; saveCustomer calls this before each insert.
            String sql="delete from peafowl_customer";
            execSQL(sql);
        } catch (Exception e) {
            rs = false;
            Log.e("CustomerService", "deleteCustomer error:" + e);
        }
        return rs;
    }

    /**
     * 执行SQL
     *
     * @param sql SQL
     * @throws Exception
     */
    public void execSQL(String sql) throws Exception {
        // Open, ensure the table, run, close: each call uses its own connection, so two calls
        // never share one transaction.
        db = getWritableDatabase();
        createTable(db);
        db.execSQL(sql);
        db.close();
    }

    /**
     * 执行带参数的SQL
     *
     * @param sql      SQL
     * @param bindArgs 绑定参数
     * @throws Exception
     */
    private void execSQL(String sql, Object[] bindArgs) throws Exception {
        db = getWritableDatabase();
        createTable(db);
        db.execSQL(sql, bindArgs);
        db.close();
    }

    /**
     * 查询数据
     *
     * @param sql SQL
     * @return Cursor
     * @throws Exception
     */
    public Cursor query(String sql) throws Exception {
        // The caller owns the returned cursor and must close it, and then close db, as
        // findOneCustomer does.
        db = getReadableDatabase();
        createTable(db);
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }
}
