package com.pelletia.jiuwei.ui.activity;

import app.misc.SmsListener;

class PasswordSmsListener implements SmsListener {
    final PasswordActivity activity;

    PasswordSmsListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        this.activity.passwordInput.setText(this.activity.extractCode(msg));
        // newPassword is read back from the field after setText, so it matches exactly what the
        // field shows.
        this.activity.newPassword = this.activity.passwordInput.getText().toString();
    }
}
