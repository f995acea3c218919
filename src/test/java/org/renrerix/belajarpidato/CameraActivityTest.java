/*
 * Robolectric tests of CameraActivity. ShadowCamera registers cameras by id and facing, the
 * application grants or denies the camera permission, and practise opens the screen with a speech
 * and then fires the surface callback. Because openCamera needs both the permission and a surface
 * holder, each test sets the permission before practise and reads the package-visible camera field
 * to see whether a preview started.
 */
package org.renrerix.belajarpidato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** Robolectric makes no surface: its stand-in holder tells the screen that one was created. */
    private static void createSurface(CameraActivity activity) {
        SurfaceView preview = activity.findViewById(R.id.cameraPreview);
        // The activity registered itself here in onCreate, so this sets its surfaceHolder and
        // calls openCamera, the step that opens the camera when the permission is already there.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    private ActivityController<CameraActivity> practise() {
        Intent intent = new Intent().putExtra("detail_content", new DetailDescriptionClass(7, 4, "1. Salam", "Selamat pagi semuanya"));
        // setup runs onResume before any surface exists, so that first openCamera returns at once.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        CameraActivity activity = controller.get();
        assertEquals("1. Salam", activity.getSupportActionBar().getTitle());
        assertEquals("Selamat pagi semuanya", ((TextView) activity.findViewById(R.id.cameraText)).getText().toString());
        createSurface(activity);
        return controller;
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraInfo.facing = facing;
        ShadowCamera.addCameraInfo(id, cameraInfo);
    }

    @Test
    public void previewsTheFrontCameraUnderTheTextUntilPaused() {
        // The back camera takes id 0, which openCamera falls back to when no front one is found,
        // so an opened id of 1 shows the facing search worked.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CameraActivity> controller = practise();

        Camera camera = controller.get().camera;
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        SurfaceView preview = controller.get().findViewById(R.id.cameraPreview);
        assertSame(preview.getHolder(), shadowOf(camera).getPreviewDisplay());

        // The local camera reference outlives the field, which releaseCamera sets to null.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(controller.get().camera);
    }

    @Test
    public void withoutThePermissionTheTextShowsAndThePermissionIsAsked() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity activity = practise().get();
        assertNull(activity.camera);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The permission is granted before the callback because openCamera checks it again rather
        // than trusting grantResults.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The surface already exists from practise, so the permission result is the last missing
        // condition and the preview starts.
        assertTrue(shadowOf(activity.camera).isPreviewing());
    }
}
