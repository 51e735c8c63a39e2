package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;

/**
 * Receives the chosen option, its list position and the report type.
 */
public abstract interface ReportOptionListener
{
  public abstract void onOptionSelected(IllegalOptionDetailBean option, int position, int reportType);
}
