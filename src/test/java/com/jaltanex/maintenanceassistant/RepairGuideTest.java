/*
 * Walks the repair guide tab: one list shows the choices of a single step at a time (series,
 * model, sub-model, feature), and each pick fills the next step's list and writes the choice into
 * that step's label. Picking a feature shows the guide and hides the list. Clicking an earlier
 * label goes back to that step and resets every later label, and a label whose previous step is
 * not yet chosen only shows a toast.
 */
package com.jaltanex.maintenanceassistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.maintenanceassistant.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepairGuideTest {

    private final MainActivity main = new AppStart().main;
    private final ListView list = main.findViewById(R.id.lv_car_data);
    private final int[] labels = {R.id.rb_select_car_series, R.id.rb_select_car_model,
            R.id.rb_select_sub_car_model, R.id.rb_select_feature_type};

    {
        // Every test starts on the repair guide tab; this initializer runs after the field
        // initializers above, so the activity and its views already exist.
        main.findViewById(R.id.rb_repair_guide).performClick();
    }

    private List<Object> items() {
        ListAdapter adapter = list.getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    private void pick(String item) {
        // Looks the item up by its text, so the item must be in the current list.
        int position = items().indexOf(item);
        // A real item view is built so that the click goes through the list's item listener, as a
        // user tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The four labels' texts, and which one is highlighted. */
    private void assertLabels(int focused, String... texts) {
        for (int i = 0; i < labels.length; i++) {
            TextView label = main.findViewById(labels[i]);
            assertEquals(texts[i], label.getText().toString());
            // The highlight is checked through the drawable resource the background was created
            // from, because the drawable objects themselves cannot be compared.
            assertEquals(i == focused ? R.drawable.spinner_bg_focus : R.drawable.spinner_bg_normal,
                    shadowOf(label.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void eachPickNarrowsTheNextListUpToTheGuide() {
        assertEquals(Arrays.asList("Acme Sedan", "Acme Truck"), items());
        assertLabels(0, "Car series", "Car model", "Sub-model", "Feature type");
        pick("Acme Sedan");
        assertEquals(Arrays.asList("S100 Classic", "S200 Sport"), items());
        assertLabels(1, "Acme Sedan", "Car model", "Sub-model", "Feature type");
        pick("S100 Classic");
        assertEquals(Arrays.asList("S100 Passenger cars", "S100 Base"), items());
        pick("S100 Base");
        assertEquals(Arrays.asList("Engine", "Brakes"), items());
        pick("Brakes");
        assertEquals("Brake guide: S100 Base", ((TextView) main.findViewById(R.id.tv_guide)).getText().toString());
        // The selection area is hidden once a guide is shown.
        assertEquals(View.GONE, main.findViewById(R.id.ll_selelct_data).getVisibility());
        assertLabels(3, "Acme Sedan", "S100 Classic", "S100 Base", "Brakes");

        // Going back to the model step keeps the chosen series but clears the model and every step
        // after it.
        main.findViewById(R.id.rb_select_car_model).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_selelct_data).getVisibility());
        assertEquals(Arrays.asList("S100 Classic", "S200 Sport"), items());
        assertLabels(1, "Acme Sedan", "Car model", "Sub-model", "Feature type");

        main.findViewById(R.id.rb_select_car_series).performClick();
        assertEquals(Arrays.asList("Acme Sedan", "Acme Truck"), items());
        assertLabels(0, "Car series", "Car model", "Sub-model", "Feature type");
    }

    @Test
    public void aStepBeforeItsPreviousOneIsRefused() {
        // Each pair is a label and the message it must toast while nothing is chosen; the labels
        // and the list must stay as they were at start.
        int[][] refusals = {{R.id.rb_select_car_model, R.string.message_select_car_series_first},
                {R.id.rb_select_sub_car_model, R.string.message_select_car_model_first},
                {R.id.rb_select_feature_type, R.string.message_select_sub_car_model_first}};
        for (int[] refusal : refusals) {
            main.findViewById(refusal[0]).performClick();
            assertEquals(main.getString(refusal[1]), ShadowToast.getTextOfLatestToast());
            assertLabels(0, "Car series", "Car model", "Sub-model", "Feature type");
        }
        assertEquals(Arrays.asList("Acme Sedan", "Acme Truck"), items());
    }

    @Test
    public void feedbackOpensItsPage() {
        main.findViewById(R.id.rl_feedback).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(main.getString(R.string.feed_back_url), intent.getDataString());
    }
}
