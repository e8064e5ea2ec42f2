/*
 * Reads and writes a local SQLite database through one shared RecordSQLiteOpenHelper, covering
 * city rows used for search, motorcycle spec rows and home article rows. Each data method gets a
 * database handle from the helper, does its work and closes the handle, so no connection is held
 * between calls and the next call reopens it. Writes inside a transaction are kept only when
 * setTransactionSuccessful is reached, and any exception rolls them back. Failures are not thrown
 * to callers: they come back as false, zero, or an empty or partial list.
 */
package com.jallalor.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jallalor.app.bean.HomeNewsArticleBean;
import com.jallalor.app.bean.ResponseCity;
import com.jallalor.app.bean.SpecListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBUtils {
    /**
     * The one open helper owned by this instance; every method takes its database handle from it.
     */
    private final RecordSQLiteOpenHelper instance;
    /**
     * Volatile so that the double-checked null test in getInstance sees a fully built instance
     * from any thread.
     */
    private static volatile DBUtils dbinstance = null;

    private DBUtils(Context context) {
        instance = new RecordSQLiteOpenHelper(context);
    }

    /**
     * Only the first caller's Context builds the helper; later calls return the same instance and
     * ignore their argument. The outer check skips locking once the instance exists, and the inner
     * check stops two threads that both saw null from creating two instances.
     */
    public static DBUtils getInstance(Context context) {
        if (dbinstance == null) {
            synchronized (DBUtils.class) {
                if (dbinstance == null) {
                    dbinstance = new DBUtils(context);
                }
            }
        }
        return dbinstance;
    }

    /**
     * Stores, in one transaction, every city whose cityLetter is not one of the four fixed label
     * values. Returns true only if the loop finishes. A null list, a null cityLetter or any other
     * exception ends the transaction without marking success, so nothing from this call is kept
     * and false is returned. Ids and state are stored as decimal text, which searchCity parses
     * back.
     */
    public boolean insertDate(List<ResponseCity> list) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = instance.getWritableDatabase();
            sqLiteDatabase.beginTransaction();
            for (int i = 0; i < list.size(); i++) {
                if (!(list.get(i).getCityLetter().equals("定位城市") ||
                        list.get(i).getCityLetter().equals("最近访问") ||
                        list.get(i).getCityLetter().equals("热门城市") ||
                        list.get(i).getCityLetter().equals("正在定位..."))) {
                    ContentValues values = new ContentValues();
                    values.put(RecordSQLiteOpenHelper.PROVINCE_ID, String.valueOf(list.get(i).getProvinceId()));
                    values.put(RecordSQLiteOpenHelper.PROVINCE_NAME, list.get(i).getProvinceName());
                    values.put(RecordSQLiteOpenHelper.PROVINCE_LETTER, list.get(i).getProvinceLetter());
                    values.put(RecordSQLiteOpenHelper.CITY_Id, String.valueOf(list.get(i).getCityId()));
                    values.put(RecordSQLiteOpenHelper.CITY_NAME, list.get(i).getCityName());
                    values.put(RecordSQLiteOpenHelper.CITY_PINYIN, list.get(i).getCityPinyin());
                    values.put(RecordSQLiteOpenHelper.CITY_LETTET, list.get(i).getCityLetter());
                    values.put(RecordSQLiteOpenHelper.STATE, String.valueOf(list.get(i).getState()));
                    sqLiteDatabase.insert(RecordSQLiteOpenHelper.CITY_TABLE, null, values);
                }
            }
            // Reached only after every row is queued. endTransaction in finally then commits;
            // without this call it rolls back.
            sqLiteDatabase.setTransactionSuccessful();
            return true;
        } catch (SQLiteConstraintException e) {
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (sqLiteDatabase != null) {
                // endTransaction has to come before close, and it runs whether or not the body
                // threw, as long as the database was opened.
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }

        }

    }

    /**
     * Deletes every row of the city table in a transaction and keeps the table itself. Errors are
     * ignored, so the caller cannot tell whether the delete worked.
     */
    public void deleTable() {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = instance.getWritableDatabase();
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL("delete from " + RecordSQLiteOpenHelper.CITY_TABLE);
            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception e) {

        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * Fuzzy city search. Each character of s is followed by a wildcard, so "bj" becomes "b%j%".
     * cityName must contain those characters in that order anywhere ("%b%j%%"), and cityPinyin
     * must start with b and contain j later ("b%j%"). An empty s matches every row with a non-null
     * name or pinyin. A null s, an id or state that is not an int, or an empty pinyin met while
     * sorting all give an empty list.
     */
    public List<ResponseCity> searchCity(String s) {
        try {
            SQLiteDatabase db = instance.getReadableDatabase();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < s.length(); i++) {
                stringBuffer.append(s.charAt(i) + "%");
            }
            Cursor cursor = db.rawQuery("select * from city" + " where cityName like ? or cityPinyin like ? ",
                    new String[]{"%" + stringBuffer.toString() + "%", stringBuffer.toString() + "%"});
            List<ResponseCity> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                String state = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.STATE));
                String cityId = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.CITY_Id));
                String cityName = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.CITY_NAME));
                String provinceId = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.PROVINCE_ID));
                String cityPinyin = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.CITY_PINYIN));
                String cityLetter = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.CITY_LETTET));
                String provinceName = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.PROVINCE_NAME));
                String provinceLetter = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.PROVINCE_LETTER));
                // Rows are rebuilt in the constructor's argument order, which differs from the
                // column order, and ids and state are parsed from their stored text.
                list.add(new ResponseCity(Integer.parseInt(provinceId), provinceName, provinceLetter,
                        Integer.parseInt(cityId), cityName, cityPinyin,
                        cityLetter, Integer.parseInt(state)));
            }
            // Both are closed before sorting, so a failure in the comparator still leaves the
            // cursor and database closed.
            cursor.close();
            db.close();
            // Collections.sort is stable, so cities that share a first pinyin character keep the
            // order the query returned them in.
            Collections.sort(list, new CityComparator());
            return list;
        } catch (Exception e) {
            e.getStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * Compares only the first char of cityPinyin by char code, so an upper-case "B" (66) sorts
     * before a lower-case "b" (98). An empty pinyin makes substring throw.
     */
    private class CityComparator implements Comparator<ResponseCity> {
        @Override
        public int compare(ResponseCity s1, ResponseCity s2) {
            //与汉字无关，按ascll码排序
            return (s1.getCityPinyin().substring(0, 1).compareTo(s2.getCityPinyin().substring(0, 1)));
        }
    }

    /**
     * Adds one motorcycle row, with every value stored as text, in its own transaction. It does
     * not check for an existing specId, so two calls with the same id store two rows;
     * queryMotoRcyDate can test for a row first.
     */
    public boolean insertMotoRcyDate(String specid, String specName, String price, String guidePrice, String yearName) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = instance.getWritableDatabase();
            sqLiteDatabase.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(RecordSQLiteOpenHelper.MOTORCY_PRICE, price);
            values.put(RecordSQLiteOpenHelper.MOTORCY_YEARNAME, yearName);
            values.put(RecordSQLiteOpenHelper.MOTORCY_SPECID, specid);
            values.put(RecordSQLiteOpenHelper.MOTORCY_SPECNAME, specName);
            values.put(RecordSQLiteOpenHelper.MOTORCY_GUIDEPRICE, guidePrice);
            sqLiteDatabase.insert(RecordSQLiteOpenHelper.MOTORCY_TABLE, null, values);
            sqLiteDatabase.setTransactionSuccessful();
            return true;
        } catch (SQLiteConstraintException e) {

            return false;
        } catch (Exception e) {

            return false;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
    }
    /**
     * Inserts each article as its own statement with no transaction, so every row is committed as
     * it goes. If an item throws partway through, the rows already inserted stay and false is
     * returned. queryAllHomeTabDate reads each value back as a string and parses most of them as
     * numbers.
     */
    public boolean insertHomeTabDate(List<HomeNewsArticleBean.ListBean> list) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = instance.getWritableDatabase();
            for (int i = 0; i < list.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(RecordSQLiteOpenHelper.HOME_ID, list.get(i).getId());
                values.put(RecordSQLiteOpenHelper.HOME_CATEGORYID, list.get(i).getCategoryId());
                values.put(RecordSQLiteOpenHelper.HOME_MARK, list.get(i).getMark());
                values.put(RecordSQLiteOpenHelper.HOME_VIDEOLENGTH, list.get(i).getVideoLength());
                values.put(RecordSQLiteOpenHelper.HOME_SUMMARY, list.get(i).getSummary());
                values.put(RecordSQLiteOpenHelper.HOME_IMG, list.get(i).getImg());
                values.put(RecordSQLiteOpenHelper.HOME_PRAISECOUNT, list.get(i).getPraiseCount());
                values.put(RecordSQLiteOpenHelper.HOME_MEDIATYPE, list.get(i).getMediaType());
                values.put(RecordSQLiteOpenHelper.HOME_SOURCE, list.get(i).getSource());
                values.put(RecordSQLiteOpenHelper.HOME_COMMENTCOUNT, list.get(i).getCommentCount());
                values.put(RecordSQLiteOpenHelper.HOME_DISAGREECOUNT, list.get(i).getDisagreeCount());
                values.put(RecordSQLiteOpenHelper.HOME_TITLE, list.get(i).getTitle());
                values.put(RecordSQLiteOpenHelper.HOME_SOURCEURL, list.get(i).getSourceUrl());
                values.put(RecordSQLiteOpenHelper.HOME_CREATIONTYPE, list.get(i).getCreationType());
                values.put(RecordSQLiteOpenHelper.HOME_PVCOUNT, list.get(i).getPvCount());
                values.put(RecordSQLiteOpenHelper.HOME_CHANNELID, list.get(i).getChannelId());
                sqLiteDatabase.insert(RecordSQLiteOpenHelper.HOME_TABLE, null, values);
            }
            return true;
        } catch (SQLiteConstraintException e) {
            return false;
        } catch (Exception e) {

            return false;
        }finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }


    /**
     * Deletes every motorcycle row whose specId equals the argument, so repeated inserts of one id
     * all go. An absent id changes nothing, and errors are ignored.
     */
    public void deleteMotoRcyDate(String specId) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = instance.getWritableDatabase();
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.delete(RecordSQLiteOpenHelper.MOTORCY_TABLE,
                    RecordSQLiteOpenHelper.MOTORCY_SPECID + " = ?", new String[]{specId});
            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception e) {

        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * Loads every stored article. datas is created outside the try, so if a row fails to parse
     * (for example a praiseCount of "" or "12a"), the rows read before it are still returned.
     * videoLength is parsed as a long and the other numeric fields as ints, so a value beyond int
     * range such as "3000000000" also stops the loop.
     */
    public List<HomeNewsArticleBean.ListBean> queryAllHomeTabDate() {
        SQLiteDatabase sqLiteDatabase = null;
        List<HomeNewsArticleBean.ListBean> datas = new ArrayList<>();
        try {
            sqLiteDatabase = instance.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery("select * from hometabtable", null);
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_ID));
                String categoryId = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_CATEGORYID));
                String mark = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_MARK));
                String videoLength = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_VIDEOLENGTH));
                String summary = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_SUMMARY));

                String img = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_IMG));
                String praiseCount = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_PRAISECOUNT));
                String mediaType = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_MEDIATYPE));
                String source = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_SOURCE));
                String commentCount = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_COMMENTCOUNT));
                String disagreeCount = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_DISAGREECOUNT));
                String title = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_TITLE));
                String sourceUrl = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_SOURCEURL));
                String creationType = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_CREATIONTYPE));
                String pvCount = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_PVCOUNT));
                String channelId = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_CHANNELID));

                // The constructor takes its fields in a different order from the columns, so both
                // sides must change together when a field is added.
                datas.add(new HomeNewsArticleBean.ListBean(summary, img, Integer.parseInt(praiseCount), Integer.parseInt(mediaType),
                        source, title, Integer.parseInt(disagreeCount), Integer.parseInt(commentCount),
                        sourceUrl, Integer.parseInt(creationType), Integer.parseInt(pvCount), Integer.parseInt(id),
                        Integer.parseInt(categoryId), mark, Long.parseLong(videoLength), Integer.parseInt(channelId)));
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return datas;

    }
    /**
     * Returns every stored spec as plain strings with no parsing, so only a database error stops
     * it early. Rows read before such an error are still returned.
     */
    public List<SpecListBean> queryAllMotoRcyDate() {
        SQLiteDatabase sqLiteDatabase = null;
        List<SpecListBean> datas = new ArrayList<>();
        try {
            sqLiteDatabase = instance.getReadableDatabase();
            sqLiteDatabase.beginTransaction();
            Cursor cursor = sqLiteDatabase.rawQuery("select * from motorcycle", null);
            while (cursor.moveToNext()) {
                String specid = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.MOTORCY_SPECID));
                String specName = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.MOTORCY_SPECNAME));
                String price = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.MOTORCY_PRICE));
                String guidePrice = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.MOTORCY_GUIDEPRICE));
                String yearName = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.MOTORCY_YEARNAME));
                datas.add(new SpecListBean(specid, specName, price, guidePrice, yearName));
            }
            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception e) {

        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
        return datas;
    }

    /**
     * Returns true if at least one row has this specId. The loop keeps the last match, and every
     * match equals the argument, so an empty specId gives false even when such rows exist. A
     * database error also gives false. The third rawQuery argument is the cancellation signal,
     * passed as null.
     */
    public boolean queryMotoRcyDate(String specId) {
        SQLiteDatabase sqLiteDatabase = null;
        String specid = null;
        try {
            sqLiteDatabase = instance.getReadableDatabase();
            sqLiteDatabase.beginTransaction();

            Cursor cursor = sqLiteDatabase.rawQuery("select * from motorcycle where " + RecordSQLiteOpenHelper.MOTORCY_SPECID + "=?", new String[]{specId}, null);
            while (cursor.moveToNext()) {
                specid = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.MOTORCY_SPECID));
            }
            sqLiteDatabase.setTransactionSuccessful();
            if (TextUtils.isEmpty(specid)) {
                return false;
            }
            return true;

        } catch (Exception e) {
            return false;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
    }
    /**
     * Same check as queryMotoRcyDate, run on the channelId column of the article table. Returns
     * true when a row with a non-empty matching channelId exists, and false when none does or the
     * query fails.
     */
    public boolean queryHomeTabDate(String channelid) {
        SQLiteDatabase sqLiteDatabase = null;
        String channelId = null;
        try {
            sqLiteDatabase = instance.getReadableDatabase();
            sqLiteDatabase.beginTransaction();

            Cursor cursor = sqLiteDatabase.rawQuery("select * from hometabtable where " + RecordSQLiteOpenHelper.HOME_CHANNELID + "=?", new String[]{channelid}, null);
            while (cursor.moveToNext()) {
                channelId = cursor.getString(cursor.getColumnIndex(RecordSQLiteOpenHelper.HOME_CHANNELID));
            }
            sqLiteDatabase.setTransactionSuccessful();
            if (TextUtils.isEmpty(channelId)) {
                return false;
            }
            return true;

        } catch (Exception e) {
            return false;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst and getLong(0) read the total; on any
     * error the initial 0 is returned. The transaction is never marked successful, so
     * endTransaction rolls back, which changes nothing after a read.
     */
    public long queryMotoRcyDataCount() {
        SQLiteDatabase sqLiteDatabase = null;
        long count = 0;
        try {
            sqLiteDatabase = instance.getReadableDatabase();
            sqLiteDatabase.beginTransaction();
            Cursor cursor = sqLiteDatabase.rawQuery("select count(*) from motorcycle", null);
            cursor.moveToFirst();
            count = cursor.getLong(0);

        } catch (Exception e) {

        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
        return count;
    }
    /**
     * Same as queryMotoRcyDataCount, but for the article table; returns 0 if the query fails.
     */
    public long queryHomeTabDataCount() {
        SQLiteDatabase sqLiteDatabase = null;
        long count = 0;
        try {
            sqLiteDatabase = instance.getReadableDatabase();
            sqLiteDatabase.beginTransaction();
            Cursor cursor = sqLiteDatabase.rawQuery("select count(*) from hometabtable", null);
            cursor.moveToFirst();
            count = cursor.getLong(0);

        } catch (Exception e) {

        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
        return count;
    }

}
