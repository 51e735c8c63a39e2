/*
 * Covers the avatar path from the profile screen. Its popup picks camera or album, the photo
 * screen asks another app for a picture, then asks a crop app, previews the result and uploads it.
 * The test plays the part of those apps by writing JPEG files where their intents point and
 * returning their results with receiveResult. The first test follows the cropped bytes to the
 * server and back to the profile screen; the second checks that the camera's output and the crop's
 * input are the same file.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;

import app.util.MediaUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import server.State;

public class PhotoActivityTest extends AppTest {
    /**
     * This is opaque blue in ARGB: an alpha byte of 0xFF, then the red, green and blue bytes.
     */
    private static final int BLUE = 0xFF3949AB;

    /** Writes a solid picture, as the gallery, camera or crop screen would leave it. */
    private static void writePicture(String path, int width, int height) throws IOException {
        // Opens the file at the path and hands the stream to the stream version, which closes it.
        writePicture(new FileOutputStream(path), width, height);
    }

    private static void writePicture(OutputStream file, int width, int height) throws IOException {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(BLUE);
        // try-with-resources also closes the caller's stream, so a content-resolver stream is
        // flushed before the app reads from it.
        try (OutputStream out = file) {
            // The picture is written as a JPEG at quality 95 out of 100.
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Picks "camera" or "album" in the profile page's photo popup and returns the photo screen it opens. */
    private static PhotoActivity pick(PersonalCenterActivity page, int button) {
        page.findViewById(R.id.user_nickname_layout).performClick();
        // The photo choice is a popup window, not a dialog, so it is found through the
        // application's latest popup.
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        return (PhotoActivity) next(page);
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        State.Account lan = signIn("10001");
        ActivityController<PersonalCenterActivity> pageScreen = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        PhotoActivity photo = pick(pageScreen.get(), R.id.album_button);

        Intent gallery = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(photo.getCacheDir(), "picked.jpg");
        writePicture(picked.getPath(), 400, 300);
        // The gallery result carries the picked file as a file URI in its data.
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Runs of leading slashes are collapsed to one before comparing, so the crop must read
        // exactly the picked file.
        assertEquals(picked.getPath(), crop.getData().getPath().replaceFirst("^/+", "/"));
        // The crop intent names its output file in the "output" extra, and the test writes the
        // square crop there.
        String cropped = crop.<Uri>getParcelableExtra("output").getPath();
        writePicture(cropped, 300, 300);
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, new Intent());
        ImageView preview = photo.findViewById(R.id.photo_img);
        // Glide loads the preview off the main thread, so the test waits until the preview holds a
        // Glide bitmap drawable.
        idleUntil(() -> preview.getDrawable() instanceof GlideBitmapDrawable);

        photo.findViewById(R.id.submit_button).performClick();
        idleUntil(photo::isFinishing);
        assertTrue(lan.smallheadpic.startsWith("/upload/avatar/"));
        // The server keeps the upload under the avatar's path, and its bytes match the cropped
        // file exactly.
        assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), api.state.files.get(lan.smallheadpic));

        pageScreen.pause().resume(); // back on the profile page: the avatar comes from the server
        ImageView avatar = pageScreen.get().findViewById(R.id.head_img);
        // getCurrent returns the child on show for a drawable that switches between children, and
        // returns the drawable itself otherwise.
        idleUntil(() -> avatar.getDrawable() != null && avatar.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
    }

    @Test
    public void theCameraWritesWhereTheCropReads() throws Exception {
        signIn("10001");
        PhotoActivity photo = pick(start(PersonalCenterActivity.class), R.id.camera_button);
        // Idling first gives the photo screen time to make its camera request.
        idleFor(200);
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri entry = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes through the content resolver, as a camera app would write to the EXTRA_OUTPUT
        // URI.
        writePicture(photo.getContentResolver().openOutputStream(entry), 800, 600);
        String shot = MediaUtils.getPathFromUri(entry, photo);
        assertEquals(shot, photo.photoPath);
        // The result carries no data, because the picture is already at the URI the app chose.
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(shot, crop.getData().getPath().replaceFirst("^/+", "/"));
        // The crop asks for an output 320 pixels wide.
        assertEquals(320, crop.getIntExtra("outputX", 0));
    }
}
