/*
 * A plain EditText subtype that adds no behaviour; the two-argument constructor is the one layout
 * inflation calls, so the class can be declared in XML.
 */
package com.jaltanex.maintenanceassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * SearchEditText
 * 搜索输入框: the fault code input of the lookup screen
 *
 * @keywords SearchEditText, EditText
 */
public class SearchEditText extends EditText {
    public SearchEditText(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }
}
