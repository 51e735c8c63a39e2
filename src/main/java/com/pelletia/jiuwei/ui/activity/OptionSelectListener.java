/*
 * Handles a chosen report reason by toasting that a capture is under way. It then asks the live
 * activity to capture and report, passing the option's key and value.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;
import com.pelletia.jiuwei.widget.ReportOptionListener;

import app.common.ToastUtil;

class OptionSelectListener implements ReportOptionListener {
    final PanelCallback panelCallback;

    OptionSelectListener(PanelCallback panelCallback) {
        this.panelCallback = panelCallback;
    }

    @Override
    public void onOptionSelected(IllegalOptionDetailBean illegalOptionDetailBean, int i, int i2) {
        ToastUtil.show(R.string.report_captured);
        // The activity is reached through the owning PanelCallback.
        BaseLiveActivity.captureAndReport(this.panelCallback.chatActivity, illegalOptionDetailBean.getKey(), illegalOptionDetailBean.getValue());
    }
}
