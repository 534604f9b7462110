/*
 * Lets the user describe a recorded video and pick or auto-generate its cover before handing off
 * to the labels screen, while taking a one-shot device location in the background. main reads the
 * video path, ties a character counter to the description field, shows the video as the preview,
 * asks the server for upload credentials to build the OSS client, and starts a high-accuracy
 * location request. Submitting with no cover first takes a frame from the video, saves and uploads
 * it, stores the resulting URL in videoCover and then continues to pushVideo; with a cover already
 * set it goes straight to pushVideo. Location permission is requested from onResume, and a denial
 * stops further requests while this screen lives.
 */
package talnebex.net.facetofacejobprojrct.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.application.PermissionHelper;
import com.melvinix.baselibs.application.PermissionInterface;
import com.melvinix.baselibs.application.PermissionUtil;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.DateUtils;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.StatusBarUtils;
import com.melvinix.baselibs.mcl.image.ImageSelectDialog;
import com.melvinix.baselibs.view.DialogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.OssInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.VideoBitmapUtil;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_video_edit)
public class VideoEditActivity extends BaseActivity implements PermissionInterface {
    /**
     * Shows the cover preview and opens the cover picker when tapped; assigned by the generated
     * binding class.
     */
    @BindView(R.id.videoEditCover)
    RoundedImageView videoEditCover;
    /**
     * Local file path of the video, read from the "path" extra in main; also the source for
     * thumbnail extraction.
     */
    private String path = "";
    /**
     * URL of the cover image; empty means none yet, which makes submit generate and upload one
     * from the video first. Set from the picker result or after a successful image upload.
     */
    private String videoCover = "";
    /**
     * Remote URL of the uploaded video, set only in uploadVideo's success callback and then sent
     * by releaseVideo.
     */
    private String videoUrl = "";
    /**
     * Null until the credential response reaches initOss; uploadImg checks for this and fetches
     * credentials again instead of uploading.
     */
    private OSSClient ossClient;
    /**
     * Mirrors the description field on every text change; pushVideo will not continue while it is
     * empty.
     */
    private String videoDes = "";
    @BindView(R.id.videoEditContent)
    EditText videoEditContent;
    private ImageSelectDialog selectCoverDialog;
    @BindView(R.id.videoEditNumber)
    TextView videoEditNumber;

    /**
     * Coordinates of the last successful fix, written by mLocationListener, which also pushes them
     * to the app context.
     */
    double locationLat;
    double locationLng;

