/*
 * Immutable holder for one fault code row: the DAO builds it with all five column values already
 * picked for the current language, and the lookup screen only reads them back through the getters.
 */
package com.jaltanex.maintenanceassistant.data.model;

/**
 * FaultCodeInfo
 * 故障码信息: one row of gas_fault_code in the current language
 *
 * @keywords FaultCodeInfo
 */
public class FaultCodeInfo {
    private String suitableCarSeries;
    private String faultCode;
    private String definition;
    private String keyword;
    private String others;

    /**
     * The arguments follow the field order, and all five are strings, so swapping two of them
     * still compiles; callers must keep the series first and the fault code second.
     */
    public FaultCodeInfo(String suitableCarSeries, String faultCode, String definition, String keyword, String others) {
        this.suitableCarSeries = suitableCarSeries;
        this.faultCode = faultCode;
        this.definition = definition;
        this.keyword = keyword;
        this.others = others;
    }

    public String getSuitableCarSeries() {
        return suitableCarSeries;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public String getDefinition() {
        return definition;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOthers() {
        return others;
    }
}
