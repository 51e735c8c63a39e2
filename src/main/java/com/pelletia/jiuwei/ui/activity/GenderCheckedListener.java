package com.pelletia.jiuwei.ui.activity;

import android.widget.RadioGroup;

import com.pelletia.jiuwei.R;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PersonalCenterActivity activity;

    GenderCheckedListener(PersonalCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Male stores "0" and female stores "1" in authStatus. Any other id leaves the previous
        // value in place.
        switch (checkedId) {
            case R.id.male:
                activity.authStatus = "0";
                break;
            case R.id.female:
                activity.authStatus = "1";
                break;
            default:
                break;
        }
    }
}
