/*
 * Receives the country code list in one of two modes fixed by the constructor. With a
 * ChangeCountryActivity it appends every entry to that screen's list and refreshes its adapter;
 * with a LoginActivity it stores the code and name of the entry whose language equals the stored
 * language type. A result is used only when it is non-null with status 200, and errors reach the
 * base class only in list mode.
 */
package com.pelletia.jiuwei.ui.activity;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.CountryCode;
import com.pelletia.jiuwei.bean.CountryCodeResult;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 国家代码接口回调: fills ChangeCountryActivity's list, or, for LoginActivity, stores the area of
 * the current language.
 */
class CountryCodeCallback extends JsonCallback {

    /**
     * Exactly one of activity and loginActivity is non-null; onResponse picks the mode by checking
     * loginActivity.
     */
    final ChangeCountryActivity activity;
    final LoginActivity loginActivity;

    CountryCodeCallback(ChangeCountryActivity activity, Type type) {
        super(type);
        this.activity = activity;
        this.loginActivity = null;
    }

    CountryCodeCallback(LoginActivity activity, Type type) {
        super(type);
        this.activity = null;
        this.loginActivity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        CountryCodeResult result = (CountryCodeResult) response;
        if (loginActivity != null) {
            handleCountryCodes(result, id);
            return;
        }
        this.handleResult(result, id);
    }

    /**
     * For LoginActivity failures are ignored, so the stored area code and name stay as they were.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        if (loginActivity == null) {
            super.onError(call, e, id);
        }
    }

    /**
     * Runs only in list mode, where activity is set.
     */
    public void handleResult(CountryCodeResult result, int id) {
        if (result == null || result.getStatus() != 200) {
            return;
        }
        this.activity.countries.addAll(result.getDatalist());
        this.activity.adapter.notifyDataSetChanged();
    }

    public void handleCountryCodes(CountryCodeResult result, int id) {
        if(result != null && result.getStatus() == 200) {
            // Every match is stored, so when several entries share the language the last one in
            // the list wins.
            for (CountryCode code : result.getDatalist()) {
                if (AppPrefs.lanType.get().equals(code.getLanguage())) {
                    AppPrefs.areaCode.set(code.getCountryno());
                    AppPrefs.areaName.set(code.getCountryname());
                }
            }
        }
    }

}
