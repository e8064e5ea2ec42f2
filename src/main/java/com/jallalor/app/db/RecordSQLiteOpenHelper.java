/*
 * Defines the schema of the local temp.db database and names every table and column as constants
 * that DBUtils uses. onCreate and onUpgrade share one stepwise loop keyed by schema version. Each
 * step checks sqlite_master first, so running a step on a database that already has its tables
 * does nothing.
 */
package com.jallalor.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static String name = "temp.db";
    /**
     * Raising this without adding a matching case in onUpgrade leaves the schema unchanged.
     */
    private static Integer version = 2; //数据库版本
    public static final String CITY_TABLE = "city";
    public static final String PROVINCE_ID = "provinceId";
    public static final String PROVINCE_NAME = "provinceName";
    public static final String PROVINCE_LETTER = "provinceLetter";
    public static final String CITY_Id = "cityId";
    public static final String CITY_NAME = "cityName";
    public static final String CITY_PINYIN = "cityPinyin";
    public static final String CITY_LETTET = "cityLetter";
    public static final String STATE = "state";

    public static final String MOTORCY_TABLE = "motorcycle";
    public static final String MOTORCY_SPECID = "specId";
    public static final String MOTORCY_SPECNAME = "specName";
    public static final String MOTORCY_PRICE = "price";
    public static final String MOTORCY_GUIDEPRICE = "guidePrice";
    public static final String MOTORCY_YEARNAME = "yearName";
    //首页TAB表
    public static final String HOME_TABLE = "hometabtable";
    public static final String HOME_ID = "articleId";
    public static final String HOME_CATEGORYID = "categoryId";
    public static final String HOME_MARK = "mark";
    public static final String HOME_VIDEOLENGTH = "videoLength";
    public static final String HOME_SUMMARY = "summary";
    public static final String HOME_IMG = "img";
    public static final String HOME_PRAISECOUNT = "praiseCount";
    public static final String HOME_MEDIATYPE = "mediaType";
    public static final String HOME_SOURCE = "source";
    public static final String HOME_COMMENTCOUNT = "commentCount";
    public static final String HOME_DISAGREECOUNT = "disagreeCount";
    public static final String HOME_TITLE = "title";
    public static final String HOME_SOURCEURL = "sourceUrl";
    public static final String HOME_CREATIONTYPE = "creationType";
    public static final String HOME_PVCOUNT = "pvCount";
    public static final String HOME_CHANNELID = "channelId";
    public static final String HOME_UPDATETIME = "updateTime";
    private static final String TEXT_TYPE = " TEXT";
    private static String COMMA_SEP = ",";
    /**
     * Each table has an integer ID primary key, which SQLite fills in when the value is omitted,
     * and stores every other value as TEXT. That is why DBUtils parses ids and counts back from
     * strings.
     */
    private static final String STUSSQL_CREATE_ENTRIES = "CREATE TABLE " + CITY_TABLE + " (ID INTEGER PRIMARY KEY," + PROVINCE_ID + TEXT_TYPE + COMMA_SEP
            + PROVINCE_NAME + TEXT_TYPE + COMMA_SEP + PROVINCE_LETTER + TEXT_TYPE + COMMA_SEP
            + CITY_Id + TEXT_TYPE + COMMA_SEP + CITY_NAME + TEXT_TYPE + COMMA_SEP + CITY_PINYIN + TEXT_TYPE + COMMA_SEP
            + CITY_LETTET + TEXT_TYPE + COMMA_SEP + STATE + TEXT_TYPE + ")";
    private static final String MOTORCYCLE = "CREATE TABLE " + MOTORCY_TABLE + " (ID INTEGER PRIMARY KEY," + MOTORCY_SPECID + TEXT_TYPE + COMMA_SEP
            + MOTORCY_SPECNAME + TEXT_TYPE + COMMA_SEP + MOTORCY_PRICE + TEXT_TYPE + COMMA_SEP
            + MOTORCY_GUIDEPRICE + TEXT_TYPE + COMMA_SEP + MOTORCY_YEARNAME + TEXT_TYPE + ")";
    //首页资讯表
    private static final String HOMETABLE = "CREATE TABLE " + HOME_TABLE + " (ID INTEGER PRIMARY KEY," + HOME_ID + TEXT_TYPE + COMMA_SEP
            + HOME_CATEGORYID + TEXT_TYPE + COMMA_SEP + HOME_MARK + TEXT_TYPE + COMMA_SEP
            + HOME_VIDEOLENGTH + TEXT_TYPE + COMMA_SEP + HOME_SUMMARY + TEXT_TYPE + COMMA_SEP
            + HOME_IMG + TEXT_TYPE + COMMA_SEP + HOME_PRAISECOUNT + TEXT_TYPE + COMMA_SEP
            + HOME_MEDIATYPE + TEXT_TYPE + COMMA_SEP + HOME_SOURCE + TEXT_TYPE + COMMA_SEP
            + HOME_COMMENTCOUNT + TEXT_TYPE + COMMA_SEP + HOME_DISAGREECOUNT + TEXT_TYPE + COMMA_SEP
            + HOME_TITLE + TEXT_TYPE + COMMA_SEP + HOME_SOURCEURL + TEXT_TYPE + COMMA_SEP
            + HOME_CREATIONTYPE + TEXT_TYPE + COMMA_SEP + HOME_PVCOUNT + TEXT_TYPE + COMMA_SEP
            + HOME_CHANNELID + TEXT_TYPE + ")";

    public RecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new database runs every step from 1 up to the current version, so it ends up with the
        // same tables as an upgraded one.
        onUpgrade(db, 1, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The loop starts at oldVersion itself, not oldVersion + 1, so the old version's step runs
        // again, and the existence checks make that harmless. Upgrading from 1 to 2 runs case 1,
        // which finds records already present, then case 2, which creates city and motorcycle.
        for (int i = oldVersion;i <= newVersion;i++){
            switch (i) {
                case 1:
                    if(!isExists(db, "records")) {
                        db.execSQL("create table records(id integer primary key autoincrement," +
                                "name varchar(200),type varchar(200))");
                    }
                    break;
                case 2:
                    if(!isExists(db, CITY_TABLE)) {
                        db.execSQL(STUSSQL_CREATE_ENTRIES);
                    }
                    if(!isExists(db, MOTORCY_TABLE)) {
                        db.execSQL(MOTORCYCLE);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Counts the table entries in sqlite_master with this name and reports whether there is at
     * least one. Returns false if the query yields no row.
     */
    private boolean isExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("select count(*) as c from sqlite_master where type ='table' and name ='"+tableName+"';", null );
        if(cursor.moveToNext()){
            int count = cursor.getInt(0);
            if(count > 0){
                return true;

            }
        }
        return false;
    }

}
