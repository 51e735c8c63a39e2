package app.telrorio.ui;

import android.text.Editable;
import android.text.TextWatcher;

class AmountWatcher implements TextWatcher {
    final RechargeFragment fragment;

    AmountWatcher(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the trimmed text and enables submit once the account is filled too. Emptying the
        // amount also clears the account, which disables submit through AccountWatcher.
        if (s.length() > 0) {
            fragment.amount = s.toString().trim();
            fragment.submitButton.setEnabled(fragment.account.length() > 0);
        } else {
            fragment.accountInput.setText("");
            fragment.amount = "";
            fragment.account = "";
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }
}
