/*
 * Moves the repair-guide selection in a SpecifyFeatureFragment forward one step each time a list
 * row is tapped, using the fragment's level (0 to 3) to know which choice the row stands for. It
 * writes the choice into the matching TextView, resets the later ones to their prompts, and loads
 * the next list using earlier choices read back from those TextViews.
 */
package com.jaltanex.maintenanceassistant.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.maintenanceassistant.R;
import com.jaltanex.maintenanceassistant.data.dao.factory.DaoFactory;

class FeatureItemClickListener implements AdapterView.OnItemClickListener {
    final SpecifyFeatureFragment fragment;

    FeatureItemClickListener(SpecifyFeatureFragment specifyFeatureFragment) {
        this.fragment = specifyFeatureFragment;
    }

    @Override
    public void onItemClick(AdapterView pAdapterView, View pView, int pPosition, long pID) {
        switch (this.fragment.level) {
            case 0:
                this.fragment.carSeriesText.setText(fragment.items.get(pPosition));
                this.fragment.carModelText.setText(R.string.select_car_model);
                this.fragment.subCarModelText.setText(R.string.select_sub_car_model);
                this.fragment.featureTypeText.setText(R.string.select_feature_type);


                // The argument fragment.items.get(pPosition) is evaluated against the old list,
                // before the assignment replaces it with the model list.
                this.fragment.items = DaoFactory.getRepairGuideDao().queryCarModels(fragment.items.get(pPosition));
                this.fragment.level++;
                this.fragment.updateList();
                break;
            case 1:
                this.fragment.carModelText.setText(fragment.items.get(pPosition));
                this.fragment.subCarModelText.setText(R.string.select_sub_car_model);
                this.fragment.featureTypeText.setText(R.string.select_feature_type);

                // The series is read from carSeriesText, which holds the value written when a
                // level-0 row was tapped; no separate field stores it.
                this.fragment.items = DaoFactory.getRepairGuideDao().querySubCarModels(this.fragment.carSeriesText.getText().toString().trim(),
                        this.fragment.items.get(pPosition));
                this.fragment.level++;
                this.fragment.updateList();
                break;
            case 2:
                this.fragment.subCarModelText.setText(fragment.items.get(pPosition));
                this.fragment.featureTypeText.setText(R.string.select_feature_type);
                // The model comes from carModelText as set at level 1, and the tapped sub-model is
                // read from the old list before items is replaced.
                this.fragment.items = DaoFactory.getRepairGuideDao().queryFeatureTypes(this.fragment.carSeriesText.getText().toString().trim(),
                        this.fragment.carModelText.getText().toString().trim(),
                        this.fragment.items.get(pPosition));
                this.fragment.level++;
                this.fragment.updateList();


                break;
            // Last step: level is not increased, so it stays at 3 until a header click in the
            // fragment resets it.
            case 3:
                this.fragment.featureTypeText.setText(fragment.items.get(pPosition));
                String tGuide = DaoFactory.getRepairGuideDao().queryGuide(this.fragment.carSeriesText.getText().toString().trim(),
                        this.fragment.carModelText.getText().toString().trim(),
                        this.fragment.subCarModelText.getText().toString().trim(),
                        this.fragment.items.get(pPosition));
                // queryGuide returns "" when no row matches, which leaves the guide text blank.
                this.fragment.guideText.setText(tGuide);


                this.fragment.selectLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
