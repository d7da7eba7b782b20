/*
 * Shows a sample fault-code entry when the view is created and lets the user search the fault-code
 * table, adding one inflated item view per matching row. onCreateView calls bindViews, which calls
 * loadData, which calls setListeners, so the search button is wired only after the sample lookup
 * has run. Each search clears the earlier results first, then either fills resultLayout or reveals
 * the no-result layout.
 */
package com.jaltanex.maintenanceassistant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.maintenanceassistant.R;
import com.jaltanex.maintenanceassistant.base.BaseFragment;
import com.jaltanex.maintenanceassistant.data.dao.factory.DaoFactory;
import com.jaltanex.maintenanceassistant.data.model.FaultCodeInfo;
import com.jaltanex.maintenanceassistant.widget.SearchEditText;

import java.util.List;

/**
 * FaultCodeQueryFragment
 * 故障码查询碎片
 *
 * @keywords FaultCodeQueryFragment, BaseFragment
 */
public class FaultCodeQueryFragment extends BaseFragment {
    //故障码搜索
    private SearchEditText faultCodeInput;
    //搜索按钮
    private Button searchButton;
    //故障码搜索结果项
    private LinearLayout resultLayout;
    //无搜索结果
    private RelativeLayout noSearchResultLayout;
    //默认视图
    private TextView defaultFaultCode;
    private TextView defaultSuitableCarSeries;
    private TextView defaultDefinition;
    private TextView defaultKeyword;
    private TextView defaultOthers;

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // Inflating with a null root means the layout attributes on the root element are not used
        // to build LayoutParams against pContainer.
        View tReturnView = pInflater.inflate(R.layout.fragment_faultcode_query, null);
        bindViews(tReturnView);

        return tReturnView;
    }

    @Override
    protected void bindViews(View pView) {
        faultCodeInput = (SearchEditText) pView.findViewById(R.id.et_fault_code);
        searchButton = (Button) pView.findViewById(R.id.btn_search);
        resultLayout = (LinearLayout) pView.findViewById(R.id.layout_search_result);
        noSearchResultLayout = (RelativeLayout) pView.findViewById(R.id.layout_no_search_result);

        defaultFaultCode = (TextView) pView.findViewById(R.id.tv_fault_code_default);
        defaultSuitableCarSeries = (TextView) pView.findViewById(R.id.tv_suitable_car_series_default);
        defaultDefinition = (TextView) pView.findViewById(R.id.tv_definition_default);
        defaultKeyword = (TextView) pView.findViewById(R.id.tv_keyword_default);
        defaultOthers = (TextView) pView.findViewById(R.id.tv_others_default);

        // bindViews ends by starting the load chain. loadData needs the default TextViews assigned
        // above, so this call must stay after the lookups.
        loadData();
    }

    /**
     * 事件监听
     *
     * @param pView View
     */
    @Override
    public void onClick(View pView) {
        switch (pView.getId()) {
            //点击搜索
            case R.id.btn_search:
                // TextUtils.isEmpty rejects only null or zero-length text. Input made only of
                // spaces passes this check and is searched as the empty string after trim.
                if (TextUtils.isEmpty(faultCodeInput.getText())) {
                    Toast.makeText(getActivity(), R.string.message_input_fault_first, Toast.LENGTH_SHORT).show();
                } else {
                    // Removing the old item views and hiding the no-result layout resets the
                    // screen, so results from an earlier search never mix with this one.
                    resultLayout.removeAllViews();
                    noSearchResultLayout.setVisibility(View.GONE);
                    List<FaultCodeInfo> tList = DaoFactory.getFaultCodeDao().queryByFaultCode(faultCodeInput.getText().toString().trim());
                    // Each FaultCodeInfo gets its own freshly inflated item, so three matching
                    // rows produce three items in resultLayout, in query order.
                    if (tList.size() != 0) {
                        for (FaultCodeInfo tFaultCodeInfo : tList) {
                            View tView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_result_item, null);
                            TextView tSuitableCarSeriesTextView = (TextView) tView.findViewById(R.id.tv_suitable_car_series);
                            TextView tFaultCodeTextView = (TextView) tView.findViewById(R.id.tv_fault_code);
                            TextView tDefinitionTextView = (TextView) tView.findViewById(R.id.tv_definition);
                            TextView tKeywordTextView = (TextView) tView.findViewById(R.id.tv_keyword);
                            TextView tOthersTextView = (TextView) tView.findViewById(R.id.tv_others);
                            tSuitableCarSeriesTextView.setText(tFaultCodeInfo.getSuitableCarSeries());
                            tFaultCodeTextView.setText(tFaultCodeInfo.getFaultCode());
                            tDefinitionTextView.setText(tFaultCodeInfo.getDefinition());
                            tKeywordTextView.setText(tFaultCodeInfo.getKeyword());
                            tOthersTextView.setText(tFaultCodeInfo.getOthers());
                            resultLayout.addView(tView);
                        }
                    } else {
                        // Reached only when the query returned an empty list; resultLayout stays
                        // empty.
                        noSearchResultLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // Looks up a fixed sample code and shows its first row in the default views. It reads
        // index 0 directly, so it relies on the table holding at least one row for that code.
        List<FaultCodeInfo> tList = DaoFactory.getFaultCodeDao().queryByFaultCode("B0050");
        defaultFaultCode.setText(tList.get(0).getFaultCode());
        defaultSuitableCarSeries.setText(tList.get(0).getSuitableCarSeries());
        defaultDefinition.setText(tList.get(0).getDefinition());
        defaultKeyword.setText(tList.get(0).getKeyword());
        defaultOthers.setText(tList.get(0).getOthers());
        // Listener registration is chained here, so it happens once per view creation, after the
        // default data has been shown.
        setListeners();
    }

    @Override
    protected void setListeners() {
        searchButton.setOnClickListener(this);
    }
}
