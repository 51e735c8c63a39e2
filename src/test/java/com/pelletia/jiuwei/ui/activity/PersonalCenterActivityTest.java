/*
 * Checks that the profile screen edits nickname, gender and birthday through their dialogs. Each
 * edit must reach the server account, the profile screen and, after a resume, the me page.
 * nicknameDialog opens the nickname popup and returns its text field, and confirm presses that
 * popup's confirm button. The second test covers the nickname's length bounds: a name that is too
 * short is refused on confirm, and a 21st character is refused as it is typed.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

public class PersonalCenterActivityTest extends AppTest {
    /**
     * The nickname dialog is opened by the layout with id user_sex_layout.
     */
    private static EditText nicknameDialog(PersonalCenterActivity page) {
        page.findViewById(R.id.user_sex_layout).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.popup_content_edit);
    }

    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
    }

    @Test
    public void editedNicknameGenderAndBirthdayReachTheServerThePageAndTheMePage() {
        State.Account lan = signIn("10001");
        // The me screen is built by hand so it stays alive under the profile screen and can be
        // paused and resumed later.
        ActivityController<MeActivity> meScreen = Robolectric.buildActivity(MeActivity.class).setup();
        MeActivity me = meScreen.get();
        me.findViewById(R.id.user_avatar_iv).performClick();
        PersonalCenterActivity page = (PersonalCenterActivity) next(me);

        nicknameDialog(page).setText("Lan Nguyen");
        confirm(ShadowDialog.getLatestDialog());
        idleUntil(() -> "Lan Nguyen".equals(lan.nickname));
        idleUntil(() -> shows(page, "Lan Nguyen"));

        // The gender dialog opens from user_phone_layout, and female is stored as sex "2".
        page.findViewById(R.id.user_phone_layout).performClick();
        Dialog gender = ShadowDialog.getLatestDialog();
        gender.findViewById(R.id.gender_female).performClick();
        confirm(gender);
        idleUntil(() -> "2".equals(lan.sex));
        assertEquals("Female", ((TextView) page.findViewById(R.id.cell_subtitle)).getText().toString());

        page.findViewById(R.id.user_sign_layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 0 is January and the stored text shows month
        // 01.
        picker.updateDate(2000, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "2000-01-02".equals(lan.birthday));
        // The earlier nickname and gender edits survive the birthday change.
        assertEquals("Lan Nguyen", lan.nickname);
        assertEquals("2", lan.sex);
        assertEquals("2000-01-02", ((TextView) page.findViewById(R.id.phone_text)).getText().toString());

        page.finish();
        // Pausing and then resuming makes the me page read the profile again, so it shows the new
        // nickname and the female icon.
        meScreen.pause().resume();
        assertEquals("Lan Nguyen", ((TextView) me.findViewById(R.id.userid_tv)).getText().toString());
        assertEquals(R.drawable.female, shadowOf(((ImageView) me.findViewById(R.id.sex_iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aNicknameMustHaveSixToTwentyCharacters() {
        State.Account lan = signIn("10001");
        PersonalCenterActivity page = start(PersonalCenterActivity.class);
        // This name has five characters, one under the minimum of six, so confirm shows
        // nickname_length_invalid.
        nicknameDialog(page).setText("Lan N");
        confirm(ShadowDialog.getLatestDialog());
        assertEquals(page.getString(R.string.nickname_length_invalid), ShadowToast.getTextOfLatestToast());

        EditText name = nicknameDialog(page);
        // This name has exactly 20 characters, the maximum.
        name.setText("Lan Nguyen Thi Thanh");
        name.setSelection(20);
        name.append("X"); // the 21st character typed
        // The extra character is dropped, the 20 characters stay, and a too-long toast appears.
        assertEquals("Lan Nguyen Thi Thanh", name.getText().toString());
        assertEquals(page.getString(R.string.nickname_too_long), ShadowToast.getTextOfLatestToast());
        idleFor(300);
        // The server still holds the original nickname, so neither attempt was sent.
        assertEquals("Lan", lan.nickname);
    }
}