    /**
     * Starts this screen for the video at path; the extra key must match the "path" key that main
     * reads.
     */
    public static void froward(Context context, String path) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, false);
        path = this.getIntent().getStringExtra("path");
        videoEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                videoDes = s.toString();
                // Displays the current length against 50, e.g. 12 characters gives "12/50"; this
                // line only displays the count.
                videoEditNumber.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ImgLoader.display(path, videoEditCover);
        // Requested up front; until the response arrives ossClient stays null and uploadImg
        // refuses to upload.
        getOssInfo();

        // Single high-accuracy fix with address, mock locations disabled
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(false);

        // Any failure creating or starting the client is rethrown as a RuntimeException.
        try {
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(mLocationListener);
            mLocationClient.startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaced with a fresh client after a permission grant and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * Shared by the first client and any client rebuilt in requestPermissionsSuccess, so both use
     * the same settings.
     */
    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only a successful fix is stored; an error is logged with its code and message
                // and leaves the previous coordinates as they were.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    locationLng = amapLocation.getLongitude();
                    locationLat = amapLocation.getLatitude();

                    // Stops after the first good fix; onResume starts it again each time the
                    // screen returns while permission is held.
                    mLocationClient.stopLocation();
                    // Share the position with the rest of the app
                    AppContext.getMainAppContext().setLocation(locationLng, locationLat);
                } else {
                    Log.e("gaode", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on API 23 and later: with coarse location granted the client is restarted on
        // every resume; otherwise the helper asks for permissions, unless an earlier request was
        // denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.hasPermission(VideoEditActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                }
            } else if (!locationPermissionDenied) {
                mPermissionHelper = new PermissionHelper(this, this);
                mPermissionHelper.requestPermissions();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the activity is torn down.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.videoEditCover, R.id.videoEditSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videoEditCover:
                SelectVideoImageActivity.froward(this, path);
                break;
            case R.id.videoEditSubmit:
                // With no cover yet, the upload callback calls pushVideo itself once the thumbnail
                // is uploaded, so this returns instead of falling through.
                if (videoCover.isEmpty()) {
                    pushVideoFirstImage();
                    return;
                }
                pushVideo();
                break;
        }
    }

    // No cover chosen: upload a thumbnail taken from the video as the cover
    private void pushVideoFirstImage() {
        // Takes a MINI_KIND frame from the video, compresses it, then saves it and uploads the
        // saved file.
        Bitmap thumnail = VideoBitmapUtil.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        thumnail = VideoBitmapUtil.compressImage(thumnail);


        // This local path shadows the field from here on and names the saved image, not the video.
        String path = VideoBitmapUtil.saveImageToGallery(VideoEditActivity.this, thumnail);
        File file = new File(path);
        String absolutePath = file.getAbsolutePath();
        uploadImg(absolutePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the answer from the labels screen, so the editor closes after publishing; 1002
        // carries a chosen cover URL under "imgUrl", and a null intent leaves the current cover
        // unchanged.
        if (requestCode == 101) {
            finish();
        } else if (requestCode == 1002) {
            if (null != data) {
                videoCover = data.getStringExtra("imgUrl");
                ImgLoader.display(videoCover,videoEditCover);
            }
        }
    }

    private void pushVideo() {
        // A description is required; with none, a toast is shown and nothing is sent.
        if (videoDes.isEmpty()) {
            showToast("\u8bf7\u8f93\u5165\u89c6\u9891\u63cf\u8ff0");
            return;
        }
        // The labels screen uploads the video and publishes it with its labels; its answer (101)
        // closes this screen.
        VideoLables2Activity.froward(this, path, videoCover, videoDes);
    }

    /**
     * Encodes the bitmap as JPEG at quality 50 into memory, writes it to temp.jpg at the external
     * storage root, then recycles the bitmap. The same file is overwritten on each call, a bitmap
     * already recycled yields an empty file, and on a write error the exception is printed and the
     * file is still returned.
     */
    public File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!image.isRecycled()) {
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }

        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");

        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);

            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // Copies the encoded bytes in chunks of 102400 bytes (100 KB).
            byte[] buffer = new byte[102400];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recycleBitmap(image);

        return file;
    }

    /**
     * A null array and null or already recycled entries are skipped, so calling it twice on the
     * same bitmap does no harm.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    private void getOssInfo() {
        // Observed on this activity's lifecycle; when checkApi reports success the bean is passed
        // to initOss.
        HttpUtils.getOssInfo().observe(this, ossInfoBeanApiResponse -> {
            checkApi(ossInfoBeanApiResponse, new HttpCallBack<OssInfoBean>() {
                @Override
                public void onSuccess(OssInfoBean data, String msg) {
                    initOss(data);
                }
            });
        });
    }

    /**
     * Builds the OSS client for the Beijing endpoint from the key pair in the server response; a
     * later call replaces the previous client.
     */
    final void initOss(OssInfoBean data) {
        String access_key_id = data.getAliyunAccessKeyId();
        String access_key_secret = data.getAliyunAccessKeySecret();

        // Credentials come from the server; no security token is passed
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                access_key_id, access_key_secret, "");

        ossClient = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider);
    }

    private void uploadVideo(String path) {
        // Object key is face/, the current date, a random UUID with its dashes kept, and .mp4; the
        // same key later builds videoUrl.
        String videoName = "face/" + DateUtils.getInstance().getCurrentDate() + "/" + UUID.randomUUID().toString() + ".mp4";
        String testBucket = "sample-bucket";
        PutObjectRequest put = new PutObjectRequest(testBucket, videoName, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

            }
        });

        // Upload runs asynchronously and callbacks may arrive on a worker thread, so releaseVideo
        // is posted to the UI thread.
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                dissLoading();
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                videoUrl = "https://sample-bucket.example/" + videoName;


                VideoEditActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseVideo();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                dissLoading();
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }

            }
        });
    }

    private void uploadImg(String path) {
        // Without a client the user is told to retry and credentials are fetched again, so a later
        // tap can upload.
        if (ossClient == null) {
            showToast("上传失败，请稍后重试");
            getOssInfo();
            return;
        }
        showLoading();
        // Unlike the video key, the UUID's four dashes are removed, leaving 32 hex characters
        // before .jpg.
        String imgName = "face/" + DateUtils.getInstance().getCurrentDate() + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        String testBucket = "sample-bucket";

        PutObjectRequest put = new PutObjectRequest(testBucket, imgName, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                dissLoading();
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                // With videoCover set, pushVideo and any later submit skip thumbnail generation;
                // pushVideo runs on the UI thread.
                videoCover = "https://sample-bucket.example/" + imgName;


                VideoEditActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pushVideo();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                dissLoading();
                // Prints the client exception and shows the retry toast on the UI thread;
                // videoCover stays empty, so the next submit regenerates the thumbnail.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                VideoEditActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败，请稍后重试");
                    }
                });
            }
        });
    }

    private void releaseVideo() {
        // Sends the video URL, description and cover URL; on success it waits 1500 ms, then hides
        // the loader, shows a toast and closes the screen.
        HttpUtils.postPushVideo(videoUrl, videoDes, videoCover).observe(this, objectApiResponse -> {
            checkApi(objectApiResponse, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    new Handler().postDelayed(() -> {
                        dissLoading();
                        showToast("\u89c6\u9891\u53d1\u5e03\u6210\u529f");
                        finish();
                    }, 1500);
                }
            });
        });
    }


    /**
     * Created in onResume only when coarse location is missing and no earlier request was denied.
     */
    private PermissionHelper mPermissionHelper;
    /**
     * Set when a request fails and never reset, so onResume stops asking for the rest of this
     * activity's life.
     */
    private boolean locationPermissionDenied;

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                .FOREGROUND_SERVICE, Manifest.permission
                .REQUEST_IGNORE_BATTERY_OPTIMIZATIONS};
    }

    @Override
    public void requestPermissionsSuccess() {
        try {
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(mLocationListener);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestPermissionsFail() {
        locationPermissionDenied = true;
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code the helper uses for this permission request, distinct from 101 and 1002 in
        // onActivityResult.
        return 10000;
    }

    @Override
    public String setTitleText() {
        return "\u62cd\u6444";
    }
}
