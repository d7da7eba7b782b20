/*
 * Answers a four-step drill-down over the repair_guide_info table: first car series, then car
 * models, sub-models and feature types, and finally the guide text, with each step filtered by the
 * values chosen in the earlier ones. Every method picks a column suffix from
 * SysApplication.language twice, once to build the SQL and once to read the column from each row,
 * and the two choices must agree or getColumnIndex would look for a column the query did not
 * select. Values passed in must be in the same language as the columns they are compared against,
 * because they are matched exactly.
 */
package com.jaltanex.maintenanceassistant.data.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jaltanex.maintenanceassistant.SysApplication;
import com.jaltanex.maintenanceassistant.data.dao.RepairGuideDao;

import java.util.ArrayList;
import java.util.List;

/**
 * RepairGuideDaoImpl
 * RepairGuideDao实现类
 *
 * @keywords RepairGuideDaoImpl, RepairGuideDao, SysApplication
 */
public class RepairGuideDaoImpl implements RepairGuideDao {

    /**
     * Holds no state. Each method fetches the database from SysApplication.getDatabase() on every
     * call, so the single shared instance from DaoFactory serves all callers.
     */
    public RepairGuideDaoImpl() {

    }

    /**
     * 查询所有车系
     *
     * @return List
     */
    @Override
    public List<String> queryCarSeries() {
        // Language rule used by every method here: "ru" selects the _ru columns, "en" the _en
        // columns, and anything else the _cn columns.
        String tSql;
        SQLiteDatabase tSQLiteDatabase = SysApplication.getDatabase();
        Cursor tCursor;
        if (SysApplication.language.equals("ru")) {
            // DISTINCT collapses the many rows that share a series into one entry per series name.
            // There is no ORDER BY, so the order is whatever SQLite returns.
            tSql = "SELECT DISTINCT car_series_ru FROM repair_guide_info";
            tCursor = tSQLiteDatabase.rawQuery(tSql, null);
        } else if (SysApplication.language.equals("en")) {
            tSql = "SELECT DISTINCT car_series_en FROM repair_guide_info";
            tCursor = tSQLiteDatabase.rawQuery(tSql, null);
        } else {
            tSql = "SELECT DISTINCT car_series_cn FROM repair_guide_info";
            tCursor = tSQLiteDatabase.rawQuery(tSql, null);
        }
        // Logs the single selected column name once per call.
        for (int i = 0; i < tCursor.getColumnCount(); i++) {
            Log.i("RepairGuideInfoDaoImp1", tCursor.getColumnName(i));
        }
        List<String> tList = new ArrayList<>();
        String tStr;
        while (tCursor.moveToNext()) {
            if (SysApplication.language.equals("ru")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("car_series_ru"));
            } else if (SysApplication.language.equals("en")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("car_series_en"));
            } else {
                tStr = tCursor.getString(tCursor.getColumnIndex("car_series_cn"));
            }
            tList.add(tStr);
        }
        tCursor.close();
        return tList;
    }

    /**
     * 根据车系查询所有车型
     *
     * @param carSeries 车系
     * @return List
     */
    @Override
    public List<String> queryCarModels(String carSeries) {
        // Uses the same three-way language choice as queryCarSeries. carSeries is compared exactly
        // with car_series_*, without NOCASE, so it must be the series string as shown in the
        // current language.
        String tSql;
        SQLiteDatabase tSQLiteDatabase = SysApplication.getDatabase();
        Cursor tCursor;
        if (SysApplication.language.equals("ru")) {
            tSql = "SELECT DISTINCT car_model_ru FROM repair_guide_info where car_series_ru=?";
            String[] tArgs = {carSeries};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        } else if (SysApplication.language.equals("en")) {
            tSql = "SELECT DISTINCT car_model_en FROM repair_guide_info where car_series_en=?";
            String[] tArgs = {carSeries};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        } else {
            tSql = "SELECT DISTINCT car_model_cn FROM repair_guide_info where car_series_cn=?";
            String[] tArgs = {carSeries};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        }
        String tStr;
        List<String> tList = new ArrayList<>();
        // Each distinct model becomes one list entry in cursor order; an unknown series gives an
        // empty list.
        while (tCursor.moveToNext()) {
            if (SysApplication.language.equals("ru")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("car_model_ru"));
            } else if (SysApplication.language.equals("en")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("car_model_en"));
            } else {
                tStr = tCursor.getString(tCursor.getColumnIndex("car_model_cn"));
            }
            tList.add(tStr);
        }
        tCursor.close();
        return tList;
    }

    /**
     * 根据车系和车型查询所有子车型
     *
     * @param pCarSeries 车系
     * @param pCarModel  车型
     * @return List
     */
    @Override
    public List<String> querySubCarModels(String pCarSeries, String pCarModel) {
        // Filters by both series and model, so the same model name under two different series is
        // kept apart.
        String tSql;
        String tStr;
        SQLiteDatabase tSQLiteDatabase = SysApplication.getDatabase();
        Cursor tCursor;
        if (SysApplication.language.equals("ru")) {
            tSql = "SELECT DISTINCT sub_car_model_ru FROM repair_guide_info where car_series_ru=? and car_model_ru=?";
            String[] tArgs = {pCarSeries, pCarModel};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        } else if (SysApplication.language.equals("en")) {
            tSql = "SELECT DISTINCT sub_car_model_en FROM repair_guide_info where car_series_en=? and car_model_en=?";
            String[] tArgs = {pCarSeries, pCarModel};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        } else {
            tSql = "SELECT DISTINCT sub_car_model_cn FROM repair_guide_info where car_series_cn=? and car_model_cn=?";
            String[] tArgs = {pCarSeries, pCarModel};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        }
        List<String> tList = new ArrayList<>();
        while (tCursor.moveToNext()) {
            if (SysApplication.language.equals("ru")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("sub_car_model_ru"));
            } else if (SysApplication.language.equals("en")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("sub_car_model_en"));
            } else {
                tStr = tCursor.getString(tCursor.getColumnIndex("sub_car_model_cn"));
            }
            // 匹配的子车型排在列表最前面
            if (tStr.contains("\ufffd\ufffd\u03f5") || tStr.toLowerCase().contains("cars")) {
                // Entries that contain the fixed literal, or the word "cars" in any case, are
                // inserted at index 0, so each later match pushes the earlier ones down. For rows
                // "A", "Cars X", "B", "cars Y" read in that order, the list ends as ["cars Y",
                // "Cars X", "A", "B"].
                tList.add(0, tStr);
            } else {
                // Entries that don't match keep their cursor order, after all matched ones.
                tList.add(tStr);
            }
        }
        tCursor.close();
        return tList;
    }


    /**
     * 根据车系、车型、子车型查询所有特征类型
     *
     * @param pCarSeries   车系
     * @param pCarModel    车型
     * @param pSubCarModel 子车型
     * @return List
     */
    @Override
    public List<String> queryFeatureTypes(String pCarSeries, String pCarModel, String pSubCarModel) {
        // Filters on all three earlier choices. The feature types returned here feed the last
        // step, queryGuide.
        String tSql;
        String tStr;
        SQLiteDatabase tSQLiteDatabase = SysApplication.getDatabase();
        Cursor tCursor;
        if (SysApplication.language.equals("ru")) {
            tSql = "SELECT DISTINCT feature_type_ru FROM repair_guide_info WHERE car_series_ru=? and car_model_ru=? and sub_car_model_ru=?";
            String[] tArgs = {pCarSeries, pCarModel, pSubCarModel};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        } else if (SysApplication.language.equals("en")) {
            tSql = "SELECT DISTINCT feature_type_en FROM repair_guide_info WHERE car_series_en=? and car_model_en=? and sub_car_model_en=?";
            String[] tArgs = {pCarSeries, pCarModel, pSubCarModel};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        } else {
            tSql = "SELECT DISTINCT feature_type_cn FROM repair_guide_info WHERE car_series_cn=? and car_model_cn=? and sub_car_model_cn=?";
            String[] tArgs = {pCarSeries, pCarModel, pSubCarModel};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        }
        // One entry per distinct feature type; the list is empty when the combination has no rows.
        List<String> tList = new ArrayList<>();
        while (tCursor.moveToNext()) {
            if (SysApplication.language.equals("ru")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("feature_type_ru"));
            } else if (SysApplication.language.equals("en")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("feature_type_en"));
            } else {
                tStr = tCursor.getString(tCursor.getColumnIndex("feature_type_cn"));
            }
            tList.add(tStr);
        }
        tCursor.close();
        return tList;
    }

    /**
     * 根据车系、车型、子车型、特征类型查询维修指导
     *
     * @param pCarSeries   车系
     * @param pCarModel    车型
     * @param pSubCarModel 子车型
     * @param pFeatureType 特征类型
     * @return String
     */
    @Override
    public String queryGuide(String pCarSeries, String pCarModel, String pSubCarModel, String pFeatureType) {
        // Starting from the empty string means an unmatched combination returns "" rather than
        // null.
        String tSql;
        String tStr = "";
        SQLiteDatabase tSQLiteDatabase = SysApplication.getDatabase();
        Cursor tCursor;
        if (SysApplication.language.equals("ru")) {
            // No DISTINCT here; the full guide text of every matching row is fetched.
            tSql = "SELECT guide_ru FROM repair_guide_info WHERE car_series_ru=? and car_model_ru=? and sub_car_model_ru=? and feature_type_ru=?";
            String[] tArgs = {pCarSeries, pCarModel, pSubCarModel, pFeatureType};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        } else if (SysApplication.language.equals("en")) {
            tSql = "SELECT guide_en FROM repair_guide_info WHERE car_series_en=? and car_model_en=? and sub_car_model_en=? and feature_type_en=?";
            String[] tArgs = {pCarSeries, pCarModel, pSubCarModel, pFeatureType};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        } else {
            tSql = "SELECT guide_cn FROM repair_guide_info WHERE car_series_cn=? and car_model_cn=? and sub_car_model_cn=? and feature_type_cn=?";
            String[] tArgs = {pCarSeries, pCarModel, pSubCarModel, pFeatureType};
            tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        }
        // Several rows can match, and the loop overwrites tStr each time, so the guide from the
        // last row the cursor yields is the one returned.
        while (tCursor.moveToNext()) {
            if (SysApplication.language.equals("ru")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("guide_ru"));
            } else if (SysApplication.language.equals("en")) {
                tStr = tCursor.getString(tCursor.getColumnIndex("guide_en"));
            } else {
                tStr = tCursor.getString(tCursor.getColumnIndex("guide_cn"));
            }
        }
        // The cursor is closed before returning in every case, including when there are zero rows.
        tCursor.close();
        return tStr;
    }
}
