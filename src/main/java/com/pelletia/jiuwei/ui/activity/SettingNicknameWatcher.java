package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

// 意见反馈输入框监听器：保存草稿，再次打开对话框时恢复
class SettingNicknameWatcher implements TextWatcher {
    final SettingActivity activity;

    SettingNicknameWatcher(SettingActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The draft keeps the text as typed; the confirm button checks it trimmed.
        activity.feedbackDraft = s.toString();
    }
}
