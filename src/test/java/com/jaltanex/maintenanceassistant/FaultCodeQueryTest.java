/*
 * Drives the fault code lookup through its real widgets: each search replaces the rows in the
 * result layout with one view per matching database row, or shows the no-result view when nothing
 * matches.
 */
package com.jaltanex.maintenanceassistant;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.maintenanceassistant.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FaultCodeQueryTest {

    private final MainActivity main = new AppStart().main;
    private final LinearLayout results = main.findViewById(R.id.layout_search_result);
    private final View noResult = main.findViewById(R.id.layout_no_search_result);

    private void search(String code) {
        ((EditText) main.findViewById(R.id.et_fault_code)).setText(code);
        main.findViewById(R.id.btn_search).performClick();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsEveryRowOfTheCode() {
        // Before any search, the home tab shows a default entry; its others text is looked up
        // across the whole window.
        assertEquals("Check the buckle connector", text(main.getWindow().getDecorView(), R.id.tv_others_default));

        // Surrounding spaces are trimmed and lower case is raised, so "  p0300 " matches P0300,
        // which has two rows, one per car series.
        search("  p0300 ");
        assertEquals(2, results.getChildCount());
        assertEquals(View.GONE, noResult.getVisibility());
        assertEquals("P0300", text(results.getChildAt(0), R.id.tv_fault_code));
        assertEquals("Acme Sedan", text(results.getChildAt(0), R.id.tv_suitable_car_series));
        assertEquals("Acme Truck", text(results.getChildAt(1), R.id.tv_suitable_car_series));
        assertEquals("Check the injectors", text(results.getChildAt(1), R.id.tv_others));

        search("B0050");
        assertEquals(1, results.getChildCount());
        assertEquals("seat belt", text(results.getChildAt(0), R.id.tv_keyword));

        // Empty input only shows a toast; the single B0050 row from the previous search stays in
        // place.
        search("");
        assertEquals(main.getString(R.string.message_input_fault_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, results.getChildCount());

        // An unknown code empties the list rather than keeping the old rows.
        search("X9999");
        assertEquals(0, results.getChildCount());
        assertEquals(View.VISIBLE, noResult.getVisibility());
    }
}
