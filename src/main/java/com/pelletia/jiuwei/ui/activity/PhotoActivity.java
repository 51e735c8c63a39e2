/*
 * Gets a picture from the camera (code 2001) or the gallery (any other code), passes it to the
 * system crop intent and shows the cropped file. start() passes code and type as extras, and
 * onCreate reads them. onActivityResult sends results for requests 2001 and 2002 to cropping and
 * loads the request 2003 result into the view. cropType chooses the crop output size, 640 px for
 * type 1 and 320 px otherwise. Every crop writes to one fixed file in the cache directory, which
 * getTempFile deletes before each crop.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import app.core.AppContext;
import app.dialog.LoadingDialog;
import app.imageloader.ImageLoader;
import app.util.AppUtils;
import app.util.FileUtil;
import app.util.MediaUtils;
import com.pelletia.jiuwei.R;

import java.io.File;

/**
 * 获取头像通用流程处理类
 * 
 * 
 */
public class PhotoActivity extends BaseActivity {
	private ImageView photoView;
	private ImageView closeButton;
	Button confirmButton;
	/**
	 * Camera picture path read by onActivityResult for request 2001, where it is scanned into the
	 * media store and then cropped.
	 */
	String photoPath = null;
	public static final String EXTRA_TYPE = "type";

	public static void start(Context context, int code, int type) {
		Intent intent = new Intent(context, PhotoActivity.class);
		intent.putExtra("code", code);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	int cropType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);

		initViews();

		Intent intent = getIntent();
		// A missing code defaults to 2002, which opens the gallery.
		int code = intent.getIntExtra("code", 2002);
		cropType = intent.getIntExtra("type", 0);
		switch (code) {
		case 2001:
			takePhoto();
			// After takePhoto, a PhotoLoadRunnable is posted to the main handler 100 ms later.
			AppContext.getInstance().getMainHandler().postDelayed(new PhotoLoadRunnable(this), 100);
			break;
		default:
			MediaUtils.openGallery(PhotoActivity.this);
			break;
		}
	}

	private void initViews() {
		photoView = (ImageView) findViewById(R.id.photo_img);
		closeButton = (ImageView) findViewById(R.id.close_button);
		closeButton.setOnClickListener(new PhotoBackClickListener(this));
		confirmButton = (Button) findViewById(R.id.submit_button);
		confirmButton.setOnClickListener(new PhotoUploadClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 操作被取消，直接关闭
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}

		switch (requestCode) {
		case 2001:
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoPath)));
			cropImage(photoPath);
			break;
		case 2002: // 系统相册
			// A gallery result without data closes the activity; otherwise the returned Uri is
			// turned into a file path for cropping.
			if (data == null) {
				finish();
			} else {
				String uriPath = MediaUtils.getPathFromUri(data.getData(), this);
				cropImage(uriPath);
			}
			break;
		case 2003:
			// Loads the crop output without the cache, because the same file path is reused for
			// every crop.
			ImageLoader.loadNoCache(this, photoView, tempFilePath);
			break;
		}
	}

	public void cropImage(String path) {
		/*
		 * use standard intent to crop photo
		 */
		Intent intent = new Intent("com.android.camera.action.CROP");
		Uri uri = Uri.parse("file:///" + path);
		intent.setDataAndType(uri, "image/*");

		int[] imageSize = MediaUtils.getImageSize(path);

		intent.putExtra("crop", "true");
		// aspectX and aspectY of 1 ask for a square crop.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// set photo size
		int min = Math.min(imageSize[0], imageSize[1]); // get the smaller one
		// The size is set only when the image's smaller side exceeds it. A 500x800 image with
		// cropType 0 gets 320x320 output; with cropType 1, 500 is not above 640, so no output size
		// is set.
		int outputPx = cropType == 1 ? 640 : 320;
		if (min > outputPx) {
			intent.putExtra("outputX", outputPx);
			intent.putExtra("outputY", outputPx);
		}

		// The crop result goes to the temp file, which getTempFile deletes first; request code
		// 2003 brings control back to onActivityResult.
		uri = Uri.parse("file:///" + getTempFile());
		intent.putExtra("output", uri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, 2003);
	}

	private final String tempFileName = "temp_crop";
	private final int cropSize = 640;
	String tempFilePath = AppUtils.getCacheDirectory() + File.separator + tempFileName;

	/**
	 * Deletes any earlier crop output at tempFilePath and returns that path.
	 */
	private String getTempFile() {
		if (FileUtil.exists(tempFilePath)) FileUtil.deleteFile(tempFilePath);
		return tempFilePath;
	}

	@SuppressWarnings("deprecation")
	final void takePhoto() {
		// Shows a LoadingDialog whose cancel listener is a PhotoCancelListener; this method starts
		// no camera intent itself.
		LoadingDialog.show(this, new PhotoCancelListener(this));
	}
}
