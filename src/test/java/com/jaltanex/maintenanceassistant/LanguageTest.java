/*
 * Runs the same walk through both DAOs under three device languages; each column the DAOs pick
 * must match the language, so the same row of data yields English, Russian or Chinese text.
 */
package com.jaltanex.maintenanceassistant;

import static org.junit.Assert.assertEquals;

import com.jaltanex.maintenanceassistant.data.dao.RepairGuideDao;
import com.jaltanex.maintenanceassistant.data.dao.factory.DaoFactory;
import com.jaltanex.maintenanceassistant.data.model.FaultCodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device's language, read by SysApplication at start, picks the columns that both DAOs read. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Goes from series to model, then the second sub-model, then the first feature, then the
     * guide, feeding each query the previous answer; the sub-model index is 1 because in English
     * that entry is S100 Base, which the expected guide texts name.
     */
    private static void assertData(String series, String model, String definition, String guide) {
        RepairGuideDao dao = DaoFactory.getRepairGuideDao();
        assertEquals(series, dao.queryCarSeries().get(0));
        assertEquals(model, dao.queryCarModels(series).get(0));
        String sub = dao.querySubCarModels(series, model).get(1);
        String feature = dao.queryFeatureTypes(series, model, sub).get(0);
        assertEquals(guide, dao.queryGuide(series, model, sub, feature));
        FaultCodeInfo info = DaoFactory.getFaultCodeDao().queryByFaultCode("B0050").get(0);
        assertEquals(series, info.getSuitableCarSeries());
        assertEquals(definition, info.getDefinition());
    }

    @Test
    @Config(qualifiers = "en")
    public void englishDevice() {
        assertData("Acme Sedan", "S100 Classic", "Driver seat belt sensor circuit", "Engine guide: S100 Base");
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianDevice() {
        assertData("Акме Седан", "S100 Классик", "Цепь датчика ремня водителя", "Руководство по двигателю: S100 Легковые");
    }

    /**
     * Named for any language besides English and Russian; a zh device is checked here and gets the
     * Chinese texts.
     */
    @Test
    @Config(qualifiers = "zh")
    public void otherDevice() {
        assertData("阿克米轿车", "S100 经典", "驾驶员安全带传感器电路", "发动机指导: S100 乘用车");
    }
}
