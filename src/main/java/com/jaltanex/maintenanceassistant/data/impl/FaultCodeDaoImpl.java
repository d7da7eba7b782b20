/*
 * Looks up fault-code rows in the shared SQLite database and turns each one into a FaultCodeInfo
 * whose text fields come from the column set for the current app language. The query matches the
 * code case-insensitively, reads every matching row and closes the cursor before returning, so an
 * unmatched code gives an empty list rather than null.
 */
package com.jaltanex.maintenanceassistant.data.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jaltanex.maintenanceassistant.SysApplication;
import com.jaltanex.maintenanceassistant.data.dao.FaultCodeDao;
import com.jaltanex.maintenanceassistant.data.model.FaultCodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * FaultCodeDaoImpl
 * FaultCodeDao实现类
 *
 * @keywords FaultCodeDaoImpl, FaultCodeDao, FaultCodeInfo, SysApplication
 */
public class FaultCodeDaoImpl implements FaultCodeDao {
    /**
     * 数据库操作实现
     *
     * @param pFaultCode 故障码
     * @return List<FaultCodeInfo>
     */
    @Override
    public List<FaultCodeInfo> queryByFaultCode(String pFaultCode) {
        // COLLATE NOCASE makes the comparison ignore ASCII case, so input "abc" matches a stored
        // "ABC". The code is passed as a bound argument instead of being pasted into the SQL.
        String tSql = "SELECT * FROM gas_fault_code WHERE fault_code=? COLLATE NOCASE";
        String[] tArgs = {pFaultCode};
        SQLiteDatabase tSQLiteDatabase = SysApplication.getDatabase();
        Cursor tCursor = tSQLiteDatabase.rawQuery(tSql, tArgs);
        // Logs each column name of the result once per query, before any row is read.
        for (int i = 0; i < tCursor.getColumnCount(); i++) {
            Log.i("FaultCodeInfoDaoImp1", tCursor.getColumnName(i));
        }
        List<FaultCodeInfo> tList = new ArrayList<>();
        FaultCodeInfo tFaultCodeInfo;
        while (tCursor.moveToNext()) {
            Log.i("FaultCodeInDaoImpl", SysApplication.language);
            // SysApplication.language is checked again for each row: "en" selects the _en columns,
            // "ru" the _ru columns, and any other value falls back to the _cn columns. fault_code
            // is read from the same column in all three branches.
            if (SysApplication.language.equals("en")) {
                String tFaultCodeStr = tCursor.getString(tCursor.getColumnIndex("fault_code"));
                String tSuitableCarSeriesStr = tCursor.getString(tCursor.getColumnIndex("suitable_car_series_en"));
                String tDefinitionStr = tCursor.getString(tCursor.getColumnIndex("definition_en"));
                String tKeyWordStr = tCursor.getString(tCursor.getColumnIndex("keyword_en"));
                String tOthersStr = tCursor.getString(tCursor.getColumnIndex("others_en"));
                tFaultCodeInfo = new FaultCodeInfo(tSuitableCarSeriesStr, tFaultCodeStr, tDefinitionStr, tKeyWordStr, tOthersStr);
            } else if (SysApplication.language.equals("ru")) {
                String tFaultCodeStr = tCursor.getString(tCursor.getColumnIndex("fault_code"));
                String tSuitableCarSeriesStr = tCursor.getString(tCursor.getColumnIndex("suitable_car_series_ru"));
                String tDefinitionStr = tCursor.getString(tCursor.getColumnIndex("definition_ru"));
                String tKeyWordStr = tCursor.getString(tCursor.getColumnIndex("keyword_ru"));
                String tOthersStr = tCursor.getString(tCursor.getColumnIndex("others_ru"));
                tFaultCodeInfo = new FaultCodeInfo(tSuitableCarSeriesStr, tFaultCodeStr, tDefinitionStr, tKeyWordStr, tOthersStr);
            } else {
                String tFaultCodeStr = tCursor.getString(tCursor.getColumnIndex("fault_code"));
                String tSuitableCarSeriesStr = tCursor.getString(tCursor.getColumnIndex("suitable_car_series_cn"));
                String tDefinitionStr = tCursor.getString(tCursor.getColumnIndex("definition_cn"));
                String tKeyWordStr = tCursor.getString(tCursor.getColumnIndex("keyword_cn"));
                String tOthersStr = tCursor.getString(tCursor.getColumnIndex("others_cn"));
                tFaultCodeInfo = new FaultCodeInfo(tSuitableCarSeriesStr, tFaultCodeStr, tDefinitionStr, tKeyWordStr, tOthersStr);
            }
            tList.add(tFaultCodeInfo);
        }
        // Closing here releases the cursor; callers only ever receive the built list.
        tCursor.close();
        return tList;
    }
}
