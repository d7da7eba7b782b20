package com.jaltanex.maintenanceassistant.data.dao;

import com.jaltanex.maintenanceassistant.data.model.FaultCodeInfo;

import java.util.List;

/**
 * FaultCodeDao
 * 故障码数据库抽象操作
 *
 * @keywords FaultCodeDao
 */
public interface FaultCodeDao {
    /**
     * 通过故障码查询详细信息
     *
     * @param pFaultCode 故障码
     * @return List<FaultCodeInfo>
     */
    List<FaultCodeInfo> queryByFaultCode(String pFaultCode);
}
