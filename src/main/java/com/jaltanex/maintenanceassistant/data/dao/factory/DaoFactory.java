/*
 * Hands out one shared instance per DAO interface, creating each implementation lazily on its
 * first request and returning that same object on every later call, so the query fragments never
 * construct implementations themselves.
 */
package com.jaltanex.maintenanceassistant.data.dao.factory;

import com.jaltanex.maintenanceassistant.data.dao.FaultCodeDao;
import com.jaltanex.maintenanceassistant.data.dao.RepairGuideDao;
import com.jaltanex.maintenanceassistant.data.impl.FaultCodeDaoImpl;
import com.jaltanex.maintenanceassistant.data.impl.RepairGuideDaoImpl;

/**
 * DaoFactory
 * dao工厂
 *
 * @keywords DaoFactory, FaultCodeDao, RepairGuideDao
 */
public class DaoFactory {
    /**
     * FaultCodeDao由工厂生产
     */
    private static FaultCodeDao faultCodeDao = null;

    /**
     * 获得FaultCodeDao实例
     *
     * @return FaultCodeDao
     */
    public static FaultCodeDao getFaultCodeDao() {
        // The check runs on every call, but construction happens only the first time; after that
        // the static field keeps the instance for the life of the class.
        if (faultCodeDao == null) {
            faultCodeDao = new FaultCodeDaoImpl();
        }
        return faultCodeDao;
    }

    /**
     * RepairGuideDao由工厂生产
     */
    private static RepairGuideDao repairGuideDao = null;

    /**
     * 获得RepairGuideDao实例
     *
     * @return RepairGuideDao
     */
    public static RepairGuideDao getRepairGuideDao() {
        if (repairGuideDao == null) {
            repairGuideDao = new RepairGuideDaoImpl();
        }
        return repairGuideDao;
    }
}
