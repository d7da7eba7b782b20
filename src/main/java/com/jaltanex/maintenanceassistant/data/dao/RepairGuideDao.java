package com.jaltanex.maintenanceassistant.data.dao;

import java.util.List;

/**
 * RepairGuideDao
 * 维修指导数据库抽象操作
 *
 * @keywords RepairGuideDao
 */
public interface RepairGuideDao {
    /**
     * 查询所有车系
     *
     * @return List<String>
     */
    List<String> queryCarSeries();

    /**
     * 根据车系查询所有车型
     *
     * @param pCarSeries 车系
     * @return List<String>
     */
    List<String> queryCarModels(String pCarSeries);

    /**
     * 根据车系和车型查询所有子车型
     *
     * @param pCarSeries 车系
     * @param pCarModel  车型
     * @return List<String>
     */
    List<String> querySubCarModels(String pCarSeries, String pCarModel);

    /**
     * 根据车系、车型、子车型查询所有特征类型
     *
     * @param pCarSeries   车系
     * @param pCarModel    车型
     * @param pSubCarModel 子车型
     * @return List<String>
     */
    List<String> queryFeatureTypes(String pCarSeries, String pCarModel, String pSubCarModel);

    /**
     * 根据车系、车型、子车型、特征类型查询维修指导
     *
     * @param pCarSeries   车系
     * @param pCarModel    车型
     * @param pSubCarModel 子车型
     * @param pFeatureType 特征类型
     * @return String
     */
    String queryGuide(String pCarSeries, String pCarModel, String pSubCarModel, String pFeatureType);
}
