package org.renrerix.belajarpidato;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import java.io.IOException;

/**
 * Shows the entry passed under "detail_content" over the live preview of the front camera (the
 * back one where there is no front one), so the speaker reads the speech while watching themself.
 * The text shows with or without a camera or the permission to use it.
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final int REQUEST_CAMERA = 1;
    private DetailDescriptionClass detailContent;
    private SurfaceHolder surfaceHolder;
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        detailContent = (DetailDescriptionClass) getIntent().getExtras().getSerializable("detail_content");
        getSupportActionBar().setTitle(detailContent.getJudul());
        TextView cameraText = findViewById(R.id.cameraText);
        cameraText.setText(detailContent.getDeskripsi());

        SurfaceView cameraPreview = findViewById(R.id.cameraPreview);
        cameraPreview.getHolder().addCallback(this);
        if (!hasCameraPermission()){
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            openCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceHolder = null;
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the preview once the permission is given and the surface exists; whichever comes last
     * calls this again.
     */
    private void openCamera() {
        if (camera != null || surfaceHolder == null || !hasCameraPermission() || Camera.getNumberOfCameras() == 0){
            return;
        }
        int cameraId = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++){
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // The camera is busy or broken: the text still shows without the picture.
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null){
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
