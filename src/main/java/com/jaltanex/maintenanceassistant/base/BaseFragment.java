package com.jaltanex.maintenanceassistant.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * BaseFragment
 * 基础碎片
 *
 * @keywords Fragment, View.OnClickListener
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * 初始化视图
     *
     * @param pView View
     */
    protected abstract void bindViews(View pView);

    /**
     * 初始化数据
     */
    protected abstract void loadData();

    /**
     * 初始化事件
     */
    protected abstract void setListeners();
}
