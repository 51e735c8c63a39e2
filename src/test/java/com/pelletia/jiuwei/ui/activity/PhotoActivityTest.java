package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;

import app.data.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoActivityTest extends AppTest {
    @Test
    public void explore() throws Exception {
        signIn("10001");
        PersonalCenterActivity pc = start(PersonalCenterActivity.class);
        pc.findViewById(R.id.user_nickname_layout).performClick();
        PopupWindow popup = shadowOf(pc.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.album_button).performClick();
        PhotoActivity photo = (PhotoActivity) next(pc);
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        System.out.println("PICK " + pick);
        File picked = new File(photo.getCacheDir(), "picked.png");
        Bitmap bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFF3949AB);
        try (FileOutputStream out = new FileOutputStream(picked)) { bm.compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        System.out.println("CROP " + crop + " " + crop.getExtras());
        Uri output = crop.getParcelableExtra("output");
        System.out.println("OUT " + output.getPath());
        try (FileOutputStream out = new FileOutputStream(output.getPath())) { bm.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, new Intent());
        idleFor(500);
        System.out.println("PREVIEW " + ((android.widget.ImageView) photo.findViewById(R.id.photo_img)).getDrawable());
        photo.findViewById(R.id.submit_button).performClick();
        idleUntil(photo::isFinishing);
        String path = api.state.accounts.get("10001").smallheadpic;
        System.out.println("AVATAR " + path + " " + UserManager.getInstance().getUserInfo().getSmallheadpic() + " " + api.state.files.get(path).length);
    }
}
