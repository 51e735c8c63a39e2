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
        // Male stores "1" and female stores "2" in authStatus, as MeActivity reads them. Any other id leaves the previous
        // value in place.
        switch (checkedId) {
            case R.id.gender_male:
                activity.authStatus = "1";
                break;
            case R.id.gender_female:
                activity.authStatus = "2";
                break;
            default:
                break;
        }
    }
}
