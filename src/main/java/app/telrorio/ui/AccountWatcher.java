/*
 * Keeps RechargeFragment.account in step with the account field. It enables submitButton only when
 * both account and amount hold text. It writes the fragment's fields directly, so it depends on
 * onInitView having found submitButton before bindListeners attaches it.
 */
package app.telrorio.ui;

import android.text.Editable;
import android.text.TextWatcher;

class AccountWatcher implements TextWatcher {
    final RechargeFragment fragment;

    AccountWatcher(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables submit once the amount is filled too; AmountWatcher does the same for amount edits.
        if (s.length() > 0) {
            // Whitespace-only input passes the length test but stores an empty account.
            // RechargeFragment.onClick still declines to submit in that case, even though the
            // button is enabled.
            fragment.account = s.toString().trim();
            if (fragment.amount.length() > 0) {
                fragment.submitButton.setEnabled(true);
            } else {
                fragment.submitButton.setEnabled(false);
            }
        } else {
            fragment.account = "";
            fragment.submitButton.setEnabled(false);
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
