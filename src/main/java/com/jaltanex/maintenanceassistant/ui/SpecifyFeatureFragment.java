/*
 * Lets the user narrow repair_guide_info by series, model, sub-model and feature type, then shows
 * the guide for the full combination. The four header TextViews both display the current choices
 * and supply the query arguments, while level, items and the list adapter track which step the
 * list is showing. FeatureItemClickListener reads and writes these fields directly, so their
 * meanings are shared by both classes. onCreateView must bind the views before loadData and
 * setListeners run, because both use the bound widgets.
 */
package com.jaltanex.maintenanceassistant.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.maintenanceassistant.R;
import com.jaltanex.maintenanceassistant.base.BaseFragment;
import com.jaltanex.maintenanceassistant.data.dao.factory.DaoFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * SpecifyFeatureFragment
 * 指定特征碎片
 *
 * @keywords SpecifyFeatureFragment, BaseFragment, View.OnClickListener
 */
public class SpecifyFeatureFragment extends BaseFragment {
    //维修指导
    TextView guideText;
    //车系
    TextView carSeriesText;
    //车型
    TextView carModelText;
    //子车型
    TextView subCarModelText;
    //特征类型
    TextView featureTypeText;
    /**
     * The four headers in step order; the array index equals the level value, which
     * highlightSelected relies on.
     */
    private TextView[] selectTexts;
    //选择数据
    LinearLayout selectLayout;
    //反馈问题
    private RelativeLayout feedbackLayout;
    //车型数据
    private ListView carDataList;

    /**
     * 当前选择列表的数据
     */
    List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter = null;
    /**
     * Current step: 0 for series, 1 for models, 2 for sub-models, 3 for feature types. Header
     * clicks here set it, and FeatureItemClickListener increases it.
     */
    int level = 0;

    /**
     * 更新选择列表
     */
    final void updateList() {
        // A new adapter is needed on each call because items is reassigned to a new list; an
        // adapter kept from before would still show the old list.
        highlightSelected(level);
        adapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_list_item_1, items);

