package com.pelletia.jiuwei.ui.activity;

import app.misc.SmsListener;

class PasswordSmsListener implements SmsListener {
    final PasswordActivity activity;

    PasswordSmsListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        this.activity.codeInput.setText(this.activity.extractCode(msg));
        // code is read back from the field after setText, so it matches exactly what the
        // field shows.
        this.activity.code = this.activity.codeInput.getText().toString();
    }
}
