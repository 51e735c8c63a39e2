/*
 * Applies a choice from the channel dialog. It reads fragment.defs at the chosen position,
 * reaching the fragment through the parent click listener. It shows local money followed by local
 * unit in priceView, stores the local money in defId and stores the recharge amount in defType.
 */
package app.telrorio.ui;

import com.pelletia.jiuwei.bean.RechargeDefs;

import app.dialog.RechargeSelectListener;

class RechargeItemSelectListener implements RechargeSelectListener {
    final RechargeDialogClickListener parent;

    RechargeItemSelectListener(RechargeDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRechargeSelected(int position) {
        parent.fragment.priceView.setText(((RechargeDefs) parent.fragment.defs.get(position)).getLocalmoney()
                + ((RechargeDefs) parent.fragment.defs.get(position)).getLocalunit());
        parent.fragment.defId = ((RechargeDefs) parent.fragment.defs.get(position)).getLocalmoney();
        parent.fragment.defType = ((RechargeDefs) parent.fragment.defs.get(position)).getRechargeamount();
    }
}