        carDataList.setAdapter(adapter);


    }

    /**
     * 高亮与序号或控件id相符的选择项
     */
    private void highlightSelected(int id) {
        for (int i = 0; i < selectTexts.length; i++) {

            // Callers pass either a level index from 0 to 3 or a header's view id, and the header
            // matching either one gets the focus background. Every other header gets the normal
            // background.
            if (i == id || selectTexts[i].getId() == id) {
                selectTexts[i].setBackgroundResource(R.drawable.spinner_bg_focus);
            } else {
                selectTexts[i].setBackgroundResource(R.drawable.spinner_bg_normal);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        //加载布局
        View tReturnView = pInflater.inflate(R.layout.fragment_specify_feature, null);
        //初始化控件
        bindViews(tReturnView);
        loadData();
        setListeners();
        return tReturnView;
    }

    @Override
    protected void bindViews(View pView) {
        guideText = (TextView) pView.findViewById(R.id.tv_guide);
        carSeriesText = (TextView) pView.findViewById(R.id.rb_select_car_series);
        carModelText = (TextView) pView.findViewById(R.id.rb_select_car_model);
        subCarModelText = (TextView) pView.findViewById(R.id.rb_select_sub_car_model);
        featureTypeText = (TextView) pView.findViewById(R.id.rb_select_feature_type);
        selectTexts = new TextView[]{carSeriesText, carModelText, subCarModelText, featureTypeText};
        selectLayout = (LinearLayout) pView.findViewById(R.id.ll_selelct_data);
        feedbackLayout = (RelativeLayout) pView.findViewById(R.id.rl_feedback);
        carDataList = (ListView) pView.findViewById(R.id.lv_car_data);
    }

    @Override
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.rb_select_car_series:
                // Restarts at step 0 and resets every header to its prompt, dropping all earlier
                // choices.
                level = 0;
                items = DaoFactory.getRepairGuideDao().queryCarSeries();
                updateList();


                selectLayout.setVisibility(View.VISIBLE);
                carSeriesText.setText(R.string.select_car_series);
                carModelText.setText(R.string.select_car_model);
                subCarModelText.setText(R.string.select_sub_car_model);
                featureTypeText.setText(R.string.select_feature_type);
                break;

            case R.id.rb_select_car_model:
                // A header that still shows its localized prompt means no value has been chosen
                // yet. For example, if carSeriesText still reads the select_car_series prompt, a
                // toast is shown and the list and level are left unchanged.
                if (carSeriesText.getText().toString().trim().equals(getActivity().getString(R.string.select_car_series))) {

                    Toast.makeText(getActivity(), R.string.message_select_car_series_first, Toast.LENGTH_SHORT).show();
                } else {
                    level = 1;
                    items = DaoFactory.getRepairGuideDao().queryCarModels(carSeriesText.getText().toString().trim());
                    updateList();


                    selectLayout.setVisibility(View.VISIBLE);
                    carModelText.setText(R.string.select_car_model);
                    subCarModelText.setText(R.string.select_sub_car_model);
                    featureTypeText.setText(R.string.select_feature_type);
                    // Highlights the car-model header by its view id after updateList has
                    // highlighted index 1; both refer to the same header.
                    highlightSelected(R.id.rb_select_car_model);
                }
                break;

            case R.id.rb_select_sub_car_model:
                if (carModelText.getText().toString().trim().equals(getActivity().getString(R.string.select_car_model))) {
                    Toast.makeText(getActivity(), R.string.message_select_car_model_first, Toast.LENGTH_SHORT).show();
                    // On rejection the highlight is reapplied for the current level, leaving the
                    // list and the choices unchanged.
                    highlightSelected(level);
                } else {
                    level = 2;
                    items = DaoFactory.getRepairGuideDao().querySubCarModels(carSeriesText.getText().toString().trim(),
                            carModelText.getText().toString().trim());
                    updateList();


                    selectLayout.setVisibility(View.VISIBLE);
                    subCarModelText.setText(R.string.select_sub_car_model);
                    featureTypeText.setText(R.string.select_feature_type);
                    highlightSelected(R.id.rb_select_sub_car_model);
                }
                break;

            case R.id.rb_select_feature_type:
                if (subCarModelText.getText().toString().trim().equals(getActivity().getString(R.string.select_sub_car_model))) {
                    Toast.makeText(getActivity(), R.string.message_select_sub_car_model_first, Toast.LENGTH_SHORT).show();
                    highlightSelected(level);
                } else {
                    level = 3;
                    items = DaoFactory.getRepairGuideDao().queryFeatureTypes(carSeriesText.getText().toString().trim(),
                            carModelText.getText().toString().trim(),
                            subCarModelText.getText().toString());
                    updateList();


                    selectLayout.setVisibility(View.VISIBLE);
                    featureTypeText.setText(R.string.select_feature_type);
                    highlightSelected(R.id.rb_select_feature_type);
                }
                break;

            // Opens the address from the feed_back_url string resource with ACTION_VIEW, letting
            // the system pick an app that handles it.
            case R.id.rl_feedback:
                Intent tIntent = new Intent();
                tIntent.setAction(Intent.ACTION_VIEW);
                tIntent.setData(Uri.parse(getActivity().getString(R.string.feed_back_url)));
                getActivity().startActivity(tIntent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        //初始化车系选择数据
        items = DaoFactory.getRepairGuideDao().queryCarSeries();
        // The first list shows all series with level at its default of 0, so the series header is
        // highlighted.
        updateList();


    }

    @Override
    protected void setListeners() {
        carSeriesText.setOnClickListener(this);
        carModelText.setOnClickListener(this);
        subCarModelText.setOnClickListener(this);
        featureTypeText.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        // One listener instance handles every row tap and advances level through the shared
        // fields.
        carDataList.setOnItemClickListener(new FeatureItemClickListener(this));
    }
}
