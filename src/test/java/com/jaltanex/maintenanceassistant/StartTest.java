package com.jaltanex.maintenanceassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.maintenanceassistant.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainWithBothTabsFilled() {
        AppStart app = new AppStart();
        TextView copyright = app.splash.get().findViewById(R.id.tv_copyright);
        // The year is computed at run time, so the expected text follows the calendar without any
        // edit to the test.
        assertEquals("Copyright © 2008-" + Calendar.getInstance().get(Calendar.YEAR) + " Acme Diagnostics",
                copyright.getText().toString());
        assertTrue(app.splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), app.main.getIntent().getComponent().getClassName());

        assertEquals("B0050", ((TextView) app.main.findViewById(R.id.tv_fault_code_default)).getText().toString());
        assertEquals("Driver seat belt sensor circuit",
                ((TextView) app.main.findViewById(R.id.tv_definition_default)).getText().toString());
        ListView list = app.main.findViewById(R.id.lv_car_data);
        // The bundled data has two series, so the guide list opens on the series step.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Acme Sedan", list.getAdapter().getItem(0));
    }
}
